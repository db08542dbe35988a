/*
 * Gives typed access to the views of the activity_rufnummer_hinzufuegen layout. inflate builds the
 * tree from that layout and hands its root to bind. bind finds the six required children by id and
 * calls the private constructor. The root also serves as rufnummerHinzufuegenLayout, so that field
 * and getRoot return the same ConstraintLayout.
 */
package de.ixlevio.onenumber2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixlevio.onenumber2.R;

public final class ActivityRufnummerHinzufuegenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvARHKontaktRufnummern;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout rufnummerHinzufuegenLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvARHAddAllNumber;

  @NonNull
  public final TextView tvARHKontaktName;

  @NonNull
  public final TextView tvARHStaticKontakt;

  @NonNull
  public final View vARHDivider;

  /**
   * Private, so instances exist only after bind has found every view; the constructor just stores
   * the references.
   */
  private ActivityRufnummerHinzufuegenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvARHKontaktRufnummern,
      @NonNull ConstraintLayout rufnummerHinzufuegenLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvARHAddAllNumber, @NonNull TextView tvARHKontaktName,
      @NonNull TextView tvARHStaticKontakt, @NonNull View vARHDivider) {
    this.rootView = rootView;
    this.lvARHKontaktRufnummern = lvARHKontaktRufnummern;
    this.rufnummerHinzufuegenLayout = rufnummerHinzufuegenLayout;
    this.toolbar = toolbar;
    this.tvARHAddAllNumber = tvARHAddAllNumber;
    this.tvARHKontaktName = tvARHKontaktName;
    this.tvARHStaticKontakt = tvARHStaticKontakt;
    this.vARHDivider = vARHDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRufnummerHinzufuegenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRufnummerHinzufuegenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind. Passing
    // the parent still gives the root layout params from it.
    View root = inflater.inflate(R.layout.activity_rufnummer_hinzufuegen, parent, false);
    // Adding by hand means a true flag needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRufnummerHinzufuegenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lvARHKontaktRufnummern;
      ListView lvARHKontaktRufnummern = ViewBindings.findChildViewById(rootView, id);
      if (lvARHKontaktRufnummern == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. id keeps
      // R.id.lvARHKontaktRufnummern here, and a root of another class throws ClassCastException at
      // this cast.
      ConstraintLayout rufnummerHinzufuegenLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvARHAddAllNumber;
      TextView tvARHAddAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvARHAddAllNumber == null) {
        break missingId;
      }

      id = R.id.tvARHKontaktName;
      TextView tvARHKontaktName = ViewBindings.findChildViewById(rootView, id);
      if (tvARHKontaktName == null) {
        break missingId;
      }

      id = R.id.tvARHStaticKontakt;
      TextView tvARHStaticKontakt = ViewBindings.findChildViewById(rootView, id);
      if (tvARHStaticKontakt == null) {
        break missingId;
      }

      id = R.id.vARHDivider;
      View vARHDivider = ViewBindings.findChildViewById(rootView, id);
      if (vARHDivider == null) {
        break missingId;
      }

      return new ActivityRufnummerHinzufuegenBinding((ConstraintLayout) rootView,
          lvARHKontaktRufnummern, rufnummerHinzufuegenLayout, toolbar, tvARHAddAllNumber,
          tvARHKontaktName, tvARHStaticKontakt, vARHDivider);
    }
    // Only a break reaches this line, so id is the first child that was not found. Its full
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
