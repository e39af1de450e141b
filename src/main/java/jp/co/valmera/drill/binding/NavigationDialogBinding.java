/*
 * Wraps the navigation dialog layout, a LinearLayout root holding two plain Views, a message
 * LinearLayout, positive and negative buttons and a title TextView. The inflate overloads build
 * the tree and hand it to bind. bind verifies the six children in a fixed order, throws on the
 * first one it cannot find, and otherwise builds the binding.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Typed access to the dialog's views. Instances come only from bind, so every public field is
 * non-null.
 */
public final class NavigationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * centerView and lineView are held as plain View, so no cast can fail for them; any view class
     * carrying their IDs is accepted.
     */
    @NonNull
    public final View centerView;

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout messageLinearLayout;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private; bind passes views only after each has been found.
     */
    private NavigationDialogBinding(@NonNull LinearLayout root,
            @NonNull View centerView,
            @NonNull View lineView,
            @NonNull LinearLayout messageLinearLayout,
            @NonNull Button negativeButton,
            @NonNull Button positiveButton,
            @NonNull TextView titleTextView) {
        this.root = root;
        this.centerView = centerView;
        this.lineView = lineView;
        this.messageLinearLayout = messageLinearLayout;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, which keeps the returned view the dialog's
        // LinearLayout root; attachToParent true then calls addView on parent, which must be
        // non-null.
        View root = inflater.inflate(R.layout.drill_fragment_navigation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationDialogBinding bind(@NonNull View rootView) {
        int id;
        // Order is center view, line view, message layout, negative button, positive button,
        // title. A tree missing both buttons reports R.id.negative_button, because it is searched
        // before the positive one.
        missingId: {
            id = R.id.center_View;
            View centerView = rootView.findViewById(id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.line_View;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.message_LinearLayout;
            LinearLayout messageLinearLayout = rootView.findViewById(id);
            if (messageLinearLayout == null) {
                break missingId;
            }

            id = R.id.negative_button;
            Button negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            Button positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new NavigationDialogBinding((LinearLayout) rootView, centerView, lineView,
                    messageLinearLayout, negativeButton, positiveButton, titleTextView);
        }
        // The failing id is resolved to its package:type/name string and placed in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
