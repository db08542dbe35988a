/*
 * Gives typed access to the views of the activity_one_number layout so callers need no id lookups
 * of their own. An instance comes only from inflate, which builds the view tree from that layout,
 * or from bind, which accepts a tree that is already inflated. Both paths end in bind, which
 * resolves every required child by id and passes the results to the private constructor. Each
 * public field then refers to a view inside the tree that getRoot returns.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

/**
 * Nothing changes after construction: every field is final and is set once from the references
 * that bind found.
 */
public final class ActivityOneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addContactIcon;

  @NonNull
  public final ConstraintLayout clA;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout hasNotOneNumberContainer;

  @NonNull
  public final ConstraintLayout hasOneNumberContainer;

  @NonNull
  public final ImageView ivAONLogo;

  @NonNull
  public final TextView oneNumberNotAvailbleAdditionalInfo;

  @NonNull
  public final TextView oneNumberNotAvailbleAdditionalInfoWebLink;

  @NonNull
  public final AppCompatButton oneNumberNotAvailbleExitButton;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both. Unlike
   * rootView, this field is public.
   */
  @NonNull
  public final ConstraintLayout onenumberActivityContainer;

  @NonNull
  public final SwitchCompat swAONOnOff;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAONActivNumber;

  @NonNull
  public final TextView tvAONAddOrDelete;

  @NonNull
  public final TextView tvAONAnzahl;

  @NonNull
  public final TextView tvAONOff;

  @NonNull
  public final TextView tvAONOn;

  @NonNull
  public final TextView tvAONStatusText;

  @NonNull
  public final TextView tvOnNotAvailable;

  @NonNull
  public final View vAONDivider;

  /**
   * Private, so every instance is built by bind, which has already checked each argument for null.
   * The constructor only stores the references it is given.
   */
  private ActivityOneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addContactIcon, @NonNull ConstraintLayout clA,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout hasNotOneNumberContainer,
      @NonNull ConstraintLayout hasOneNumberContainer, @NonNull ImageView ivAONLogo,
      @NonNull TextView oneNumberNotAvailbleAdditionalInfo,
      @NonNull TextView oneNumberNotAvailbleAdditionalInfoWebLink,
      @NonNull AppCompatButton oneNumberNotAvailbleExitButton,
      @NonNull ConstraintLayout onenumberActivityContainer, @NonNull SwitchCompat swAONOnOff,
      @NonNull Toolbar toolbar, @NonNull TextView tvAONActivNumber,
      @NonNull TextView tvAONAddOrDelete, @NonNull TextView tvAONAnzahl, @NonNull TextView tvAONOff,
      @NonNull TextView tvAONOn, @NonNull TextView tvAONStatusText,
      @NonNull TextView tvOnNotAvailable, @NonNull View vAONDivider) {
    this.rootView = rootView;
    this.addContactIcon = addContactIcon;
    this.clA = clA;
    this.fragmentContainerView = fragmentContainerView;
    this.hasNotOneNumberContainer = hasNotOneNumberContainer;
    this.hasOneNumberContainer = hasOneNumberContainer;
    this.ivAONLogo = ivAONLogo;
    this.oneNumberNotAvailbleAdditionalInfo = oneNumberNotAvailbleAdditionalInfo;
    this.oneNumberNotAvailbleAdditionalInfoWebLink = oneNumberNotAvailbleAdditionalInfoWebLink;
    this.oneNumberNotAvailbleExitButton = oneNumberNotAvailbleExitButton;
    this.onenumberActivityContainer = onenumberActivityContainer;
    this.swAONOnOff = swAONOnOff;
    this.toolbar = toolbar;
    this.tvAONActivNumber = tvAONActivNumber;
    this.tvAONAddOrDelete = tvAONAddOrDelete;
    this.tvAONAnzahl = tvAONAnzahl;
    this.tvAONOff = tvAONOff;
    this.tvAONOn = tvAONOn;
    this.tvAONStatusText = tvAONStatusText;
    this.tvOnNotAvailable = tvOnNotAvailable;
    this.vAONDivider = vAONDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the root. The parent is still passed so that the
    // root receives layout params generated from it.
    View root = inflater.inflate(R.layout.activity_one_number, parent, false);
    // Attaching is done by hand instead. A true attachToParent with a null parent makes this
    // addView call throw NullPointerException, so true must come with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNumberBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addContactIcon;
      // The generic result is cast to the declared type at this assignment. A view that exists
      // under this id but has another class therefore fails with ClassCastException, not with the
      // NullPointerException at the end.
      ImageView addContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (addContactIcon == null) {
        break missingId;
      }

      id = R.id.clA;
      ConstraintLayout clA = ViewBindings.findChildViewById(rootView, id);
      if (clA == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.hasNotOneNumberContainer;
      ConstraintLayout hasNotOneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (hasNotOneNumberContainer == null) {
        break missingId;
      }

      id = R.id.hasOneNumberContainer;
      ConstraintLayout hasOneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (hasOneNumberContainer == null) {
        break missingId;
      }

      id = R.id.ivAONLogo;
      ImageView ivAONLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAONLogo == null) {
        break missingId;
      }

      id = R.id.oneNumber_not_availble_additional_info;
      TextView oneNumberNotAvailbleAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (oneNumberNotAvailbleAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.oneNumber_not_availble_additional_info_web_link;
      TextView oneNumberNotAvailbleAdditionalInfoWebLink = ViewBindings.findChildViewById(rootView, id);
      if (oneNumberNotAvailbleAdditionalInfoWebLink == null) {
        break missingId;
      }

      id = R.id.oneNumber_not_availble_exit_button;
      AppCompatButton oneNumberNotAvailbleExitButton = ViewBindings.findChildViewById(rootView, id);
      if (oneNumberNotAvailbleExitButton == null) {
        break missingId;
      }

      // This container is the root itself, so there is no lookup and id keeps its previous value.
      // If rootView is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // the nine lookups above have passed.
      ConstraintLayout onenumberActivityContainer = (ConstraintLayout) rootView;

      id = R.id.swAONOnOff;
      SwitchCompat swAONOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swAONOnOff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAONActivNumber;
      TextView tvAONActivNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAONActivNumber == null) {
        break missingId;
      }

      id = R.id.tvAONAddOrDelete;
      TextView tvAONAddOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAONAddOrDelete == null) {
        break missingId;
      }

      id = R.id.tvAONAnzahl;
      TextView tvAONAnzahl = ViewBindings.findChildViewById(rootView, id);
      if (tvAONAnzahl == null) {
        break missingId;
      }

      id = R.id.tvAONOff;
      TextView tvAONOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAONOff == null) {
        break missingId;
      }

      id = R.id.tvAONOn;
      TextView tvAONOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAONOn == null) {
        break missingId;
      }

      id = R.id.tvAONStatusText;
      TextView tvAONStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvAONStatusText == null) {
        break missingId;
      }

      id = R.id.tvOnNotAvailable;
      TextView tvOnNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvOnNotAvailable == null) {
        break missingId;
      }

      id = R.id.vAONDivider;
      View vAONDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAONDivider == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the first
      // argument, so rootView and onenumberActivityContainer become the same object.
      return new ActivityOneNumberBinding((ConstraintLayout) rootView, addContactIcon, clA,
          fragmentContainerView, hasNotOneNumberContainer, hasOneNumberContainer, ivAONLogo,
          oneNumberNotAvailbleAdditionalInfo, oneNumberNotAvailbleAdditionalInfoWebLink,
          oneNumberNotAvailbleExitButton, onenumberActivityContainer, swAONOnOff, toolbar,
          tvAONActivNumber, tvAONAddOrDelete, tvAONAnzahl, tvAONOff, tvAONOn, tvAONStatusText,
          tvOnNotAvailable, vAONDivider);
    }
    // Reached only by a break, so id belongs to the missing child. getResourceName turns it into a
    // full name of the form package:id/entry, so the message shows a readable name instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Code that
    // wants to survive a layout without this view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
