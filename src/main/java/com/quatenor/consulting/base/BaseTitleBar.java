/*
 * Title bar view that inflates normal_title_bar into itself and exposes its back area, title, text
 * button, image button and divider. setTitle also wires the back area to finish the host activity,
 * and the right-button setters make a button visible with its content and listener.
 */
package com.quatenor.consulting.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenor.consulting.R;

public class BaseTitleBar extends LinearLayout {

    public LinearLayout llTopBack;
    public TextView tvTopTitle;
    public TextView btnTopRight1;
    public ImageView btnTopRight2;
    private View vLine;
    public BaseTitleBar(Context context) {
        super(context);
        init();
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this bar.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.normal_title_bar,this, true);
        llTopBack = (LinearLayout) view.findViewById(R.id.ll_back);
        tvTopTitle = (TextView) view.findViewById(R.id.tvTopTitle);
        btnTopRight1 = (TextView) view.findViewById(R.id.tv_right);
        btnTopRight2 = (ImageView) view.findViewById(R.id.iv_right);
        vLine = view.findViewById(R.id.v_line);
        // Selected state lets a title set to marquee ellipsize scroll.
        tvTopTitle.setSelected(true);
    }

    public void setTitle(String title){
        tvTopTitle.setText(title);
        // The back click is wired only when setTitle is called, and the cast needs the bar's
        // context to be an Activity.
        llTopBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });
    }

    public void setRightTextButton(String str, OnClickListener l){
        // Visibility, text and listener are set together, so one call fully configures the button.
        btnTopRight1.setVisibility(VISIBLE);
        btnTopRight1.setText(str);
        btnTopRight1.setOnClickListener(l);
    }

    public void setRightImageButton(int rid, OnClickListener l){
        btnTopRight2.setVisibility(VISIBLE);
        btnTopRight2.setImageResource(rid);
        btnTopRight2.setOnClickListener(l);
    }

    public void setBackVisiable(){
        // GONE hides the back area and removes its space from the layout.
        llTopBack.setVisibility(View.GONE);
    }

    public void setLineVisibil(){
        // Shows the divider line.
        vLine.setVisibility(View.VISIBLE);
    }

}
