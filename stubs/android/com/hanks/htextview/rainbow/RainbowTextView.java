// Stand-in for the htextview library's RainbowTextView, because that library is not served here.
// A plain TextView without the animated rainbow colours.
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RainbowTextView extends AppCompatTextView {
    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
