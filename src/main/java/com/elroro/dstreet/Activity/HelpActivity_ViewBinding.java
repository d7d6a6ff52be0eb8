/*
 * Fills HelpActivity's twelve view fields by id from a root view and clears them on unbind. The
 * fields cover an image, several DTextView labels, a linear layout, two searchable spinners, a
 * submit button and three text inputs. With only the activity given, the window's decor view is
 * searched. Each required typed lookup stops binding at once when an id is absent from the layout
 * or names another widget type, so no field is left silently null.
 */
package com.elroro.dstreet.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;
import com.cetting.base.widget.DTextView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.imgresmanprofile = Utils.findRequiredViewAsType(source, R.id.imgresmanprofile, "field 'imgresmanprofile'", CircleImageView.class);
    // The four labels are bound as DTextView, so the layout must use that class for these ids or
    // the typed lookup fails.
    target.tvrelname = Utils.findRequiredViewAsType(source, R.id.tvrelname, "field 'tvrelname'", DTextView.class);
    target.tvrelnumber = Utils.findRequiredViewAsType(source, R.id.tvrelnumber, "field 'tvrelnumber'", DTextView.class);
    target.tvrelwhnumber = Utils.findRequiredViewAsType(source, R.id.tvrelwhnumber, "field 'tvrelwhnumber'", DTextView.class);
    target.tvhelp = Utils.findRequiredViewAsType(source, R.id.tvhelp, "field 'tvhelp'", DTextView.class);
    target.linearmyrelatioshipman = Utils.findRequiredViewAsType(source, R.id.linearmyrelatioshipman, "field 'linearmyrelatioshipman'", LinearLayout.class);
    // The spinner and input ids here match those bound for EditProfileActivity; each binding
    // searches only its own activity's root view.
    target.spinnerstate = Utils.findRequiredViewAsType(source, R.id.spinnerstate, "field 'spinnerstate'", SearchableSpinner.class);
    target.spinnercity = Utils.findRequiredViewAsType(source, R.id.spinnercity, "field 'spinnercity'", SearchableSpinner.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field set to null before any view is cleared, so a
    // second unbind call throws IllegalStateException instead of running twice.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgresmanprofile = null;
    target.tvrelname = null;
    target.tvrelnumber = null;
    target.tvrelwhnumber = null;
    target.tvhelp = null;
    target.linearmyrelatioshipman = null;
    target.spinnerstate = null;
    target.spinnercity = null;
    target.btn_submit = null;
    target.input_username = null;
    target.input_email = null;
    target.input_mobile = null;
  }
}
