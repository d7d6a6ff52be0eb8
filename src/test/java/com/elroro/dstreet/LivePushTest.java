/*
 * Robolectric tests that send pushes from the stub server over the app's socket and check that the
 * app turns them into started services, floating views, notifications and EventBus events. Before
 * each test a fresh user logs in, the response handler is reset and the socket is reconnected, and
 * the test waits until both the server and the client report the link. Each test then takes the
 * service start that the push produced through nextService and drives that service with a
 * ServiceController. After each test the socket is closed, so the next connect starts a new
 * session.
 */
package com.elroro.dstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import com.elroro.dstreet.manager.SocketManager;
import com.elroro.dstreet.model.response.ChatResponse;
import com.elroro.dstreet.notification.OneSignalNotification;
import com.elroro.dstreet.notification.OneSignalPushTest;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** Pushes from the stub's socket.io side reach ResponseHandler and are shown. */
@RunWith(RobolectricTestRunner.class)
public class LivePushTest {
    /**
     * Set again by loginAndConnect before every test: the stub server, the id of the user who
     * receives the pushes, and the application whose started services and notifications are
     * inspected.
     */
    StubServer s;
    String uid;
    Application app;

    @Before
    public void loginAndConnect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        s = TestSupport.server();
        uid = s.createUser("Push User", TestSupport.mobile(), "secret1", "CASH", "FUTURE");
        TestSupport.login(uid);
        OneSignalPushTest.freshResponseHandler();
        // Any socket left open by an earlier test is closed first, so connect opens a session for
        // the user who just logged in.
        SocketManager.getInstance().closeSocket();
        SocketManager.getInstance().connect();
        // Both ends are checked: the server must list the user among its socket users, and the
        // client must have a socket id. Tests push only after this returns.
        TestSupport.waitFor(() -> s.socketUsers().contains(uid) && SocketManager.getInstance().getSocketId() != null);
    }

    @After
    public void disconnect() {
        SocketManager.getInstance().closeSocket();
    }

    /**
     * Polls until a service start is queued, then takes it off the queue, so a second call sees
     * only the next start. It fails if the first queued start is for a different service class.
     */
    Intent nextService(Class<? extends Service> type) {
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Gathers the main text of every posted notification. String.valueOf turns a notification
     * without text into "null" instead of throwing.
     */
    List<String> notificationTexts() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    @Test
    public void tipPushShowsTheFloatingTipAndIsReportedDeliveredOnce() throws Exception {
        String tipId = s.addTip(Map.of("Segment", "CASH", "Scripname", "TATA MOTORS LTD-NSE TATAMOTORS", "Entrylevel", 450, "TGT", 465, "SL", 440));
        Intent intent = nextService(TipsBackgroundService.class);
        // The service is built from the pushed intent, and create plus startCommand run before any
        // view is read.
        ServiceController<TipsBackgroundService> c = Robolectric.buildService(TipsBackgroundService.class, intent).create().startCommand(0, 1);
        TipsBackgroundService service = c.get();
        // This is the wake lock the service took to show the tip. It must be held now and released
        // once the service is destroyed.
        PowerManager.WakeLock screen = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screen.isHeld());
        // "TATA MOTORS LTD-NSE TATAMOTORS" is shown as the symbol after "-NSE ", then " - ", then
        // the name before it.
        assertEquals("TATAMOTORS - TATA MOTORS LTD", service.tvScripname.getText().toString());
        assertEquals("BUY", service.tvBuySell.getText().toString());
        assertEquals("ABOVE 450", service.tvEntryLevel.getText().toString());
        assertEquals("TGT : 465", service.tvTGT.getText().toString());
        assertEquals("SL : 440", service.tvSL.getText().toString());
        assertEquals("Segment : CASH", service.tvSegment.getText().toString());
        // Waits until the server has recorded this tip as delivered to the user.
        TestSupport.waitFor(() -> s.delivered(uid).contains(tipId));

        // the same push again, as OneSignal hands it over: dropped
        OSNotification n = new OSNotification();
        n.payload = new OSNotificationPayload();
        // Rebuilds the same tip as a push payload: a JSON body with EventName "AddPerformance" and
        // the tip the first push carried as Data. With no new service start queued afterwards, the
        // repeat counts as dropped.
        n.payload.body = new JSONObject().put("EventName", "AddPerformance").put("Data", new JSONObject(intent.getStringExtra("notificationResponse"))).toString();
        new OneSignalNotification().notificationReceived(n);
        assertNull(shadowOf(app).peekNextStartedService());

        // Dismissing the floating view must stop the service itself, and destroying it must
        // release the screen lock.
        service.tvdismiss.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        c.destroy();
        assertFalse(screen.isHeld());
    }

    @Test
    public void closedLossTipWithAPlainNameAndNoSenderIsShownAndLetsTheCpuSleepAfter() throws Exception {
        // ExitPrice equals SL here, so the tip is closed at its stop level and shown as "Loss
        // Booked".
        s.addTip(Map.of("Segment", "CASH", "Scripname", "NIFTY 50", "Entrylevel", 100, "TGT", 110, "SL", 95, "ExitPrice", 95));
        JSONObject tip = new JSONObject(nextService(TipsBackgroundService.class).getStringExtra("notificationResponse"));
        // Without TipsSendBy, the sender button falls back to "A", as checked below.
        tip.remove("TipsSendBy");
        // With the screen non-interactive, the lock the service takes is the one this test checks
        // as the CPU lock.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        // A new intent is built from the edited tip, not taken from the queued one, so the removed
        // sender field really is missing.
        ServiceController<TipsBackgroundService> c = Robolectric.buildService(TipsBackgroundService.class,
                new Intent(app, TipsBackgroundService.class).putExtra("notificationResponse", tip.toString())).create().startCommand(0, 1);
        PowerManager.WakeLock cpu = ShadowPowerManager.getLatestWakeLock();
        TipsBackgroundService service = c.get();
        // "NIFTY 50" has no "-NSE " part, and its last word, 50, is placed before the full name.
        assertEquals("50 - NIFTY 50", service.tvScripname.getText().toString());
        assertEquals("Loss Booked", service.tvprofitloss.getText().toString());
        assertEquals(View.VISIBLE, service.lineartips.getVisibility());
        assertEquals("A", service.btntipssendername.getText().toString());
        assertTrue(cpu.isHeld());
        c.destroy();
        assertFalse(cpu.isHeld());
    }

    @Test
    public void messagePushShowsItsNotification() {
        s.sendMessage("Markets open late today", "CASH");
        Intent intent = nextService(SimpleMessageBackgroundService.class);
        // Posting the notification and stopping the service both happen during startCommand, so
        // nothing is awaited.
        SimpleMessageBackgroundService service = Robolectric.buildService(SimpleMessageBackgroundService.class, intent).create().startCommand(0, 1).get();
        assertTrue(notificationTexts().contains("Markets open late today"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Collects every ChatResponse posted on the default EventBus. The list is copy-on-write, so
     * the test thread can read it while another thread adds to it.
     */
    public static class ChatListener {
        final List<ChatResponse> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onChat(ChatResponse chat) {
            got.add(chat);
        }
    }

    @Test
    public void chatPushIsPostedAndNotified() {
        ChatListener listener = new ChatListener();
        EventBus.getDefault().register(listener);
        try {
            s.answerChat(uid, "Your call is booked");
            // The event is read only after the notification is visible, on the expectation that it
            // has been posted by then.
            TestSupport.waitFor(() -> notificationTexts().contains("Your call is booked"));
            assertEquals("Your call is booked", listener.got.get(0).getMessage());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the listener on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(listener);
        }
    }
}
