/*
 * Robolectric tests that drive the account screens end to end against a StubServer. They cover
 * login with the overlay and battery-exemption steps, the call-back form shown on back,
 * registration leading to OTP, OTP verify and resend, forgot password, and form validation. The
 * helpers imported from TestSupport supply the server, mobile numbers, waiting, toast checks and
 * the app preferences. The local helpers type into and click views by id and follow started
 * activities through Robolectric's shadows.
 */
package com.elroro.dstreet;

import static com.elroro.dstreet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elroro.dstreet.Activity.ChangeForgorPassActivity;
import com.elroro.dstreet.Activity.ForgetPassActivity;
import com.elroro.dstreet.Activity.LoginActivity;
import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Activity.OTPActivity;
import com.elroro.dstreet.Activity.RegisterActivity;
import com.elroro.dstreet.Activity.ScreenOverlayPermissionActivity;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.model.request.RegisterRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.utils.Preferences;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Login, exit call-back form, register, OTP verify / resend, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit creates a new instance for each test method, so this field is read from
     * TestSupport.server() again for every test.
     */
    final StubServer s = TestSupport.server();

    /**
     * Replaces the whole text of the view with that id under root; a view that is not an EditText
     * fails with a ClassCastException.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        // performClick runs the view's click listener at once, as a tap would, without touch
        // events.
        root.findViewById(id).performClick();
    }

    static View root(Activity a) {
        // The decor view contains the activity's whole layout, so findViewById from here reaches
        // every field on screen.
        return a.getWindow().getDecorView();
    }

    /** Waits for the next activity the app starts and checks its class. */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        // peek does not consume the intent, so this only waits; the get on the next line removes
        // it, so a later check sees the start after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the next activity the app starts, after checking its class. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // ready for input.
        return Robolectric.buildActivity(cls, started(from, cls)).setup();
    }

    static void grant(Activity a, boolean overlay, boolean battery) {
        // Both flags are set on Robolectric shadows: canDrawOverlays in Settings, and this
        // package's battery-optimization exemption in PowerManager.
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf(a.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(a.getPackageName(), battery);
    }

    @Test
    public void loginGoesThroughOverlayAndBatteryStepsToTheDashboard() {
        // The user's password is secret1; the first attempt uses secret2 so that it is refused.
        String m = mobile(), uid = s.createUser("Ravi Kumar", m, "secret1", "CASH", "FUTURE");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        type(root(login), R.id.input_email, m);
        type(root(login), R.id.input_password, "secret2");
        click(root(login), R.id.btn_login);
        toast("Invalid Login Detail..");
        // A failed login must not store a user id.
        assertEquals("", pref().getString("pref_userid"));

        type(root(login), R.id.input_password, "secret1");
        click(root(login), R.id.btn_login);
        // After a good login the overlay permission screen opens first, and by then the user id
        // and segment list are already saved.
        ActivityController<ScreenOverlayPermissionActivity> overlay = next(login, ScreenOverlayPermissionActivity.class);
        assertEquals(uid, pref().getString("pref_userid"));
        assertEquals(Arrays.asList("CASH", "FUTURE"), pref().getListString("pref_segment"));
        // The settings intent, started by the overlay screen, is read here through login's shadow
        // and must point at this app's overlay settings page.
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + login.getPackageName(), settings.getDataString());
        // Coming back from settings without the permission leaves the overlay screen open; once
        // canDrawOverlays is true, the next resume finishes it.
        overlay.pause().resume();
        assertFalse(overlay.get().isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        overlay.pause().resume();
        assertTrue(overlay.get().isFinishing());

        c.pause().resume(); // back on Login: the battery step
        // The battery request is started for a result, so it is found in the for-result queue
        // rather than through getNextStartedActivity.
        ShadowActivity.IntentForResult battery = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.getAction());
        // After one refusal the request is asked again; with both permissions then granted, the OK
        // result lets login go on.
        refuseBatteryOnce(c, battery.intent);
        grant(login, true, true);
        shadowOf(login).receiveResult(battery.intent, Activity.RESULT_OK, null);
        // With both permissions in place, login starts the tips service, then MainActivity, and
        // finishes itself.
        assertEquals(TipsBackgroundService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** The user refuses the exemption and comes back: the request opens again, once, and nothing else starts. */
    static void refuseBatteryOnce(ActivityController<? extends Activity> c, Intent battery) {
        // Every start already queued is drained first, so the list below holds only what the
        // refusal triggers.
        ShadowActivity a = shadowOf(c.get());
        while (a.getNextStartedActivity() != null) ;
        // Pausing before the result arrives and resuming after it mimics the user returning from
        // the system dialog.
        c.pause();
        a.receiveResult(battery, Activity.RESULT_CANCELED, null);
        c.resume();
        List<String> asked = new ArrayList<>();
        for (Intent i; (i = a.getNextStartedActivity()) != null; ) asked.add(i.getAction());
        // Exactly one new start, the battery request again; a second request or any other screen
        // fails the test.
        assertEquals(Arrays.asList(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), asked);
    }

    @Test
    public void belowApi23TheTipsServiceStartsAndTheDashboardOpensWithoutPermissionSteps() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // SDK_INT is a static field, so the real value is saved here and restored in finally to
        // keep it from leaking into later tests.
        int sdk = Build.VERSION.SDK_INT;
        // At 22, below API 23, testPermission must skip the overlay and battery steps and start
        // the service and dashboard directly.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            login.testPermission();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(TipsBackgroundService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheCallBackFormWhichRecordsAFreeTrialRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first back press on login opens the call-back form instead of leaving.
        login.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        View form = d.getWindow().getDecorView();
        assertTrue(d.isShowing());
        click(form, R.id.btnfreetrial);
        // The name is checked first, then the number; a five-digit number is refused.
        assertEquals("Enter Full Name", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edtname, "Meena Shah");
        type(form, R.id.edtmobile, "98765");
        click(form, R.id.btnfreetrial);
        assertEquals("Enter valid number", ShadowToast.getTextOfLatestToast());
        String m = mobile();
        type(form, R.id.edtmobile, m);
        click(form, R.id.btnfreetrial);
        // A valid entry closes the dialog and adds a record under FreeTrial.
        assertFalse(d.isShowing());
        // FreeTrial is read as a map from child key to record fields; matching on both name and
        // this test's number picks out this test's record among any others.
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> requests = (Map<String, Map<String, Object>>)
                FirebaseDatabase.getInstance().getReference().child("FreeTrial").getValue();
        assertTrue(requests.values().stream().anyMatch(r -> m.equals(r.get("MobileNo")) && "Meena Shah".equals(r.get("Name"))));
        assertFalse(login.isFinishing());
        // With the form already used, a second back press leaves the screen.
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerSendsTheFormAndOpensOtp() {
        // taken belongs to an existing user, so the first sign-up attempt hits the
        // duplicate-number reply; m is used for the real registration.
        String taken = mobile(), m = mobile();
        s.createUser("Kiran Patel", taken, "secret1", "CASH");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(root(login), R.id.link_signup);
        RegisterActivity reg = next(login, RegisterActivity.class).get();
        ViewGroup segments = reg.findViewById(R.id.flLSegment);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < segments.getChildCount(); i++) names.add(((TextView) segments.getChildAt(i)).getText().toString());
        // The segment checkboxes are built into flLSegment in this order, and the indices clicked
        // below rely on it.
        assertEquals(Arrays.asList("CASH", "FUTURE", "OPTION", "INDEX", "MCX"), names);

        type(root(reg), R.id.editTextUsername, "Anil Desai");
        type(root(reg), R.id.editTextEmail, "anil@example.com");
        type(root(reg), R.id.editTextPassword, "pass123");
        type(root(reg), R.id.editTextMobileNumber, taken);
        Spinner state = reg.findViewById(R.id.spinnerstate), city = reg.findViewById(R.id.spinnercity);
        // The index is looked up in the expected state list, so Gujarat is position 12.
        state.setSelection(Arrays.asList("Select State", "Andaman & Nicobar", "Andhra Pradesh", "Arunachal Pradesh", "Assam",
                "Bihar", "Chandigarh", "Chhattisgarh", "Dadra & Nagar Haveli", "Daman & Diu", "Delhi", "Goa", "Gujarat").indexOf("Gujarat"));
        // The city list is reloaded after the state changes, so the test waits until Gujarat's
        // first city is in place before picking position 2.
        waitFor(() -> "Ahmedabad".equals(city.getItemAtPosition(0)));
        city.setSelection(2); // Amod
        ((CheckBox) segments.getChildAt(0)).performClick();
        ((CheckBox) segments.getChildAt(2)).performClick();
        // Boxes 0 and 2 are CASH and OPTION, which the server record must show later.
        click(root(reg), R.id.SignUpButtontest);
        // The number already belongs to a user, so the server refuses the registration.
        toast("Mobile Number Already Exist.");

        type(root(reg), R.id.editTextMobileNumber, m);
        click(root(reg), R.id.SignUpButtontest);
        // The OTP screen receives the number, the new user id and the typed credentials as extras.
        // The server already holds the user, unverified, with the chosen state, city and segments.
        Intent otp = started(reg, OTPActivity.class);
        Map<String, Object> u = s.user(m);
        assertEquals(m, otp.getStringExtra("number"));
        assertEquals(u.get("_id"), otp.getStringExtra("UserId"));
        assertEquals("Anil Desai", otp.getStringExtra("s_Username"));
        assertEquals("pass123", otp.getStringExtra("s_Password"));
        assertEquals("anil@example.com", otp.getStringExtra("s_Email"));
        assertEquals(Arrays.asList("CASH", "OPTION"), u.get("Segment"));
        assertEquals("Gujarat", u.get("State"));
        assertEquals("Amod", u.get("City"));
        assertEquals(false, u.get("Verified"));
    }

    /** The user registered (as RegisterActivity does) and RegisterActivity opened the OTP screen. */
    ActivityController<OTPActivity> otpScreen(String m, String name) {
        // Registers through the app's own REST client and blocks for the reply, so the user exists
        // and an OTP has been issued before the screen opens.
        ServerRequest<RegisterRequest> r = new ServerRequest<>();
        RegisterRequest d = new RegisterRequest();
        r.setEventName("Register");
        d.setMobileNo(m);
        d.setUserName(name);
        d.setPassword("pass123");
        d.setSegment(new ArrayList<>(Arrays.asList("INDEX")));
        r.setData(d);
        String uid = Injector.INSTANCE.appComponent().serviceGenerator().createService(RestInterface.MainApi.class)
                .getRegister(r).blockingFirst().getData().get_id();
        // These extras match the ones registerSendsTheFormAndOpensOtp checks on the intent
        // RegisterActivity starts.
        Intent intent = new Intent(AppContext.getInstance().getContext(), OTPActivity.class).putExtra("number", m).putExtra("UserId", uid)
                .putExtra("s_Username", name).putExtra("s_Password", "pass123").putExtra("s_Email", "");
        return Robolectric.buildActivity(OTPActivity.class, intent).setup();
    }

    @Test
    public void otpRefusesAWrongCodeResendsAfterTheCountdownAndVerifies() {
        String m = mobile();
        OTPActivity otp = otpScreen(m, "Pooja Iyer").get();
        View resend = otp.findViewById(R.id.resendotptext);
        assertEquals(m, ((TextView) otp.findViewById(R.id.textNumer)).getText().toString());
        assertEquals(View.GONE, resend.getVisibility());
        String first = s.lastOtp(m);
        // Picks a code that is sure to differ from the real one.
        type(root(otp), R.id.editTextotp, first.equals("123456") ? "654321" : "123456");
        click(root(otp), R.id.VerifyButtontest);
        toast("Invalid OTP");

        // idleFor advances the main looper's clock. After 20 seconds the countdown shows 00:09 or
        // 00:10, depending on where the tick falls, and resend stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(((TextView) otp.findViewById(R.id.timerText)).getText().toString().matches("00:(09|10)"));
        assertEquals(View.GONE, resend.getVisibility());
        // Past 31 seconds the timer reads "Try again", and resend becomes visible and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Try again", ((TextView) otp.findViewById(R.id.timerText)).getText().toString());
        assertTrue(resend.isShown() && resend.isEnabled());
        resend.performClick();
        toast("OTP Resend Successfully");
        assertNotEquals(first, s.lastOtp(m));
        // Resend disables itself after one use, and the server now holds a new code.
        assertFalse(resend.isEnabled());

        grant(otp, true, true); // already exempt: straight on, with the tips service
        type(root(otp), R.id.editTextotp, s.lastOtp(m));
        click(root(otp), R.id.VerifyButtontest);
        // Verifying on an exempt device starts the tips service, opens the dashboard, stores the
        // user id and marks the user verified on the server.
        waitFor(() -> shadowOf(otp).peekNextStartedService() != null);
        assertEquals(TipsBackgroundService.class.getName(), shadowOf(otp).getNextStartedService().getComponent().getClassName());
        started(otp, MainActivity.class);
        assertEquals(s.user(m).get("_id"), pref().getString("pref_userid"));
        assertEquals(true, s.user(m).get("Verified"));
    }

    @Test
    public void forgotPasswordChecksTheOtpSetsTheNewPasswordAndReturnsToLogin() {
        String m = mobile(), uid = s.createUser("Sunil Rao", m, "oldpass", "INDEX");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(root(login), R.id.forgotpassword);
        ForgetPassActivity forgot = next(login, ForgetPassActivity.class).get();
        type(root(forgot), R.id.input_number, m);
        // A registered number gets an OTP dialog on the same screen, showing that number.
        click(root(forgot), R.id.btn_resetpass);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(m, ((TextView) dialog.findViewById(R.id.textNumer)).getText().toString());
        click(dialog, R.id.VerifyButton);
        // An empty code, a wrong code and the right code are tried in turn; only the right one
        // moves on.
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        String otp = s.lastOtp(m);
        type(dialog, R.id.editTextotp, otp.equals("123456") ? "654321" : "123456");
        click(dialog, R.id.VerifyButton);
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.editTextotp, otp);
        click(dialog, R.id.VerifyButton);
        // The right code opens the change-password screen and finishes the forgot-password screen.
        ChangeForgorPassActivity change = next(forgot, ChangeForgorPassActivity.class).get();
        assertTrue(forgot.isFinishing());

        type(root(change), R.id.input_new_password, "newpass1");
        type(root(change), R.id.input_confirm_password, "newpass2");
        click(root(change), R.id.btn_change_pwd);
        // A confirmation that differs from the new password is refused before any request is made.
        assertEquals("Conform password dose not match", ShadowToast.getTextOfLatestToast());
        type(root(change), R.id.input_confirm_password, "newpass1");
        click(root(change), R.id.btn_change_pwd);
        // A good change returns to login with a success toast, leaves no stored user id and
        // updates the password on the server.
        started(change, LoginActivity.class);
        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref().getString("pref_userid"));
        assertEquals("newpass1", s.user(uid).get("Password"));
    }

    @Test
    public void formRulesStopBadInputBeforeTheServer() {
        // This screen ticks CASH and is then left; the segment check on reg below shows that the
        // tick does not carry over.
        RegisterActivity left = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((ViewGroup) left.findViewById(R.id.flLSegment)).getChildAt(0).performClick(); // ticked, then left
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText mobile = reg.findViewById(R.id.editTextMobileNumber);
        mobile.setText("9876543210");
        assertEquals("9876543210", mobile.getText().toString()); // +91 is drawn, not part of the text
        // The left padding is wider than the drawn +91, so typed text starts after the prefix.
        assertTrue(mobile.getPaddingLeft() > mobile.getPaint().measureText("+91"));
        // Each click with the remaining fields empty must flag the next field in order: username,
        // then email, then password. Each field is filled before the next click.
        int[] fields = {R.id.editTextUsername, R.id.editTextEmail, R.id.editTextPassword};
        String[] errors = {"Enter Username", "Enter email", "Enter password"}, values = {"Asha", "asha@example.com", "pw"};
        mobile.setText("");
        for (int i = 0; i < fields.length; i++) {
            EditText field = reg.findViewById(fields[i]);
            click(root(reg), R.id.SignUpButtontest);
            assertEquals(errors[i], String.valueOf(field.getError()));
            field.setText(values[i]);
        }
        mobile.setText("98765");
        click(root(reg), R.id.SignUpButtontest);
        assertEquals("Enter valid number", String.valueOf(mobile.getError()));
        // An empty number passes the number rule, and only a short one is refused, so the state
        // check comes next.
        mobile.setText("");
        click(root(reg), R.id.SignUpButtontest);
        assertEquals("Please Select State Name", ShadowToast.getTextOfLatestToast());
        ((Spinner) reg.findViewById(R.id.spinnerstate)).setSelection(10); // Delhi
        // The test waits for Delhi's city list to load so that the state check passes and the
        // segment rule is reached.
        waitFor(() -> "Central Delhi".equals(((Spinner) reg.findViewById(R.id.spinnercity)).getSelectedItem()));
        click(root(reg), R.id.SignUpButtontest);
        assertEquals("Please Select Segment", ShadowToast.getTextOfLatestToast());
        CheckBox cash = (CheckBox) ((ViewGroup) reg.findViewById(R.id.flLSegment)).getChildAt(0);
        // Ticking and unticking CASH leaves the static SegmentSelected empty, and no screen has
        // been started from reg.
        cash.performClick();
        cash.performClick();
        assertTrue(RegisterActivity.SegmentSelected.isEmpty());
        assertNull(shadowOf(reg).getNextStartedActivity());

        String m = mobile();
        ActivityController<OTPActivity> c = otpScreen(m, "Vijay Nair");
        OTPActivity otp = c.get();
        // A three-digit code fails the length rule on the field itself, before any request is
        // made.
        type(root(otp), R.id.editTextotp, "123");
        click(root(otp), R.id.VerifyButtontest);
        assertEquals("Enter Valid OTP", String.valueOf(((EditText) otp.findViewById(R.id.editTextotp)).getError()));
        // The overlay is granted but there is no battery exemption, so verifying leads to the
        // battery request, which is asked again once after a refusal.
        grant(otp, true, false);
        type(root(otp), R.id.editTextotp, s.lastOtp(m));
        click(root(otp), R.id.VerifyButtontest);
        waitFor(() -> shadowOf(otp).peekNextStartedActivityForResult() != null);
        refuseBatteryOnce(c, shadowOf(otp).getNextStartedActivityForResult().intent);

        // Opened without extras, the change screen still requires both password fields, in order.
        ChangeForgorPassActivity change = Robolectric.buildActivity(ChangeForgorPassActivity.class).setup().get();
        click(root(change), R.id.btn_change_pwd);
        assertEquals("Please enter new password", ShadowToast.getTextOfLatestToast());
        type(root(change), R.id.input_new_password, "newpass1");
        click(root(change), R.id.btn_change_pwd);
        assertEquals("Please conform password", ShadowToast.getTextOfLatestToast());

        ForgetPassActivity forgot = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        // The number is never given to createUser, so the reset is refused with the login-failure
        // toast and no OTP dialog opens.
        type(root(forgot), R.id.input_number, mobile());
        click(root(forgot), R.id.btn_resetpass);
        toast("Invalid Login Detail..");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
