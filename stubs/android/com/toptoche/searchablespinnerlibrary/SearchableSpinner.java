// Stand-in for the searchable-spinner library's SearchableSpinner, because that library is not
// served here. The app uses it as a plain Spinner (adapter, selection, listener).
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
