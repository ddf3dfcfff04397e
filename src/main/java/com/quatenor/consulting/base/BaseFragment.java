/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife, creates and attaches
 * an optional presenter, then calls init. onCreateView and onDestroyView pair each step: EventBus
 * register/unregister, presenter attach/detach, bind/unbind, plus cancelling OkGo requests tagged
 * with the fragment. The host activity is cached in onCreate and used by the application, token
 * and image helpers. View helpers search only inside the inflated root view.
 */
package com.quatenor.consulting.base;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.quatenor.consulting.MyApp;
import com.quatenor.consulting.entity.MessageEvent;
import com.quatenor.consulting.utils.PrefNormalUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * • 描述：碎片基类
 */

public abstract class BaseFragment<V,T extends BasePresenter<V>> extends Fragment{
    protected View rootView;
    protected Unbinder unbinder;
    protected T presenter;

    public FragmentActivity activity;

    /**
     * 获取布局Id
     * @return xml带对应的id
     */
    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    /**
     * 初始化
     * @param rootView
     */
    protected abstract void init(View rootView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here, so getMyApplication, getToken and setImageByURL rely on onCreate having
        // run.
        activity = getActivity();
    }

    //方式1：获取Application对象
    public MyApp getMyApplication(){
        return (MyApp)activity.getApplication();
    }

    public String getToken() {
        return PrefNormalUtils.getInstance(activity).getString("Token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must implement V, or presenter calls that use the view
            // fail with ClassCastException.
            presenter.attach((V) this);
        }
        // Runs after binding and presenter attach, so init can use bound fields and the presenter.
        init(rootView);

        // Registering per view creation matches the unregister in onDestroyView, so a recreated
        // view registers once again.
        EventBus.getDefault().register(BaseFragment.this);

        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
        }
        OkGo.getInstance().cancelTag(this);

        EventBus.getDefault().unregister(BaseFragment.this);
    }

    public void setText(int viewId,String text){
        TextView tv = (TextView)getView(viewId);
        tv.setText(text);
    }

    public void setText(int viewId,int rid){
        TextView tv = (TextView)getView(viewId);
        tv.setText(rid);
    }

    public void setImageResource(int viewId,int rid){
        ImageView tv = (ImageView)getView(viewId);
        tv.setImageResource(rid);
    }

    public void setImageBitmap(int viewId, Bitmap bm){
        ImageView tv = (ImageView)getView(viewId);
        tv.setImageBitmap(bm);
    }

    public void setImageByURL(int viewId, String url){
        // Does nothing when the fragment is detached or the url is null or empty.
        if (getActivity() != null && !TextUtils.isEmpty(url)){
            ImageView tv = (ImageView)getView(viewId);
            Glide.with(activity)
                    .load(url)
                    .into(tv);
        }
    }

    public <T extends View> T getView(int viewId){
        // Only valid after onCreateView has set rootView.
        return (T)rootView.findViewById(viewId);
    }

    /**
     * Empty subscriber so EventBus accepts registration of subclasses that declare none;
     * subclasses override it to handle events.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
    }

    public static String getTopActivity(Context context)
    {
        // Same lookup as BaseActivity's, but any exception returns null.
        try {
            ActivityManager am = (ActivityManager)context.getSystemService(context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

            if(runningTaskInfos != null){
                return (runningTaskInfos.get(0).topActivity).toString();
            }else
                return null;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }
}
