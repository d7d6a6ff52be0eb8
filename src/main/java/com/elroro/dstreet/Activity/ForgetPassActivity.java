/*
 * Runs a password reset by SMS code. The user enters a mobile number, and requestPass sends it as
 * a "UserForgotPassword" event. The server's reply carries a one-time code, kept in `otp`, and a
 * user id, stored under pref_userid. The first successful reply builds the code dialog and starts
 * a two-minute countdown. Later replies, from the resend link, only restart that countdown. The
 * dialog, timer and timer label are shared fields, set up in ShowotpDialog and then used by
 * requestPass and TimeCounter. A matching code opens ChangeForgorPassActivity and closes this
 * screen.
 */
package com.elroro.dstreet.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.ForgotPassRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.utils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPassActivity extends BaseActivity {
    EditText editnumber;
    Button btn_resetpass;
    TextView link_signup;
    /**
     * Last code returned by the server; it is null until the first successful reply and is
     * overwritten on every resend.
     */
    String otp;
    CountDownTimer yourCountDownTimer;
    TextView timertext;
    /**
     * Null until the first successful reply; requestPass uses it to choose between building the
     * dialog and restarting the timer.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        btn_resetpass = findViewById(R.id.btn_resetpass);
        link_signup = findViewById(R.id.link_signup);
        editnumber = findViewById(R.id.input_number);

        btn_resetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPass();

            }
        });
        link_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signup = new Intent(ForgetPassActivity.this, RegisterActivity.class);
                startActivity(signup);

            }
        });

    }

    /**
     * Sends the number exactly as typed, with no local check, so an empty field still produces a
     * request.
     */
    public void requestPass() {

        String number = editnumber.getText().toString();
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<ForgotPassRequest> serverRequest = new ServerRequest<>();
        ForgotPassRequest forgotPassRequest = new ForgotPassRequest();
        serverRequest.setEventName("UserForgotPassword");

        forgotPassRequest.setMobileNo(number);
        serverRequest.setData(forgotPassRequest);
        Log.e("request", JsonUtils.toJson(serverRequest));

        subscriptions.add(mainApi.getforgotpass(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-null dialog means this is a resend. Cancelling and then starting the
                    // existing timer resets it to the full 120 seconds instead of opening a second
                    // dialog.
                    if (dialog != null) {
                        yourCountDownTimer.cancel();
                        yourCountDownTimer.start();
                    } else {
                        ShowotpDialog();

                    }
                    // Overwrites the stored code, so after a resend only the newest code is
                    // accepted. The id goes under pref_userid, the same key ChatActivity reads.
                    otp = response.getData().getOtp();
                    pref.putString("pref_userid", response.getData().getId());

                }, throwable -> {
                    // Any request or response error shows a toast; the dialog and timer are left
                    // unchanged.
                    runOnUiThread(() -> {
                        Toast.makeText(this, "Invalid Login Detail..", Toast.LENGTH_SHORT).show();

                    });
                    throwable.printStackTrace();
                }, () -> {
                    // On completion, every subscription in the shared set is cleared.
                    subscriptions.clear();
                }));
    }

    /**
     * Creates and starts a fresh 120000 ms countdown that ticks every 1000 ms. It writes into
     * timertext, so it must be called only after ShowotpDialog has assigned that view. For
     * example, 95000 ms left gives 1 minute mod 60 = 1 and 95 seconds mod 60 = 35, which shows
     * "01:35".
     */
    protected void TimeCounter() {
        yourCountDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Used for formatting digit to be in 2 digits only
                final String time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                timertext.setText(time);
            }

            public void onFinish() {
                // When time runs out the label reads "Try again"; the code stays valid here
                // because the comparison never checks the timer.
                timertext.setText("Try again");
            }

        }.start();
    }

    private void ShowotpDialog() {

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.input_opt_dialog);
        Button btncontinue = dialog.findViewById(R.id.VerifyButton);
        final EditText editotp = dialog.findViewById(R.id.editTextotp);
        TextView textNumer = dialog.findViewById(R.id.textNumer);
        TextView resendotptext = dialog.findViewById(R.id.resendotptext);
        timertext = dialog.findViewById(R.id.timerText);

        // Resend calls requestPass again, which finds the dialog already set and restarts the
        // timer without rebuilding the dialog.
        resendotptext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPass();
            }
        });
        // Started only after timertext is assigned above, since each tick writes into it.
        TimeCounter();
        textNumer.setText(editnumber.getText().toString());
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getotp = editotp.getText().toString();
                if (getotp.isEmpty()) {
                    Toast.makeText(ForgetPassActivity.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison ignores case. The timer is cancelled before dismissing so ticks
                // stop updating the closed dialog's label.
                if (getotp.equalsIgnoreCase(otp)) {
                    yourCountDownTimer.cancel();
                    dialog.dismiss();
                    Intent verify = new Intent(ForgetPassActivity.this, ChangeForgorPassActivity.class);
                    startActivity(verify);
                    finish();

                } else {
                    Toast.makeText(ForgetPassActivity.this, "Wrong OTP", Toast.LENGTH_SHORT).show();

                }
            }
        });
        dialog.show();
        // The size is set after show so the dialog spans the full width and its height wraps its
        // content.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

    }
}
