package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;
import jp.co.valmera.drill.view.DrillControlButton;

/**
 * Binding for drill_dialog_day_result: the evaluation image and the next button shown inside the
 * day result dialog.
 */
public final class DayResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrillControlButton nextButton;

  @NonNull
  public final AppCompatImageView resultImageView;

  private DayResultDialogBinding(@NonNull LinearLayout rootView, @NonNull DrillControlButton nextButton,
      @NonNull AppCompatImageView resultImageView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.resultImageView = resultImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does that instead. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static DayResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drill_dialog_day_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayResultDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The id next_Button is a Button in the quiz layouts; here it is a DrillControlButton. The
      // lookup stays within rootView, so the two do not collide.
      id = R.id.next_Button;
      DrillControlButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      AppCompatImageView resultImageView = rootView.findViewById(id);
      if (resultImageView == null) {
        break missingId;
      }

      return new DayResultDialogBinding((LinearLayout) rootView, nextButton, resultImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
