package com.elroro.dstreet.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that draws a fixed prefix (a country code) before the typed text. The prefix is
 * only drawn, so getText() holds just what the user typed.
 */
public class PrefixedEditText extends AppCompatEditText {
    private String prefix = "";
    private final int basePaddingLeft;

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaddingLeft = getPaddingLeft();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix + " ";
        setPadding(basePaddingLeft + (int) getPaint().measureText(this.prefix), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(prefix, basePaddingLeft + getScrollX(), getLineBounds(0, null), getPaint());
    }
}
