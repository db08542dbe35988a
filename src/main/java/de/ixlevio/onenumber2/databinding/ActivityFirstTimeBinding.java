/*
 * Inflates the activity_first_time layout and keeps typed references to its RelativeLayout root
 * and five child views looked up by id. Both inflate overloads end in bind, which can also be
 * called on a view tree that already exists. bind checks the ids in a fixed order and throws on
 * the first one it cannot find, so every field of a returned instance is set.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.ixlevio.onenumber2.R;

public final class ActivityFirstTimeBinding implements ViewBinding {
  /**
   * Same object as rlAFT, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bAFTContinue;

  @NonNull
  public final ImageButton closeFirstTimeButton;

  @NonNull
  public final DotsIndicator diAFTPageDisplay;

  @NonNull
  public final FrameLayout flAFTDotsIndicator;

  @NonNull
  public final RelativeLayout rlAFT;

  @NonNull
  public final ViewPager vpAFT;

  /**
   * Private, so instances come only from bind, once every lookup has succeeded.
   */
  private ActivityFirstTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView bAFTContinue,
      @NonNull ImageButton closeFirstTimeButton, @NonNull DotsIndicator diAFTPageDisplay,
      @NonNull FrameLayout flAFTDotsIndicator, @NonNull RelativeLayout rlAFT,
      @NonNull ViewPager vpAFT) {
    this.rootView = rootView;
    this.bAFTContinue = bAFTContinue;
    this.closeFirstTimeButton = closeFirstTimeButton;
    this.diAFTPageDisplay = diAFTPageDisplay;
    this.flAFTDotsIndicator = flAFTDotsIndicator;
    this.rlAFT = rlAFT;
    this.vpAFT = vpAFT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is left
    // to the addView below; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_first_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bAFTContinue;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has this id.
      TextView bAFTContinue = ViewBindings.findChildViewById(rootView, id);
      if (bAFTContinue == null) {
        break missingId;
      }

      id = R.id.closeFirstTimeButton;
      ImageButton closeFirstTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFirstTimeButton == null) {
        break missingId;
      }

      id = R.id.diAFTPageDisplay;
      DotsIndicator diAFTPageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (diAFTPageDisplay == null) {
        break missingId;
      }

      id = R.id.flAFTDotsIndicator;
      FrameLayout flAFTDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flAFTDotsIndicator == null) {
        break missingId;
      }

      // The root becomes rlAFT by a cast, with no lookup; a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlAFT = (RelativeLayout) rootView;

      id = R.id.vpAFT;
      ViewPager vpAFT = ViewBindings.findChildViewById(rootView, id);
      if (vpAFT == null) {
        break missingId;
      }

      return new ActivityFirstTimeBinding((RelativeLayout) rootView, bAFTContinue,
          closeFirstTimeButton, diAFTPageDisplay, flAFTDotsIndicator, rlAFT, vpAFT);
    }
    // Turns the numeric id into its full resource name, ending for example in ":id/vpAFT"; when
    // several views are absent, the one checked first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
