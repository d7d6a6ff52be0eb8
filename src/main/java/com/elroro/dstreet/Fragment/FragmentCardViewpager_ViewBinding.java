/*
 * Wires the card fragment's annotated fields to the views of its inflated layout and clears them
 * again on unbind. The constructor looks up each view id in the source view and casts it to the
 * field's type. unbind nulls the same fields and may run only once per binding.
 */
package com.elroro.dstreet.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;

public class FragmentCardViewpager_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FragmentCardViewpager target;

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong type, naming the field in
   * the message. A layout without any one of these ids therefore fails the whole bind.
   */
  public FragmentCardViewpager_ViewBinding(FragmentCardViewpager target, View source) {
    this.target = target;

    target.tvQuntity = Utils.findRequiredViewAsType(source, R.id.tvQuntity, "field 'tvQuntity'", TextView.class);
    target.tvExitLevel = Utils.findRequiredViewAsType(source, R.id.tvExitLevel, "field 'tvExitLevel'", TextView.class);
    target.tvqty = Utils.findRequiredViewAsType(source, R.id.tvqty, "field 'tvqty'", TextView.class);
    target.tvTGT = Utils.findRequiredViewAsType(source, R.id.tvTGT, "field 'tvTGT'", TextView.class);
    target.tvScripname = Utils.findRequiredViewAsType(source, R.id.tvScripname, "field 'tvScripname'", TextView.class);
    target.tvSL = Utils.findRequiredViewAsType(source, R.id.tvSL, "field 'tvSL'", TextView.class);
    target.tvBuySell = Utils.findRequiredViewAsType(source, R.id.tvBuySell, "field 'tvBuySell'", TextView.class);
    target.tvprofitloss = Utils.findRequiredViewAsType(source, R.id.tvprofitloss, "field 'tvprofitloss'", TextView.class);
    target.tvEntryLevel = Utils.findRequiredViewAsType(source, R.id.tvEntryLevel, "field 'tvEntryLevel'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
    target.tvstrike = Utils.findRequiredViewAsType(source, R.id.tvstrike, "field 'tvstrike'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tvtype, "field 'tvtype'", TextView.class);
    target.tvexpiry = Utils.findRequiredViewAsType(source, R.id.tvexpiry, "field 'tvexpiry'", TextView.class);
    target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tvSegment, "field 'tvSegment'", TextView.class);
    target.tvremark = Utils.findRequiredViewAsType(source, R.id.tvremark, "field 'tvremark'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvamount = Utils.findRequiredViewAsType(source, R.id.tvamount, "field 'tvamount'", TextView.class);
    target.lineartips = Utils.findRequiredViewAsType(source, R.id.lineartips, "field 'lineartips'", LinearLayout.class);
    target.btntipssendername = Utils.findRequiredViewAsType(source, R.id.btntipssendername, "field 'btntipssendername'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCardViewpager target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment
    // even while the fields are being nulled.
    this.target = null;

    // Nulling every bound view drops the fragment's references to the old view hierarchy once it
    // is destroyed.
    target.tvQuntity = null;
    target.tvExitLevel = null;
    target.tvqty = null;
    target.tvTGT = null;
    target.tvScripname = null;
    target.tvSL = null;
    target.tvBuySell = null;
    target.tvprofitloss = null;
    target.tvEntryLevel = null;
    target.tvPlan = null;
    target.tvstrike = null;
    target.tvtype = null;
    target.tvexpiry = null;
    target.tvSegment = null;
    target.tvremark = null;
    target.tvDate = null;
    target.tvamount = null;
    target.lineartips = null;
    target.btntipssendername = null;
  }
}
