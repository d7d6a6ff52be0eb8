/*
 * Feeds hand-built OneSignal results into OneSignalNotificationExtenderService and calls
 * Utils.getlastdata directly. It reads Robolectric's record of started services to see what was
 * dispatched. Both tests depend on state kept between calls (the last date getlastdata saw, the
 * stored user id), so the order of their steps matters.
 */
package com.elroro.dstreet.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.elroro.dstreet.SimpleMessageBackgroundService;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.manager.ResponseHandler;
import com.elroro.dstreet.utils.Utils;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The rules pushes rest on: Utils.getlastdata's duplicate check, and no dispatch without a stored user. */
@RunWith(RobolectricTestRunner.class)
public class OneSignalPushTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** ResponseHandler keeps the preferences of the app it was first made for; each test has its own app. */
    public static void freshResponseHandler() throws Exception {
        // Clears the private static field by reflection, so the next getInstance builds a handler
        // for the current app. Renaming the field makes this throw NoSuchFieldException.
        Field instance = ResponseHandler.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The body is JSON text shaped like the server's SendMessage push: EventName plus Data holding
     * Message and CreateDate.
     */
    static OSNotificationReceivedResult message(String text, String createDate) throws Exception {
        OSNotificationReceivedResult r = new OSNotificationReceivedResult();
        r.payload = new OSNotificationPayload();
        r.payload.body = new JSONObject().put("EventName", "SendMessage")
                .put("Data", new JSONObject().put("Message", text).put("CreateDate", createDate)).toString();
        return r;
    }

    @Test
    public void getlastdataDropsWhatIsNotNewerAndKeepsMalformedDates() {
        // true means drop. An equal or earlier date returns true, while a later date or
        // unparseable text returns false. After 10:00:01 has been seen, 10:00:00 counts as a
        // repeat again.
        assertFalse(Utils.getlastdata("2024-05-01 10:00:00"));
        assertTrue(Utils.getlastdata("2024-05-01 10:00:00"));
        assertTrue(Utils.getlastdata("2024-05-01 09:59:59"));
        assertFalse(Utils.getlastdata("not a date"));
        assertFalse(Utils.getlastdata("2024-05-01 10:00:01"));
        assertTrue(Utils.getlastdata("2024-05-01 10:00:00"));
    }

    @Test
    public void extenderDispatchesANewPushOnceAndOnlyForAStoredUser() throws Exception {
        freshResponseHandler();
        OneSignalNotificationExtenderService extender = new OneSignalNotificationExtenderService();
        // true is expected even though the push is dropped for lack of a user.
        assertTrue(extender.onNotificationProcessing(message("Hello", "2024-05-01 10:00:00")));
        assertNull(shadowOf(app).getNextStartedService()); // no user yet: dropped

        AppContext.getInstance().getPreference().putString("pref_userid", "u1");
        // This CreateDate is later than the first push's, so the date check cannot be what changes
        // the outcome.
        extender.onNotificationProcessing(message("Hello again", "2024-05-01 10:00:01"));
        assertEquals(SimpleMessageBackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        extender.onNotificationProcessing(message("Hello again", "2024-05-01 10:00:01"));
        // getNextStartedService used up the earlier intent, so null here means the repeat started
        // nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
