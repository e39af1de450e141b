/*
 * Wraps the day training activity layout, whose root is a ConstraintLayout. It holds typed
 * references to its banner, button row, evaluation image, three control buttons, microphone view,
 * operation area, three text views, question web view and toolbar. The inflate overloads create
 * the tree and pass it to bind. bind checks thirteen child IDs in a fixed order and throws on the
 * first one absent. It then builds the binding with the root stored twice, as the root field and
 * as rootLayout.
 */
package jp.co.valmera.drill.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.drill.R;
import jp.co.valmera.drill.view.DrillControlButton;
import jp.co.valmera.drill.view.DrillMicrophoneView;
import jp.co.valmera.drill.view.DrillWebView;

/**
 * Generated views for the drill_activity_day_training layout.
 */
public final class DayTrainingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout bannerFrameLayout;

    @NonNull
    public final LinearLayout buttonsLinearLayout;

    @NonNull
    public final AppCompatImageView evaluationImageView;

    /**
     * listenControlButton, nextControlButton and speakControlButton share the DrillControlButton
     * type but are found by separate IDs, so each field refers to a distinct view.
     */
    @NonNull
    public final DrillControlButton listenControlButton;

    @NonNull
    public final DrillMicrophoneView microphoneView;

    @NonNull
    public final DrillControlButton nextControlButton;

    @NonNull
    public final RelativeLayout operationRelativeLayout;

    @NonNull
    public final TextView pointTextView;

    @NonNull
    public final TextView progressTextView;

    @NonNull
    public final DrillWebView questionWebView;

    @NonNull
    public final DrillControlButton speakControlButton;

    @NonNull
    public final TextView speechTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * rootLayout is not searched by ID: bind fills it from the same rootView as root, so both
     * fields refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Private, so a binding exists only after bind has found every one of these views.
     */
    private DayTrainingBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout bannerFrameLayout,
            @NonNull LinearLayout buttonsLinearLayout,
            @NonNull AppCompatImageView evaluationImageView,
            @NonNull DrillControlButton listenControlButton,
            @NonNull DrillMicrophoneView microphoneView,
            @NonNull DrillControlButton nextControlButton,
            @NonNull RelativeLayout operationRelativeLayout,
            @NonNull TextView pointTextView,
            @NonNull TextView progressTextView,
            @NonNull DrillWebView questionWebView,
            @NonNull DrillControlButton speakControlButton,
            @NonNull TextView speechTextView,
            @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout rootLayout) {
        this.root = root;
        this.bannerFrameLayout = bannerFrameLayout;
        this.buttonsLinearLayout = buttonsLinearLayout;
        this.evaluationImageView = evaluationImageView;
        this.listenControlButton = listenControlButton;
        this.microphoneView = microphoneView;
        this.nextControlButton = nextControlButton;
        this.operationRelativeLayout = operationRelativeLayout;
        this.pointTextView = pointTextView;
        this.progressTextView = progressTextView;
        this.questionWebView = questionWebView;
        this.speakControlButton = speakControlButton;
        this.speechTextView = speechTextView;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DayTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root; the manual addView
        // then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.drill_activity_day_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayTrainingBinding bind(@NonNull View rootView) {
        int id;
        // The thirteen lookups run from bannerFrameLayout through toolbar in the order below.
        // Because id is reassigned before each search, a break leaves it on the first failure: a
        // tree missing both microphoneView and toolbar reports microphoneView.
        missingId: {
            id = R.id.bannerFrameLayout;
            FrameLayout bannerFrameLayout = rootView.findViewById(id);
            if (bannerFrameLayout == null) {
                break missingId;
            }

            id = R.id.buttonsLinearLayout;
            LinearLayout buttonsLinearLayout = rootView.findViewById(id);
            if (buttonsLinearLayout == null) {
                break missingId;
            }

            id = R.id.evaluationImageView;
            // Assigning the generic findViewById result inserts a cast, so a view with this ID of
            // another class throws ClassCastException instead of counting as missing.
            AppCompatImageView evaluationImageView = rootView.findViewById(id);
            if (evaluationImageView == null) {
                break missingId;
            }

            id = R.id.listenControlButton;
            DrillControlButton listenControlButton = rootView.findViewById(id);
            if (listenControlButton == null) {
                break missingId;
            }

            id = R.id.microphoneView;
            DrillMicrophoneView microphoneView = rootView.findViewById(id);
            if (microphoneView == null) {
                break missingId;
            }

            id = R.id.nextControlButton;
            DrillControlButton nextControlButton = rootView.findViewById(id);
            if (nextControlButton == null) {
                break missingId;
            }

            id = R.id.operationRelativeLayout;
            RelativeLayout operationRelativeLayout = rootView.findViewById(id);
            if (operationRelativeLayout == null) {
                break missingId;
            }

            id = R.id.pointTextView;
            TextView pointTextView = rootView.findViewById(id);
            if (pointTextView == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.questionWebView;
            DrillWebView questionWebView = rootView.findViewById(id);
            if (questionWebView == null) {
                break missingId;
            }

            id = R.id.speakControlButton;
            DrillControlButton speakControlButton = rootView.findViewById(id);
            if (speakControlButton == null) {
                break missingId;
            }

            id = R.id.speechTextView;
            TextView speechTextView = rootView.findViewById(id);
            if (speechTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root needs no lookup, as it is rootView itself; this cast and the one passed as
            // root throw ClassCastException unless the layout's top element is a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new DayTrainingBinding((ConstraintLayout) rootView, bannerFrameLayout,
                    buttonsLinearLayout, evaluationImageView, listenControlButton, microphoneView,
                    nextControlButton, operationRelativeLayout, pointTextView, progressTextView,
                    questionWebView, speakControlButton, speechTextView, toolbar, rootLayout);
        }
        // getResourceName turns the failing id into its package:type/name form for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
