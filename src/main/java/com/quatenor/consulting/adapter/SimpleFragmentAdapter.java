/*
 * Pages through license images full screen. For each page, instantiateItem inflates a preview
 * layout and loads the license picture into a PhotoView through Glide. It returns the page view
 * itself as the key, which isViewFromObject matches by identity and destroyItem removes. Tapping
 * an image closes the hosting activity.
 */
package com.quatenor.consulting.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.LicensesBean;

import java.util.List;

public class SimpleFragmentAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<LicensesBean> mImageList;

    public SimpleFragmentAdapter(Activity activity, List<LicensesBean> imageList) {
        mActivity = activity;
        mImageList = imageList;
    }

    @Override
    public int getCount() {
        // The page count is read from the list on every call, so it follows the list's current
        // size.
        return mImageList.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = View.inflate(mActivity, R.layout.picture_image_preview, null);
        PhotoView imageView = contentView.findViewById(R.id.preview_image);
        String licenseImg = mImageList.get(position).getLicense_pic();

        // Null or empty picture paths skip loading and leave the preview blank.
        // DiskCacheStrategy.ALL makes Glide keep both the source and the transformed image on
        // disk.
        if (!TextUtils.isEmpty(licenseImg)) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mActivity).asBitmap().load(licenseImg).apply(options).into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
                // Called right after finish so that this exit animation replaces the default one;
                // 0 means no enter animation.
                mActivity.overridePendingTransition(0, R.anim.a3);
            }
        });

        // Index 0 inserts the page at the front of the container's children. The returned view is
        // the key the other callbacks receive.
        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
