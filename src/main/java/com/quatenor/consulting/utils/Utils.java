/*
 * Static helpers for paging, JSON lists, phone masking, banners, status bar and window styling,
 * hint size and the soft keyboard. They share no state.
 */
package com.quatenor.consulting.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

    public static int getTotalPager(int total) {
        // Pages of 20 items rounded up: 41 items give 3 pages, 40 give 2 and 0 gives 0.
        return (int) Math.ceil(total / 20.0);
    }

    /**
     * 录音地址的json数组转为列表
     */
    public static List<String> jsonToList(String json) {
        List<String> list = null;
        // Null, empty or malformed JSON, and JSON that parses to null, all end as a new empty
        // list, so callers never get null.
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<String>() : list;
    }

    public static String formatMobile(String mobile) {
        // Masks the middle four digits of each 11-digit run, e.g. 13812345678 becomes 138****5678;
        // a null mobile throws.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static List<String> getSexList() {
        return Arrays.asList("男", "女");
    }

    public static void setSlideData(Banner banner, List<String> urls, boolean autoPlay) {
        banner.isAutoPlay(autoPlay).setImages(urls).start();
    }

    /**
     * 沉浸式状态栏
     */
    public static void immerse(Activity activity) {
        Window window = activity.getWindow();
        // On 5.0 and later the layout extends under a transparent status bar, on 4.4 the
        // translucent flag gives a similar effect, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Ranges from 0.0 to 1.0; e.g. 0.5 dims the whole window until it is set back to 1.0.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void setEditTextHintSize(EditText editText, String hint, int size) {
        SpannableString ss = new SpannableString(hint);
        // The true argument makes size a dp value, and the span covers the whole hint.
        ss.setSpan(new AbsoluteSizeSpan(size, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    public static void showInput(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The view must be focusable and focused first, because showSoftInput targets the focused
        // view; SHOW_IMPLICIT still lets the system decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
