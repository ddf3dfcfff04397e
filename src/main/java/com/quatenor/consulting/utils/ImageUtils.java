/*
 * Loads an image from a URI string into an ImageView with Glide. The three helpers differ only in
 * the transformation they apply: circle, centre crop or rounded corners. Each call builds its own
 * RequestOptions, and Glide.with ties the load to the given context.
 */
package com.quatenor.consulting.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    public  static  void setCircleImage(Context context, String uri, ImageView headView){
        RequestOptions options=new RequestOptions();
        options.transform(new GlideCircleTransform(context));
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(headView);
    }

    public  static  void setImage(Context context, String uri, ImageView headView){
        RequestOptions options=new RequestOptions();
        // Centre crop scales the image to fill the view and trims whatever falls outside it.
        options.centerCrop();
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(headView);
    }

    public  static  void setRadiuImage(Context context, String uri, ImageView headView){
        RequestOptions options=new RequestOptions();
        options.transform(new GlideRoundTransform(context));
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(headView);
    }
}
