/*
 * Binds a LinearLayout row holding two text views, content and itemNumber. Both inflate overloads
 * inflate without attaching, add the root to the parent only when attachToParent is true, and pass
 * it to bind. bind finds both children by ID and throws if either is absent.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class OnenumberNotAvailableReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  private OnenumberNotAvailableReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnenumberNotAvailableReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnenumberNotAvailableReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the row root, because attachToRoot is false; a true flag there would
    // return the parent instead.
    View root = inflater.inflate(R.layout.onenumber_not_available_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnenumberNotAvailableReasonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // content is checked before itemNumber, so when both are absent the error names content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new OnenumberNotAvailableReasonsBinding((LinearLayout) rootView, content, itemNumber);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the error says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
