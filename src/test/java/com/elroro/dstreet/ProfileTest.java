/*
 * Robolectric tests of the edit profile, my service, change password and change mobile number
 * screens against the stub server. Each test creates and logs in a user through TestSupport, opens
 * a screen from the drawer or builds it directly, fills views with the text, select and chip
 * helpers, clicks, and then checks toasts, dialogs, the server's user map and the saved
 * preferences. tip and trade seed closed tips and mark them traded for a user, and My Service
 * computes its totals from them. Several tests repeat the same steps in one run for a second user.
 */
package com.elroro.dstreet;

import static com.elroro.dstreet.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.elroro.dstreet.Activity.ChangeNumberActivity;
import com.elroro.dstreet.Activity.ChangeNumberOTPActivity;
import com.elroro.dstreet.Activity.ChangePwdActivity;
import com.elroro.dstreet.Activity.EditProfileActivity;
import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Activity.MyServiceActivity;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.model.NavDrawerItem;
import com.elroro.dstreet.utils.Preferences;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Edit profile, my service, change password, change mobile number. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Each test gets a new instance, but the server comes from TestSupport, which also supplies
     * user, login and preferences.
     */
    final StubServer s = TestSupport.server();

    /**
     * Reads any TextView by id. EditText inputs work too, since EditText is a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, and leaves validation to the click that follows.
     */
    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @SuppressWarnings("unchecked")
    static void select(Spinner spinner, String item) {
        // The position is found by equals in the adapter. The helper then polls until the spinner
        // reports the item, because the selection may settle after setSelection returns.
        spinner.setSelection(((ArrayAdapter<Object>) spinner.getAdapter()).getPosition(item));
        TestSupport.waitFor(() -> item.equals(spinner.getSelectedItem()));
    }

    /**
     * Each chip row holds a CheckBox with id textView, and the first whose label matches is
     * returned. No match fails the test with an AssertionError.
     */
    static CheckBox chip(ViewGroup chips, String name) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            CheckBox c = chips.getChildAt(i).findViewById(R.id.textView);
            if (c.getText().toString().equals(name)) return c;
        }
        throw new AssertionError("no chip " + name);
    }

    @Test
    public void editProfileSavesNameEmailSegmentsStateAndCity() {
        // Each row gives the user name, the state to pick and a city of that state. The second
        // pass checks that a new login shows its own data, not the first user's.
        for (String[] who : new String[][]{{"Ravi Kumar", "Goa", "Panji"}, {"Meena Shah", "Kerala", "Kochi"}}) {
            ShadowToast.reset();
            String uid = user(who[0], "CASH", "FUTURE");
            EditProfileActivity screen = fromDrawer("Edit Profile", EditProfileActivity.class);
            ViewGroup chips = screen.findViewById(R.id.flLSegment);
            Spinner state = screen.findViewById(R.id.spinnerstate), city = screen.findViewById(R.id.spinnercity);
            // Five segment chips and the default city mean the screen's data has loaded. The
            // default state is checked next.
            TestSupport.waitFor(() -> chips.getChildCount() == 5 && "Mumbai".equals(city.getSelectedItem()));
            assertEquals(List.of(who[0], s.user(uid).get("EmailId"), s.user(uid).get("MobileNo"), "Premium", "Running"),
                    List.of(text(screen, R.id.input_username), text(screen, R.id.input_email), text(screen, R.id.input_mobile),
                            text(screen, R.id.tvplan), text(screen, R.id.tvservice)));
            assertEquals("Maharashtra", state.getSelectedItem());
            // Only the segments the user was created with are checked.
            assertEquals(List.of(true, true, false), List.of(chip(chips, "CASH").isChecked(), chip(chips, "FUTURE").isChecked(), chip(chips, "OPTION").isChecked()));

            // The email is cleared by mistake first.
            type(screen, R.id.input_email, "");
            // Saving with an empty email stops at validation and puts the error on the email
            // field.
            screen.findViewById(R.id.btn_change_detail).performClick();
            assertEquals("Enter Email Address", String.valueOf(((EditText) screen.findViewById(R.id.input_email)).getError()));

            String email = who[0].toLowerCase().replace(' ', '_') + "@mail.example";
            type(screen, R.id.input_username, who[0] + " Jr");
            type(screen, R.id.input_email, email);
            // FUTURE is unticked, so CASH is the only segment sent.
            chip(chips, "FUTURE").performClick();
            select(state, who[1]);
            select(city, who[2]);
            screen.findViewById(R.id.btn_change_detail).performClick();
            toast("Profile Details Updated");

            // The save has to reach both the server's user record and the local preferences,
            // including the segment list.
            Map<String, Object> u = s.user(uid);
            assertEquals(List.of(who[0] + " Jr", email, List.of("CASH"), who[1], who[2]),
                    List.of(u.get("UserName"), u.get("EmailId"), u.get("Segment"), u.get("State"), u.get("City")));
            assertEquals(List.of(who[0] + " Jr", email, who[1], who[2]),
                    List.of(pref().getString("pref_username"), pref().getString("pref_email"), pref().getString("pref_State"), pref().getString("pref_City")));
            assertEquals(List.of("CASH"), pref().getListString("pref_segment"));
        }
    }

    @Test
    public void segmentOutsideThePlanShowsTheRelationshipManager() {
        user("Ravi Kumar", "CASH");
        EditProfileActivity screen = fromDrawer("Edit Profile", EditProfileActivity.class);
        ViewGroup chips = screen.findViewById(R.id.flLSegment);
        TestSupport.waitFor(() -> chips.getChildCount() == 5);
        CheckBox option = chip(chips, "OPTION");
        option.performClick();
        assertFalse(option.isChecked());
        // The popup is polled for, since it opens after the click returns.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.linearmyrelatioshipman).getVisibility());
        assertEquals(List.of("Asha Mehta", "9820012345", "9820012346"), List.of(
                ((TextView) popup.findViewById(R.id.tvrelname)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tvrelnumber)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tvrelwhnumber)).getText().toString()));
        popup.findViewById(R.id.imgclose).performClick();
        assertFalse(popup.isShowing());
        // Closing the popup leaves the segments the user already had unchanged.
        assertTrue(chip(chips, "CASH").isChecked());
    }

    @Test
    public void profilePhotoIsPickedCroppedUploadedAndShown() throws Exception {
        String uid = user("Ravi Kumar", "CASH");
        EditProfileActivity screen = fromDrawer("Edit Profile", EditProfileActivity.class);
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(R.id.imgprofile).performClick();

        // The system asks for the gallery permission; the user allows it.
        ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
        // The permission is granted to the application and the result is then delivered to the
        // activity by hand, so the screen goes on to the gallery.
        shadowOf(screen.getApplication()).grantPermissions(ask.requestedPermissions);
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The gallery returns a picture; the cropper is started on it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Any content URI will do here. The screen only has to pass it on to the cropper as its
        // input.
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop output must point inside the app's files directory, where the test can write to
        // it.
        assertTrue(out.getPath().startsWith(screen.getFilesDir().getPath()));

        // The cropper writes its result to the destination and returns.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40 by 60 JPEG made with ImageIO stands for the cropped picture and is written where
        // the cropper was told to put it.
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Files.write(new File(out.getPath()).toPath(), jpeg.toByteArray());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        // A non-empty saved profile path means the upload has finished and its answer was stored.
        TestSupport.waitFor(() -> !pref().getString("pref_profile").isEmpty());
        assertEquals(s.user(uid).get("ProfileUrl"), pref().getString("pref_profile"));
        // The uploaded file is fetched back from the server and must match the written bytes
        // exactly.
        try (InputStream in = new URL(Constants.DEBUG_URL + pref().getString("pref_profile")).openStream()) {
            assertArrayEquals(jpeg.toByteArray(), in.readAllBytes());
        }
        ImageView photo = screen.findViewById(R.id.imgprofile);
        // Both the edit screen's image and MainActivity's drawer image must have a finished image
        // request after the upload.
        TestSupport.waitFor(() -> ((Request) photo.getTag(R.id.glide_custom_view_target_tag)).isComplete());
        TestSupport.waitFor(() -> ((Request) MainActivity.imageView.getTag(R.id.glide_custom_view_target_tag)).isComplete());
    }

    @Test
    public void myServiceShowsPlanServiceExpiryAndTotals() {
        for (String name : new String[]{"Ravi Kumar", "Meena Shah"}) {
            String uid = user(name, "CASH");
            // The first tip gains (200 - 100) × 50 = 5,000 and the second loses (100 - 80) × 20 =
            // 400, so the net is 4,600, as asserted below.
            trade(uid, tip("CASH", 100, 50, 200), tip("CASH", 100, 20, 80));
            MyServiceActivity screen = fromDrawer("My Service", MyServiceActivity.class);
            // The net label is awaited because the totals arrive after the screen opens.
            TestSupport.waitFor(() -> text(screen, R.id.textnetprofitloss).equals("Net Profit"));
            assertEquals(List.of("Premium", "Running", "Based On Validity", "Expire On : " + s.user(uid).get("ExpireDate"),
                            "\u20B9 5,000", "\u20B9 400", "\u20B9 4,600"),
                    List.of(text(screen, R.id.tvplan), text(screen, R.id.tvservice), text(screen, R.id.tvservicetype), text(screen, R.id.tvexpire),
                            text(screen, R.id.totalprofit), text(screen, R.id.totalloss), text(screen, R.id.txtnetamount)));
        }
    }

    @Test
    public void changePasswordChecksTheConfirmationAndTheOldPassword() {
        for (String name : new String[]{"Ravi Kumar", "Meena Shah"}) {
            ShadowToast.reset();
            String uid = user(name, "CASH");
            ChangePwdActivity screen = fromDrawer("Change Password", ChangePwdActivity.class);
            type(screen, R.id.input_old_password, "secret1");
            type(screen, R.id.input_new_password, "better2");
            type(screen, R.id.input_confirm_password, "better3");
            // Mismatched new and confirm passwords are caught before any request is sent.
            screen.findViewById(R.id.btn_change_pwd).performClick();
            assertEquals("Password Not Matched", ShadowToast.getTextOfLatestToast());

            type(screen, R.id.input_old_password, "secret9");
            type(screen, R.id.input_confirm_password, "better2");
            screen.findViewById(R.id.btn_change_pwd).performClick();
            // A wrong old password is rejected by the server, and the stored password stays
            // unchanged.
            toast("Invalid  Detail..");
            assertEquals("secret1", s.user(uid).get("Password"));

            type(screen, R.id.input_old_password, "secret1");
            screen.findViewById(R.id.btn_change_pwd).performClick();
            toast("Password Changed Successfully");
            assertEquals("better2", s.user(uid).get("Password"));
            // On success the screen finishes itself.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void changeMobileNumberVerifiesTheNewNumberByOtp() {
        for (String name : new String[]{"Ravi Kumar", "Meena Shah"}) {
            ShadowToast.reset();
            // mobile() gives a number not yet used, and old is the logged-in user's number kept in
            // preferences.
            String uid = user(name, "CASH"), old = pref().getString("pref_mobile"), fresh = mobile();
            ChangeNumberActivity screen = fromDrawer("Change Mobile Number", ChangeNumberActivity.class);
            type(screen, R.id.edtOldNumber, fresh);
            type(screen, R.id.edtNewNumber, fresh);
            // The old number typed does not match the stored one, so the screen refuses to go on.
            screen.findViewById(R.id.txtNext).performClick();
            assertEquals("Wrong Old Mobile Number", ShadowToast.getTextOfLatestToast());

            type(screen, R.id.edtOldNumber, old);
            screen.findViewById(R.id.txtNext).performClick();
            // The server must create an OTP for the new number before the OTP screen can be
            // checked.
            TestSupport.waitFor(() -> s.lastOtp(fresh) != null);
            ChangeNumberOTPActivity otp = waitStarted(screen, ChangeNumberOTPActivity.class);
            assertEquals(fresh, text(otp, R.id.textNumer));

            // This code always differs from the real OTP, so the first verify is certain to fail.
            type(otp, R.id.editTextotp, s.lastOtp(fresh).equals("123456") ? "654321" : "123456");
            otp.findViewById(R.id.VerifyButtontest).performClick();
            toast("Invalid  Detail..");
            type(otp, R.id.editTextotp, s.lastOtp(fresh));
            otp.findViewById(R.id.VerifyButtontest).performClick();
            toast("Mobile Number Changed Successfully.");
            assertEquals(fresh, pref().getString("pref_mobile"));
            assertEquals(fresh, s.user(uid).get("MobileNo"));
            // After the number changes, the OTP screen starts MainActivity.
            assertEquals(MainActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Validity and service texts of My Service for each kind the server can send. */
    @Test
    public void myServiceTextsFollowValidityAndService() {
        String uid = user("Ravi Kumar", "CASH");
        // One traded tip gives profit totals, and with them the text the screen waits for.
        trade(uid, tip("CASH", 100, 10, 400));
        // The expiry date is also kept in preferences. One of the cases below shows that value and
        // not the server's.
        pref().putString("pref_ExpireDate", "2031-01-31");
        // The server's user record is changed in place for each case, and null values are stored
        // as they are. An empty or null Validity hides the expiry row.
        Object[][] cases = {
                // Plan, Validity, Service, ExpireDate -> plan, service type, service, expiry, expiry shown
                {"Premium", "Based On Profit", "start", "2031-01-31", "Premium", "Based On Profit", "Running", "Profit Remaining : 9", true},
                {"Premium", "3X", "pause", "2031-01-31", "Premium", "3X", "Pause", "Profit Remaining : \u20B9 27000", true},
                {"Premium", "Custom", "start", "2031-02-28", "Premium", "Based On Validity", "Running", "Expire On : 2031-02-28", true},
                {"Premium", "Monthly", "start", "2031-02-28", "Premium", "Based On Validty", "Running", "2031-01-31", true},
                {"Premium", "Custom", "start", "2001-01-01", "Premium", "Based On Validity", "Expired", "Expire On : 2001-01-01", true},
                {"Premium", "Custom", "hold", "2031-02-28", "Premium", "Based On Validity", "hold", "Expire On : 2031-02-28", true},
                {null, "", null, "2031-02-28", "Not Activated", "Not Activated", "Not Activated", "", false},
                {"Premium", null, "start", "2031-02-28", "Premium", "Not Activated", "Running", "", false},
        };
        for (Object[] c : cases) {
            Map<String, Object> u = s.user(uid);
            u.put("Plan", c[0]);
            u.put("Validity", c[1]);
            u.put("Service", c[2]);
            u.put("ExpireDate", c[3]);
            // A new screen is built for every case, so each one loads the edited record from the
            // server.
            MyServiceActivity screen = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
            // Once the net amount starts with the rupee sign, the server's answer has been
            // applied.
            TestSupport.waitFor(() -> text(screen, R.id.txtnetamount).startsWith("\u20B9"));
            assertEquals(List.of(c[4], c[5], c[6], c[7], c[8]), List.of(text(screen, R.id.tvplan), text(screen, R.id.tvservicetype),
                    text(screen, R.id.tvservice), text(screen, R.id.tvexpire), screen.findViewById(R.id.inputexpire).getVisibility() == View.VISIBLE));
        }
    }

    /** Net profit or loss of My Service from the traded tips' totals. */
    @Test
    public void myServiceNetProfitOrLoss() {
        // Examples: 100 × 160 bought and sold at 50 loses 8,000 against 5,000 gained, a net of
        // -3,000. 1000 × 1234 bought and sold at 2000 gains 1,234,000. 100 × 30 sold at 60 loses
        // 1,200. A side with no trade stays at the layout's "0".
        Object[][] cases = {
                // traded tips (entry, quantity, exit) -> profit, loss, net label, net amount
                {new double[][]{{100, 50, 200}, {100, 160, 50}}, "\u20B9 5,000", "\u20B9 8,000", "Net Loss", "\u20B9 -3,000"},
                {new double[][]{{100, 20, 200}, {100, 40, 50}}, "\u20B9 2,000", "\u20B9 2,000", "No Profit/No Loss", "\u20B9 0"},
                {new double[][]{{1000, 1234, 2000}}, "\u20B9 1,234,000", "0", "Net Profit", "\u20B9 1,234,000"},
                {new double[][]{{100, 30, 60}}, "0", "\u20B9 1,200", "Net Loss", "\u20B9 -1,200"},
        };
        for (Object[] c : cases) {
            // Each case uses a new user, so tips traded in earlier cases do not count.
            String uid = user("Ravi Kumar", "CASH");
            List<String> tips = new ArrayList<>();
            for (double[] t : (double[][]) c[0]) tips.add(tip("CASH", t[0], t[1], t[2]));
            trade(uid, tips.toArray(new String[0]));
            MyServiceActivity screen = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
            TestSupport.waitFor(() -> text(screen, R.id.txtnetamount).startsWith("\u20B9"));
            assertEquals(List.of(c[1], c[2], c[3], c[4]), List.of(text(screen, R.id.totalprofit), text(screen, R.id.totalloss),
                    text(screen, R.id.textnetprofitloss), text(screen, R.id.txtnetamount)));
        }
        // No traded tip: the totals keep what the layout shows.
        user("Meena Shah", "CASH");
        MyServiceActivity screen = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        // With no traded tip the net amount never gets the rupee sign, so the service text is
        // awaited instead.
        TestSupport.waitFor(() -> text(screen, R.id.tvservice).equals("Running"));
        assertEquals(List.of("0", "0", "0"), List.of(text(screen, R.id.totalprofit), text(screen, R.id.totalloss), text(screen, R.id.txtnetamount)));
    }

    /** A closed tip (bought at entry, sold at exit); returns its id. */
    String tip(String segment, double entry, double quantity, double exit) {
        // TGT is 1.1 times the entry and SL 0.9 times, so entry 100 gives TGT 110 and SL 90. The
        // scrip name ends with a fresh mobile() value, which keeps every tip's name different.
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("Segment", segment);
        t.put("Scripname", "TEST SCRIP-NSE T" + mobile());
        t.put("Entrylevel", entry);
        t.put("TGT", entry * 1.1);
        t.put("SL", entry * 0.9);
        t.put("Quantity", quantity);
        t.put("ExitPrice", exit);
        return s.addTip(t);
    }

    /** The user marks these tips as traded. */
    @SuppressWarnings("unchecked")
    void trade(String uid, String... tipIds) {
        // The stub's tip maps are edited in place while holding the server object's lock.
        synchronized (s) {
            for (Map<String, Object> t : s.tips()) {
                // Adds one "Trade" entry for the user to the MyStatus list of each matching tip.
                // Passing an id twice adds the entry only once, but calling trade again adds
                // another.
                if (List.of(tipIds).contains(t.get("_id"))) {
                    ((List<Map<String, Object>>) t.get("MyStatus")).add(new LinkedHashMap<>(Map.of("UserId", uid, "Status", "Trade", "Reason", "", "UpdateDate", "2024-05-01 10:00:00")));
                }
            }
        }
    }

    static <T extends Activity> T waitStarted(Activity from, Class<T> screen) {
        // Polls until the given activity has started another activity, then passes it to
        // TestSupport.started for the expected class.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return started(from, screen);
    }
}
