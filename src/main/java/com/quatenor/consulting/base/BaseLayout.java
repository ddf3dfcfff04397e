/*
 * Holds a context and a view for a reusable layout piece, either wrapping a given view or
 * inflating getLayoutId, then calls the setupLayout hook.
 */
package com.quatenor.consulting.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * • 描述：布局基类
 */

public class BaseLayout {
    protected Context mContext;
    protected View mView;

    public void init(Context context, View view){
        mContext=context;
        mView=view;
        setupLayout();
    }

    public  void init(Context context){
        // A null literal picks the more specific ViewGroup overload, so this inflates getLayoutId
        // with no parent.
        init(context,null);
    }

    public void init(Context context,ViewGroup viewGroup){
        mContext=context;
        // getLayoutId returns 0 unless overridden, so subclasses using this path must override it.
        mView= LayoutInflater.from(context).inflate(getLayoutId(),viewGroup,false);
        setupLayout();
    }

    protected  void setupLayout(){

    }

    public View getView(){
        return  mView;
    }

    public Context getContext(){
        return mContext;
    }

    protected int getLayoutId() {
        return 0;
    }
}
