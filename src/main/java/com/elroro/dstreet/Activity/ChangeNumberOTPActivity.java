/*
 * Second step of the mobile number change. It receives the new number from ChangeNumberActivity
 * under "NewNumber", shows it, and sends "ChangeMobileNo" again with the typed OTP and isVerify
 * true. A successful reply saves the new number under "pref_mobile" and opens MainActivity with
 * the earlier screens closed; other replies show the server's message. Two buttons share the work:
 * VerifyButtontest checks the OTP and then triggers buttonVerify, whose listener sends the
 * request. TimeCounter runs a 30-second countdown on timertext and enables textResendotp when it
 * ends.
 */
package com.elroro.dstreet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.ChangeNumberRequest;
import com.elroro.dstreet.model.request.ServerRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangeNumberOTPActivity extends BaseActivity {

    TextView numbertext, timertext, textResendotp;
    EditText editOTP;
    Button buttonVerify, VerifyButtontest;
    /**
     * Holds the countdown started by TimeCounter.
     */
    CountDownTimer yourCountDownTimer;
    String s_MobileNumber, s_OTP;
    String TAG = "tag";
    String UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changenumberotp);

        s_MobileNumber = getIntent().getStringExtra("NewNumber");
        editOTP = findViewById(R.id.editTextotp);
        buttonVerify = findViewById(R.id.VerifyButton);
        VerifyButtontest = findViewById(R.id.VerifyButtontest);
        textResendotp = findViewById(R.id.resendotptext);
        timertext = findViewById(R.id.timerText);

        numbertext = findViewById(R.id.textNumer);
        numbertext.setText(s_MobileNumber);

        VerifyButtontest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s_OTP = editOTP.getText().toString();

                // An OTP shorter than four characters, such as "123", is rejected; longer values
                // pass with no upper limit.
                if (s_OTP.isEmpty() || s_OTP.length() < 4) {
                    editOTP.setError("Enter Valid OTP");
                    editOTP.requestFocus();
                } else {
                    // callOnClick runs buttonVerify's listener directly, so the request goes out
                    // on the same path as a tap on that button; that listener itself does no
                    // length check.
                    buttonVerify.callOnClick();
                }
            }
        });
        buttonVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestchangenumber();

            }
        });
        


    }

    private void requestchangenumber() {

        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();

        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

        ServerRequest<ChangeNumberRequest> serverRequest = new ServerRequest<>();
        ChangeNumberRequest changeNumberRequest = new ChangeNumberRequest();

        serverRequest.setEventName("ChangeMobileNo");

        changeNumberRequest.setUserId(pref.getString("pref_userid"));
        changeNumberRequest.setNewMobileNo(s_MobileNumber);
        // The OTP is read again from the field here rather than taken from s_OTP.
        changeNumberRequest.setOtp(editOTP.getText().toString());
        changeNumberRequest.setIsVerify(true);

        serverRequest.setData(changeNumberRequest);

        subscriptions.add(
                mainApi.ChangeMobileNo(serverRequest)
                        .compose(new RetrofitTransformer<>())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            Log.e("Response", "" + response.getReturnMsg());
                            if (response.isReturnValue()) {
                                Toast.makeText(this, "Mobile Number Changed Successfully.", Toast.LENGTH_SHORT).show();
                                // Storing the new number keeps ChangeNumberActivity's old-number
                                // check in step with the change just made.
                                pref.putString("pref_mobile", s_MobileNumber);
                                Intent intent = new Intent(this, MainActivity.class);
                                startActivity(intent);
                                // finishAffinity closes this screen and ChangeNumberActivity below
                                // it, so Back from MainActivity does not lead into the change
                                // flow.
                                finishAffinity();
                            } else {
                                Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }, throwable -> {
                            runOnUiThread(() -> Toast.makeText(this, "Invalid  Detail..", Toast.LENGTH_SHORT).show());

                            throwable.printStackTrace();
                        }, () -> subscriptions.clear()));
    }

    protected void TimeCounter() {

        // Runs for 30000 ms in total, with a tick every 1000 ms.
        yourCountDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {

                // For example, 25400 ms left gives 0 minutes and 25 seconds, shown as "00:25"; the
                // % 60 keeps both parts below 60.
                String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                timertext.setText(time);

            }

            public void onFinish() {
                // Re-enables the resend text once the countdown runs out.
                textResendotp.setEnabled(true);
                timertext.setText("Try again");
            }
        }.start();
    }
}
