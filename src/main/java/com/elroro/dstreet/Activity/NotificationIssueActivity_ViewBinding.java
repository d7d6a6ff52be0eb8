/*
 * Finds ten DTextView views of NotificationIssueActivity by id, assigns them to its fields, and
 * clears them again in unbind. The single-argument constructor searches the window's decor view,
 * so the content view must already be set when it runs.
 */
package com.elroro.dstreet.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;
import com.cetting.base.widget.DTextView;

public class NotificationIssueActivity_ViewBinding implements Unbinder {
  private NotificationIssueActivity target;

  public NotificationIssueActivity_ViewBinding(NotificationIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationIssueActivity_ViewBinding(NotificationIssueActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout and hold a DTextView. Otherwise the lookup throws with a
    // message naming the field, before any later view is bound.
    target.tvHuawei = Utils.findRequiredViewAsType(source, R.id.tvHuawei, "field 'tvHuawei'", DTextView.class);
    target.tvLeEcoLeTV = Utils.findRequiredViewAsType(source, R.id.tvLeEcoLeTV, "field 'tvLeEcoLeTV'", DTextView.class);
    target.tvLenovo = Utils.findRequiredViewAsType(source, R.id.tvLenovo, "field 'tvLenovo'", DTextView.class);
    target.tvOnePlus = Utils.findRequiredViewAsType(source, R.id.tvOnePlus, "field 'tvOnePlus'", DTextView.class);
    target.tvOppo = Utils.findRequiredViewAsType(source, R.id.tvOppo, "field 'tvOppo'", DTextView.class);
    target.tvSamsung = Utils.findRequiredViewAsType(source, R.id.tvSamsung, "field 'tvSamsung'", DTextView.class);
    target.tvSony = Utils.findRequiredViewAsType(source, R.id.tvSony, "field 'tvSony'", DTextView.class);
    target.tvXiaomiRedmi = Utils.findRequiredViewAsType(source, R.id.tvXiaomiRedmi, "field 'tvXiaomiRedmi'", DTextView.class);
    target.tvmiui = Utils.findRequiredViewAsType(source, R.id.tvmiui, "field 'tvmiui'", DTextView.class);
    target.tvasus = Utils.findRequiredViewAsType(source, R.id.tvasus, "field 'tvasus'", DTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes unbind one-shot: a repeat call
    // throws IllegalStateException.
    NotificationIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released with the activity, and a read after this
    // returns null.
    target.tvHuawei = null;
    target.tvLeEcoLeTV = null;
    target.tvLenovo = null;
    target.tvOnePlus = null;
    target.tvOppo = null;
    target.tvSamsung = null;
    target.tvSony = null;
    target.tvXiaomiRedmi = null;
    target.tvmiui = null;
    target.tvasus = null;
  }
}
