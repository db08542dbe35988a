/*
 * Inflates the activity_meine_rufnummer layout and binds its LinearLayout root with a
 * RelativeLayout, a Toolbar, four TextViews and two plain Views found by id. The root is held
 * twice, as the private root and as meineRufnummerLayoutOuter. inflate passes the new tree to
 * bind, which checks the ids in a fixed order and throws a NullPointerException for the first that
 * is absent, so no field of a returned instance is null.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ActivityMeineRufnummerBinding implements ViewBinding {
  /**
   * Same object as meineRufnummerLayoutOuter; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout meineRufnummerLayout;

  @NonNull
  public final LinearLayout meineRufnummerLayoutOuter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAMRCustomerName;

  @NonNull
  public final TextView tvAMRFestnetzNummerLabel;

  @NonNull
  public final TextView tvAMRFestnetznummer;

  @NonNull
  public final TextView tvAMRMobilfunkNummerLabel;

  @NonNull
  public final TextView tvAMRMobilfunknummer;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, for both dividers.
   */
  @NonNull
  public final View vAMRDivider1;

  @NonNull
  public final View vAMRDivider2;

  /**
   * Private; only bind builds instances, after all nine id lookups have found their views and the
   * root cast has passed.
   */
  private ActivityMeineRufnummerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout meineRufnummerLayout, @NonNull LinearLayout meineRufnummerLayoutOuter,
      @NonNull Toolbar toolbar, @NonNull TextView tvAMRCustomerName,
      @NonNull TextView tvAMRFestnetzNummerLabel, @NonNull TextView tvAMRFestnetznummer,
      @NonNull TextView tvAMRMobilfunkNummerLabel, @NonNull TextView tvAMRMobilfunknummer,
      @NonNull View vAMRDivider1, @NonNull View vAMRDivider2) {
    this.rootView = rootView;
    this.meineRufnummerLayout = meineRufnummerLayout;
    this.meineRufnummerLayoutOuter = meineRufnummerLayoutOuter;
    this.toolbar = toolbar;
    this.tvAMRCustomerName = tvAMRCustomerName;
    this.tvAMRFestnetzNummerLabel = tvAMRFestnetzNummerLabel;
    this.tvAMRFestnetznummer = tvAMRFestnetznummer;
    this.tvAMRMobilfunkNummerLabel = tvAMRMobilfunkNummerLabel;
    this.tvAMRMobilfunknummer = tvAMRMobilfunknummer;
    this.vAMRDivider1 = vAMRDivider1;
    this.vAMRDivider2 = vAMRDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeineRufnummerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeineRufnummerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached but against the parent gives the root layout params suited to it;
    // addView then attaches on request and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_meine_rufnummer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeineRufnummerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.meineRufnummerLayout;
      // Searches below the root only, and the root itself never matches; meineRufnummerLayoutOuter
      // comes from the cast below instead.
      RelativeLayout meineRufnummerLayout = ViewBindings.findChildViewById(rootView, id);
      if (meineRufnummerLayout == null) {
        break missingId;
      }

      // Runs after the meineRufnummerLayout lookup, so a root that has that child but is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout meineRufnummerLayoutOuter = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAMRCustomerName;
      TextView tvAMRCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAMRCustomerName == null) {
        break missingId;
      }

      id = R.id.tvAMRFestnetzNummerLabel;
      TextView tvAMRFestnetzNummerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAMRFestnetzNummerLabel == null) {
        break missingId;
      }

      id = R.id.tvAMRFestnetznummer;
      TextView tvAMRFestnetznummer = ViewBindings.findChildViewById(rootView, id);
      if (tvAMRFestnetznummer == null) {
        break missingId;
      }

      id = R.id.tvAMRMobilfunkNummerLabel;
      TextView tvAMRMobilfunkNummerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAMRMobilfunkNummerLabel == null) {
        break missingId;
      }

      id = R.id.tvAMRMobilfunknummer;
      TextView tvAMRMobilfunknummer = ViewBindings.findChildViewById(rootView, id);
      if (tvAMRMobilfunknummer == null) {
        break missingId;
      }

      id = R.id.vAMRDivider1;
      View vAMRDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vAMRDivider1 == null) {
        break missingId;
      }

      // Last check; the dividers come after the four TextViews, so with tvAMRCustomerName and
      // vAMRDivider2 both missing, the error names tvAMRCustomerName.
      id = R.id.vAMRDivider2;
      View vAMRDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vAMRDivider2 == null) {
        break missingId;
      }

      return new ActivityMeineRufnummerBinding((LinearLayout) rootView, meineRufnummerLayout,
          meineRufnummerLayoutOuter, toolbar, tvAMRCustomerName, tvAMRFestnetzNummerLabel,
          tvAMRFestnetznummer, tvAMRMobilfunkNummerLabel, tvAMRMobilfunknummer, vAMRDivider1,
          vAMRDivider2);
    }
    // getResourceName gives the "package:type/entry" form, ending for example in
    // ":id/vAMRDivider2", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
