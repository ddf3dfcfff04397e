/*
 * Shows two modal dialogs from static helpers. One is a confirm/cancel dialog on a custom layout
 * whose buttons call back through onFullClick and then close it. The other is a date picker that
 * opens on today and reports the chosen date, with a one-based month, through OnDateResult.
 */
package com.quatenor.consulting.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quatenor.consulting.R;

import java.util.Calendar;
import java.util.Date;

public class DialogUtils {
    /**
     *确认/取消弹窗
     */
    public static void submitDialog(Activity context,String title,
                                    String content,String ok,String cancel,
                                    final  onFullClick clickListener){
        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.MyDialog).create();
        alertDialog.show();
        // The custom layout is set only after show(), and the findViewById lookups below search
        // this layout, so they must stay after this line.
        alertDialog.getWindow().setContentView(R.layout.dialog_ok_cancel);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        TextView contentText=(TextView)alertDialog.findViewById(R.id.dialog_content);
        TextView titleText=(TextView)alertDialog.findViewById(R.id.dialog_title);
        TextView okText=(TextView)alertDialog.findViewById(R.id.dialog_ok);
        TextView cancelText=(TextView)alertDialog.findViewById(R.id.dialog_cancel);
        titleText.setText(title);
        contentText.setText(content);
        okText.setText(ok);
        cancelText.setText(cancel);
        alertDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so it is called while the dialog is still
                // open; the cancel button below keeps the same order.
                clickListener.onOkClick();
                alertDialog.dismiss();
            }
        });

        alertDialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCancelClick();
                alertDialog.dismiss();
            }
        });
    }

    public interface onFullClick{
        public void onOkClick();
        public void onCancelClick();
    }
    public interface onDialogClick{
        public void onOkClick();
    }

    public interface OnDateResult{
        void onResult(int year,int month,int day,String data);
    }

    public static void showTimeSelet(Context context,final OnDateResult onDateResult) {
        Calendar instance = Calendar.getInstance();
        // The picker opens on the current date.
        instance.setTime(new Date(System.currentTimeMillis()));
        DatePickerDialog dialog=new DatePickerDialog(
                (context), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Any exception thrown by the callback is caught and printed here, so it does not
                // leave the picker's listener.
                try {
                    // DatePicker months are zero-based, so one is added. Picking the third month,
                    // day 5, passes month 3 and the string "<year>-3-5", with no zero padding.
                    monthOfYear=monthOfYear+1;
                    String d=""+year+"-"+monthOfYear+"-"+dayOfMonth;
                    onDateResult.onResult(year,monthOfYear,dayOfMonth,d);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

}
