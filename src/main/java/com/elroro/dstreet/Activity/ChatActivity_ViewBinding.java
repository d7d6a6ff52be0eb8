/*
 * Binds ChatActivity's four view fields to the views with matching ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through findRequiredViewAsType, so a missing view or one of the
 * wrong type fails at bind time instead of leaving a null field.
 */
package com.elroro.dstreet.Activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.chat_box_send = Utils.findRequiredViewAsType(source, R.id.chat_box_send, "field 'chat_box_send'", AppCompatImageView.class);
    target.write_chat_edit_text = Utils.findRequiredViewAsType(source, R.id.write_chat_edit_text, "field 'write_chat_edit_text'", AppCompatEditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycler_view_chat_message_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat_message_list, "field 'recycler_view_chat_message_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before the views are cleared, so a second unbind
    // call finds null and throws instead of clearing twice.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_box_send = null;
    target.write_chat_edit_text = null;
    target.swipeRefreshLayout = null;
    target.recycler_view_chat_message_list = null;
  }
}
