/*
 * Gives typed access to the one text view, msisdn, of the listrow_msisdn row. inflate builds the
 * row from that layout and calls bind. bind requires that view and a ConstraintLayout root before
 * it builds the binding.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ListrowMsisdnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msisdn;

  private ListrowMsisdnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msisdn) {
    this.rootView = rootView;
    this.msisdn = msisdn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowMsisdnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowMsisdnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the returned root is the row itself.
    View root = inflater.inflate(R.layout.listrow_msisdn, parent, false);
    // When asked to attach, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowMsisdnBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.msisdn;
      TextView msisdn = ViewBindings.findChildViewById(rootView, id);
      if (msisdn == null) {
        break missingId;
      }

      return new ListrowMsisdnBinding((ConstraintLayout) rootView, msisdn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the missing view is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
