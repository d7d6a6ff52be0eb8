/*
 * Tests MainActivity against the StubServer and works out every expected figure from the server's
 * own tips. closed filters closed tips by segment and result, amount sums the last 30 days'
 * FinalAmount, and today picks the tips created today. open waits for three separate loads before
 * a test reads the screen. row forces a layout so a RecyclerView row has a view holder, and find
 * searches a view tree by type. Each test creates its user through user() before opening a screen.
 */
package com.elroro.dstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elroro.dstreet.Activity.ChangeNumberActivity;
import com.elroro.dstreet.Activity.ChangePwdActivity;
import com.elroro.dstreet.Activity.ChatActivity;
import com.elroro.dstreet.Activity.EditProfileActivity;
import com.elroro.dstreet.Activity.HelpActivity;
import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Activity.MessageActivity;
import com.elroro.dstreet.Activity.MyServiceActivity;
import com.elroro.dstreet.Activity.NotificationIssueActivity;
import com.elroro.dstreet.Activity.TradePerformanceActivity;
import com.elroro.dstreet.Fragment.FragmentCardViewpager;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.manager.SocketManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;
import stubserver.StubServer;

/** Dashboard and trade / not-trade, against the stub's tips. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Tips outside these segments are left out of every expected count and list derived below.
     */
    static final List<String> SEGMENTS = List.of("CASH", "FUTURE", "INDEX");
    /**
     * Expected numbers are computed from s.tips(), so they follow whatever tips the server holds
     * rather than fixed values.
     */
    final StubServer s = TestSupport.server();

    String user() {
        return TestSupport.user("Dash User", "CASH", "FUTURE", "INDEX");
    }

    /** Opens the dashboard and waits until the tips, counts and past cards have arrived. */
    static MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three conditions cover the tips list adapter, the total-count text and the
        // past-cards pager; waiting for all three avoids reading a half-filled screen.
        TestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvAllTips)).getAdapter() != null
                && text(a, R.id.totaltips).length() > 0 && ((ViewPager) a.findViewById(R.id.viewpgaercard)).getAdapter() != null);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** The stub's closed tips in the dashboard's segments, filtered by segment and result (null: any). */
    List<Map<String, Object>> closed(String segment, String result) {
        // A tip counts as closed when Profitloss is set; open tips have null there and are counted
        // as pending instead. For example, closed("CASH", "LOSS") keeps only CASH tips whose
        // Profitloss equals "LOSS".
        return s.tips().stream().filter(t -> t.get("Profitloss") != null && SEGMENTS.contains(t.get("Segment"))
                && (segment == null || segment.equals(t.get("Segment"))) && (result == null || result.equals(t.get("Profitloss"))))
                .collect(Collectors.toList());
    }

    String amount(String result) {
        // The L suffix keeps the product in long: 30 × 86,400,000 = 2,592,000,000, which would
        // overflow int. The cutoff uses the same pattern as UpdateDate, and yyyy-MM-dd HH:mm:ss
        // sorts lexically in time order, so the string comparison below selects updates from the
        // last 30 days.
        String monthAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30 * 86400000L));
        double sum = closed(null, result).stream().filter(t -> t.get("UpdateDate").toString().compareTo(monthAgo) >= 0)
                .mapToDouble(t -> ((Number) t.get("FinalAmount")).doubleValue()).sum();
        // Java's DecimalFormat uses the last grouping interval, three digits, so 1250 becomes "₹
        // 1,250"; the screen text must match this exactly.
        return "\u20B9 " + new DecimalFormat("#,##,###").format(sum);
    }

    List<Map<String, Object>> today() {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Matches on the day prefix of CreateDate and keeps both open and closed tips, in the
        // server's list order.
        return s.tips().stream().filter(t -> SEGMENTS.contains(t.get("Segment")) && t.get("CreateDate").toString().startsWith(day))
                .collect(Collectors.toList());
    }

    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // An exact 720 px width with unspecified height lets the RecyclerView lay out its rows;
        // without this layout, findViewHolderForAdapterPosition returns null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that can return v itself; it returns null when no view of that type
        // exists.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void dashboardShowsTipsCountsChartAndPastCards() {
        String uid = user();
        // SocketManager is a shared instance, so closing any earlier connection means the
        // socketUsers check at the end passes only if this dashboard connects again.
        SocketManager.getInstance().closeSocket();
        MainActivity a = open();

        // Pending is every open tip in the segments minus those created today. For example, 5 open
        // tips with 2 from today give 3, both for the remaining-tips list and for the pending
        // counter.
        long pending = s.tips().stream().filter(t -> SEGMENTS.contains(t.get("Segment")) && t.get("Profitloss") == null).count() - today().stream().filter(t -> t.get("Profitloss") == null).count();
        assertEquals(today().size(), rows(a, R.id.rvAllTips));
        assertEquals(pending, rows(a, R.id.rvAllTips3xremaining));
        assertEquals(String.valueOf(pending), text(a, R.id.tvpendingtips));
        // The dashboard's first row is expected to be the last of today's tips in the server's
        // list.
        Map<String, Object> newest = today().get(today().size() - 1);
        View first = row(a, R.id.rvAllTips, 0);
        // Only the part before the first "-" is compared. For "ACME LTD-NSE ACME", the row must
        // end with "- ACME LTD".
        assertTrue(((TextView) first.findViewById(R.id.tvScripname)).getText().toString().endsWith("- " + newest.get("Scripname").toString().split("-")[0]));
        assertEquals(newest.get("BuySell"), ((TextView) first.findViewById(R.id.tvBuySell)).getText().toString());

        assertEquals(String.valueOf(closed(null, null).size()), text(a, R.id.totaltips));
        assertEquals(String.valueOf(closed(null, "PROFIT").size()), text(a, R.id.totalpositivetips));
        assertEquals(String.valueOf(closed(null, "LOSS").size()), text(a, R.id.totalnegativetips));
        assertEquals(String.valueOf(closed("FUTURE", null).size()), text(a, R.id.tvfuturetips));
        assertEquals(String.valueOf(closed("INDEX", "PROFIT").size()), text(a, R.id.tvindexpositive));
        assertEquals(String.valueOf(closed("CASH", "LOSS").size()), text(a, R.id.tvcashnegative));
        assertEquals(amount("PROFIT"), text(a, R.id.tvtotalprofit));
        assertEquals(amount("LOSS"), text(a, R.id.tvtotalloss));
        List<SliceValue> slices = ((PieChartView) a.findViewById(R.id.chart)).getPieChartData().getValues();
        // Slice 0 holds the profit count and slice 1 the loss count; a delta of 0 demands exact
        // values.
        assertEquals(closed(null, "PROFIT").size(), slices.get(0).getValue(), 0);
        assertEquals(closed(null, "LOSS").size(), slices.get(1).getValue(), 0);
        assertEquals(a.getResources().getColor(R.color.colorGreen), slices.get(0).getColor());

        // Unlike the counts above, past cards use closed tips from all segments, and the pager
        // holds at most 10 of them.
        long past = s.tips().stream().filter(t -> t.get("Profitloss") != null).count();
        assertEquals(Math.min(10, past), ((ViewPager) a.findViewById(R.id.viewpgaercarddash)).getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.scrolldashboard).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.scrollexpire).getVisibility());
        // The server records the user once the dashboard's socket connects, which can happen after
        // the screen is filled, so this is waited for.
        TestSupport.waitFor(() -> s.socketUsers().contains(uid));
    }

    @Test
    public void pastCardsAreFilledAgainWhenTheScreenIsRecreated() {
        user();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> ((ViewPager) c.get().findViewById(R.id.viewpgaercard)).getAdapter() != null);
        c.recreate(); // a rotation: the framework rebuilds the cards with their no-arg constructor
        MainActivity a = c.get();
        TestSupport.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewpgaercard)).getAdapter() != null);
        // Fragments without a view are left out; every restored card with a view must still show a
        // scrip name containing " - ".
        List<String> cards = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentCardViewpager && f.getView() != null)
                .map(f -> ((TextView) f.getView().findViewById(R.id.tvScripname)).getText().toString()).collect(Collectors.toList());
        assertTrue(cards.size() > 0);
        // The card texts serve as the failure message, so a blank card shows which texts came
        // back.
        assertTrue(cards.toString(), cards.stream().allMatch(t -> t.contains(" - ")));
    }

    @Test
    public void drawerChatAndRefreshOpenTheirScreensAndReload() throws Exception {
        user();
        MainActivity a = open();
        Class<?>[] screens = {EditProfileActivity.class, MyServiceActivity.class, TradePerformanceActivity.class, MessageActivity.class,
                HelpActivity.class, ChangePwdActivity.class, ChangeNumberActivity.class, NotificationIssueActivity.class};
        ListView drawer = a.findViewById(R.id.lvdrawer);
        // The drawer must have exactly one entry per screen, in this order; a new entry needs its
        // activity added at the same position.
        assertEquals(screens.length, drawer.getCount());
        for (int i = 0; i < screens.length; i++) {
            // With a null view, the position alone picks the entry. Each getNextStartedActivity
            // call consumes one started intent, so the next check sees the next click.
            drawer.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        a.findViewById(R.id.floating_action_button_chat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // count rule: a closed profit tip in CASH adds one to the total, profit and CASH profit counts and one row today
        int total = Integer.parseInt(text(a, R.id.totaltips)), cash = Integer.parseInt(text(a, R.id.tvcashpositive)), rows = rows(a, R.id.rvAllTips);
        // The tip exists only on the server at first; the screen learns of it through the refresh
        // below.
        s.addTip(Map.of("Segment", "CASH", "Scripname", "ACME LTD-NSE ACME", "Entrylevel", 100, "TGT", 110, "SL", 95, "Quantity", 10, "ExitPrice", 110));
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener is
        // read and called the way a finished pull calls it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // The refresh reloads asynchronously, so both the total and today's row count are awaited
        // before the CASH count is read.
        TestSupport.waitFor(() -> text(a, R.id.totaltips).equals(String.valueOf(total + 1)) && rows(a, R.id.rvAllTips) == rows + 1);
        assertEquals(String.valueOf(cash + 1), text(a, R.id.tvcashpositive));
        // amount is recomputed after the new tip, so the profit total includes it only when its
        // UpdateDate falls within the last 30 days.
        assertEquals(amount("PROFIT"), text(a, R.id.tvtotalprofit));
    }

    @Test
    public void expiredUserSeesTheExpiredPanelAndCanAskForACall() {
        String uid = user();
        s.expireUser(uid);
        MainActivity a = open();
        // open() waits only for tips, counts and cards, so the expired panel is awaited on its
        // own.
        TestSupport.waitFor(() -> a.findViewById(R.id.scrollexpire).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.scrolldashboard).getVisibility());
        assertEquals("stop", AppContext.getInstance().getPreference().getString("pref_my_Service"));
        assertEquals(s.user(uid).get("ExpireDate"), AppContext.getInstance().getPreference().getString("pref_ExpireDate"));
        // Past cards still load for an expired user, while today's list stays empty.
        assertTrue(((ViewPager) a.findViewById(R.id.viewpgaercard)).getAdapter().getCount() > 0);
        assertEquals(0, rows(a, R.id.rvAllTips));
        a.findViewById(R.id.btnsubscribenow).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tradeAndNotTradeChoicesAreStoredAndShownOnlyToTheirUser() {
        String uid = user();
        MainActivity a = open();
        // Row 0 shows this tip, following the first-row rule checked in the first test.
        String tipId = (String) today().get(today().size() - 1).get("_id");
        View first = row(a, R.id.rvAllTips, 0);
        first.findViewById(R.id.radiotrade).performClick();
        // tipStatus stays null until the server stores the choice.
        TestSupport.waitFor(() -> s.tipStatus(uid, tipId) != null);
        assertEquals("Trade", s.tipStatus(uid, tipId).get("Status"));

        first.findViewById(R.id.radionottrade).performClick();
        // Choosing not to trade opens a dialog asking for a reason; its EditText is found by type
        // because the test has no id for it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Too volatile");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status must change from Trade to NotTrade and carry the typed reason.
        TestSupport.waitFor(() -> "NotTrade".equals(s.tipStatus(uid, tipId).get("Status")));
        assertEquals("Too volatile", s.tipStatus(uid, tipId).get("Reason"));

        // status rule: the dashboard checks the user's own choice, never another user's
        assertTrue(((RadioButton) row(open(), R.id.rvAllTips, 0).findViewById(R.id.radionottrade)).isChecked());
        // A second user() call creates another user. The dashboard opened next must show neither
        // choice checked, and the server must hold no status for that user.
        String other = user();
        View otherRow = row(open(), R.id.rvAllTips, 0);
        assertNull(s.tipStatus(other, tipId));
        assertTrue(!((RadioButton) otherRow.findViewById(R.id.radiotrade)).isChecked() && !((RadioButton) otherRow.findViewById(R.id.radionottrade)).isChecked());
    }
}
