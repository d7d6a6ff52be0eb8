/*
 * Shows a list of messages fetched for the user id kept in preferences, in a vertical list with
 * pull-to-refresh. onCreate wires the toolbar back arrow to finish, attaches the adapter and
 * starts a first load. loadItems sends a "MessageList" request and refills the shared posts list
 * from the reply. The posts list is shared by the refresh listener and the response callback, and
 * both of them clear it.
 */
package com.elroro.dstreet.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Adapter.MessageListAdapter;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.MessageListRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.response.MessageListResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    MessageListAdapter adapter;
    /**
     * Backing list for the adapter. It is emptied on each refresh and on each reply, so after a
     * reply it holds only that reply's rows, or nothing when returnValue is false or data is null.
     */
    List<MessageListResponse> posts = new ArrayList<MessageListResponse>();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The tint is applied after setDisplayHomeAsUpEnabled, which gives the toolbar the
        // navigation icon that getNavigationIcon returns.
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MessageListAdapter(MessageActivity.this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        // With a connection, the list is emptied and redrawn before reloading, so stale rows
        // vanish at once. Without one, no request is made, so the spinner is stopped here or it
        // would keep turning.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Utils.isNetworkConnected(MessageActivity.this)) {
                posts.clear();
                adapter.notifyDataSetChanged();
                loadItems();
            } else
                swipeRefreshLayout.setRefreshing(false);
        });
        // The first load runs without the network check that the refresh path uses.
        loadItems();
    }
    public void loadItems() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<MessageListRequest> serverRequest = new ServerRequest<MessageListRequest>();
        MessageListRequest messageListRequest = new MessageListRequest();
        // The request carries the user id string and the stored segment list. The event name
        // selects the server operation.
        messageListRequest.setUserId(pref.getString("pref_userid"));
        messageListRequest.setSegment(pref.getListString("pref_segment"));
        serverRequest.setEventName("MessageList");
        serverRequest.setData(messageListRequest);
        logUtils.LOGE("Request :-> " + JsonUtils.toJson(messageListRequest));
        // The subscription is kept in subscriptions, which the screen disposes when destroyed.
        subscriptions.add(mainApi.getMessageList(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    // Clearing again here covers the first load, where the list was not emptied
                    // beforehand. It also means a reply with returnValue false leaves the list
                    // empty.
                    posts.clear();
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                    // The rows are refilled only when returnValue is true and data is non-null.
                    if(response.isReturnValue()) {
                       if(response.getData()!=null) {
                           posts.addAll(response.getData());
                           adapter.setPosts(posts);
                           adapter.notifyDataSetChanged();
                       }
                    }
                }, throwable -> {
                    // The refresh indicator is stopped on the UI thread, so a failed call does not
                    // leave it spinning.
                    runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        System.out.println(throwable.getLocalizedMessage());
                    });
                    throwable.printStackTrace();
                }));
    }
}
