/*
 * Lets a user set a new password in the ChangeForgorPass flow. The two entered values are checked
 * locally, then sent to the server as a "UserChangePassword" event marked as a forgotten-password
 * change. The user id comes from the inherited pref store, so an earlier step must have saved
 * "pref_userid". On a successful reply the stored preferences are cleared and the user is sent to
 * LoginActivity, with every activity below this one in the task closed. On any other reply or
 * error only a toast is shown and the form stays open.
 */
package com.elroro.dstreet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.ChangePassRequest;
import com.elroro.dstreet.model.request.ServerRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeForgorPassActivity extends BaseActivity {

 EditText editnewpass,editconformpass;
 Button changepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_forgor_pass);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The tint is applied to the icon set up by the two calls above, so it must come after
        // them.
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editnewpass = findViewById(R.id.input_new_password);
        editconformpass = findViewById(R.id.input_confirm_password);

        changepass = findViewById(R.id.btn_change_pwd);
        changepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestchangepass();
            }
        });


    }

    /**
     * Checks run in order and stop at the first failure, so each press shows only one toast. For
     * example, new "abc" with an empty confirmation reports the empty field, and "abc" with "abd"
     * reports the mismatch.
     */
    private void requestchangepass() {

        String newpass = editnewpass.getText().toString();
        String conformpass = editconformpass.getText().toString();

        if (newpass.isEmpty()){
            Toast.makeText(this,"Please enter new password",Toast.LENGTH_SHORT).show();
        }
        else if (conformpass.isEmpty()){
            Toast.makeText(this,"Please conform password",Toast.LENGTH_SHORT).show();
        }else if (!newpass.equals(conformpass))
        {
            Toast.makeText(this,"Conform password dose not match",Toast.LENGTH_SHORT).show();
        }

        else {

            ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();

            RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

            ServerRequest<ChangePassRequest> serverRequest = new ServerRequest<>();
            ChangePassRequest changePassRequest = new ChangePassRequest();

            serverRequest.setEventName("UserChangePassword");

            changePassRequest.setUserId(pref.getString("pref_userid"));
            // No old password is set on this request, unlike the one ChangePwdActivity builds.
            changePassRequest.setIsForgetPassword(true);
            // The confirmation value is sent; it equals newpass here because the mismatch case was
            // handled above.
            changePassRequest.setNewPassword(conformpass);

            serverRequest.setData(changePassRequest);

            // The call runs on a new thread and results arrive on the main thread, so the
            // callbacks can show toasts and start activities directly. The subscription is kept in
            // the inherited container, and the completion callback clears it.
            subscriptions.add(
                    mainApi.getchangepass(serverRequest)
                            .compose(new RetrofitTransformer<>())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                Log.e("Response", "" + response.getReturnMsg());
                                if (response.isReturnValue()) {
                                    // Clearing prefs also drops the saved user id, so the user has
                                    // to log in again.
                                    pref.clear();
                                    Toast.makeText(this, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(this, LoginActivity.class);
                                    startActivity(intent);
                                    // finishAffinity closes this screen and those beneath it in
                                    // the task, so Back cannot return into the reset flow.
                                    finishAffinity();
                                } else {
                                    Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();

                                }
                            }, throwable -> {
                                // Every failure shows the same generic toast; the cause only goes
                                // to the stack trace.
                                runOnUiThread(() -> Toast.makeText(this, "Invalid  Detail..", Toast.LENGTH_SHORT).show());

                                throwable.printStackTrace();
                            }, () -> subscriptions.clear()));
        }
    }
}
