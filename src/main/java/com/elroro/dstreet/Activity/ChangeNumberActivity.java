/*
 * Starts a mobile number change. The old number the user types must match the one saved under
 * "pref_mobile", and the new number is sent as a "ChangeMobileNo" event with isVerify false. When
 * the server replies with success and return code 201, the new number is handed to
 * ChangeNumberOTPActivity. That screen sends the same event again with the OTP and isVerify true.
 * Any other reply shows the server's message and keeps the user here. This screen never updates
 * the stored number; that happens only after the OTP step succeeds.
 */
package com.elroro.dstreet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.ChangeNumberRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.utils.JsonUtils;
import com.cetting.base.widget.DEditText;
import com.cetting.base.widget.DTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeNumberActivity extends BaseActivity {
    DEditText edtOldNumber, edtNewNumber;
    DTextView txtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number);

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

        edtOldNumber = findViewById(R.id.edtOldNumber);
        edtNewNumber = findViewById(R.id.edtNewNumber);

        txtNext = findViewById(R.id.txtNext);
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure: first an empty old number, then an old number
                // that differs from the saved one, then an empty new number.
                if (edtOldNumber.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(ChangeNumberActivity.this, "Enter Old Mobile Number", Toast.LENGTH_SHORT).show();

                }
               else if (!(edtOldNumber.getText().toString().trim().equalsIgnoreCase(pref.getString("pref_mobile")))) {

                    Toast.makeText(ChangeNumberActivity.this, "Wrong Old Mobile Number", Toast.LENGTH_SHORT).show();

                } else if (edtNewNumber.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(ChangeNumberActivity.this, "Enter New Mobile Number", Toast.LENGTH_SHORT).show();

                }
                else{
                    requestchangenumber();
                }

            }
        });


    }

    private void requestchangenumber() {

        String oldnumber = edtOldNumber.getText().toString();
        // Only the new number goes into the request; it is trimmed here, matching the emptiness
        // check in onCreate.
        String NewNumber = edtNewNumber.getText().toString().trim();


        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();

        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);

        ServerRequest<ChangeNumberRequest> serverRequest = new ServerRequest<>();
        ChangeNumberRequest changeNumberRequest = new ChangeNumberRequest();

        serverRequest.setEventName("ChangeMobileNo");

        changeNumberRequest.setUserId(pref.getString("pref_userid"));
        changeNumberRequest.setNewMobileNo(NewNumber);
        // false marks this as the request without an OTP; ChangeNumberOTPActivity repeats the
        // event with the OTP and true.
        changeNumberRequest.setIsVerify(false);

        serverRequest.setData(changeNumberRequest);

        // Logs the whole request body as JSON at error level before sending.
        Log.e("request", JsonUtils.toJson(serverRequest));
        subscriptions.add(
                mainApi.ChangeMobileNo(serverRequest)
                        .compose(new RetrofitTransformer<>())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            Log.e("Response", "" + response.getReturnMsg());
                            if (response.isReturnValue()) {
                                // Success alone is not enough: only code 201 opens the OTP screen.
                                // A success with any other code, for example 200, only shows the
                                // server message.
                                if (response.getReturnCode() == 201) {
                                    Intent intent = new Intent(this, ChangeNumberOTPActivity.class);
                                    // Passed under "NewNumber", the key ChangeNumberOTPActivity
                                    // reads in onCreate; this screen stays on the back stack
                                    // beneath it.
                                    intent.putExtra("NewNumber", "" + NewNumber);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            // Network or parsing failures all show the same generic toast; details
                            // go only to the stack trace.
                            runOnUiThread(() -> Toast.makeText(this, "Invalid  Detail..", Toast.LENGTH_SHORT).show());
                            throwable.printStackTrace();
                        }, () -> subscriptions.clear()));

    }

}
