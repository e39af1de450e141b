/*
 * Binds the drill_activity_day_result layout, rooted in a ConstraintLayout, to final fields for
 * three DrillControlButton controls, a banner, a button row, a result RecyclerView and a toolbar.
 * Both inflate overloads end in bind, which looks up seven ids in order and stops at the first
 * null. The root is exposed twice, through getRoot and the public rootConstraintLayout field, and
 * both refer to the same object. A missing id ends in a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;
import jp.co.valmera.drill.view.DrillControlButton;

public final class DayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three DrillControlButton fields share a type, so only the id lookups in bind decide which
   * view lands in which field.
   */
  @NonNull
  public final DrillControlButton againControlButton;

  @NonNull
  public final FrameLayout bannerFrameLayout;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final DrillControlButton homeControlButton;

  @NonNull
  public final DrillControlButton nextControlButton;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the same object as rootView, made public so callers can reach the root without getRoot.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Parameter order must match the call in bind; the first and last parameters both receive the
   * root.
   */
  private DayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrillControlButton againControlButton, @NonNull FrameLayout bannerFrameLayout,
      @NonNull LinearLayout buttonsLinearLayout, @NonNull DrillControlButton homeControlButton,
      @NonNull DrillControlButton nextControlButton, @NonNull RecyclerView resultRecyclerView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.againControlButton = againControlButton;
    this.bannerFrameLayout = bannerFrameLayout;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.homeControlButton = homeControlButton;
    this.nextControlButton = nextControlButton;
    this.resultRecyclerView = resultRecyclerView;
    this.toolbar = toolbar;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the layout root; attaching happens below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.drill_activity_day_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure here leaves an already attached tree in the parent.
    return bind(root);
  }

  @NonNull
  public static DayResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    // The label and the later String share the name missingId; Java keeps the two namespaces
    // apart.
    missingId: {
      id = R.id.againControlButton;
      DrillControlButton againControlButton = rootView.findViewById(id);
      if (againControlButton == null) {
        break missingId;
      }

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

      id = R.id.homeControlButton;
      DrillControlButton homeControlButton = rootView.findViewById(id);
      if (homeControlButton == null) {
        break missingId;
      }

      id = R.id.nextControlButton;
      DrillControlButton nextControlButton = rootView.findViewById(id);
      if (nextControlButton == null) {
        break missingId;
      }

      // Example: with againControlButton through nextControlButton found and no
      // result_RecyclerView, id holds R.id.result_RecyclerView at the break, so the message names
      // it and toolbar is never looked up.
      id = R.id.result_RecyclerView;
      RecyclerView resultRecyclerView = rootView.findViewById(id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor call.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new DayResultBinding((ConstraintLayout) rootView, againControlButton, bannerFrameLayout,
          buttonsLinearLayout, homeControlButton, nextControlButton, resultRecyclerView, toolbar,
          rootConstraintLayout);
    }
    // getResourceName converts the id at the break into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
