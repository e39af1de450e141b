/*
 * Wraps the day fragment layout, whose root is itself a RecyclerView, so the binding holds only
 * that root and bind needs no child lookups. inflate creates the tree and passes it to bind.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Generated views for the drill_fragment_day layout.
 */
public final class DayFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    private DayFragmentBinding(@NonNull RecyclerView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static DayFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the RecyclerView itself; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.drill_fragment_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayFragmentBinding bind(@NonNull View rootView) {
        // Because there are no children to look up, this null test and the RecyclerView cast are
        // bind's only checks; a root of any other type throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DayFragmentBinding((RecyclerView) rootView);
    }
}
