/*
 * Binds the views of one tips list row to the fields of a TipsListAdapter.TipsHolder and later
 * releases them. The constructor finds each view by resource ID inside the source view, checks its
 * class and stores it on the holder. unbind drops the holder reference and sets every field the
 * constructor assigned back to null. Construct once per holder and call unbind at most once, since
 * a second call throws.
 */
package com.elroro.dstreet.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;

public class TipsListAdapter$TipsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and nulled by unbind, so null here means the
   * bindings were already cleared.
   */
  private TipsListAdapter.TipsHolder target;

  /**
   * source must be the inflated row containing every ID below; findRequiredViewAsType throws if an
   * ID is absent or its view is not the requested class, naming the quoted field, so a layout
   * missing any of these views fails here at bind time.
   */
  public TipsListAdapter$TipsHolder_ViewBinding(TipsListAdapter.TipsHolder target, View source) {
    this.target = target;

    target.tvQuntity = Utils.findRequiredViewAsType(source, R.id.tvQuntity, "field 'tvQuntity'", TextView.class);
    target.radiogrouptrade = Utils.findRequiredViewAsType(source, R.id.radiogrouptrade, "field 'radiogrouptrade'", RadioGroup.class);
    target.radiotrade = Utils.findRequiredViewAsType(source, R.id.radiotrade, "field 'radiotrade'", RadioButton.class);
    target.radionottrade = Utils.findRequiredViewAsType(source, R.id.radionottrade, "field 'radionottrade'", RadioButton.class);
    target.tvExitLevel = Utils.findRequiredViewAsType(source, R.id.tvExitLevel, "field 'tvExitLevel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvqty = Utils.findRequiredViewAsType(source, R.id.tvqty, "field 'tvqty'", TextView.class);
    target.tvTGT = Utils.findRequiredViewAsType(source, R.id.tvTGT, "field 'tvTGT'", TextView.class);
    target.tvScripname = Utils.findRequiredViewAsType(source, R.id.tvScripname, "field 'tvScripname'", TextView.class);
    target.tvSL = Utils.findRequiredViewAsType(source, R.id.tvSL, "field 'tvSL'", TextView.class);
    target.tvBuySell = Utils.findRequiredViewAsType(source, R.id.tvBuySell, "field 'tvBuySell'", TextView.class);
    target.tvprofitloss = Utils.findRequiredViewAsType(source, R.id.tvprofitloss, "field 'tvprofitloss'", TextView.class);
    target.tvEntryLevel = Utils.findRequiredViewAsType(source, R.id.tvEntryLevel, "field 'tvEntryLevel'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
    // linearremark and lineartips require LinearLayout views under these IDs.
    target.linearremark = Utils.findRequiredViewAsType(source, R.id.linearremark, "field 'linearremark'", LinearLayout.class);
    target.tvstrike = Utils.findRequiredViewAsType(source, R.id.tvstrike, "field 'tvstrike'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tvtype, "field 'tvtype'", TextView.class);
    target.tvexpiry = Utils.findRequiredViewAsType(source, R.id.tvexpiry, "field 'tvexpiry'", TextView.class);
    target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tvSegment, "field 'tvSegment'", TextView.class);
    target.tvremark = Utils.findRequiredViewAsType(source, R.id.tvremark, "field 'tvremark'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvamount = Utils.findRequiredViewAsType(source, R.id.tvamount, "field 'tvamount'", TextView.class);
    target.lineartips = Utils.findRequiredViewAsType(source, R.id.lineartips, "field 'lineartips'", LinearLayout.class);
    // Typed as TextView, so a Button in the layout also satisfies it, since Button extends
    // TextView.
    target.btntipssendername = Utils.findRequiredViewAsType(source, R.id.btntipssendername, "field 'btntipssendername'", TextView.class);
    target.tvpositionaltype = Utils.findRequiredViewAsType(source, R.id.tvpositionaltype, "field 'tvpositionaltype'", TextView.class);
    target.tvTipsType = Utils.findRequiredViewAsType(source, R.id.tvTipsType, "field 'tvTipsType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy keeps the holder reachable for clearing after this.target is nulled below.
    TipsListAdapter.TipsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing the fields so a repeated unbind hits the check above and throws.
    this.target = null;

    // Releases the holder's references to the row views; this list must match the constructor's
    // assignments field for field.
    target.tvQuntity = null;
    target.radiogrouptrade = null;
    target.radiotrade = null;
    target.radionottrade = null;
    target.tvExitLevel = null;
    target.tvStatus = null;
    target.tvqty = null;
    target.tvTGT = null;
    target.tvScripname = null;
    target.tvSL = null;
    target.tvBuySell = null;
    target.tvprofitloss = null;
    target.tvEntryLevel = null;
    target.tvPlan = null;
    target.linearremark = null;
    target.tvstrike = null;
    target.tvtype = null;
    target.tvexpiry = null;
    target.tvSegment = null;
    target.tvremark = null;
    target.tvDate = null;
    target.tvamount = null;
    target.lineartips = null;
    target.btntipssendername = null;
    target.tvpositionaltype = null;
    target.tvTipsType = null;
  }
}
