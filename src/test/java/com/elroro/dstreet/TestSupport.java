package com.elroro.dstreet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.utils.Preferences;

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
}
