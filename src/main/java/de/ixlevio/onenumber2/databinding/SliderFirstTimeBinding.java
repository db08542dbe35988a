/*
 * Binds a RelativeLayout slide page with one image, four text views and one plain view. The
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * then call bind. bind resolves the six children in declaration order and throws at the first
 * missing one, naming it by resource name. All fields are final, and each is set once in the
 * private constructor.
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

public final class SliderFirstTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAFTSlider;

  @NonNull
  public final TextView tvAFT11;

  @NonNull
  public final TextView tvAFT12;

  @NonNull
  public final TextView tvAFTSliderDesc;

  @NonNull
  public final TextView tvAFTSliderHeader;

  /**
   * Typed as plain View, so any widget class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vMagenta;

  private SliderFirstTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAFTSlider,
      @NonNull TextView tvAFT11, @NonNull TextView tvAFT12, @NonNull TextView tvAFTSliderDesc,
      @NonNull TextView tvAFTSliderHeader, @NonNull View vMagenta) {
    this.rootView = rootView;
    this.ivAFTSlider = ivAFTSlider;
    this.tvAFT11 = tvAFT11;
    this.tvAFT12 = tvAFT12;
    this.tvAFTSliderDesc = tvAFTSliderDesc;
    this.tvAFTSliderHeader = tvAFTSliderHeader;
    this.vMagenta = vMagenta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the slide root itself comes back; attaching is done separately
    // below only when requested.
    View root = inflater.inflate(R.layout.slider_first_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderFirstTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; id is left at the failing view, so for example a missing tvAFT12
    // stops before tvAFTSliderDesc and reports tvAFT12.
    missingId: {
      id = R.id.ivAFTSlider;
      ImageView ivAFTSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAFTSlider == null) {
        break missingId;
      }

      id = R.id.tvAFT11;
      TextView tvAFT11 = ViewBindings.findChildViewById(rootView, id);
      if (tvAFT11 == null) {
        break missingId;
      }

      id = R.id.tvAFT12;
      TextView tvAFT12 = ViewBindings.findChildViewById(rootView, id);
      if (tvAFT12 == null) {
        break missingId;
      }

      id = R.id.tvAFTSliderDesc;
      TextView tvAFTSliderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAFTSliderDesc == null) {
        break missingId;
      }

      id = R.id.tvAFTSliderHeader;
      TextView tvAFTSliderHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAFTSliderHeader == null) {
        break missingId;
      }

      id = R.id.vMagenta;
      // findChildViewById searches the view's descendants, so these IDs may sit at any depth under
      // the root.
      View vMagenta = ViewBindings.findChildViewById(rootView, id);
      if (vMagenta == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SliderFirstTimeBinding((RelativeLayout) rootView, ivAFTSlider, tvAFT11, tvAFT12,
          tvAFTSliderDesc, tvAFTSliderHeader, vMagenta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
