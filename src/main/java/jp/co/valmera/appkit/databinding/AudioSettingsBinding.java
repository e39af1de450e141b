package jp.co.valmera.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import jp.co.valmera.appkit.R;

/**
 * Binding for appkit_audio_settings: the sound switch and one label and seek bar for each of the
 * audio player and sound pool volumes.
 */
public final class AudioSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioPlayerVolumeLabel;

  @NonNull
  public final SeekBar audioPlayerVolumeSeekBar;

  @NonNull
  public final TextView soundPoolVolumeLabel;

  @NonNull
  public final SeekBar soundPoolVolumeSeekBar;

  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two labels and the two seek bars share types. Their order must match bind's call.
   */
  private AudioSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioPlayerVolumeLabel, @NonNull SeekBar audioPlayerVolumeSeekBar,
      @NonNull TextView soundPoolVolumeLabel, @NonNull SeekBar soundPoolVolumeSeekBar,
      @NonNull Switch soundSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.audioPlayerVolumeLabel = audioPlayerVolumeLabel;
    this.audioPlayerVolumeSeekBar = audioPlayerVolumeSeekBar;
    this.soundPoolVolumeLabel = soundPoolVolumeLabel;
    this.soundPoolVolumeSeekBar = soundPoolVolumeSeekBar;
    this.soundSwitch = soundSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does that instead. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static AudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appkit_audio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.audioPlayerVolumeLabel;
      TextView audioPlayerVolumeLabel = rootView.findViewById(id);
      if (audioPlayerVolumeLabel == null) {
        break missingId;
      }

      id = R.id.audioPlayerVolumeSeekBar;
      SeekBar audioPlayerVolumeSeekBar = rootView.findViewById(id);
      if (audioPlayerVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.soundPoolVolumeLabel;
      TextView soundPoolVolumeLabel = rootView.findViewById(id);
      if (soundPoolVolumeLabel == null) {
        break missingId;
      }

      id = R.id.soundPoolVolumeSeekBar;
      SeekBar soundPoolVolumeSeekBar = rootView.findViewById(id);
      if (soundPoolVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      Switch soundSwitch = rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AudioSettingsBinding((LinearLayout) rootView, audioPlayerVolumeLabel,
          audioPlayerVolumeSeekBar, soundPoolVolumeLabel, soundPoolVolumeSeekBar, soundSwitch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
