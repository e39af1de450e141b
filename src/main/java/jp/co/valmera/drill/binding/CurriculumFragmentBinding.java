/*
 * Wraps the curriculum fragment layout, whose root is a FrameLayout, and holds typed references to
 * its guide TextView and its scroll LinearLayout. inflate builds the view tree and hands it to
 * bind. bind looks up each required child and builds an instance only when all are found, so a
 * binding never holds a null view.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Generated views for the drill_fragment_curriculum layout.
 */
public final class CurriculumFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView guideTextView;

    @NonNull
    public final LinearLayout scrollLinearLayout;

    private CurriculumFragmentBinding(@NonNull FrameLayout root,
            @NonNull TextView guideTextView,
            @NonNull LinearLayout scrollLinearLayout) {
        this.root = root;
        this.guideTextView = guideTextView;
        this.scrollLinearLayout = scrollLinearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CurriculumFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout's own root rather than
        // the parent, while a non-null parent still supplies layout parameters. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.drill_fragment_curriculum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurriculumFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first child not
        // found. For example, a tree with the guide text but no scroll layout exits with id equal
        // to R.id.scroll_LinearLayout.
        missingId: {
            id = R.id.guide_TextView;
            TextView guideTextView = rootView.findViewById(id);
            if (guideTextView == null) {
                break missingId;
            }

            id = R.id.scroll_LinearLayout;
            LinearLayout scrollLinearLayout = rootView.findViewById(id);
            if (scrollLinearLayout == null) {
                break missingId;
            }

            // The root view itself is cast, so a layout whose top element is not a FrameLayout
            // fails here with ClassCastException.
            return new CurriculumFragmentBinding((FrameLayout) rootView, guideTextView, scrollLinearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
