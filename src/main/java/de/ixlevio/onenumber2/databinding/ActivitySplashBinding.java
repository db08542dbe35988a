/*
 * Gives typed access to the four child views of the activity_splash layout and to its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up each
 * child by id, throws for the first missing one, and otherwise calls the private constructor.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivASSOneNumberLogo;

  @NonNull
  public final ImageView ivASSTelekomLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvASSOneNumberLogoText;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivASSOneNumberLogo, @NonNull ImageView ivASSTelekomLogo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvASSOneNumberLogoText) {
    this.rootView = rootView;
    this.ivASSOneNumberLogo = ivASSOneNumberLogo;
    this.ivASSTelekomLogo = ivASSTelekomLogo;
    this.progressBar = progressBar;
    this.tvASSOneNumberLogoText = tvASSOneNumberLogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so that the layout root is what bind receives. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivASSOneNumberLogo;
      ImageView ivASSOneNumberLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivASSOneNumberLogo == null) {
        break missingId;
      }

      id = R.id.ivASSTelekomLogo;
      ImageView ivASSTelekomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivASSTelekomLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvASSOneNumberLogoText;
      TextView tvASSOneNumberLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvASSOneNumberLogoText == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivASSOneNumberLogo,
          ivASSTelekomLogo, progressBar, tvASSOneNumberLogoText);
    }
    // Only a break leads here, so id is the failing child; getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
