package com.elroro.dstreet.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.R;
import com.elroro.dstreet.base.BaseActivity;
import com.cetting.base.widget.DTextView;

/**
 * Lists phone brands whose battery savers block notifications. Tapping a brand opens this app's
 * page in the system settings, where the user can allow it to run in the background.
 */
public class NotificationIssueActivity extends BaseActivity {
    @BindView(R.id.tvHuawei)
    DTextView tvHuawei;
    @BindView(R.id.tvLeEcoLeTV)
    DTextView tvLeEcoLeTV;
    @BindView(R.id.tvLenovo)
    DTextView tvLenovo;
    @BindView(R.id.tvOnePlus)
    DTextView tvOnePlus;
    @BindView(R.id.tvOppo)
    DTextView tvOppo;
    @BindView(R.id.tvSamsung)
    DTextView tvSamsung;
    @BindView(R.id.tvSony)
    DTextView tvSony;
    @BindView(R.id.tvXiaomiRedmi)
    DTextView tvXiaomiRedmi;
    @BindView(R.id.tvmiui)
    DTextView tvmiui;
    @BindView(R.id.tvasus)
    DTextView tvasus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_issue);
        ButterKnife.bind(this);
        for (DTextView tv : new DTextView[]{tvHuawei, tvLeEcoLeTV, tvLenovo, tvOnePlus, tvOppo, tvSamsung, tvSony, tvXiaomiRedmi, tvmiui, tvasus}) {
            tv.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))));
        }
    }
}
