/*
 * Binds MainActivity's layout views to its fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root; the two-argument form
 * looks up each id under the given view and assigns it after a type check, so a missing or wrongly
 * typed view fails during construction with a message naming the field. unbind nulls the same
 * fields the constructor set and may run only once per instance.
 */
package com.elroro.dstreet.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;
import com.elroro.dstreet.utils.AutoScrollViewPager;
import com.elroro.dstreet.utils.CustomScrollView;
import com.cetting.base.widget.DTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hanks.htextview.rainbow.RainbowTextView;

import lecho.lib.hellocharts.view.PieChartView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException if the id is absent under source or the view is
   * not of the given class; the quoted string names the field in that message.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Custom widgets such as CustomScrollView, AutoScrollViewPager and DTextView are checked
    // against their own class, so the layout must declare those types or their subclasses.
    target.scrolldashboard = Utils.findRequiredViewAsType(source, R.id.scrolldashboard, "field 'scrolldashboard'", CustomScrollView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChartView.class);
    target.tvpendingtips = Utils.findRequiredViewAsType(source, R.id.tvpendingtips, "field 'tvpendingtips'", TextView.class);
    // The two tip lists are separate RecyclerViews with separate ids, each bound on its own.
    target.rvAllTips = Utils.findRequiredViewAsType(source, R.id.rvAllTips, "field 'rvAllTips'", RecyclerView.class);
    target.rvAllTips3xremaining = Utils.findRequiredViewAsType(source, R.id.rvAllTips3xremaining, "field 'rvAllTips3xremaining'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvrainbowtitle = Utils.findRequiredViewAsType(source, R.id.tvrainbowtitle, "field 'tvrainbowtitle'", RainbowTextView.class);
    target.scrollexpire = Utils.findRequiredViewAsType(source, R.id.scrollexpire, "field 'scrollexpire'", ScrollView.class);
    target.floating_action_button_chat = Utils.findRequiredViewAsType(source, R.id.floating_action_button_chat, "field 'floating_action_button_chat'", FloatingActionButton.class);
    target.viewpgaercard = Utils.findRequiredViewAsType(source, R.id.viewpgaercard, "field 'viewpgaercard'", AutoScrollViewPager.class);
    target.viewpgaercarddash = Utils.findRequiredViewAsType(source, R.id.viewpgaercarddash, "field 'viewpgaercarddash'", AutoScrollViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tablayoutdash = Utils.findRequiredViewAsType(source, R.id.tablayoutdash, "field 'tablayoutdash'", TabLayout.class);
    target.btnsubscribenow = Utils.findRequiredViewAsType(source, R.id.btnsubscribenow, "field 'btnsubscribenow'", Button.class);
    target.btnpackage = Utils.findRequiredViewAsType(source, R.id.btnpackage, "field 'btnpackage'", Button.class);
    // The tip totals and profit and loss figures from here down are DTextView fields, except
    // lineardashboard, which is a LinearLayout.
    target.totaltips = Utils.findRequiredViewAsType(source, R.id.totaltips, "field 'totaltips'", DTextView.class);
    target.totalpositivetips = Utils.findRequiredViewAsType(source, R.id.totalpositivetips, "field 'totalpositivetips'", DTextView.class);
    target.totalnegativetips = Utils.findRequiredViewAsType(source, R.id.totalnegativetips, "field 'totalnegativetips'", DTextView.class);
    target.tvnetprofit = Utils.findRequiredViewAsType(source, R.id.tvnetprofit, "field 'tvnetprofit'", DTextView.class);
    target.tvcashtips = Utils.findRequiredViewAsType(source, R.id.tvcashtips, "field 'tvcashtips'", DTextView.class);
    target.lineardashboard = Utils.findRequiredViewAsType(source, R.id.lineardashboard, "field 'lineardashboard'", LinearLayout.class);
    target.tvfuturetips = Utils.findRequiredViewAsType(source, R.id.tvfuturetips, "field 'tvfuturetips'", DTextView.class);
    target.tvindextips = Utils.findRequiredViewAsType(source, R.id.tvindextips, "field 'tvindextips'", DTextView.class);
    target.tvcashpositive = Utils.findRequiredViewAsType(source, R.id.tvcashpositive, "field 'tvcashpositive'", DTextView.class);
    target.tvtotalprofit = Utils.findRequiredViewAsType(source, R.id.tvtotalprofit, "field 'tvtotalprofit'", DTextView.class);
    target.tvtotalloss = Utils.findRequiredViewAsType(source, R.id.tvtotalloss, "field 'tvtotalloss'", DTextView.class);
    target.tvcashnegative = Utils.findRequiredViewAsType(source, R.id.tvcashnegative, "field 'tvcashnegative'", DTextView.class);
    target.tvcashtotal = Utils.findRequiredViewAsType(source, R.id.tvcashtotal, "field 'tvcashtotal'", DTextView.class);
    target.tvfuturepositive = Utils.findRequiredViewAsType(source, R.id.tvfuturepositive, "field 'tvfuturepositive'", DTextView.class);
    target.tvfuturenegative = Utils.findRequiredViewAsType(source, R.id.tvfuturenegative, "field 'tvfuturenegative'", DTextView.class);
    target.tvfuturetotal = Utils.findRequiredViewAsType(source, R.id.tvfuturetotal, "field 'tvfuturetotal'", DTextView.class);
    target.tvindexpositive = Utils.findRequiredViewAsType(source, R.id.tvindexpositive, "field 'tvindexpositive'", DTextView.class);
    target.tvindexnegative = Utils.findRequiredViewAsType(source, R.id.tvindexnegative, "field 'tvindexnegative'", DTextView.class);
    target.tvindextotal = Utils.findRequiredViewAsType(source, R.id.tvindextotal, "field 'tvindextotal'", DTextView.class);
    target.tvtotalnetprofit = Utils.findRequiredViewAsType(source, R.id.tvtotalnetprofit, "field 'tvtotalnetprofit'", DTextView.class);
  }

  /**
   * Clears target before anything else so a second call throws; the local copy is then used to
   * null each view field, so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; a field added to the constructor needs a
    // matching line here.
    target.toolbar = null;
    target.scrolldashboard = null;
    target.chart = null;
    target.tvpendingtips = null;
    target.rvAllTips = null;
    target.rvAllTips3xremaining = null;
    target.swipeRefreshLayout = null;
    target.tvrainbowtitle = null;
    target.scrollexpire = null;
    target.floating_action_button_chat = null;
    target.viewpgaercard = null;
    target.viewpgaercarddash = null;
    target.tablayout = null;
    target.tablayoutdash = null;
    target.btnsubscribenow = null;
    target.btnpackage = null;
    target.totaltips = null;
    target.totalpositivetips = null;
    target.totalnegativetips = null;
    target.tvnetprofit = null;
    target.tvcashtips = null;
    target.lineardashboard = null;
    target.tvfuturetips = null;
    target.tvindextips = null;
    target.tvcashpositive = null;
    target.tvtotalprofit = null;
    target.tvtotalloss = null;
    target.tvcashnegative = null;
    target.tvcashtotal = null;
    target.tvfuturepositive = null;
    target.tvfuturenegative = null;
    target.tvfuturetotal = null;
    target.tvindexpositive = null;
    target.tvindexnegative = null;
    target.tvindextotal = null;
    target.tvtotalnetprofit = null;
  }
}
