/*
 * Wraps the view tree of the drill_activity_curriculum_package layout in an object whose final
 * fields point at its named child views, with a CoordinatorLayout as the root. Both inflate
 * methods funnel into bind, and callers can also call bind directly on a tree inflated elsewhere.
 * bind resolves every child by id before the private constructor runs, so a built object always
 * has all sixteen references set. A tree lacking any required id yields no object, only a
 * NullPointerException naming the first id that was not found.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.valmera.drill.R;

/**
 * Implementing ViewBinding lets callers fetch the root through getRoot; every other field is
 * public, final and set once in the constructor.
 */
public final class CurriculumPackageBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerFrameLayout;

  @NonNull
  public final FrameLayout centerFrameLayout;

  @NonNull
  public final LinearLayout centerLinearLayout;

  @NonNull
  public final Button courseButton;

  @NonNull
  public final FrameLayout courseFrameLayout;

  @NonNull
  public final FrameLayout effectFrameLayout;

  @NonNull
  public final LinearLayout leftLinearLayout;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View lockView;

  @NonNull
  public final ImageView navigationImageView;

  @NonNull
  public final LinearLayout packageLinearLayout;

  @NonNull
  public final Button phraseButton;

  @NonNull
  public final LinearLayout rightLinearLayout;

  @NonNull
  public final LinearLayout scrollLinearLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, so the layout must use that
   * class under this id or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the parameter order must match the constructor call at the end of bind.
   */
  private CurriculumPackageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bannerFrameLayout,
      @NonNull FrameLayout centerFrameLayout, @NonNull LinearLayout centerLinearLayout,
      @NonNull Button courseButton, @NonNull FrameLayout courseFrameLayout,
      @NonNull FrameLayout effectFrameLayout, @NonNull LinearLayout leftLinearLayout,
      @NonNull View lockView, @NonNull ImageView navigationImageView,
      @NonNull LinearLayout packageLinearLayout, @NonNull Button phraseButton,
      @NonNull LinearLayout rightLinearLayout, @NonNull LinearLayout scrollLinearLayout,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerFrameLayout = bannerFrameLayout;
    this.centerFrameLayout = centerFrameLayout;
    this.centerLinearLayout = centerLinearLayout;
    this.courseButton = courseButton;
    this.courseFrameLayout = courseFrameLayout;
    this.effectFrameLayout = effectFrameLayout;
    this.leftLinearLayout = leftLinearLayout;
    this.lockView = lockView;
    this.navigationImageView = navigationImageView;
    this.packageLinearLayout = packageLinearLayout;
    this.phraseButton = phraseButton;
    this.rightLinearLayout = rightLinearLayout;
    this.scrollLinearLayout = scrollLinearLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static CurriculumPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * parent.addView, after inflation has already happened.
   */
  @NonNull
  public static CurriculumPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent is still used to build layout params; the explicit addView below
    // then does the attaching.
    View root = inflater.inflate(R.layout.drill_activity_curriculum_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the new tree already
    // sits inside the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, including rootView itself, so any
   * subtree holding every id works; rootView itself must still be a CoordinatorLayout for the
   * final cast.
   */
  @NonNull
  public static CurriculumPackageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findViewById is generic, so a view found under this id but of another class fails at this
      // assignment with ClassCastException rather than yielding null.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerFrameLayout;
      FrameLayout bannerFrameLayout = rootView.findViewById(id);
      if (bannerFrameLayout == null) {
        break missingId;
      }

      // Example: if appBarLayout and bannerFrameLayout resolve but this lookup returns null, id
      // still holds R.id.center_FrameLayout at the break, so the message names center_FrameLayout
      // and the remaining thirteen lookups never run.
      id = R.id.center_FrameLayout;
      FrameLayout centerFrameLayout = rootView.findViewById(id);
      if (centerFrameLayout == null) {
        break missingId;
      }

      id = R.id.center_LinearLayout;
      LinearLayout centerLinearLayout = rootView.findViewById(id);
      if (centerLinearLayout == null) {
        break missingId;
      }

      id = R.id.course_Button;
      Button courseButton = rootView.findViewById(id);
      if (courseButton == null) {
        break missingId;
      }

      id = R.id.course_FrameLayout;
      FrameLayout courseFrameLayout = rootView.findViewById(id);
      if (courseFrameLayout == null) {
        break missingId;
      }

      id = R.id.effect_FrameLayout;
      FrameLayout effectFrameLayout = rootView.findViewById(id);
      if (effectFrameLayout == null) {
        break missingId;
      }

      id = R.id.left_LinearLayout;
      LinearLayout leftLinearLayout = rootView.findViewById(id);
      if (leftLinearLayout == null) {
        break missingId;
      }

      id = R.id.lock_View;
      View lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.navigation_ImageView;
      ImageView navigationImageView = rootView.findViewById(id);
      if (navigationImageView == null) {
        break missingId;
      }

      id = R.id.package_LinearLayout;
      LinearLayout packageLinearLayout = rootView.findViewById(id);
      if (packageLinearLayout == null) {
        break missingId;
      }

      id = R.id.phrase_Button;
      Button phraseButton = rootView.findViewById(id);
      if (phraseButton == null) {
        break missingId;
      }

      id = R.id.right_LinearLayout;
      LinearLayout rightLinearLayout = rootView.findViewById(id);
      if (rightLinearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_LinearLayout;
      LinearLayout scrollLinearLayout = rootView.findViewById(id);
      if (scrollLinearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root's type is checked only here, so
      // a wrong root class surfaces after every child was found.
      return new CurriculumPackageBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerFrameLayout, centerFrameLayout, centerLinearLayout, courseButton,
          courseFrameLayout, effectFrameLayout, leftLinearLayout, lockView, navigationImageView,
          packageLinearLayout, phraseButton, rightLinearLayout, scrollLinearLayout, scrollView,
          toolbar);
    }
    // The label and this String share a name without clashing, because Java keeps labels and
    // variables apart; getResourceName yields the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking an id must catch this unchecked
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
