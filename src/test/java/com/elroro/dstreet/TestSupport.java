package com.elroro.dstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.model.NavDrawerItem;
import com.elroro.dstreet.utils.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared by the Robolectric tests: the in-process stub server, waiting on the main looper, a logged-in user. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The stub server (REST on localhost:8080, socket.io on 8081), started once per JVM. */
    public static StubServer server() {
        return StubServer.start();
    }

    /** Idles the main looper until cond holds; fails after about 15 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 15 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Stores the prefs LoginActivity stores after a successful Login, taken from the stub's user. */
    public static void login(String uid) {
        Map<String, Object> u = server().user(uid);
        Preferences pref = AppContext.getInstance().getPreference();
        String[][] keys = {{"pref_userid", "_id"}, {"pref_username", "UserName"}, {"pref_email", "EmailId"}, {"pref_mobile", "MobileNo"},
                {"pref_profile", "ProfileUrl"}, {"pref_my_Service", "Service"}, {"pref_IsFreeTrial", "IsFreeTrial"}, {"pref_Validity", "Validity"},
                {"pref_ProfitCount", "ProfitCount"}, {"pref_ExpireDate", "ExpireDate"}, {"pref_Plan", "Plan"}, {"pref_ProfitAmount", "ProfitAmount"},
                {"pref_State", "State"}, {"pref_City", "City"}};
        for (String[] k : keys) {
            pref.putString(k[0], u.get(k[1]) == null ? "" : u.get(k[1]).toString());
        }
        ArrayList<String> segments = new ArrayList<>();
        for (Object s : (List<?>) u.get("Segment")) segments.add(s.toString());
        pref.putListString("pref_segment", segments);
    }

    private static int mobiles;

    /** A fresh 10-digit mobile number. */
    public static String mobile() {
        return "9" + (100000000L + (System.nanoTime() + mobiles++) % 900000000L);
    }

    /** A verified, logged-in user with an active plan in these segments. */
    public static String user(String name, String... segments) {
        String uid = server().createUser(name, mobile(), "secret1", segments);
        login(uid);
        return uid;
    }

    public static Preferences pref() {
        return AppContext.getInstance().getPreference();
    }

    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the dashboard and the screen behind the named drawer entry, as a user does. */
    public static <T extends Activity> T fromDrawer(String title, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.lvdrawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (((NavDrawerItem) drawer.getItemAtPosition(i)).getTitle().equals(title)) drawer.performItemClick(null, i, i);
        }
        return started(main, screen);
    }

    /** Opens the activity that from started, after checking its class. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
