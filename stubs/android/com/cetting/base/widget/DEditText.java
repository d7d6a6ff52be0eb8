// Stand-in for the cetting base-widget library's DEditText, because that library is not served
// here. A plain EditText.
package com.cetting.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DEditText extends AppCompatEditText {
    public DEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
