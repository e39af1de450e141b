/*
 * Wraps the index activity layout, a CoordinatorLayout root holding a bottom FrameLayout, a main
 * FrameLayout and a Toolbar. The inflate overloads create the tree and pass it to bind. bind
 * confirms all three children exist before building the binding and throws, naming the child, on
 * the first one missing.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Generated views for the index activity layout.
 */
public final class IndexBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout bottomFrameLayout;

    @NonNull
    public final FrameLayout mainFrameLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private constructor; bind is the only caller and passes only views it has found.
     */
    private IndexBinding(@NonNull CoordinatorLayout root,
            @NonNull FrameLayout bottomFrameLayout,
            @NonNull FrameLayout mainFrameLayout,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.bottomFrameLayout = bottomFrameLayout;
        this.mainFrameLayout = mainFrameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static IndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the CoordinatorLayout root, not the
        // parent; attachToParent true then adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.drill_activity_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndexBinding bind(@NonNull View rootView) {
        int id;
        // Checks run bottom frame, main frame, toolbar; id tracks the ID under search, so a tree
        // lacking only the toolbar breaks out with id equal to R.id.toolbar.
        missingId: {
            id = R.id.bottomFrameLayout;
            FrameLayout bottomFrameLayout = rootView.findViewById(id);
            if (bottomFrameLayout == null) {
                break missingId;
            }

            id = R.id.mainFrameLayout;
            FrameLayout mainFrameLayout = rootView.findViewById(id);
            if (mainFrameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root view must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new IndexBinding((CoordinatorLayout) rootView, bottomFrameLayout, mainFrameLayout, toolbar);
        }
        // The missing ID's resource name goes into the NullPointerException message, so a failing
        // layout can be identified without mapping the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
