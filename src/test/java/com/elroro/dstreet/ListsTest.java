/*
 * Tests the list and help screens against the StubServer: traded tips, segment messages, the help
 * call request, the support chat with live replies and date sections, and the
 * notification-settings links. rows binds each adapter position into a new view holder and
 * flattens it with text, so rows can be read without a layout. trade writes a Trade status
 * straight into a tip's MyStatus list before a screen loads. pull fires the SwipeRefreshLayout
 * listener the way a finished pull does. Later tests check the rules behind the screens: chat
 * sides and sections, offline pulls, and the order of form errors.
 */
package com.elroro.dstreet;

import static com.elroro.dstreet.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elroro.dstreet.Activity.ChatActivity;
import com.elroro.dstreet.Activity.HelpActivity;
import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Activity.MessageActivity;
import com.elroro.dstreet.Activity.NotificationIssueActivity;
import com.elroro.dstreet.Activity.TradePerformanceActivity;
import com.elroro.dstreet.manager.SocketManager;
import com.elroro.dstreet.model.NavDrawerItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Trade performance, messages, help / call request, support chat, notification-issue help. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    final StubServer s = TestSupport.server();

    /** What each row of the list shows, its texts joined by " | ". */
    static List<String> rows(RecyclerView rv) {
        // Creating a holder per position, rather than reading laid-out children, includes rows
        // that would be off screen; each holder is bound once.
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            rows.add(text(h.itemView));
        }
        return rows;
    }

    static String text(View v) {
        // A TextView gives its own text, even when empty. A group joins its children's non-empty
        // texts with " | ", and any other view gives "". For example, a row with "SELL", an empty
        // label and "1650" reads "SELL | 1650".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        List<String> parts = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) parts.add(t);
        }
        return String.join(" | ", parts);
    }

    @SuppressWarnings("unchecked")
    void trade(String uid, String scrip) {
        // Holds the lock on s while the MyStatus list is changed, so the edit does not interleave
        // with other code that locks the same object.
        synchronized (s) {
            for (Map<String, Object> t : s.tips()) {
                // Every tip with this exact Scripname gets the entry, so tips sharing a name are
                // all marked traded.
                if (t.get("Scripname").equals(scrip)) {
                    ((List<Map<String, Object>>) t.get("MyStatus")).add(new LinkedHashMap<>(Map.of("UserId", uid, "Status", "Trade", "Reason", "", "UpdateDate", "2024-05-01 10:00:00")));
                }
            }
        }
    }

    /** Pull to refresh, as the SwipeRefreshLayout calls its listener at the end of a pull. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Setting the spinner on first lets the tests check afterwards that the screen turned it
        // off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void tradePerformanceListsEachTradedTipAndRefreshes() throws Exception {
        String a = user("Ravi Kumar", "CASH", "FUTURE");
        trade(a, "INFOSYS LTD-NSE INFY");
        trade(a, "HDFC BANK FUTURE-NSE HDFCBANK");
        TradePerformanceActivity screen = fromDrawer("Trade Performance", TradePerformanceActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rvAllTips);
        // Both trades were stored before the screen opened, so the first load should bring exactly
        // two rows.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Rows are compared in the order the screen lists them; the tip traded second is expected
        // first.
        assertEquals(List.of("HDFC BANK FUTURE-NSE HDFCBANK | SELL | Entry : 1650   Exit : 1670 | Quantity : 550 | LOSS | \u20B9 11000",
                "INFOSYS LTD-NSE INFY | SELL | Entry : 1520   Exit : 1495 | Quantity : 50 | PROFIT | \u20B9 1250"), rows(rv));

        // This trade is made while the screen is open, so it appears only after the pull reloads
        // the list.
        trade(a, "BANK NIFTY INDEX OPTION-NSE BANKNIFTY");
        pull(screen.findViewById(R.id.swipeRefreshLayout));
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("BANK NIFTY INDEX OPTION-NSE BANKNIFTY | BUY | Entry : 320   Exit : 375 | Quantity : 30 | PROFIT | \u20B9 1650", rows(rv).get(0));
        // The spinner must be turned off once the reload finishes.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        // A second user with one trade sees only that row, so the list is per user.
        String b = user("Meena Shah", "CASH");
        trade(b, "WIPRO LTD-NSE WIPRO");
        RecyclerView rvb = fromDrawer("Trade Performance", TradePerformanceActivity.class).findViewById(R.id.rvAllTips);
        TestSupport.waitFor(() -> rvb.getAdapter().getItemCount() == 1);
        assertEquals("WIPRO LTD-NSE WIPRO | BUY | Entry : 480   Exit : 471 | Quantity : 200 | LOSS | \u20B9 1800", rows(rvb).get(0));
    }

    @Test
    public void messagesShowTheUsersSegmentsAndRefresh() throws Exception {
        user("Ravi Kumar", "CASH", "FUTURE");
        MessageActivity screen = fromDrawer("Messages", MessageActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rvMessage);
        // At least two rows are needed before the checks run; more messages may exist for these
        // segments.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        String shown = String.join("\n", rows(rv));
        assertTrue(shown, shown.contains("Markets open flat; stay with the stop-loss on open cash calls."));
        assertTrue(shown, shown.contains("Rollover week: carry positional futures only after the update."));
        // A message for the INDEX segment must not reach a user subscribed to CASH and FUTURE.
        assertFalse(shown, shown.contains("Index levels for the week"));

        int before = rv.getAdapter().getItemCount();
        s.sendMessage("Results season: trail stop-losses on cash calls.", "CASH");
        pull(screen.findViewById(R.id.swipeRefreshLayout));
        assertTrue(rv.hasPendingAdapterUpdates()); // the emptied list is announced, not left behind the rows shown
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == before + 1);
        // The new message must be the first row, followed by the row's other texts.
        assertTrue(rows(rv).get(0).startsWith("Results season: trail stop-losses on cash calls. | "));

        user("Meena Shah", "INDEX");
        RecyclerView rvb = fromDrawer("Messages", MessageActivity.class).findViewById(R.id.rvMessage);
        TestSupport.waitFor(() -> rvb.getAdapter().getItemCount() >= 1);
        shown = String.join("\n", rows(rvb));
        // The INDEX user sees the INDEX message and not the CASH one.
        assertTrue(shown, shown.contains("Index levels for the week: support 21900, resistance 22300."));
        assertFalse(shown, shown.contains("Markets open flat"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void helpShowsTheManagerAndSendsACallRequest() {
        String uid = user("Ravi Kumar", "CASH");
        HelpActivity screen = fromDrawer("Help", HelpActivity.class);
        // The manager panel becomes visible only after its data loads; its joined texts are then
        // compared.
        TestSupport.waitFor(() -> screen.findViewById(R.id.linearmyrelatioshipman).getVisibility() == View.VISIBLE);
        assertEquals("Asha Mehta | 9820012345 | 9820012346", text(screen.findViewById(R.id.linearmyrelatioshipman)));
        Spinner state = screen.findViewById(R.id.spinnerstate), city = screen.findViewById(R.id.spinnercity);
        // The city spinner fills after the state list, so the default city is awaited before the
        // state is read.
        TestSupport.waitFor(() -> "Mumbai".equals(String.valueOf(city.getSelectedItem())));
        assertEquals("Maharashtra", state.getSelectedItem());

        screen.findViewById(R.id.btn_submit).performClick();
        // The dialog appears only after the request completes, so the wait checks that it exists
        // and is showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Dear User,\nPlease Note that You Will Receive Call from Asha Mehta (9820012345).",
                ((TextView) popup.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("Call Request Sent Successfully", ShadowToast.getTextOfLatestToast());
        // This first request carries the profile's name, the default state and city, and the
        // user's mobile number.
        Map<String, Object> call = s.callRequests(uid).get(0);
        assertEquals(List.of("Ravi Kumar", "Maharashtra", "Mumbai", s.user(uid).get("MobileNo")),
                List.of(call.get("UserName"), call.get("State"), call.get("City"), call.get("MobileNo")));
        // Dismissing the popup also clears the name field.
        popup.findViewById(R.id.btnok).performClick();
        assertFalse(popup.isShowing());
        assertEquals("", ((EditText) screen.findViewById(R.id.input_username)).getText().toString());

        // Second data set: the user picks another state and city and types another name.
        ((EditText) screen.findViewById(R.id.input_username)).setText("R. Kumar");
        ((EditText) screen.findViewById(R.id.input_email)).setText("rk@example.com");
        ((EditText) screen.findViewById(R.id.input_mobile)).setText("9811122233");
        // Positions are looked up by label, so the test does not depend on list order.
        state.setSelection(((ArrayAdapter<String>) state.getAdapter()).getPosition("Kerala"));
        // Selecting a state reloads the cities and selects the first one. That reload is awaited
        // before Kochi is picked, so it cannot overwrite the choice.
        TestSupport.waitFor(() -> "Adimaly".equals(String.valueOf(city.getSelectedItem())));
        city.setSelection(((ArrayAdapter<String>) city.getAdapter()).getPosition("Kochi"));
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> s.callRequests(uid).size() == 2);
        // The second request must carry the typed fields and the new state and city.
        call = s.callRequests(uid).get(1);
        assertEquals(List.of("R. Kumar", "rk@example.com", "9811122233", "Kerala", "Kochi"),
                List.of(call.get("UserName"), call.get("EmailId"), call.get("MobileNo"), call.get("State"), call.get("City")));
    }

    @Test
    public void chatShowsHistorySendsAndReceivesALiveReply() {
        String uid = user("Ravi Kumar", "CASH");
        // Answered before the chat opens, so this message arrives with the history.
        s.answerChat(uid, "Welcome to D-Street support.");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The live reply below needs a socket connection, so the test waits until the server sees
        // a connected user.
        TestSupport.waitFor(() -> !s.socketUsers().isEmpty());
        main.findViewById(R.id.floating_action_button_chat).performClick();
        ChatActivity chat = started(main, ChatActivity.class);
        RecyclerView rv = chat.findViewById(R.id.recycler_view_chat_message_list);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Welcome to D-Street support."), rows(rv));

        EditText box = chat.findViewById(R.id.write_chat_edit_text);
        box.setText("When is the next cash call?");
        chat.findViewById(R.id.chat_box_send).performClick();
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Sending clears the box; the sent message is entry 1 in the server's chat, after the
        // welcome.
        assertEquals("", box.getText().toString());
        assertEquals("When is the next cash call?", s.chats(uid).get(1).get("Message"));
        assertEquals(uid, s.chats(uid).get(1).get("FromUserId"));

        s.answerChat(uid, "Within the hour, watch the dashboard.");
        // This answer comes while the chat is open and must be appended without a refresh.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Welcome to D-Street support.", "When is the next cash call?", "Within the hour, watch the dashboard."), rows(rv));

        box.setText("");
        chat.findViewById(R.id.chat_box_send).performClick();
        // An empty message is refused with a toast, and the server still holds three chat entries.
        assertEquals("Please enter Message", ShadowToast.getTextOfLatestToast());
        assertEquals(3, s.chats(uid).size());
    }

    @Test
    public void chatKeepsASendMadeWhileTheHistoryLoadsAndLetsGoOfPushesWhenClosed() throws Exception {
        SocketManager.getInstance().closeSocket(); // the answer below comes with the history only
        String uid = user("Ravi Kumar", "CASH");
        s.answerChat(uid, "Welcome to D-Street support.");
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.recycler_view_chat_message_list);
        EditText box = c.get().findViewById(R.id.write_chat_edit_text);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        box.setText("Is the history loaded?");
        pull(c.get().findViewById(R.id.swipeRefreshLayout)); // the history is fetched again ...
        c.get().findViewById(R.id.chat_box_send).performClick(); // ... while the message goes out
        // The history refetch and the send overlap; the box must clear, the history row must
        // remain, and the message must be stored.
        TestSupport.waitFor(() -> box.getText().length() == 0 && rows(rv).contains("Welcome to D-Street support."));
        assertEquals("Is the history loaded?", s.chats(uid).get(1).get("Message"));
        // The chat must be registered with EventBus while shown and unregistered by destroy;
        // otherwise the bus would keep delivering to a destroyed activity.
        assertTrue(EventBus.getDefault().isRegistered(c.get()));
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void notificationIssueOpensThisAppsSettingsFromEveryBrand() {
        user("Ravi Kumar", "CASH");
        NotificationIssueActivity screen = fromDrawer("Notification Issue", NotificationIssueActivity.class);
        int[] ids = {R.id.tvHuawei, R.id.tvLeEcoLeTV, R.id.tvLenovo, R.id.tvOnePlus, R.id.tvOppo, R.id.tvSamsung, R.id.tvSony,
                R.id.tvXiaomiRedmi, R.id.tvmiui, R.id.tvasus};
        for (int id : ids) {
            View brand = screen.findViewById(id);
            // Each brand label must be on screen and carry text before it is clicked.
            assertTrue(brand.isShown() && ((TextView) brand).getText().length() > 0);
            brand.performClick();
            Intent settings = shadowOf(screen).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // Every label opens the application-details settings for this package.
            assertEquals("package:com.elroro.dstreet", settings.getDataString());
        }
    }

    // ------------------------------------------------------------ rules the screens rest on

    @Test
    public void chatRowsAreTellApartAndSectionsStartWhereTheDateChanges() {
        SocketManager.getInstance().closeSocket(); // no live copies of the answers below
        String uid = user("Ravi Kumar", "CASH");
        s.answerChat(uid, "Good morning.");
        s.answerChat(uid, "Your plan is active.");
        s.answerChat(uid, "New week, new calls.");
        List<Map<String, Object>> history = s.chats(uid);
        // Rows 0 and 1 share a day and row 2 falls on the next day; row 1 also becomes the user's
        // own message.
        history.get(0).put("CreateDate", "2024-05-01 09:00:00");
        history.get(1).putAll(Map.of("CreateDate", "2024-05-01 17:30:00", "FromUserId", uid));
        history.get(2).put("CreateDate", "2024-05-02 09:00:00");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView rv = chat.findViewById(R.id.recycler_view_chat_message_list);
        // The child count is awaited too, because offsets and gravity are read from laid-out row
        // views.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() == 3);

        int[] gravity = new int[3], offset = new int[3];
        for (int i = 0; i < 3; i++) {
            View row = rv.getChildAt(i);
            // Only the horizontal bits are kept, so vertical gravity settings do not affect the
            // comparison.
            gravity[i] = ((LinearLayout) row).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            Rect r = new Rect();
            rv.getItemDecorationAt(0).getItemOffsets(r, row, rv, new RecyclerView.State());
            offset[i] = r.top;
        }
        // Support messages on the left, the user's own on the right.
        assertEquals(List.of(Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT), List.of(gravity[0], gravity[1], gravity[2]));
        // Only the row whose day differs from the one before it opens a section.
        int header = chat.getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height);
        // Row 0 gets offset 0, so the first row of the list does not open a section.
        assertEquals(List.of(0, 0, header), List.of(offset[0], offset[1], offset[2]));
    }

    @Test
    public void pullingWhileOfflineStopsTheSpinnerAndKeepsTheList() throws Exception {
        String uid = user("Ravi Kumar", "CASH");
        trade(uid, "WIPRO LTD-NSE WIPRO");
        TradePerformanceActivity trades = Robolectric.buildActivity(TradePerformanceActivity.class).setup().get();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rvTrades = trades.findViewById(R.id.rvAllTips), rvMessages = messages.findViewById(R.id.rvMessage);
        TestSupport.waitFor(() -> rvTrades.getAdapter().getItemCount() == 1 && rvMessages.getAdapter().getItemCount() >= 1);
        // The message count is saved to check that the offline pull leaves the list untouched.
        int shown = rvMessages.getAdapter().getItemCount();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the screens.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Activity screen : new Activity[]{trades, messages}) {
            SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
            pull(swipe);
            // The assertion comes right after pull returns, so an offline pull must stop the
            // spinner without waiting for any request.
            assertFalse(swipe.isRefreshing());
        }
        assertEquals(1, rvTrades.getAdapter().getItemCount());
        assertEquals(shown, rvMessages.getAdapter().getItemCount());
    }

    @Test
    public void helpRefusesEmptyFieldsInOrder() {
        String uid = user("Ravi Kumar", "CASH");
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Fields are emptied one at a time in this order while the others keep their values, so
        // each click reaches its own error; the text is restored before the next step.
        int[][] steps = {{R.id.input_username}, {R.id.input_email}, {R.id.input_mobile}};
        String[] errors = {"Enter Username", "Enter Email Address", "Enter MobileNumber"};
        for (int i = 0; i < 3; i++) {
            EditText field = screen.findViewById(steps[i][0]);
            String kept = field.getText().toString();
            field.setText("");
            screen.findViewById(R.id.btn_submit).performClick();
            assertEquals(errors[i], String.valueOf(field.getError()));
            field.setText(kept);
        }
        // No click passed the checks, so the server must hold no call request.
        assertTrue(s.callRequests(uid).isEmpty());
    }
}
