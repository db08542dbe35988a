/*
 * Gives typed access to the delete button and the two text views of the listrow_ausnahme row
 * layout. The root is a RelativeLayout, not a ConstraintLayout. inflate builds the row and passes
 * it to bind. bind finds each child by id and throws for the first one that is missing.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ListrowAusnahmeBinding implements ViewBinding {
  /**
   * The row root; bind casts the given view to RelativeLayout, so a root of another class ends in
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bAALDeleteLVItem;

  @NonNull
  public final TextView tvAALContactName;

  @NonNull
  public final TextView tvAALContactNumber;

  private ListrowAusnahmeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bAALDeleteLVItem, @NonNull TextView tvAALContactName,
      @NonNull TextView tvAALContactNumber) {
    this.rootView = rootView;
    this.bAALDeleteLVItem = bAALDeleteLVItem;
    this.tvAALContactName = tvAALContactName;
    this.tvAALContactNumber = tvAALContactNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowAusnahmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowAusnahmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the list's parent but without attaching lets the row take the parent's layout
    // params while the returned view is the row root.
    View root = inflater.inflate(R.layout.listrow_ausnahme, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowAusnahmeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bAALDeleteLVItem;
      Button bAALDeleteLVItem = ViewBindings.findChildViewById(rootView, id);
      if (bAALDeleteLVItem == null) {
        break missingId;
      }

      id = R.id.tvAALContactName;
      TextView tvAALContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvAALContactName == null) {
        break missingId;
      }

      id = R.id.tvAALContactNumber;
      TextView tvAALContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAALContactNumber == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all three children are found.
      return new ListrowAusnahmeBinding((RelativeLayout) rootView, bAALDeleteLVItem,
          tvAALContactName, tvAALContactNumber);
    }
    // Reached only by a break; id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
