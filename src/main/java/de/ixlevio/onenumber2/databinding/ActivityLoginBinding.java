/*
 * Inflates the activity_login layout and binds its ConstraintLayout root, also exposed as
 * clALogin, with seven child views: two EditTexts, two Buttons, two TextViews and a ProgressBar.
 * inflate passes the new tree to bind, which casts the root and then looks up each id in turn. It
 * stops at the first absent id with a NullPointerException naming it, so a returned instance has
 * all fields set, and clALogin is the same object as getRoot().
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clALogin;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvALoginOneNumber;

  @NonNull
  public final TextView tvALoginTip;

  @NonNull
  public final EditText username;

  @NonNull
  public final Button vALoginBlocker;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clALogin, @NonNull ProgressBar loading, @NonNull Button login,
      @NonNull EditText password, @NonNull TextView tvALoginOneNumber, @NonNull TextView tvALoginTip,
      @NonNull EditText username, @NonNull Button vALoginBlocker) {
    this.rootView = rootView;
    this.clALogin = clALogin;
    this.loading = loading;
    this.login = login;
    this.password = password;
    this.tvALoginOneNumber = tvALoginOneNumber;
    this.tvALoginTip = tvALoginTip;
    this.username = username;
    this.vALoginBlocker = vALoginBlocker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, since this inflation never attaches; when
    // attachToParent is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before id is first set, so a root that is not a ConstraintLayout throws
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout clALogin = (ConstraintLayout) rootView;

      id = R.id.loading;
      // The lookup covers the root's descendants only; null means no child has this id.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tvALoginOneNumber;
      TextView tvALoginOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvALoginOneNumber == null) {
        break missingId;
      }

      id = R.id.tvALoginTip;
      TextView tvALoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvALoginTip == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The result is assigned to a Button, so a view with this id that is not a Button throws
      // ClassCastException rather than being reported as missing.
      id = R.id.vALoginBlocker;
      Button vALoginBlocker = ViewBindings.findChildViewById(rootView, id);
      if (vALoginBlocker == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, clALogin, loading, login,
          password, tvALoginOneNumber, tvALoginTip, username, vALoginBlocker);
    }
    // Names the earliest missing id in check order; with both password and username absent, the
    // message ends in ":id/password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
