/*
 * Runs the dashboard screen. onCreate sets up the navigation drawer from the user data kept in
 * pref, opens the shared socket if needed, creates the REST service and then calls loadDashboard,
 * which fires four requests at once. Each request does its network work on a new thread, updates
 * its own part of the screen on the main thread and is added to subscriptions; a failure is only
 * logged and leaves that part as it was. Pull-to-refresh repeats all four, and the count and
 * amount figures go through the count, amount and rupees helpers.
 */
package com.elroro.dstreet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cetting.base.widget.DTextView;
import com.elroro.dstreet.Adapter.CardListAdapterViewpager;
import com.elroro.dstreet.Adapter.NavigationDrawerAdapter;
import com.elroro.dstreet.Adapter.TipsListAdapter;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.Constants;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.manager.SocketManager;
import com.elroro.dstreet.model.NavDrawerItem;
import com.elroro.dstreet.model.request.OtherLoginRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.request.TipsListRequest;
import com.elroro.dstreet.model.response.LoginResponse;
import com.elroro.dstreet.model.response.TipsCountResponse;
import com.elroro.dstreet.utils.AutoScrollViewPager;
import com.elroro.dstreet.utils.CustomScrollView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hanks.htextview.rainbow.RainbowTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Dashboard: today's and pending tips, profit/loss counts and amounts with a pie chart, past
 * performance cards, or the expired-service panel; a drawer opens every other screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * Parallel to SCREENS: the drawer row at position i shows MENU[i] and opens SCREENS[i], so
     * both arrays need the same length and order; tapping Help, position 4, starts HelpActivity.
     */
    static final String[] MENU = {"Edit Profile", "My Service", "Trade Performance", "Messages", "Help",
            "Change Password", "Change Mobile Number", "Notification Issue"};
    /**
     * Looked up by row position only, so a title added to MENU without a class here would make
     * tapping that row index past the end.
     */
    static final Class<?>[] SCREENS = {EditProfileActivity.class, MyServiceActivity.class, TradePerformanceActivity.class,
            MessageActivity.class, HelpActivity.class, ChangePwdActivity.class, ChangeNumberActivity.class,
            NotificationIssueActivity.class};

    /** The drawer's profile picture; EditProfileActivity loads a new picture straight into it. */
    public static ImageView imageView;

    Toolbar toolbar;
    CustomScrollView scrolldashboard;
    PieChartView chart;
    TextView tvpendingtips;
    RecyclerView rvAllTips;
    RecyclerView rvAllTips3xremaining;
    SwipeRefreshLayout swipeRefreshLayout;
    RainbowTextView tvrainbowtitle;
    ScrollView scrollexpire;
    FloatingActionButton floating_action_button_chat;
    AutoScrollViewPager viewpgaercard;
    AutoScrollViewPager viewpgaercarddash;
    TabLayout tablayout;
    TabLayout tablayoutdash;
    Button btnsubscribenow;
    Button btnpackage;
    /**
     * Totals over every segment, written by showCounts.
     */
    DTextView totaltips, totalpositivetips, totalnegativetips, tvnetprofit, tvtotalprofit, tvtotalloss, tvtotalnetprofit;
    /**
     * One row per segment (cash, future, index): tip count, profit count, loss count and net
     * amount, each written by showSegment.
     */
    DTextView tvcashtips, tvcashpositive, tvcashnegative, tvcashtotal;
    DTextView tvfuturetips, tvfuturepositive, tvfuturenegative, tvfuturetotal;
    DTextView tvindextips, tvindexpositive, tvindexnegative, tvindextotal;
    LinearLayout lineardashboard;

    /**
     * Set in onCreate just before the first loadDashboard; every request method uses it, so none
     * of them may run earlier.
     */
    RestInterface.MainApi mainApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding and injection come before any bound view or injected member is touched below.
        ButterKnife.bind(this);
        Injector.INSTANCE.userComponent().inject(this);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // Tints the drawer toggle icon white; syncState then makes the icon match the drawer's
        // current open or closed state.
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        toggle.syncState();

        imageView = findViewById(R.id.imgdrawerprofile);
        // The stored profile path is appended to Constants.DEBUG_URL, and the logo shows until the
        // picture loads.
        Glide.with(this).load(Constants.DEBUG_URL + pref.getString("pref_profile")).placeholder(R.drawable.logo).into(imageView);
        ((TextView) findViewById(R.id.tvdrawername)).setText(pref.getString("pref_username"));
        ArrayList<NavDrawerItem> items = new ArrayList<>();
        for (String title : MENU) items.add(new NavDrawerItem(title, R.drawable.ic_drawer_item));
        ListView lvdrawer = findViewById(R.id.lvdrawer);
        lvdrawer.setAdapter(new NavigationDrawerAdapter(this, items));
        lvdrawer.setOnItemClickListener((parent, view, position, id) -> {
            // Closes the drawer before starting the screen, so it is shut when the user comes
            // back.
            drawer.closeDrawers();
            startActivity(new Intent(this, SCREENS[position]));
        });

        // Connects the shared SocketManager instance only when it is not already connected, so
        // recreating this screen does not connect again.
        if (!SocketManager.getInstance().isConnected()) {
            SocketManager.getInstance().connect();
        }
        floating_action_button_chat.setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)));
        btnsubscribenow.setOnClickListener(v -> startActivity(new Intent(this, HelpActivity.class)));
        btnpackage.setOnClickListener(v -> startActivity(new Intent(this, HelpActivity.class)));
        // Pull-to-refresh reruns all four requests; only getTips hides the spinner again.
        swipeRefreshLayout.setOnRefreshListener(this::loadDashboard);
        mainApi = Injector.INSTANCE.appComponent().serviceGenerator().createService(RestInterface.MainApi.class);
        loadDashboard();
    }

    /**
     * Starts four independent requests without waiting on one another. Their results arrive in any
     * order, and because only getTips stops the refresh spinner, the spinner may disappear before
     * the counts or past cards update.
     */
    void loadDashboard() {
        getAppInfo();
        getTips();
        getDashboardData();
        getPastTips();
    }

    /**
     * Payload for the AppInfo and Tipscounte events: the stored user id, a fixed app version value
     * and the device's ANDROID_ID, wrapped with the event name.
     */
    private ServerRequest<OtherLoginRequest> otherLoginRequest(String eventName) {
        ServerRequest<OtherLoginRequest> serverRequest = new ServerRequest<>();
        OtherLoginRequest otherLoginRequest = new OtherLoginRequest();
        otherLoginRequest.setUserId(pref.getString("pref_userid"));
        otherLoginRequest.setAppVersion(39);
        otherLoginRequest.setUniqueId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        serverRequest.setEventName(eventName);
        serverRequest.setData(otherLoginRequest);
        return serverRequest;
    }

    /**
     * Payload for the tips events: the user id plus todayTips, which is true for
     * ToDayPerformanceNew and false for PastPerformance.
     */
    private ServerRequest<TipsListRequest> tipsListRequest(String eventName, boolean todayTips) {
        ServerRequest<TipsListRequest> serverRequest = new ServerRequest<>();
        TipsListRequest tipsListRequest = new TipsListRequest();
        tipsListRequest.set_Id(pref.getString("pref_userid"));
        tipsListRequest.setTodayTips(todayTips);
        serverRequest.setEventName(eventName);
        serverRequest.setData(tipsListRequest);
        return serverRequest;
    }

    /**
     * Refreshes the stored user as Login does; a stopped service shows the expired panel.
     */
    void getAppInfo() {
        // Copies the fresh user record into pref, then shows either the expired panel or the
        // dashboard.
        subscriptions.add(mainApi.getOtherLogin(otherLoginRequest("AppInfo"))
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LoginResponse data = response.getData();
                    // Later reads of these keys, including the drawer name and picture on the next
                    // onCreate, see the refreshed values.
                    pref.putString("pref_userid", data.get_id());
                    pref.putString("pref_username", data.getUserName());
                    pref.putString("pref_email", data.getEmail());
                    pref.putString("pref_mobile", data.getMobileNo());
                    pref.putString("pref_profile", data.getProfileUrl());
                    pref.putListString("pref_segment", (ArrayList<String>) data.getSegment());
                    pref.putString("pref_my_Service", data.getService());
                    pref.putString("pref_IsFreeTrial", data.getIsFreeTrial());
                    pref.putString("pref_Validity", data.getValidity());
                    pref.putString("pref_ProfitCount", data.getProfitCount());
                    pref.putString("pref_ExpireDate", data.getExpireDate());
                    pref.putString("pref_Plan", data.getPlan());
                    pref.putString("pref_ProfitAmount", data.getProfitAmount());
                    pref.putString("pref_State", data.getState());
                    pref.putString("pref_City", data.getCity());
                    // The check ignores case, so STOP or Stop also count as expired; a null
                    // service compares unequal and keeps the dashboard.
                    boolean expired = "stop".equalsIgnoreCase(data.getService());
                    scrollexpire.setVisibility(expired ? View.VISIBLE : View.GONE);
                    scrolldashboard.setVisibility(expired ? View.GONE : View.VISIBLE);
                }, throwable -> Log.e("AppInfo", "" + throwable.getLocalizedMessage())));
    }

    void getTips() {
        subscriptions.add(mainApi.getTips(tipsListRequest("ToDayPerformanceNew", true))
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> swipeRefreshLayout.setRefreshing(false))
                .subscribe(response -> {
                    // Today's new tips and the pending tips get separate lists; the pending badge
                    // shows the pending list's size, e.g. 3 for three pending tips.
                    rvAllTips.setAdapter(new TipsListAdapter(this, response.getData().getNewArray()));
                    rvAllTips3xremaining.setAdapter(new TipsListAdapter(this, response.getData().getPendingArray()));
                    tvpendingtips.setText(String.valueOf(response.getData().getPendingArray().size()));
                }, throwable -> Log.e("ToDayPerformanceNew", "" + throwable.getLocalizedMessage())));
    }

    void getDashboardData() {
        subscriptions.add(mainApi.getDashboardData(otherLoginRequest("Tipscounte"))
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showCounts(response.getData().get(0)),
                        throwable -> Log.e("Tipscounte", "" + throwable.getLocalizedMessage())));
    }

    void getPastTips() {
        subscriptions.add(mainApi.getPastTips(tipsListRequest("PastPerformance", false))
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both pagers show the same past data, each with its own adapter instance;
                    // setupWithViewPager follows setAdapter so the tabs are built from the pages.
                    viewpgaercarddash.setAdapter(new CardListAdapterViewpager(getSupportFragmentManager(), response.getData()));
                    tablayoutdash.setupWithViewPager(viewpgaercarddash);
                    viewpgaercard.setAdapter(new CardListAdapterViewpager(getSupportFragmentManager(), response.getData()));
                    tablayout.setupWithViewPager(viewpgaercard);
                }, throwable -> Log.e("PastPerformance", "" + throwable.getLocalizedMessage())));
    }

    /**
     * Counts come from Totalcount, amounts from Monthlycount; a null segment or result means any.
     */
    void showCounts(TipsCountResponse counts) {
        // Worked example: total rows CASH/PROFIT 3, CASH/LOSS 1 and INDEX/PROFIT 2 give 6 tips, 5
        // profit and 1 loss; monthly CASH PROFIT 1500 and CASH LOSS 400 give profit 1500, loss
        // 400, net 1100 and Net Profit.
        List<TipsCountResponse.Totalcount> total = counts.getTotalcount();
        List<TipsCountResponse.Monthlycount> monthly = counts.getMonthlycount();
        int profit = count(total, null, "PROFIT");
        int loss = count(total, null, "LOSS");
        totaltips.setText(String.valueOf(count(total, null, null)));
        totalpositivetips.setText(String.valueOf(profit));
        totalnegativetips.setText(String.valueOf(loss));
        showSegment(total, monthly, "CASH", tvcashtips, tvcashpositive, tvcashnegative, tvcashtotal);
        showSegment(total, monthly, "FUTURE", tvfuturetips, tvfuturepositive, tvfuturenegative, tvfuturetotal);
        showSegment(total, monthly, "INDEX", tvindextips, tvindexpositive, tvindexnegative, tvindextotal);
        double profitAmount = amount(monthly, null, "PROFIT");
        double lossAmount = amount(monthly, null, "LOSS");
        double net = profitAmount - lossAmount;
        tvtotalprofit.setText(rupees(profitAmount));
        tvtotalloss.setText(rupees(lossAmount));
        // Equal profit and loss amounts give No Profit/No Loss; a net of 1100 gives Net Profit and
        // a net of -400 gives Net Loss.
        tvtotalnetprofit.setText(net == 0.0 ? "No Profit/No Loss" : net > 0.0 ? "Net Profit" : "Net Loss");
        tvnetprofit.setText(rupees(net));
        // The slices use profit and loss counts, not amounts, so 5 profits and 1 loss give a
        // five-to-one chart whatever the rupee values.
        PieChartData data = new PieChartData(Arrays.asList(
                new SliceValue(profit, getResources().getColor(R.color.colorGreen)),
                new SliceValue(loss, getResources().getColor(R.color.colorRed))));
        data.setHasLabels(true);
        chart.setPieChartData(data);
    }

    private void showSegment(List<TipsCountResponse.Totalcount> total, List<TipsCountResponse.Monthlycount> monthly,
                             String segment, DTextView tips, DTextView positive, DTextView negative, DTextView net) {
        // Counts filter Totalcount by this segment, while the net comes from Monthlycount amounts
        // for the same segment, e.g. CASH 1500 profit minus 400 loss gives 1100.
        tips.setText(String.valueOf(count(total, segment, null)));
        positive.setText(String.valueOf(count(total, segment, "PROFIT")));
        negative.setText(String.valueOf(count(total, segment, "LOSS")));
        net.setText(rupees(amount(monthly, segment, "PROFIT") - amount(monthly, segment, "LOSS")));
    }

    /**
     * Sums getCount over the rows that match both filters. A null filter matches any row and
     * matching ignores case, so count(rows, null, null) is the grand total. A row whose segment is
     * null matches only when segment is null, and an empty list gives 0.
     */
    static int count(List<TipsCountResponse.Totalcount> rows, String segment, String profitloss) {
        int sum = 0;
        for (TipsCountResponse.Totalcount row : rows) {
            if ((segment == null || segment.equalsIgnoreCase(row.getSegment()))
                    && (profitloss == null || profitloss.equalsIgnoreCase(row.getProfitloss()))) sum += row.getCount();
        }
        return sum;
    }

    /**
     * Works like count, except that profitloss is dereferenced for every row and so must not be
     * null; every caller passes PROFIT or LOSS. Rows with a null amount are skipped. Amounts add
     * as BigDecimal and convert to double once at the end, and no matching rows gives 0.0.
     */
    static double amount(List<TipsCountResponse.Monthlycount> rows, String segment, String profitloss) {
        BigDecimal sum = BigDecimal.ZERO;
        for (TipsCountResponse.Monthlycount row : rows) {
            if ((segment == null || segment.equalsIgnoreCase(row.getSegment()))
                    && profitloss.equalsIgnoreCase(row.getProfitloss()) && row.getAmount() != null) sum = sum.add(row.getAmount());
        }
        return sum.doubleValue();
    }

    private String rupees(double amount) {
        // DecimalFormat uses the last grouping size, so #,##,### groups by threes: 1234567 becomes
        // 1,234,567. No decimals are kept and rounding is half-even, so 1500.5 shows 1,500. A
        // negative net keeps its minus sign after the currency string.
        return getResources().getString(R.string.Rs) + new DecimalFormat("#,##,###").format(amount);
    }
}
