/*
 * Wires LoginActivity's login form views into its fields and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor looks the views up in the
 * activity's window decor view. unbind nulls the same five fields and may run only once.
 */
package com.elroro.dstreet.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elroro.dstreet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Delegates to the two-argument form with the decor view, so the activity's layout must already
   * be set before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target._mobileText = Utils.findRequiredViewAsType(source, R.id.input_email, "field '_mobileText'", EditText.class);
    target._passwordText = Utils.findRequiredViewAsType(source, R.id.input_password, "field '_passwordText'", EditText.class);
    target._loginButton = Utils.findRequiredViewAsType(source, R.id.btn_login, "field '_loginButton'", Button.class);
    target._signupLink = Utils.findRequiredViewAsType(source, R.id.link_signup, "field '_signupLink'", Button.class);
    target.forgotpassword = Utils.findRequiredViewAsType(source, R.id.forgotpassword, "field 'forgotpassword'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._mobileText = null;
    target._passwordText = null;
    target._loginButton = null;
    target._signupLink = null;
    target.forgotpassword = null;
  }
}
