// Stand-in for the cetting base-widget library's DTextView, because that library is not served
// here. A plain TextView.
package com.cetting.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DTextView extends AppCompatTextView {
    public DTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
