package com.elroro.dstreet.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.utils.LogUtils;
import com.elroro.dstreet.utils.Preferences;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What every screen shares: the app's preferences, the screen's Rx subscriptions (disposed with
 * the screen) and a logger named after the screen.
 */
public class BaseActivity extends AppCompatActivity {
    protected Preferences pref;
    protected CompositeDisposable subscriptions = new CompositeDisposable();
    protected LogUtils logUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = AppContext.getInstance().getPreference();
        logUtils = new LogUtils(getClass());
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        subscriptions.dispose();
        super.onDestroy();
    }
}
