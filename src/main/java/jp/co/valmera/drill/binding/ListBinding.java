/*
 * Wraps the list activity layout, a RelativeLayout root holding a banner FrameLayout, a ListView
 * and a Toolbar. The inflate overloads create the tree and pass it to bind. bind finds the three
 * children in order and throws on the first one missing, so a built binding has every field set.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Generated views for the drill_activity_list layout.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout bannerFrameLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this private constructor, after each argument has been found.
     */
    private ListBinding(@NonNull RelativeLayout root,
            @NonNull FrameLayout bannerFrameLayout,
            @NonNull ListView listView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.bannerFrameLayout = bannerFrameLayout;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached guarantees the returned view is the RelativeLayout root; the
        // optional addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.drill_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run banner, list, toolbar. A tree with no banner exits at the first check with
        // id equal to R.id.bannerFrameLayout, even if the other two are also absent.
        missingId: {
            id = R.id.bannerFrameLayout;
            FrameLayout bannerFrameLayout = rootView.findViewById(id);
            if (bannerFrameLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; another root type throws ClassCastException.
            return new ListBinding((RelativeLayout) rootView, bannerFrameLayout, listView, toolbar);
        }
        // Reports the first missing child by its resource name in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
