/*
 * Callback contract passing a chosen time, as a String, to a listener.
 */
package com.quatenor.consulting.listener;

public interface onTimeChoose {
    void timeChoose(String time);
}
