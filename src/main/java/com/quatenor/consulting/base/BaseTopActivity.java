/*
 * Stacks a title bar above each subclass layout in a vertical LinearLayout, keeping the bar hidden
 * until initTopBar gives it a title. The bar is created only in setContentView(int), so initTopBar
 * and the right-button and line methods must be called after it.
 */
package com.quatenor.consulting.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * • 描述：带标题栏的Activity基类（标题栏在initTopBar后显示）
 */
public abstract class BaseTopActivity extends BaseActivity {
    private BaseTitleBar mTitleBar;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new BaseTitleBar(this);
        // Hidden until initTopBar, so screens that never call it show no title bar at all.
        mTitleBar.setVisibility(View.GONE);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing root as parent with attach false lets the layout's own attributes resolve, while
        // the next line adds the view itself.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 makes the content take all the height left below the title bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void initTopBar(String title) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle(title);
    }

    public void setRightTextButton(String str, View.OnClickListener l) {
        mTitleBar.setRightTextButton(str, l);
    }

    public void setRightImageButton(int rid, View.OnClickListener l) {
        mTitleBar.setRightImageButton(rid, l);
    }

    public void setLineVisibil() {
        mTitleBar.setLineVisibil();
    }
}
