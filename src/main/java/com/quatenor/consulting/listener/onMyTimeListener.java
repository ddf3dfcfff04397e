/*
 * Callback contract delivering a selected Date and the View it came from.
 */
package com.quatenor.consulting.listener;

import android.view.View;

import java.util.Date;

public interface onMyTimeListener {
    void onTimeSelect(Date date, View v);
}
