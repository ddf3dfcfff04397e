/*
 * Shows bottom-anchored PopupWindows that fill the screen width, wrap their content height and dim
 * the activity while they are open. Both show methods inflate a layout, configure and display the
 * popup, and pass 0.5f to Utils.backgroundAlpha, then 1f again on dismiss. Only after that do they
 * hand the inflated view and the popup to the onView callback, so the caller can bind widgets and
 * dismiss it. showComment builds on the keyboard-aware variant to collect non-empty reply text and
 * pass it to an onClick listener.
 */
package com.quatenor.consulting.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quatenor.consulting.R;

public class PopWindoUtils {

    /**
     * Called once the popup is already showing, with the inflated root view and its popup, so
     * callers look up child views and attach handlers here.
     */
    public interface onView {
        void inflatView(final View view, final PopupWindow popupWindow);
    }

    public static void showPopupwindow(final Activity activity, final int layoutId, final onView onclick) {
        View layout = LayoutInflater.from(activity).inflate(layoutId, null);
        final PopupWindow popupWindowOne = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with the focusable and outside-touchable flags below,
        // lets outside touches and the back key dismiss the popup.
        popupWindowOne.setBackgroundDrawable(new BitmapDrawable());
        popupWindowOne.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindowOne.setFocusable(true);
        popupWindowOne.setOutsideTouchable(true);
        popupWindowOne.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        // The dimming is undone only by the dismiss listener, so the popup has to be closed with
        // dismiss for the activity to return to full opacity.
        Utils.backgroundAlpha(activity, 0.5f);
        popupWindowOne.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(activity, 1f);
            }
        });
        // The callback runs after showAtLocation, so the views it changes already belong to a
        // visible window.
        onclick.inflatView(layout, popupWindowOne);
    }

    public static void showPopupwindow1(final Activity activity, final int layoutId, final onView onclick) {
        View layout = LayoutInflater.from(activity).inflate(layoutId, null);

        final PopupWindow popupWindowOne = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowOne.setBackgroundDrawable(new BitmapDrawable());
        popupWindowOne.setAnimationStyle(R.style.anim_menu_bottombar1);
        // Resize mode lets the window shrink when the keyboard appears, keeping the input row
        // visible above it.
        popupWindowOne.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupInputMethodWindow(activity);
        popupWindowOne.setFocusable(true);
        popupWindowOne.setOutsideTouchable(true);
        popupWindowOne.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupInputMethodWindow(activity);
        popupWindowOne.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        Utils.backgroundAlpha(activity, 0.5f);
        popupWindowOne.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(activity, 1f);
            }
        });
        onclick.inflatView(layout, popupWindowOne);
    }

    /**
     * Posts a soft-keyboard toggle with zero delay, so it runs after the current work, such as
     * showing the popup, finishes. The no-argument Handler needs the calling thread to have a
     * Looper, as the main thread does.
     */
    private static void popupInputMethodWindow(final Activity activity) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    public static void showComment(final Activity activity, onClick onClick) {
        showPopupwindow1(activity, R.layout.pop_replay_comment, new onView() {
            @Override
            public void inflatView(View view, final PopupWindow popupWindow) {
                final EditText etComment = view.findViewById(R.id.et_comment);
                Utils.showInput(activity,etComment);
                view.findViewById(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming makes input of only spaces count as empty, while "  ok "
                        // reaches the listener as "ok".
                        String comment=etComment.getText().toString().trim();
                        if (TextUtils.isEmpty(comment)){
                            ToastUtil.showShortToast(activity, "请输入回复内容");
                            return;
                        }
                        // The popup stays open here; the listener receives it and decides when to
                        // dismiss.
                        onClick.onClick(popupWindow,comment);
                    }
                });
            }
        });
    }

    /**
     * Receives the still-open popup and the trimmed, non-empty comment.
     */
    public interface onClick {
        void onClick(final PopupWindow popupWindowOne, final String comment);
    }
}
