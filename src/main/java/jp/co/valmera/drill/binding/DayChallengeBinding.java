/*
 * Binds the drill_activity_day_challenge layout, whose root is a ConstraintLayout, to eight final
 * fields for its toolbar, banner, button row, two DrillMemoView fields and three
 * DrillControlButton fields. The inflate overloads create the tree and pass it to bind, which
 * looks each id up in turn. The private constructor receives the views only when none is missing.
 * A missing id becomes a NullPointerException carrying that id's resource name.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;
import jp.co.valmera.drill.view.DrillControlButton;
import jp.co.valmera.drill.view.DrillMemoView;

/**
 * Fields are set once in the constructor and never change.
 */
public final class DayChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerFrameLayout;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final DrillMemoView exampleMemoView;

  /**
   * The three DrillControlButton fields share a type, so bind depends on each id mapping to the
   * intended field; the constructor cannot tell them apart by type.
   */
  @NonNull
  public final DrillControlButton listenControlButton;

  @NonNull
  public final DrillMemoView pointMemoView;

  @NonNull
  public final DrillControlButton practiceControlButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DrillControlButton trainingControlButton;

  /**
   * Parameter order matches the final call in bind; two DrillMemoView and three DrillControlButton
   * parameters could be swapped without a compile error.
   */
  private DayChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerFrameLayout, @NonNull LinearLayout buttonsLinearLayout,
      @NonNull DrillMemoView exampleMemoView, @NonNull DrillControlButton listenControlButton,
      @NonNull DrillMemoView pointMemoView, @NonNull DrillControlButton practiceControlButton,
      @NonNull Toolbar toolbar, @NonNull DrillControlButton trainingControlButton) {
    this.rootView = rootView;
    this.bannerFrameLayout = bannerFrameLayout;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.exampleMemoView = exampleMemoView;
    this.listenControlButton = listenControlButton;
    this.pointMemoView = pointMemoView;
    this.practiceControlButton = practiceControlButton;
    this.toolbar = toolbar;
    this.trainingControlButton = trainingControlButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses a non-null parent
    // only for layout params; addView below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drill_activity_day_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a bind failure leaves the tree already attached.
    return bind(root);
  }

  @NonNull
  public static DayChallengeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    // The label and the later String share the name missingId; Java keeps labels and local
    // variables apart, so both compile.
    missingId: {
      id = R.id.bannerFrameLayout;
      FrameLayout bannerFrameLayout = rootView.findViewById(id);
      if (bannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLinearLayout;
      LinearLayout buttonsLinearLayout = rootView.findViewById(id);
      if (buttonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.exampleMemoView;
      // A view under exampleMemoView of a class other than DrillMemoView makes this generic lookup
      // throw ClassCastException instead of breaking out.
      DrillMemoView exampleMemoView = rootView.findViewById(id);
      if (exampleMemoView == null) {
        break missingId;
      }

      id = R.id.listenControlButton;
      DrillControlButton listenControlButton = rootView.findViewById(id);
      if (listenControlButton == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds and this one returns null, id holds
      // R.id.pointMemoView at the break, so the exception names pointMemoView and the last three
      // ids are never looked up.
      id = R.id.pointMemoView;
      DrillMemoView pointMemoView = rootView.findViewById(id);
      if (pointMemoView == null) {
        break missingId;
      }

      id = R.id.practiceControlButton;
      DrillControlButton practiceControlButton = rootView.findViewById(id);
      if (practiceControlButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainingControlButton;
      DrillControlButton trainingControlButton = rootView.findViewById(id);
      if (trainingControlButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, so the tree passed to bind needs that root class
      // as well as all eight ids.
      return new DayChallengeBinding((ConstraintLayout) rootView, bannerFrameLayout,
          buttonsLinearLayout, exampleMemoView, listenControlButton, pointMemoView,
          practiceControlButton, toolbar, trainingControlButton);
    }
    // getResourceName maps the id held at the break to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
