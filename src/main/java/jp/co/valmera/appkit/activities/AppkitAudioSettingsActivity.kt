/*
 * Shows a sound settings screen that edits the mute flag and two volumes held in
 * AppkitAudioVolume. onCreate first copies the current values into the switch and seek bars, then
 * syncs the enabled state, and only afterwards attaches listeners, so setup writes nothing back.
 * The switch flips the mute flag and resyncs the controls. Each seek bar writes its volume only
 * when the user lifts their finger.
 */
package jp.co.valmera.appkit.activities

import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.audio.AppkitAudioVolume
import jp.co.valmera.appkit.databinding.AudioSettingsBinding
import jp.co.valmera.appkit.util.ResourceUtils

class AppkitAudioSettingsActivity : AppCompatActivity() {

    private lateinit var binding: AudioSettingsBinding
    private val app by lazy { application as AppkitApplication }

    /**
     * Has no fields.
     */
    class AudioSettingsData(

    )

    /**
     * While muted, both volume rows are greyed out to alpha 0.5 and their seek bars are disabled;
     * when sound is on, full alpha and input are restored.
     */
    private fun updateVolumeState() {
        val muted = AppkitAudioVolume.isMuted
        val enabled = !muted
        val alpha = if (enabled) 1.0f else 0.5f

        binding.audioPlayerVolumeLabel.alpha = alpha
        binding.audioPlayerVolumeSeekBar.isEnabled = enabled
        binding.soundPoolVolumeLabel.alpha = alpha
        binding.soundPoolVolumeSeekBar.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AudioSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            title = ResourceUtils.getString(R.string.appkit_sound_settings)
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            setNavigationOnClickListener { onBackPressed() }
        }

        binding.soundSwitch.apply {
            isChecked = !AppkitAudioVolume.isMuted
        }
        binding.audioPlayerVolumeSeekBar.apply {
            // Volumes are 0 to 1 floats shown as 0 to 100 progress, and toInt truncates, so a
            // volume of 0.759 shows as 75.
            progress = (AppkitAudioVolume.audioPlayerVolume * 100f).toInt()
        }
        binding.soundPoolVolumeSeekBar.apply {
            progress = (AppkitAudioVolume.soundPoolVolume * 100f).toInt()
        }

        // This runs before any listener exists, so the initial look matches the stored mute flag.
        updateVolumeState()

        binding.soundSwitch.apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                if(isChecked) {
                    AppkitAudioVolume.isMuted = false
                }else {
                    AppkitAudioVolume.isMuted = true
                }
                updateVolumeState()
            }
        }
        binding.audioPlayerVolumeSeekBar.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                // Positions during a drag are not applied; the volume is stored once on release,
                // so progress 40 becomes 0.4.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    AppkitAudioVolume.audioPlayerVolume = seekBar.progress / 100f
                }

            })
        }
        binding.soundPoolVolumeSeekBar.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    AppkitAudioVolume.soundPoolVolume = seekBar.progress / 100f
                }

            })
        }
    }
}
