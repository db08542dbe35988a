/*
 * Gives typed access to the image and question text views of the listrow_faq_question row. inflate
 * builds the row from the layout and calls bind. bind finds both children by id before wrapping
 * them with the ConstraintLayout root in a new binding.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ListrowFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAFAQRowTitle;

  @NonNull
  public final TextView tvAFAQRowQuestion;

  /**
   * Private, so only bind creates instances, and it does so after both views were found.
   */
  private ListrowFaqQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAFAQRowTitle, @NonNull TextView tvAFAQRowQuestion) {
    this.rootView = rootView;
    this.ivAFAQRowTitle = ivAFAQRowTitle;
    this.tvAFAQRowQuestion = tvAFAQRowQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the row root reaches bind. The parent, if any, provides layout
    // params.
    View root = inflater.inflate(R.layout.listrow_faq_question, parent, false);
    // Attaching is manual; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowFaqQuestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivAFAQRowTitle;
      ImageView ivAFAQRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAFAQRowTitle == null) {
        break missingId;
      }

      id = R.id.tvAFAQRowQuestion;
      TextView tvAFAQRowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAFAQRowQuestion == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root of another class throws
      // ClassCastException at this cast.
      return new ListrowFaqQuestionBinding((ConstraintLayout) rootView, ivAFAQRowTitle,
          tvAFAQRowQuestion);
    }
    // Only reached by a break; id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
