/*
 * Binds RegisterActivity's segment flow layout and its state and city searchable spinners, and
 * releases them in unbind. Construction must follow the activity's setContentView, since the views
 * are looked up in the window's decor view. The three fields are null again after unbind, which
 * may be called only once.
 */
package com.elroro.dstreet.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;
import com.cetting.base.widget.FlowLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.flLSegment = Utils.findRequiredViewAsType(source, R.id.flLSegment, "field 'flLSegment'", FlowLayout.class);
    target.spinnerstate = Utils.findRequiredViewAsType(source, R.id.spinnerstate, "field 'spinnerstate'", SearchableSpinner.class);
    target.spinnercity = Utils.findRequiredViewAsType(source, R.id.spinnercity, "field 'spinnercity'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled below, so this guard turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLSegment = null;
    target.spinnerstate = null;
    target.spinnercity = null;
  }
}
