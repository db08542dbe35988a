/*
 * Inflates the activity_login_resoulution layout and binds its ConstraintLayout root with a
 * ProgressBar and a TextView found by id. bind throws a NullPointerException naming the first
 * absent id, so a returned instance has both fields set.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ActivityLoginResoulutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView textView;

  private ActivityLoginResoulutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView textView) {
    this.rootView = rootView;
    this.loading = loading;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginResoulutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginResoulutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives suitable layout params; the addView
    // below attaches on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_login_resoulution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginResoulutionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // loading is checked before textView, so when both are missing the message names loading.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityLoginResoulutionBinding((ConstraintLayout) rootView, loading, textView);
    }
    // The name has the "package:type/entry" form, ending for example in ":id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
