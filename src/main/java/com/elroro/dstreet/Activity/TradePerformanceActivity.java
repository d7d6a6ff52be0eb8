/*
 * Shows the signed-in user's approved tips in a scrolling list. onCreate sets up the toolbar, the
 * list and pull-to-refresh, then calls loadItems. loadItems sends a "MyApproveTipsNew" request
 * carrying the stored user id and refills the shared posts list from the reply. The first load and
 * every refresh both go through loadItems, and the spinner is switched off on every reply, success
 * or failure.
 */
package com.elroro.dstreet.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Adapter.MyperformanceListAdapter;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.MyApproveTipsRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.response.MyApproveTipsListResponseNew;
import com.elroro.dstreet.model.response.SegmentListResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.Utils;
import com.cetting.base.widget.FlowLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TradePerformanceActivity extends BaseActivity {

    MyperformanceListAdapter adapter;
    @BindView(R.id.rvAllTips)
    RecyclerView rvAllTips;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Dialog dialog;

    Button btnreset;
    Button profitbtn;
    Button losstbtn;
    Button buybtn;
    Button sellbtn;
    Button submitbtn;
    EditText editentryl;
    EditText editexitl;
    EditText edittgt;
    EditText editsl;
    EditText editremark;
    ImageView imgclose;
    TextView tvcalculation;
    EditText editfromdate;
    EditText edittodate;
    int btncount = 0;

    /**
     * posts is the list handed to the adapter through setPosts; the refresh listener and loadItems
     * both clear it before new data arrives.
     */
    List<MyApproveTipsListResponseNew> posts = new ArrayList<>();
    List<SegmentListResponse> Segment = new ArrayList<>();

    String selectbuysell = "";
    String selectprofitloss = "";
    String fromdate;
    String todate;
    public static String scripname = "";
    private int mYear, mMonth, mDay;
    FlowLayout flLSegment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tradeperformance);
        ButterKnife.bind(this);

        // This local toolbar hides the bound field of the same name but looks up the same view id,
        // so both refer to one widget.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The tint comes after the home-as-up calls, which are what give the toolbar a navigation
        // icon to tint.
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MyperformanceListAdapter(this);
        rvAllTips.setLayoutManager(new LinearLayoutManager(this));
        rvAllTips.setAdapter(adapter);

        // With no network the spinner stops at once and the current rows stay. With a network the
        // list is emptied and the adapter notified before reloading, so old rows disappear while
        // the request runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Utils.isNetworkConnected(this)) {
                posts.clear();
                adapter.notifyDataSetChanged();
                loadItems();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        loadItems();
    }

    /**
     * Gets a fresh MainApi from the injected ServiceGenerator on each call and wraps a request
     * holding only the user id. The subscription is added to the inherited subscriptions
     * collection.
     */
    public void loadItems() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi =
                serviceGenerator.createService(RestInterface.MainApi.class);

        ServerRequest<MyApproveTipsRequest> serverRequest = new ServerRequest<>();
        MyApproveTipsRequest approveTipsRequest = new MyApproveTipsRequest();
        approveTipsRequest.setUserId(pref.getString("pref_userid"));
        serverRequest.setEventName("MyApproveTipsNew");
        serverRequest.setData(approveTipsRequest);

        logUtils.LOGE("Request :-> " + JsonUtils.toJson(approveTipsRequest));

        subscriptions.add(mainApi.getMyApproveTips(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    // Clearing again here means that when two requests overlap, the later reply
                    // replaces the earlier one's rows instead of being appended to them.
                    posts.clear();
                    swipeRefreshLayout.setRefreshing(false);

                    // When returnValue is false or data is null, posts stays empty from the clear
                    // above, and setPosts and the notify are skipped.
                    if (response.isReturnValue() && response.getData() != null) {
                        posts.addAll(response.getData());
                        adapter.setPosts(posts);
                        adapter.notifyDataSetChanged();
                    }

                }, throwable -> {
                    // On failure only the spinner is stopped and the message printed; posts and
                    // the adapter are left as they were.
                    runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        System.out.println(throwable.getLocalizedMessage());
                    });
                    throwable.printStackTrace();
                }));
    }
}
