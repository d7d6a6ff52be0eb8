/*
 * Looks up the ten views MyServiceActivity uses by id, stores them in its fields and later clears
 * them. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. The two-argument constructor searches any given view.
 */
package com.elroro.dstreet.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;
import com.cetting.base.widget.DTextView;
import com.google.android.material.textfield.TextInputLayout;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not of the given class. A layout that drops one of these ids therefore fails at bind time.
    target.btn_purchase_plan = Utils.findRequiredViewAsType(source, R.id.btn_purchase_plan, "field 'btn_purchase_plan'", Button.class);
    target.tvservicetype = Utils.findRequiredViewAsType(source, R.id.tvservicetype, "field 'tvservicetype'", EditText.class);
    target.inputexpire = Utils.findRequiredViewAsType(source, R.id.inputexpire, "field 'inputexpire'", TextInputLayout.class);
    target.tvservice = Utils.findRequiredViewAsType(source, R.id.tvservice, "field 'tvservice'", EditText.class);
    target.tvplan = Utils.findRequiredViewAsType(source, R.id.tvplan, "field 'tvplan'", EditText.class);
    target.tvexpire = Utils.findRequiredViewAsType(source, R.id.tvexpire, "field 'tvexpire'", EditText.class);
    target.totalprofit = Utils.findRequiredViewAsType(source, R.id.totalprofit, "field 'totalprofit'", DTextView.class);
    target.totalloss = Utils.findRequiredViewAsType(source, R.id.totalloss, "field 'totalloss'", DTextView.class);
    target.textnetprofitloss = Utils.findRequiredViewAsType(source, R.id.textnetprofitloss, "field 'textnetprofitloss'", DTextView.class);
    target.txtnetamount = Utils.findRequiredViewAsType(source, R.id.txtnetamount, "field 'txtnetamount'", DTextView.class);
  }

  @Override
  public void unbind() {
    MyServiceActivity target = this.target;
    // target is nulled first, so a second unbind finds null here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds its views, and any of these fields read later
    // is null.
    target.btn_purchase_plan = null;
    target.tvservicetype = null;
    target.inputexpire = null;
    target.tvservice = null;
    target.tvplan = null;
    target.tvexpire = null;
    target.totalprofit = null;
    target.totalloss = null;
    target.textnetprofitloss = null;
    target.txtnetamount = null;
  }
}
