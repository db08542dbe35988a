/*
 * Gives typed access to the single answer text view of the listrow_faq_answer row. inflate builds
 * the row from the layout and calls bind. bind requires tvAFAQRowAnswer to be present and the root
 * to be a ConstraintLayout.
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

public final class ListrowFaqAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAFAQRowAnswer;

  private ListrowFaqAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAFAQRowAnswer) {
    this.rootView = rootView;
    this.tvAFAQRowAnswer = tvAFAQRowAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when asked for.
    View root = inflater.inflate(R.layout.listrow_faq_answer, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowFaqAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvAFAQRowAnswer;
      TextView tvAFAQRowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAFAQRowAnswer == null) {
        break missingId;
      }

      return new ListrowFaqAnswerBinding((ConstraintLayout) rootView, tvAFAQRowAnswer);
    }
    // Only a break leads here, so the message names the answer view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
