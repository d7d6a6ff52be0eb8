/*
 * Shows a support chat conversation. It loads the user's message history from the server, adds
 * messages that arrive over the default EventBus, and adds messages the user sends. The single
 * list `posts` backs every view of the data: it is handed to the adapter and also captured by the
 * date-header decoration, so every path changes it in place and then notifies the adapter. A
 * pull-to-refresh clears the list and reloads it. EventBus registration is made in onCreate and
 * removed in onDestroy.
 */
package com.elroro.dstreet.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elroro.dstreet.Adapter.ChatListAdapter;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.api.RestInterface;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.elroro.dstreet.api.ServiceGenerator;
import com.elroro.dstreet.base.BaseActivity;
import com.elroro.dstreet.model.request.ChangePassRequest;
import com.elroro.dstreet.model.request.ChatRequest;
import com.elroro.dstreet.model.request.ServerRequest;
import com.elroro.dstreet.model.response.ChatResponse;
import com.elroro.dstreet.utils.JsonUtils;
import com.elroro.dstreet.utils.RecyclerSectionItemDecoration;
import com.elroro.dstreet.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.chat_box_send)
    AppCompatImageView chat_box_send;
    @BindView(R.id.write_chat_edit_text)
    AppCompatEditText write_chat_edit_text;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view_chat_message_list)
    RecyclerView recycler_view_chat_message_list;
    ChatListAdapter adapter;
    RecyclerSectionItemDecoration sectionItemDecoration;
    /**
     * Backing list shared by the adapter and the section callback. Loading, sending and incoming
     * events all append to this same instance, so the header decoration sees new rows without
     * being rebuilt.
     */
    List<ChatResponse> posts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must run after setContentView so the four annotated view fields can be found in the
        // inflated layout; ChatActivity_ViewBinding does the lookup.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Lets onMessageList receive ChatResponse events. This is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tints the toolbar's back arrow with the white card colour; tapping it just finishes the
        // activity.
        toolbar.getNavigationIcon().setTint(getResources().getColor(R.color.whiteCardColor));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        chat_box_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChatMessage();
            }
        });

        adapter = new ChatListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_chat_message_list.setLayoutManager(linearLayoutManager);
        recycler_view_chat_message_list.setAdapter(adapter);
        // getSectionCallback receives the live `posts` reference, not a copy, so headers are
        // computed from whatever the list holds at draw time.
        sectionItemDecoration = new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height), true, getSectionCallback(posts), R.layout.layout_header_date_chat_detail);
        recycler_view_chat_message_list.addItemDecoration(sectionItemDecoration);
        // Reloads only when a network is available. The list is cleared first because
        // GetAllMessage appends with addAll, so skipping the clear would duplicate every message.
        // When offline it just stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Utils.isNetworkConnected(ChatActivity.this)) {
                posts.clear();
                adapter.notifyDataSetChanged();
                GetAllMessage();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Initial history load; the spinner is not shown for this first call, but the response
        // handler still stops it.
        GetAllMessage();

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further ChatResponse events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the adapter and RecyclerView can be
     * touched directly. Each event appends one message and scrolls to the newest row at index size
     * - 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageList(ChatResponse chatMessage) {
        posts.add(chatMessage);
        adapter.setPosts(posts);
        adapter.notifyDataSetChanged();
        recycler_view_chat_message_list.scrollToPosition(posts.size() - 1);


    }

    /**
     * A row starts a new date section when its date string, from Utils.returndatefromdatetime,
     * differs case-insensitively from the previous row's. For example, rows created late on one
     * day and early the next differ, so the second row gets a header. Position 0 and an empty list
     * always return false.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(List<ChatResponse> items) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                Log.e("Position", "" + position);
                if (position > 0 && items.size() > 0) {
                    return !Utils.returndatefromdatetime(items.get(position).getCreateDate()).equalsIgnoreCase(Utils.returndatefromdatetime(items.get(position - 1).getCreateDate()));
                } else {
                    return false;
                }
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                // Header text is the date string of the row at this position. Position 0 or an
                // empty list gives an empty string.
                if (position > 0 && items.size() > 0) {
                    return Utils.returndatefromdatetime(items.get(position).getCreateDate());
                }
                return "";
            }
        };
    }

    /**
     * Fetches the user's chat history with a "MyChat" event carrying only the stored pref_userid.
     * Results are appended to `posts`, not replacing it, so callers that want a fresh list must
     * clear it first, as the refresh listener does.
     */
    public void GetAllMessage() {
        ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
        RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
        ServerRequest<ChangePassRequest> serverRequest = new ServerRequest<>();
        ChangePassRequest myChatRequest = new ChangePassRequest();
        myChatRequest.setUserId(pref.getString("pref_userid"));
        serverRequest.setEventName("MyChat");
        serverRequest.setData(myChatRequest);
        logUtils.LOGE("Request :-> " + JsonUtils.toJson(myChatRequest));
        // The subscription is added to `subscriptions`, which BaseActivity holds; the request runs
        // on a new thread.
        subscriptions.add(mainApi.getmymessage(serverRequest)
                .compose(new RetrofitTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // When the server reports failure or sends no data, the list is left as is;
                    // the spinner has already been stopped above.
                    if (response.isReturnValue() && response.getData() != null) {
                        posts.addAll(response.getData());
                        adapter.setPosts(posts);
                        adapter.notifyDataSetChanged();
                        recycler_view_chat_message_list.scrollToPosition(posts.size() - 1);
                    }
                }, throwable -> {
                    // The error path stops the spinner through runOnUiThread so the view is
                    // changed on the main thread.
                    runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        System.out.println(throwable.getLocalizedMessage());
                    });
                    throwable.printStackTrace();
                }));
    }

    /**
     * Sends the text box content as a "SupportChat" message from the stored user to the stored
     * relationship executive. Only an empty string is rejected, so whitespace-only text is sent.
     */
    private void sendChatMessage() {
        if (write_chat_edit_text.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter Message", Toast.LENGTH_SHORT).show();

        } else {
            ServiceGenerator serviceGenerator = Injector.INSTANCE.appComponent().serviceGenerator();
            RestInterface.MainApi mainApi = serviceGenerator.createService(RestInterface.MainApi.class);
            ServerRequest<ChatRequest> serverRequest = new ServerRequest<>();
            ChatRequest chatRequest = new ChatRequest();
            serverRequest.setEventName("SupportChat");
            chatRequest.setFromUserId(pref.getString("pref_userid"));
            // The same stored id fills both the sender and the user id.
            chatRequest.setUserId(pref.getString("pref_userid"));
            chatRequest.setToUserId(pref.getString("PREF_Relationship_EXE_ID"));
            chatRequest.setFromUserName(pref.getString("pref_username"));
            chatRequest.setToUserName(pref.getString("PREF_Relationship_EXE_Name"));
            chatRequest.setMessage(write_chat_edit_text.getText().toString());
            chatRequest.setIsWeb(false);
            serverRequest.setData(chatRequest);
            Log.e("request", JsonUtils.toJson(serverRequest));

            subscriptions.add(mainApi.sendSupportChat(serverRequest)
                    .compose(new RetrofitTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.e("Response", "" + response.getReturnMsg());
                        // On success the text box is cleared and the server-returned message is
                        // appended, not the local text. On failure the typed text stays in place
                        // and the server's message is shown in a toast.
                        if (response.isReturnValue()) {
                            write_chat_edit_text.setText("");
                            posts.add(response.getData());
                            adapter.setPosts(posts);
                            adapter.notifyDataSetChanged();
                            recycler_view_chat_message_list.scrollToPosition(posts.size() - 1);
                        } else {
                            Toast.makeText(this, response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        // Network or parsing errors show a generic toast; the typed text is kept.
                        runOnUiThread(() -> {
                            Toast.makeText(this, "Invalid  Detail..", Toast.LENGTH_SHORT).show();
                        });
                        throwable.printStackTrace();
                    }));
        }
    }
}
