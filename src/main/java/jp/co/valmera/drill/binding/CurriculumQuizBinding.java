/*
 * Binds the drill_activity_curriculum_quiz layout, rooted in a CoordinatorLayout, to eighteen
 * final fields that reference its child views by id. Inflation goes through either inflate
 * overload, and both end in bind, which can also wrap a tree the caller inflated. bind looks up
 * each id in a fixed order and only calls the private constructor once every lookup has returned a
 * view. The first id that resolves to null stops the process and is reported by resource name in a
 * NullPointerException. After construction the fields never change, so they stay tied to the tree
 * returned by getRoot.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.valmera.drill.R;
import jp.co.valmera.drill.view.DrillMicrophoneView;

/**
 * Each public field is non-null for the object's lifetime, because bind refuses to construct the
 * object while any lookup is null.
 */
public final class CurriculumQuizBinding implements ViewBinding {
  /**
   * The root is held privately and handed out only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button againButton;

  @NonNull
  public final FrameLayout againFrameLayout;

  @NonNull
  public final AppCompatImageView answerImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bannerFrameLayout;

  /**
   * A Guideline is itself a View inside a ConstraintLayout, so it is found by id like the others
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed as the app's own view class, so the layout must declare this class or a subclass under
   * microphoneView; any other class throws ClassCastException during bind.
   */
  @NonNull
  public final DrillMicrophoneView microphoneView;

  @NonNull
  public final AppCompatImageView navigatorImageView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout nextFrameLayout;

  @NonNull
  public final ConstraintLayout operationConstraintLayout;

  @NonNull
  public final LinearLayout progressLinearLayout;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final LinearLayout quizLinearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout speakFrameLayout;

  @NonNull
  public final TextView speakTextView;

  /**
   * The androidx.appcompat Toolbar is required here; a platform Toolbar under this id would fail
   * the lookup's cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order mirrors the final call in bind, and several parameters share a type, so
   * swapping two of the same type would compile and silently mislabel views.
   */
  private CurriculumQuizBinding(@NonNull CoordinatorLayout rootView, @NonNull Button againButton,
      @NonNull FrameLayout againFrameLayout, @NonNull AppCompatImageView answerImageView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bannerFrameLayout,
      @NonNull Guideline centerGuideline, @NonNull DrillMicrophoneView microphoneView,
      @NonNull AppCompatImageView navigatorImageView, @NonNull Button nextButton,
      @NonNull FrameLayout nextFrameLayout,
      @NonNull ConstraintLayout operationConstraintLayout,
      @NonNull LinearLayout progressLinearLayout, @NonNull TextView questionTextView,
      @NonNull LinearLayout quizLinearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout speakFrameLayout, @NonNull TextView speakTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.againButton = againButton;
    this.againFrameLayout = againFrameLayout;
    this.answerImageView = answerImageView;
    this.appBarLayout = appBarLayout;
    this.bannerFrameLayout = bannerFrameLayout;
    this.centerGuideline = centerGuideline;
    this.microphoneView = microphoneView;
    this.navigatorImageView = navigatorImageView;
    this.nextButton = nextButton;
    this.nextFrameLayout = nextFrameLayout;
    this.operationConstraintLayout = operationConstraintLayout;
    this.progressLinearLayout = progressLinearLayout;
    this.questionTextView = questionTextView;
    this.quizLinearLayout = quizLinearLayout;
    this.relativeLayout = relativeLayout;
    this.speakFrameLayout = speakFrameLayout;
    this.speakTextView = speakTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root bind was given, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the result is a standalone tree the caller must
   * place itself.
   */
  @NonNull
  public static CurriculumQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called without a null
   * check.
   */
  @NonNull
  public static CurriculumQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root itself; the parent,
    // when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.drill_activity_curriculum_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the tree has already been added to the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * A single lookup failure at any point ends the whole bind; no partial binding is ever returned.
   */
  @NonNull
  public static CurriculumQuizBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    // The label shares its name with the String declared after the block, which Java allows
    // because labels and variables occupy separate namespaces.
    missingId: {
      id = R.id.again_Button;
      // The generic findViewById inserts a cast at this assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of breaking out.
      Button againButton = rootView.findViewById(id);
      if (againButton == null) {
        break missingId;
      }

      id = R.id.again_FrameLayout;
      FrameLayout againFrameLayout = rootView.findViewById(id);
      if (againFrameLayout == null) {
        break missingId;
      }

      id = R.id.answer_ImageView;
      AppCompatImageView answerImageView = rootView.findViewById(id);
      if (answerImageView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerFrameLayout;
      FrameLayout bannerFrameLayout = rootView.findViewById(id);
      if (bannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.center_Guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      // Example: with the first six ids found and no microphoneView in the tree, id equals
      // R.id.microphoneView when the block is left, so the message ends in id/microphoneView.
      id = R.id.microphoneView;
      DrillMicrophoneView microphoneView = rootView.findViewById(id);
      if (microphoneView == null) {
        break missingId;
      }

      id = R.id.navigator_ImageView;
      AppCompatImageView navigatorImageView = rootView.findViewById(id);
      if (navigatorImageView == null) {
        break missingId;
      }

      id = R.id.next_Button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_FrameLayout;
      FrameLayout nextFrameLayout = rootView.findViewById(id);
      if (nextFrameLayout == null) {
        break missingId;
      }

      id = R.id.operationConstraintLayout;
      ConstraintLayout operationConstraintLayout = rootView.findViewById(id);
      if (operationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.progress_LinearLayout;
      LinearLayout progressLinearLayout = rootView.findViewById(id);
      if (progressLinearLayout == null) {
        break missingId;
      }

      id = R.id.question_TextView;
      TextView questionTextView = rootView.findViewById(id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.quiz_LinearLayout;
      LinearLayout quizLinearLayout = rootView.findViewById(id);
      if (quizLinearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.speak_FrameLayout;
      FrameLayout speakFrameLayout = rootView.findViewById(id);
      if (speakFrameLayout == null) {
        break missingId;
      }

      id = R.id.speak_TextView;
      TextView speakTextView = rootView.findViewById(id);
      if (speakTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups found a view; rootView must also be a
      // CoordinatorLayout here or the cast throws ClassCastException.
      return new CurriculumQuizBinding((CoordinatorLayout) rootView, againButton, againFrameLayout,
          answerImageView, appBarLayout, bannerFrameLayout, centerGuideline, microphoneView,
          navigatorImageView, nextButton, nextFrameLayout, operationConstraintLayout,
          progressLinearLayout, questionTextView, quizLinearLayout, relativeLayout,
          speakFrameLayout, speakTextView, toolbar);
    }
    // getResourceName turns the numeric id left by the last assignment into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
