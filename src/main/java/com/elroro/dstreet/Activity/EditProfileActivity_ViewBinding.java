/*
 * Fills EditProfileActivity's thirteen view fields by id from a root view: buttons, text inputs, a
 * profile image, a flow layout and two searchable spinners. It clears them all on unbind. Passing
 * only the activity uses its window decor view as the root. Because each lookup is a required
 * typed lookup, any id absent from the layout, or bound to another view type, fails here when the
 * binding is created.
 */
package com.elroro.dstreet.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;
import com.cetting.base.widget.FlowLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field order here has no effect on the result; each field is found independently by its own id.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    target.btn_change_detail = Utils.findRequiredViewAsType(source, R.id.btn_change_detail, "field 'btn_change_detail'", Button.class);
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.btn_purchase_plan = Utils.findRequiredViewAsType(source, R.id.btn_purchase_plan, "field 'btn_purchase_plan'", Button.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.imgprofile = Utils.findRequiredViewAsType(source, R.id.imgprofile, "field 'imgprofile'", CircleImageView.class);
    target.flLSegment = Utils.findRequiredViewAsType(source, R.id.flLSegment, "field 'flLSegment'", FlowLayout.class);
    target.tvservicetype = Utils.findRequiredViewAsType(source, R.id.tvservicetype, "field 'tvservicetype'", EditText.class);
    target.tvservice = Utils.findRequiredViewAsType(source, R.id.tvservice, "field 'tvservice'", EditText.class);
    target.tvplan = Utils.findRequiredViewAsType(source, R.id.tvplan, "field 'tvplan'", EditText.class);
    target.tvexpire = Utils.findRequiredViewAsType(source, R.id.tvexpire, "field 'tvexpire'", EditText.class);
    // Both spinners are bound as SearchableSpinner, so the layout must declare that widget class
    // for these ids, not a plain Spinner.
    target.spinnerstate = Utils.findRequiredViewAsType(source, R.id.spinnerstate, "field 'spinnerstate'", SearchableSpinner.class);
    target.spinnercity = Utils.findRequiredViewAsType(source, R.id.spinnercity, "field 'spinnercity'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy before nulling the field lets the method clear the views while marking
    // the binding as used; a repeated call sees null and throws IllegalStateException.
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_change_detail = null;
    target.input_username = null;
    target.input_email = null;
    target.btn_purchase_plan = null;
    target.input_mobile = null;
    target.imgprofile = null;
    target.flLSegment = null;
    target.tvservicetype = null;
    target.tvservice = null;
    target.tvplan = null;
    target.tvexpire = null;
    target.spinnerstate = null;
    target.spinnercity = null;
  }
}
