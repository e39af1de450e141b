package jp.co.valmera.appkit.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jp.co.valmera.appkit.ad.R;

/**
 * Binding for appkit_ad_animated_dialog: a content container that receives the caller's view,
 * above an AdMob AdView. The root FrameLayout is the view that the dialog scales in.
 */
public final class AnimatedDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout contentContainer;

  private AnimatedDialogBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does that instead. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static AnimatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appkit_ad_animated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      return new AnimatedDialogBinding((FrameLayout) rootView, adView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
