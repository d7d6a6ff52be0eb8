/*
 * Links TradePerformanceActivity's tips list, toolbar and refresh layout to its fields, then drops
 * them again through unbind. The decor view of the activity's window is the default search root,
 * so the layout has to be in place first. A missing or mistyped view stops construction with an
 * exception that names the field.
 */
package com.elroro.dstreet.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;

public class TradePerformanceActivity_ViewBinding implements Unbinder {
  private TradePerformanceActivity target;

  public TradePerformanceActivity_ViewBinding(TradePerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradePerformanceActivity_ViewBinding(TradePerformanceActivity target, View source) {
    this.target = target;

    target.rvAllTips = Utils.findRequiredViewAsType(source, R.id.rvAllTips, "field 'rvAllTips'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TradePerformanceActivity target = this.target;
    // Only the first unbind succeeds; after it target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllTips = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
  }
}
