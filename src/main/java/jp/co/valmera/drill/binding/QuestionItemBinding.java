/*
 * Wraps an already-inflated question item whose root is a FrameLayout, exposing an evaluation
 * image, an inner ConstraintLayout, a listen DrillControlButton and a DrillWebView. With no
 * inflate method, callers must inflate the item themselves and pass the root to bind. bind checks
 * each child and throws on the first one absent.
 */
package jp.co.valmera.drill.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;
import jp.co.valmera.drill.view.DrillControlButton;
import jp.co.valmera.drill.view.DrillWebView;

/**
 * Generated views for a question item layout.
 */
public final class QuestionItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppCompatImageView evaluationImageView;

    @NonNull
    public final ConstraintLayout itemConstraintLayout;

    @NonNull
    public final DrillControlButton listenControlButton;

    @NonNull
    public final DrillWebView webView;

    /**
     * Private; bind is the only path to an instance and supplies only non-null views.
     */
    private QuestionItemBinding(@NonNull FrameLayout root,
            @NonNull AppCompatImageView evaluationImageView,
            @NonNull ConstraintLayout itemConstraintLayout,
            @NonNull DrillControlButton listenControlButton,
            @NonNull DrillWebView webView) {
        this.root = root;
        this.evaluationImageView = evaluationImageView;
        this.itemConstraintLayout = itemConstraintLayout;
        this.listenControlButton = listenControlButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * rootView must already hold all four children; findViewById searches it and every descendant.
     */
    @NonNull
    public static QuestionItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run evaluation image, item layout, listen button, web view. A failed check
        // breaks with id still set to that child's ID; for example, a missing web view reports
        // R.id.webView.
        missingId: {
            id = R.id.evaluationImageView;
            AppCompatImageView evaluationImageView = rootView.findViewById(id);
            if (evaluationImageView == null) {
                break missingId;
            }

            id = R.id.item_ConstraintLayout;
            // The generic findViewById result is cast on assignment, so a view with this ID that
            // is not a ConstraintLayout throws ClassCastException rather than being treated as
            // missing.
            ConstraintLayout itemConstraintLayout = rootView.findViewById(id);
            if (itemConstraintLayout == null) {
                break missingId;
            }

            id = R.id.listenControlButton;
            DrillControlButton listenControlButton = rootView.findViewById(id);
            if (listenControlButton == null) {
                break missingId;
            }

            id = R.id.webView;
            DrillWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, which throws if the item's top element is another
            // type.
            return new QuestionItemBinding((FrameLayout) rootView, evaluationImageView, itemConstraintLayout, listenControlButton, webView);
        }
        // Converts the failing id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
