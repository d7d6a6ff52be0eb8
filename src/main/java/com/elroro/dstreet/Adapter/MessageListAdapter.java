/*
 * Lists messages in a RecyclerView from a list set through setPosts, inflating one row layout per
 * item and filling in its text and date. The list starts empty, so the view shows nothing until
 * setPosts is called and the adapter is refreshed.
 */
package com.elroro.dstreet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.dstreet.R;
import com.elroro.dstreet.model.response.MessageListResponse;
import com.elroro.dstreet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Message rows: the message text and its send date.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {

    private Context context;
    private List<MessageListResponse> posts = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the reference changes; no notify call is made here, so the caller refreshes the view.
     */
    public void setPosts(List<MessageListResponse> posts) {
        this.posts = posts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_message, parent, false));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        h.tvMessage.setText(posts.get(position).getMessage());
        // The raw send date is passed through Utils.returndatefromdatetime before display.
        h.tvDate.setText(Utils.returndatefromdatetime(posts.get(position).getSendDate()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvMessage, tvDate;

        Holder(View v) {
            super(v);
            tvMessage = v.findViewById(R.id.tvMessage);
            tvDate = v.findViewById(R.id.tvDate);
        }
    }
}
