/*
 * Sets text on views, turning null into an empty string.
 */
package com.quatenor.consulting.utils;

import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtils {

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public static void setEditText(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
        // Puts the cursor after the new text, e.g. at position 5 for hello.
        editText.setSelection(editText.getText().length());
    }
}
