/*
 * Wraps an already-inflated day card whose root is a CardView, exposing two text views and three
 * AppCompatImageView children. There is no inflate here, so the caller must inflate the card
 * itself and pass the root to bind. bind finds each child, throws on the first one missing, and
 * only then builds the binding.
 */
package jp.co.valmera.drill.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;

/**
 * Generated views for a day card layout.
 */
public final class DayCardBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView dayTextView;

    @NonNull
    public final AppCompatImageView practiceImageView;

    @NonNull
    public final AppCompatImageView stateImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final AppCompatImageView trainingImageView;

    /**
     * Private, so bind is the only way to create a binding, and it passes only non-null views.
     */
    private DayCardBinding(@NonNull CardView root,
            @NonNull TextView dayTextView,
            @NonNull AppCompatImageView practiceImageView,
            @NonNull AppCompatImageView stateImageView,
            @NonNull TextView titleTextView,
            @NonNull AppCompatImageView trainingImageView) {
        this.root = root;
        this.dayTextView = dayTextView;
        this.practiceImageView = practiceImageView;
        this.stateImageView = stateImageView;
        this.titleTextView = titleTextView;
        this.trainingImageView = trainingImageView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * rootView must already contain the card's children; findViewById searches the view and its
     * descendants, so the children may be nested at any depth.
     */
    @NonNull
    public static DayCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order day text, practice image, state image, title text, training
        // image. id always holds the ID being searched, so a break reports the first absent child;
        // for example, a card lacking only the title reports R.id.titleTextView.
        missingId: {
            id = R.id.dayTextView;
            TextView dayTextView = rootView.findViewById(id);
            if (dayTextView == null) {
                break missingId;
            }

            id = R.id.practiceImageView;
            // findViewById is generic, so assigning its result inserts a cast: a view with this ID
            // that is not an AppCompatImageView throws ClassCastException rather than breaking
            // out.
            AppCompatImageView practiceImageView = rootView.findViewById(id);
            if (practiceImageView == null) {
                break missingId;
            }

            id = R.id.stateImageView;
            AppCompatImageView stateImageView = rootView.findViewById(id);
            if (stateImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.trainingImageView;
            AppCompatImageView trainingImageView = rootView.findViewById(id);
            if (trainingImageView == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws.
            return new DayCardBinding((CardView) rootView, dayTextView, practiceImageView, stateImageView, titleTextView, trainingImageView);
        }
        // Missing children are reported as a NullPointerException whose message carries the
        // resolved resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
