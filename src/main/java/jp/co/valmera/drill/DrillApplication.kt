/*
 * Names DrillIndexActivity as the activity class for the ad base class and holds the app-wide
 * progress and sound objects that activities reach by casting application.
 */
package jp.co.valmera.drill

import jp.co.valmera.appkit.ad.AppkitAdApplication
import jp.co.valmera.drill.activities.DrillIndexActivity
import jp.co.valmera.drill.session.ProgressManager
import jp.co.valmera.drill.session.SoundController
import kotlin.reflect.KClass

class DrillApplication : AppkitAdApplication() {

    override val activityClass: KClass<*> = DrillIndexActivity::class

    val repository: ProgressManager = ProgressManager()
    val audioService by lazy { SoundController() }

    /**
     * Preloading here creates the lazy SoundController at startup.
     */
    override fun initialize() {
        super.initialize()
        repository.loadIndex()
        audioService.preloadSounds()
    }
}
