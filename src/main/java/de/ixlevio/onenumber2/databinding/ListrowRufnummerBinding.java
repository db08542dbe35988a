/*
 * Binds the views of a list-row layout whose root is a RelativeLayout holding two images and two
 * texts. The view can come from a layout that is inflated here or from a root the caller already
 * has. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, and then hand it to bind. bind looks up the four children in a fixed order and stops at
 * the first one missing. It reports that view's resource name in the error.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ListrowRufnummerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivARHAddRufnummer;

  @NonNull
  public final ImageView ivARHRufnummerAlreadyAdded;

  @NonNull
  public final TextView tvARHRufnummer;

  @NonNull
  public final TextView tvARHRufnummernType;

  private ListrowRufnummerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivARHAddRufnummer, @NonNull ImageView ivARHRufnummerAlreadyAdded,
      @NonNull TextView tvARHRufnummer, @NonNull TextView tvARHRufnummernType) {
    this.rootView = rootView;
    this.ivARHAddRufnummer = ivARHAddRufnummer;
    this.ivARHRufnummerAlreadyAdded = ivARHRufnummerAlreadyAdded;
    this.tvARHRufnummer = tvARHRufnummer;
    this.tvARHRufnummernType = tvARHRufnummernType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowRufnummerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowRufnummerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the row's own root rather than
    // the parent, which bind needs. Passing the parent still lets the root's layout attributes be
    // read against it.
    View root = inflater.inflate(R.layout.listrow_rufnummer, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowRufnummerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out with id still holding the view that was missing, so the code
    // after the block reports exactly that ID.
    missingId: {
      id = R.id.ivARHAddRufnummer;
      ImageView ivARHAddRufnummer = ViewBindings.findChildViewById(rootView, id);
      if (ivARHAddRufnummer == null) {
        break missingId;
      }

      id = R.id.ivARHRufnummerAlreadyAdded;
      ImageView ivARHRufnummerAlreadyAdded = ViewBindings.findChildViewById(rootView, id);
      if (ivARHRufnummerAlreadyAdded == null) {
        break missingId;
      }

      id = R.id.tvARHRufnummer;
      TextView tvARHRufnummer = ViewBindings.findChildViewById(rootView, id);
      if (tvARHRufnummer == null) {
        break missingId;
      }

      id = R.id.tvARHRufnummernType;
      TextView tvARHRufnummernType = ViewBindings.findChildViewById(rootView, id);
      if (tvARHRufnummernType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ListrowRufnummerBinding((RelativeLayout) rootView, ivARHAddRufnummer,
          ivARHRufnummerAlreadyAdded, tvARHRufnummer, tvARHRufnummernType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: de.ixlevio.onenumber2:id/tvARHRufnummer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
