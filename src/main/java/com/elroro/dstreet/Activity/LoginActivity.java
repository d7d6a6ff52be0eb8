/*
 * Runs the login screen. A saved user id skips straight to the main screen; otherwise the mobile
 * number and password are posted as a "Login" server request with device details and push ids. A
 * successful reply copies the user's profile and plan fields into preferences, then walks a
 * permission chain: overlay permission, then battery-optimisation exemption, then starting
 * TipsBackgroundService and opening MainActivity. The iscompleteregister flag carries that chain
 * across onResume, and onActivityResult handles the signup and exemption results. Pressing back
 * first shows a callback form dialog rather than leaving.
 */
package com.elroro.dstreet.Activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.TipsBackgroundService;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.Device;
import com.elroro.dstreet.model.request.LoginRequest;
import com.elroro.dstreet.model.request.SendContactRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.PermissionUtils;
import com.elroro.dstreet.utils.Utils;
import com.facebook.FacebookSdk;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Request code matched in onActivityResult, where it re-runs testPermission while overlay
     * drawing is still not allowed.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    /**
     * Request code for the system battery-optimisation exemption screen opened in
     * batteryoptimizepermission; onActivityResult re-checks the exemption when it returns.
     */
    public static int MY_IGNORE_OPTIMIZATION_REQUEST = 1001;
    @BindView(R.id.input_email)
    EditText _mobileText;
    @BindView(R.id.input_password)
    EditText _passwordText;
    @BindView(R.id.btn_login)
    Button _loginButton;
    @BindView(R.id.link_signup)
    Button _signupLink;
    @BindView(R.id.forgotpassword)
    TextView forgotpassword;
    private DatabaseReference mDatabase;
    PermissionUtils permissionUtils;
    /**
     * Request code for RegisterActivity; a RESULT_OK return starts the tips service and opens the
     * main screen without a login here.
     */
    private static final int REQUEST_SIGNUP = 0;
    /**
     * Set once the exit dialog has been shown; from then on a back press that reaches the activity
     * finishes it instead of showing the dialog again.
     */
    boolean ispopupopen = false;
    /**
     * Set true only after a successful login and cleared when the exemption screen is requested;
     * while true, each onResume re-runs testPermission.
     */
    boolean iscompleteregister = false;
    ArrayList<SendContactRequest.Contact> contactlists = new ArrayList<>();
    private ContentResolver resolver;
    /**
     * Request code whose result onActivityResult accepts and does nothing with.
     */
    private int RESOLVE_HINT = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        permissionUtils = new PermissionUtils(LoginActivity.this);
        FacebookSdk.sdkInitialize(this);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Formats the current date as two-digit day, two-digit month and four-digit year joined by
        // dashes, and writes it to the log.
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        Log.e("formattedDate", "" + formattedDate);
        // The FCM token arrives asynchronously and is stored as pref_fcmtoken, which loginrequest
        // sends and onResume checks; a login sent before this listener runs carries whatever token
        // was stored before.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            String newToken = instanceIdResult.getToken();
            Log.e("newToken", newToken);
            pref.putString("pref_fcmtoken", newToken);
            Utils.AddFireBaseEvent("LoginScreen");
            Utils.AddFireBaseEventWithValue("AppVersion", "39");
        });
        // A stored user id means an earlier login succeeded, so the screen is skipped;
        // finishAffinity closes this activity so back from MainActivity does not return here.
        if (!pref.getString("pref_userid").isEmpty()) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
        _loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginrequest();
            }
        });


        forgotpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPassActivity.class);
                startActivity(intent);
            }
        });


        _signupLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Start the Signup activity
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // Started for a result so onActivityResult can go straight to the main screen when
                // signup reports RESULT_OK.
                startActivityForResult(intent, REQUEST_SIGNUP);
                Utils.AddFireBaseEvent("ClickRegister");
            }
        });
    }

    /**
     * Shows a non-cancellable form asking for a name and mobile number; it closes only when both
     * pass the checks and the entries are sent with Utils.AddFireBaseFreeTrial. Setting
     * ispopupopen first makes any later back press that reaches the activity finish it.
     */
    private void ShowappexitcallbackDialog() {
        ispopupopen = true;
        Utils.AddFireBaseEvent("OpenAppClosePopup");
        Dialog dialog = new Dialog(LoginActivity.this);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_appexit_callrequest);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        EditText edtname = dialog.findViewById(R.id.edtname);
        EditText edtmobile = dialog.findViewById(R.id.edtmobile);
        Button btnfreetrial = dialog.findViewById(R.id.btnfreetrial);
        btnfreetrial.setOnClickListener(view -> {
            if (edtname.getText().toString().trim().isEmpty()) {
                Toast.makeText(LoginActivity.this, "Enter Full Name", Toast.LENGTH_SHORT).show();
            } else if (edtmobile.getText().toString().trim().isEmpty() || edtmobile.getText().toString().trim().length() < 10) {
                Toast.makeText(LoginActivity.this, "Enter valid number", Toast.LENGTH_SHORT).show();
            } else {
                Utils.AddFireBaseEvent("SubmitAppCloseForm");
                Utils.AddFireBaseFreeTrial(edtname.getText().toString(), edtmobile.getText().toString());
                dialog.dismiss();
            }
        });

        // Keeps the dialog window from being attached to an activity that is already going away.
        if (!isFinishing()) {
            dialog.show();
        }
        // The width and height are applied to the dialog window after show(), giving full screen
        // width and a height that wraps the form.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }



    /**
     * Already exempt: start the tips service and go to the main screen. Otherwise the system
     * exemption request opens, and its result comes back as MY_IGNORE_OPTIMIZATION_REQUEST alone:
     * onResume no longer re-runs the chain.
     */
    public void batteryoptimizepermission() {
        // Below API 23 there is no exemption to check and nothing happens here; testPermission
        // handles that level itself.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm.isIgnoringBatteryOptimizations(packageName)) {
                // From API 26 the service is started with startForegroundService, on older
                // versions with startService; onActivityResult repeats the same split.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
                } else {
                    startService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
                }
                GoToMainScreen();
            } else {
                iscompleteregister = false;
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The exemption request names this app through a package: URI built from
                // getPackageName().
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, MY_IGNORE_OPTIMIZATION_REQUEST);
            }
        }
    }

    /**
     * Without overlay permission, the permission screen is opened as a plain activity, not for a
     * result. onResume re-enters this method on return, because iscompleteregister is set by then.
     * Below API 23 neither step exists: the tips service starts and the main screen opens.
     */
    public void testPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                startActivity(new Intent(this, ScreenOverlayPermissionActivity.class));
            } else {
                batteryoptimizepermission();
            }
        } else {
            // This branch is only reached below API 23, so plain startService is used.
            startService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
            GoToMainScreen();
        }
    }

    /**
     * Opens MainActivity and finishes this activity together with those below it that share its
     * affinity, so back from the main screen does not reach login.
     */
    public void GoToMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    @Override
    protected void onResume() {
        // The event is logged only once a non-empty FCM token has been stored.
        if (!pref.getString("pref_fcmtoken").equalsIgnoreCase("")) {
            Utils.AddFireBaseEvent("onResume");
        }
        // Only true after a successful login. This re-checks the permissions each time the user
        // comes back from the overlay screen, until the battery request hands over to
        // onActivityResult.
        if (iscompleteregister) {
            testPermission();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESOLVE_HINT) {
            // The phone number hint result is not used
        } else if (requestCode == REQUEST_SIGNUP) {
            // Only RESULT_OK acts; a cancelled signup leaves the login screen open.
            if (resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
                } else {
                    startService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
                }
                GoToMainScreen();
                finish();
            }
        } else if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Re-runs testPermission only while overlays are still refused, which reopens the
                // permission screen; once granted nothing happens here and onResume carries the
                // chain on.
                if (!Settings.canDrawOverlays(this)) {
                    testPermission();
                }
            }
        } else if (requestCode == MY_IGNORE_OPTIMIZATION_REQUEST) {
            PowerManager pm = (PowerManager) LoginActivity.this.getSystemService(POWER_SERVICE);
            boolean isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(getPackageName());
            // A refusal calls batteryoptimizepermission again, which reopens the exemption
            // request, so the chain stays on this step until it is granted.
            if (isIgnoringBatteryOptimizations) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
                } else {
                    startService(new Intent(LoginActivity.this, TipsBackgroundService.class).putExtra("notificationResponse", ""));
                }
                GoToMainScreen();
            } else {
                batteryoptimizepermission();
            }
        }
    }


    /**
     * Builds the Login request from the two input fields, device details, ANDROID_ID, the stored
     * FCM token and the OneSignal user id, and posts it through MainApi.getLogin. The text is sent
     * as typed, empty strings included.
     */
    public void loginrequest() {
        final String mobile = _mobileText.getText().toString();
        final String password = _passwordText.getText().toString();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Device device = new Device();
        device.setDeviceName(Utils.getPhoneModel());
        device.setDeviceType("Android");
        device.setOs(Utils.getOSInString());
        // The version is sent as the fixed string "39", the same value logged as the AppVersion
        // event in onCreate.
        device.setVersion(String.valueOf(39));
        device.setIpAddress(Utils.getLocalIpAddress());
        // The OneSignal subscription's user id goes into the request beside the FCM token.
        String onesignalid = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        // The generator is retrieved from the application component through Injector.INSTANCE, and
        // MainApi is created from it.
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<LoginRequest> serverRequest = new ServerRequest<>();
        LoginRequest loginRequest = new LoginRequest();
        serverRequest.setEventName("Login");
        loginRequest.setFcmToken(pref.getString("pref_fcmtoken"));
        loginRequest.setMobileNo(mobile);
        loginRequest.setUniqueId(android_id);
        loginRequest.setOneSignalUserId(onesignalid);
        loginRequest.setDeviceInfo(device);
        serverRequest.setData(loginRequest);
        // Logged before the password is set so it never reaches the logs
        Log.e("request", JsonUtils.toJson(serverRequest));
        Utils.AddFireBaseEventWithValue("Loginrequest", "" + JsonUtils.toJson(serverRequest));
        loginRequest.setPassword(password);
        // RetrofitTransformer is applied first, the call runs on a new thread and the callbacks
        // come back on the main thread; on completion the subscriptions container is emptied.
        subscriptions.add(mainApi.getLogin(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success needs both the return flag and a data object; otherwise the same
                    // "Invalid Login Detail.." toast as a network error is shown.
                    if (response.isReturnValue() && response.getData() != null) {
                        pref.putString("pref_userid", response.getData().get_id());
                        pref.putString("pref_username", response.getData().getUserName());
                        pref.putString("pref_email", response.getData().getEmail());
                        pref.putString("pref_mobile", response.getData().getMobileNo());
                        pref.putString("pref_profile", response.getData().getProfileUrl());
                        // The cast requires the segment list in the response to be an ArrayList.
                        pref.putListString("pref_segment", (ArrayList<String>) response.getData().getSegment());
                        pref.putString("pref_my_Service", response.getData().getService());
                        pref.putString("pref_IsFreeTrial", response.getData().getIsFreeTrial());
                        pref.putString("pref_Validity", response.getData().getValidity());
                        pref.putString("pref_ProfitCount", response.getData().getProfitCount());
                        pref.putString("pref_ExpireDate", response.getData().getExpireDate());
                        pref.putString("pref_Plan", response.getData().getPlan());
                        pref.putString("pref_ProfitAmount", response.getData().getProfitAmount());
                        pref.putString("pref_State", response.getData().getState());
                        pref.putString("pref_City", response.getData().getCity());
                        Utils.AddFireBaseEvent("LoginSuccess");
                        // The flag is set before testPermission so onResume can continue the chain
                        // after the overlay permission screen returns.
                        iscompleteregister = true;
                        testPermission();
                    } else {
                        Toast.makeText(this, "Invalid Login Detail..", Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    // The error toast is posted to the UI thread.
                    runOnUiThread(() -> {
                        Toast.makeText(this, "Invalid Login Detail..", Toast.LENGTH_SHORT).show();
                    });
                    throwable.printStackTrace();
                }, () -> {
                    subscriptions.clear();
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first back press shows the exit form; once it has been shown, back finishes this
        // activity.
        if (ispopupopen) {
            finish();
        } else {
            Utils.AddFireBaseEvent("LoginScreenClose");
            ShowappexitcallbackDialog();
        }
    }
}
