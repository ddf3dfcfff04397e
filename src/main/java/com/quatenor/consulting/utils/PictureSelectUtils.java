package com.quatenor.consulting.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.consulting.R;

import java.util.List;

/**
 * Wraps the PictureSelector image picker. Every entry point returns through onActivityResult with
 * request code PictureConfig.CHOOSE_REQUEST, so callers cannot tell these pickers apart by request
 * code.
 */
public class PictureSelectUtils {

    /**
     * Opens a gallery for picking 1 to 9 images. localMedia is passed in as the already-selected
     * set, so reopening the picker keeps earlier picks. Cropping is off here, and images under 100
     * KB are not compressed.
     */
    public static void multipleSelect(Activity context, List<LocalMedia> localMedia) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(260, 260)// 具体参考glide方法里width和height值
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .selectionMedia(localMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    /**
     * Unlike the Activity overload, this one crops picked images and keeps the crop box fixed
     * rather than freely draggable. The result goes to this Fragment's onActivityResult.
     */
    public static void multipleSelect(Fragment context, List<LocalMedia> localMedia) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(260, 260)// 具体参考glide方法里width和height值
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .selectionMedia(localMedia)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    /**
     *
     * @param isFreeStyleCrop   是否可以自由裁剪大小
     * @param isCrop    是否裁剪
     */
    public static void singleSelect(Activity context, boolean isFreeStyleCrop, boolean isCrop) {
        // The 1:1 aspect ratio only matters when isCrop is true. With isFreeStyleCrop the user can
        // still resize the box away from square.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)// 单选模式
                .previewImage(false)//是否可预览图片 true or false
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(isCrop)// 是否裁剪
                .withAspectRatio(1, 1)
                .compress(true)// 是否压缩
                .glideOverride(260, 260)// 具体参考glide方法里width和height值
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(isFreeStyleCrop)// 裁剪框是否可拖拽
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code

    }


    /**
     * 拍照
     */
    public static void takePhoto(Activity context) {
        // Opens the camera directly with no theme set, then always crops the shot, starting from a
        // square box the user may drag freely.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .showCropFrame(true)
                .compress(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .showCropGrid(true)
                .glideOverride(260, 260)
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code

    }
}
