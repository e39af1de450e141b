package jp.co.valmera.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.appkit.R;

/**
 * Binding for appkit_menu_dialog. The root LinearLayout is the only view held; the menu buttons
 * are added to it in code.
 */
public final class AppkitMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppkitMenuDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does that instead. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static AppkitMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appkit_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitMenuDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime. This gives a named NullPointerException before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppkitMenuDialogBinding((LinearLayout) rootView);
  }
}
