/*
 * Changes the password of a logged-in user. The old, new and confirmation fields are checked on
 * each button press. When all are filled and the last two match, a "UserChangePassword" event is
 * sent with the old and new passwords and the saved "pref_userid". The views are filled in by
 * ButterKnife through the annotated fields, so they can only be used after the bind call in
 * onCreate. A successful reply closes this screen and returns to the previous one. A failed reply
 * or an error shows a toast and leaves the input as typed.
 */
package com.elroro.dstreet.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.ChangePwdRequest;
import com.elroro.dstreet.model.request.ServerRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    public static int MY_IGNORE_OPTIMIZATION_REQUEST = 1001;

    @BindView(R.id.input_old_password)
    EditText input_old_password;

    @BindView(R.id.input_new_password)
    EditText input_new_password;

    @BindView(R.id.input_confirm_password)
    EditText input_confirm_password;

    @BindView(R.id.btn_change_pwd)
    Button btn_change_pwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must come after setContentView, since binding looks up views in the layout just set. It
        // must also come before btn_change_pwd is used below.
        ButterKnife.bind(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty fields get an inline error on that field, checked in the order old, new,
                // confirm; only a mismatch uses a toast. None of the checks trim, so spaces count
                // as input.
                if (input_old_password.getText().toString().isEmpty()) {
                    input_old_password.setError("Enter Old Password");
                } else if (input_new_password.getText().toString().isEmpty()) {
                    input_new_password.setError("Enter New Password");
                } else if (input_confirm_password.getText().toString().isEmpty()) {
                    input_confirm_password.setError("Enter Confirm Password");
                } else if (!(input_new_password.getText().toString().equals(input_confirm_password.getText().toString()))) {
                    Toast.makeText(ChangePwdActivity.this, "Password Not Matched", Toast.LENGTH_SHORT).show();

                } else {
                    ChangePwdrequest();
                }

            }
        });
    }

    public void ChangePwdrequest() {

        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();

        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

        ServerRequest<ChangePwdRequest> serverRequest = new ServerRequest<>();
        ChangePwdRequest changePwdRequest = new ChangePwdRequest();


        serverRequest.setEventName("UserChangePassword");

        // The values are read from the fields again at send time.
        changePwdRequest.setNewPassword(input_new_password.getText().toString());
        changePwdRequest.setOldPassword(input_old_password.getText().toString());
        changePwdRequest.setUserId(pref.getString("pref_userid"));
        serverRequest.setData(changePwdRequest);

        subscriptions.add(
                mainApi.getChangePwd(serverRequest)
                        .compose(new RetrofitTransformer<>())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            Log.e("Response", "" + response.getReturnMsg());
                            if (response.isReturnValue()) {
                                Toast.makeText(this, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                                // Unlike the ChangeForgorPass screen, preferences are not cleared
                                // here; finish only pops this screen.
                                finish();

                            } else {
                                Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }, throwable -> {
                            // All failures share this generic toast; the cause only goes to the
                            // stack trace.
                            runOnUiThread(() -> Toast.makeText(this, "Invalid  Detail..", Toast.LENGTH_SHORT).show());

                            throwable.printStackTrace();
                        }, () -> subscriptions.clear()));
    }

}
