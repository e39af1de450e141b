/*
 * Wraps the curriculum result dialog content, a LinearLayout root holding two buttons, a Guideline
 * and two image views. The inflate overloads create the tree and pass it to bind. bind checks the
 * five children in a fixed order and throws on the first one it cannot find, so every public field
 * of a built binding is set.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Generated views for the drill_layout_curriculum_result_dialog_content layout.
 */
public final class CurriculumResultDialogContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button againButton;

    /**
     * The Guideline is required like the visible children, so a tree without it makes bind throw
     * even though it draws nothing itself.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView evaluationImageView;

    @NonNull
    public final ImageView navigationImageView;

    @NonNull
    public final Button nextButton;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * found.
     */
    private CurriculumResultDialogContentBinding(@NonNull LinearLayout root,
            @NonNull Button againButton,
            @NonNull Guideline centerGuideline,
            @NonNull ImageView evaluationImageView,
            @NonNull ImageView navigationImageView,
            @NonNull Button nextButton) {
        this.root = root;
        this.againButton = againButton;
        this.centerGuideline = centerGuideline;
        this.evaluationImageView = evaluationImageView;
        this.navigationImageView = navigationImageView;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CurriculumResultDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurriculumResultDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so the returned view is always the
        // layout root and never the parent. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.drill_layout_curriculum_result_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurriculumResultDialogContentBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups run in field order: again button, guideline, evaluation image,
        // navigation image, next button. If both the evaluation image and the next button are
        // absent, the error names evaluationImageView, because that is checked first.
        missingId: {
            id = R.id.again_Button;
            Button againButton = rootView.findViewById(id);
            if (againButton == null) {
                break missingId;
            }

            id = R.id.center_Guideline;
            Guideline centerGuideline = rootView.findViewById(id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.evaluationImageView;
            ImageView evaluationImageView = rootView.findViewById(id);
            if (evaluationImageView == null) {
                break missingId;
            }

            id = R.id.navigation_ImageView;
            ImageView navigationImageView = rootView.findViewById(id);
            if (navigationImageView == null) {
                break missingId;
            }

            id = R.id.next_Button;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new CurriculumResultDialogContentBinding((LinearLayout) rootView, againButton, centerGuideline, evaluationImageView, navigationImageView, nextButton);
        }
        // getResourceName renders the last id assigned as a package:type/name string, so the
        // message names the exact child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
