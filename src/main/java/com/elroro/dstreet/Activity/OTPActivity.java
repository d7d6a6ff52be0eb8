/*
 * Runs the one-time-code step of sign-up: it shows the number passed in by the previous screen,
 * starts a 30-second countdown, and sends the typed code with the user id and device ANDROID_ID to
 * the server's OtpVerify event. After the server accepts the code, it walks a permission chain
 * (overlay screen, then battery-optimisation exemption), starts TipsBackgroundService and opens
 * MainActivity. Resend re-posts the stored registration details as a Register event and restarts
 * the countdown. A Firebase phone-auth path can also fill the code, sign in and then run the same
 * server check.
 */
package com.elroro.dstreet.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.TipsBackgroundService;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.OtpVerify;
import com.elroro.dstreet.model.request.RegisterRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.utils.Utils;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OTPActivity extends BaseActivity {

    EditText editOTP;
    Button buttonVerify,VerifyButtontest;
    TextView textResendotp,timertext,numbertext;
    /**
     * Password, email and user name are kept only so resendrequest can post the full registration
     * again.
     */
    String s_OTP,s_MobileNumber,UserId,s_Password,s_Email,s_Username;
    /**
     * Each TimeCounter call replaces this with a new timer, so an old one must be cancelled before
     * the field is overwritten.
     */
    CountDownTimer yourCountDownTimer;
    private FirebaseAuth mAuth;
    private FirebaseAnalytics mFirebaseAnalytics;
    private static final int REQUEST_SIGNUP = 0;
    String TAG="tag";
    /**
     * Set by onCodeSent and read by verifyVerificationCode, so a credential can only be built
     * after Firebase has sent a code.
     */
    private String mVerificationId;
    public static int MY_IGNORE_OPTIMIZATION_REQUEST = 1001;
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    /**
     * True from server acceptance of the code until the battery dialog is launched; while true,
     * onResume re-runs testPermission.
     */
    boolean iscompleteregister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        mAuth = FirebaseAuth.getInstance();
        Utils.AddFireBaseEvent("OTPScreen");
        // Every value here comes from the launching intent; a missing extra stays null and is sent
        // as-is in later requests.
        UserId=getIntent().getStringExtra("UserId");
        s_MobileNumber=getIntent().getStringExtra("number");
        s_Username=getIntent().getStringExtra("s_Username");
        s_Password=getIntent().getStringExtra("s_Password");
        s_Email=getIntent().getStringExtra("s_Email");
        editOTP=findViewById(R.id.editTextotp);
        buttonVerify=findViewById(R.id.VerifyButton);
        VerifyButtontest=findViewById(R.id.VerifyButtontest);
        textResendotp=findViewById(R.id.resendotptext);
        timertext=findViewById(R.id.timerText);
        numbertext=findViewById(R.id.textNumer);
        numbertext.setText(s_MobileNumber);
        TimeCounter();
        // Checks the input before passing on to buttonVerify: "123" is rejected with an error,
        // while "1234" or longer goes through. The isEmpty test is covered by the length test.
        VerifyButtontest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s_OTP=editOTP.getText().toString();
                if(s_OTP.isEmpty() || s_OTP.length()<4){
                    editOTP.setError("Enter Valid OTP");
                    editOTP.requestFocus();
                }else {
                    // Runs the other button's listener, so the analytics logging and server call
                    // live in one place.
                    buttonVerify.callOnClick();
                }
            }
        });
        buttonVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These completion events are logged on every click, before the server answers, so
                // a rejected code is still counted.
                Utils.AddFireBaseEvent("ClickVerifyOtp");

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(OTPActivity.this);
                Bundle firebaseParams = new Bundle();
                firebaseParams.putString("MobileNumber",s_MobileNumber);
                firebaseParams.putString("method","APP");
                mFirebaseAnalytics.logEvent("fb_mobile_complete_registration", firebaseParams);
                mFirebaseAnalytics.logEvent("Complete_Register", firebaseParams);

                AppEventsLogger logger = AppEventsLogger.newLogger(OTPActivity.this);
                Bundle parameters = new Bundle();
                parameters.putString("MobileNumber",s_MobileNumber);
                logger.logEvent("fb_mobile_complete_registration", parameters);
               // The code itself is read from editOTP inside loginrequest, not passed here.
               loginrequest();

            }
        });
        textResendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendrequest();
            }
        });
    }
    /**
     * Posts the same Register request as sign-up, using the stored fields, which makes the server
     * issue a new code.
     */
    public void resendrequest(){

        // The device's ANDROID_ID goes out as the unique id in both this request and the verify
        // request.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<RegisterRequest> request = new ServerRequest<>();
        RegisterRequest registerRequest = new RegisterRequest();

        request.setEventName("Register");
        registerRequest.setFcmToken(pref.getString("pref_fcmtoken"));
        registerRequest.setMobileNo(s_MobileNumber);
        registerRequest.setUserName(s_Username);
        registerRequest.setPassword(s_Password);
        // The segment comes from a static field on RegisterActivity, so it holds whatever that
        // screen last set.
        registerRequest.setSegment(RegisterActivity.SegmentSelected);
        registerRequest.setUniqueId(android_id);
        registerRequest.setEmail(s_Email);
        request.setData(registerRequest);
        subscriptions.add(mainApi.getRegister(request)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success needs both a true return flag and non-null data; any other reply
                    // is ignored silently.
                    if(response.isReturnValue() && response.getData()!=null){
                        // Cancel before TimeCounter: otherwise the old timer keeps writing to
                        // timertext and could re-enable resend when it ends.
                        yourCountDownTimer.cancel();
                        textResendotp.setEnabled(false);
                        TimeCounter();
                        Toast.makeText(OTPActivity.this,"OTP Resend Successfully",Toast.LENGTH_SHORT).show();

                    }

                }, throwable -> {
                    // A failed resend is only printed and gives the user no message.
                    runOnUiThread(() -> System.out.println(throwable.getLocalizedMessage()));
                    throwable.printStackTrace();
                }, () -> {
                    subscriptions.clear();
                }));
    }
    /**
     * Firebase phone-auth callbacks, run on the main thread as sendVerificationCode asks.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    // When the credential carries no SMS code, nothing happens here.
                    String getOTP = phoneAuthCredential.getSmsCode();
                    if (getOTP != null) {
                         // The field is filled before verifying because loginrequest later reads
                         // the code from editOTP, not from the credential.
                         editOTP.setText(getOTP);
                        verifyVerificationCode(getOTP);
                    }
                }
                @Override
                public void onVerificationFailed(FirebaseException e) {
                    Toast.makeText(OTPActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    Log.d(TAG, "onCodeSent:" + s);
                    // Saved so a code typed or retrieved later can be paired with this
                    // verification id.
                    mVerificationId = s;
                }
            };
    /**
     * Asks Firebase to send a code with a 60-second timeout, then restarts the 30-second on-screen
     * countdown without cancelling any earlier timer.
     */
    private void sendVerificationCode(String phoneNumber) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,        // Phone number to verify
                60,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                TaskExecutors.MAIN_THREAD,               // Executor for the callbacks
                mCallbacks);        // OnVerificationStateChangedCallbacks
        TimeCounter();

    }
    private void verifyVerificationCode(String code) {
        // Builds the credential from the id saved by onCodeSent and the given code.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
        signInWithPhoneAuthCredential(credential);
    }
    /**
     * The listener is bound to this activity, so it is not called after the activity stops.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInWithCredential:success");
                            // A successful Firebase sign-in still goes through the server OTP
                            // check, the same as a button press.
                            loginrequest();
                        } else {
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            // Other sign-in failures are only logged.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                Toast.makeText(OTPActivity.this, "Invalid code", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Once the server has accepted the OTP, each return to this screen re-runs the permission
        // chain. This includes coming back from the overlay screen, which is opened with
        // startActivity and so sends no result to onActivityResult. The chain repeats until the
        // battery request hands over to onActivityResult.
        if(iscompleteregister){
            testPermission();
        }
        super.onResume();

    }

    /**
     * Sends the code in editOTP to the server; success starts the permission chain, anything else
     * shows "Invalid OTP".
     */
    public void loginrequest(){

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<OtpVerify> request = new ServerRequest<>();
        OtpVerify otpRequest = new OtpVerify();

        request.setEventName("OtpVerify");
        otpRequest.setUserId(UserId);
        // The text is sent as typed, with no length check on this path.
        otpRequest.setOtp(editOTP.getText().toString());
        otpRequest.setUniqueId(android_id);
        request.setData(otpRequest);
        subscriptions.add(mainApi.getOtpVeify(request)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.isReturnValue() && response.getData()!=null){
                        Utils.AddFireBaseEvent("OtpVerificationComplete");
                        Toast.makeText(OTPActivity.this,"Log in success",Toast.LENGTH_SHORT).show();
                        // Set before testPermission so that returning from the overlay screen
                        // re-enters the chain through onResume.
                        iscompleteregister=true;
                        testPermission();
                    }else {
                        Toast.makeText(OTPActivity.this,"Invalid OTP",Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    // Network errors and a rejected code show the same "Invalid OTP" message.
                    runOnUiThread(() -> {
                        System.out.println(throwable.getLocalizedMessage());
                        Toast.makeText(OTPActivity.this,"Invalid OTP",Toast.LENGTH_SHORT).show();
                    });
                    throwable.printStackTrace();
                }, () -> {
                    subscriptions.clear();
                }));
    }
    public void GoToMainScreen(){
        // Saving the user id here marks the login as finished for later screens.
        pref.putString("pref_userid",UserId);
        Intent intent = new Intent(OTPActivity.this, MainActivity.class);
        startActivity(intent);
        // finishAffinity closes this activity and those below it in the task, so Back cannot
        // return to the sign-up screens.
        finishAffinity();
    }
    public void testPermission() {


        // Below API 23 neither step exists: the tips service starts and the main screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without overlay rights, a separate screen is opened with startActivity; the chain
            // resumes through onResume when the user returns.
            if (!Settings.canDrawOverlays(OTPActivity.this)) {
                startActivity(new Intent(OTPActivity.this, ScreenOverlayPermissionActivity.class));

            } else {
                batteryoptimizepermission();

            }
        } else {
            startService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
            GoToMainScreen();
        }

    }
    public void batteryoptimizepermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // An app that is already exempt starts the tips service and goes straight on. Otherwise
            // the system dialog answers through onActivityResult with MY_IGNORE_OPTIMIZATION_REQUEST
            // alone: onResume no longer re-runs the chain.
            if (pm.isIgnoringBatteryOptimizations(packageName)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 the service must be started as a foreground service; older
                    // versions use startService.
                    startForegroundService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
                } else startService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
                GoToMainScreen();

            }
            else {
                iscompleteregister=false;
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, MY_IGNORE_OPTIMIZATION_REQUEST);
            }
        }
    }
    /**
     * Routes results by request code; only the battery request is launched for a result in this
     * class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_SIGNUP is 0; a RESULT_OK here starts the tips service and opens the main screen.
        // Any exception is reported to analytics, and the user stays on this screen.
        if(requestCode == REQUEST_SIGNUP)
        {
            if (resultCode == RESULT_OK) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
                    } else startService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
                    GoToMainScreen();

                }
                catch (Exception e){
                    Utils.AddFireBaseEventWithValue("Exception",""+e.toString());
                }

            }
        }else if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // If overlay rights are still missing, testPermission reopens the overlay screen; if
            // they were granted, nothing more happens in this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    testPermission();
                }
            }

        } else  if (requestCode == MY_IGNORE_OPTIMIZATION_REQUEST) {
            PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
            // The dialog's result code is ignored; the exemption is checked again directly.
            boolean isIgnoring = pm.isIgnoringBatteryOptimizations(getPackageName());
            if(isIgnoring)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
                } else startService(new Intent(OTPActivity.this, TipsBackgroundService.class).putExtra("notificationResponse",""));
                GoToMainScreen();
            }
            else {
               // A declined exemption reopens the system dialog, so the screen only moves on once
               // the app is exempt.
               batteryoptimizepermission();

            }
        }



    }
    /**
     * Counts down 30 seconds in 1-second ticks, then enables and shows the resend text.
     */
    protected  void TimeCounter(){
        yourCountDownTimer = new CountDownTimer(30000, 1000) { // adjust the milli seconds here
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss, e.g. 25400 ms gives 0 minutes and 25
                // seconds, shown as "00:25".
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                timertext.setText(hms);
            }
            public void onFinish() {
                // Resend is enabled only here, so each restart of the timer locks it again for a
                // full 30 seconds.
                textResendotp.setEnabled(true);
                timertext.setText("Try again");
                textResendotp.setVisibility(View.VISIBLE);
            }
        };
        yourCountDownTimer.start();
    }
}
