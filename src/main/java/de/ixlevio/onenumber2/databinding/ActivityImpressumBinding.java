/*
 * Inflates the activity_impressum layout and binds its ConstraintLayout root plus a ScrollView, a
 * Toolbar and a TextView found by id. Either inflate overload hands the new tree to bind, which
 * looks the views up in a fixed order and throws on the first missing id, so all fields of a
 * returned instance are set.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ActivityImpressumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView svAImpressum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAImpressumAdresse;

  private ActivityImpressumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView svAImpressum, @NonNull Toolbar toolbar,
      @NonNull TextView tvAImpressumAdresse) {
    this.rootView = rootView;
    this.svAImpressum = svAImpressum;
    this.toolbar = toolbar;
    this.tvAImpressumAdresse = tvAImpressumAdresse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImpressumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpressumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params fit the parent; the addView
    // below attaches on request and throws a NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.activity_impressum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImpressumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.svAImpressum;
      ScrollView svAImpressum = ViewBindings.findChildViewById(rootView, id);
      if (svAImpressum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAImpressumAdresse;
      TextView tvAImpressumAdresse = ViewBindings.findChildViewById(rootView, id);
      if (tvAImpressumAdresse == null) {
        break missingId;
      }

      // The root cast is only reached after all three lookups; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityImpressumBinding((ConstraintLayout) rootView, svAImpressum, toolbar,
          tvAImpressumAdresse);
    }
    // With only toolbar missing, the message ends in a name such as ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
