/*
 * Shows a chat thread in a RecyclerView with two row layouts. getItemViewType compares each
 * message's sender with the stored user id on every call, and onCreateViewHolder turns that type
 * into the own-message or support layout. onBindViewHolder then sets only the message text.
 */
package com.elroro.dstreet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.R;
import com.elroro.dstreet.model.response.ChatResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Support chat rows. A message whose FromUserId is the stored user's id is the user's own and is
 * drawn on the right; any other is from support and is drawn on the left.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.Holder> {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; only OWN picks the
     * own-message layout.
     */
    static final int OWN = 0, SUPPORT = 1;
    private Context context;
    private List<ChatResponse> posts = new ArrayList<>();

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list reference without notifying, so the caller must refresh the RecyclerView
     * after calling it.
     */
    public void setPosts(List<ChatResponse> posts) {
        this.posts = posts;
    }

    @Override
    public int getItemViewType(int position) {
        String userId = Injector.INSTANCE.appComponent().sharedPreferences().getString("pref_userid");
        // A null sender id compares unequal, so such a message is drawn as support.
        return userId.equals(posts.get(position).getFromUserId()) ? OWN : SUPPORT;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == OWN ? R.layout.list_item_chat_own : R.layout.list_item_chat_support;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        h.tvChatMessage.setText(posts.get(position).getMessage());
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvChatMessage;

        Holder(View v) {
            super(v);
            tvChatMessage = v.findViewById(R.id.tvChatMessage);
        }
    }
}
