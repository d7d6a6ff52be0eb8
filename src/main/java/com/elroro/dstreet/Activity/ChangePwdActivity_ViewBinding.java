/*
 * Binds ChangePwdActivity's four views by id into its fields, and sets those fields back to null
 * on unbind. The one-argument constructor searches from the activity window's decor view.
 */
package com.elroro.dstreet.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so layout changes show up at bind time.
    target.btn_change_pwd = Utils.findRequiredViewAsType(source, R.id.btn_change_pwd, "field 'btn_change_pwd'", Button.class);
    target.input_old_password = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'input_old_password'", EditText.class);
    target.input_new_password = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'input_new_password'", EditText.class);
    target.input_confirm_password = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'input_confirm_password'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_change_pwd = null;
    target.input_old_password = null;
    target.input_new_password = null;
    target.input_confirm_password = null;
  }
}
