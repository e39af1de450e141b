/*
 * Provides the shared Robolectric harness for the curriculum tests: view-tree search, dialog
 * lookup by fragment tag, launch helpers that replay the app's start, control of the speech
 * recognizer, and a fake platform media session service. idleUntil polls in real time, because
 * some work runs on other threads, and it fails after 20 seconds. startCurriculumIndex clears
 * stored state and runs the splash. It then switches the repository to the curriculum before
 * building the index. openBoard and openQuiz continue from that start in order. Between calls,
 * listening keeps the last recognizer intent it saw, so that it can tell when a new listening
 * round has begun.
 */
package jp.co.valmera.drill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import java.time.Duration
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.services.JsonAssetReader
import jp.co.valmera.drill.activities.DrillCurriculumPackageActivity
import jp.co.valmera.drill.activities.DrillCurriculumQuizActivity
import jp.co.valmera.drill.activities.DrillIndexActivity
import jp.co.valmera.drill.enum_.DrillType
import jp.co.valmera.drill.fragments.SceneSelectFragment.SceneCardView
import jp.co.valmera.drill.models.DrillCurriculumModel
import jp.co.valmera.drill.view.DrillGoalView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Idles in small real-time steps (ExoPlayer plays on its own thread) until [done]. */
fun idleUntil(done: () -> Boolean) {
    // The deadline is wall-clock time. done is checked before the first round, so a condition that
    // already holds returns at once.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("not reached in 20 s")
        // Each round advances the looper by 100 and then sleeps 20 ms of real time so that other
        // threads can progress.
        idle(100)
        Thread.sleep(20)
    }
}

/**
 * The search is depth-first and pre-order: the view itself comes first if it matches, then each
 * child subtree in index order. Callers rely on this order when they take [0] or first.
 */
fun <T : View> View.all(type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
    (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else listOf())

inline fun <reified T : View> Activity.all() = window.decorView.all(T::class.java)

/**
 * Only shown cards count, so cards that are in the tree but hidden are skipped.
 */
fun Activity.cards() = all<SceneCardView>().filter { it.isShown }

/**
 * This throws NoSuchElementException when no view has that id. A null id matches a view whose
 * model is null.
 */
fun Activity.quizView(id: String?) = all<DrillGoalView>().first { it.model?.id == id }

/**
 * This clicks the first ImageButton found inside the goal view.
 */
fun DrillGoalView.tap() = all(ImageButton::class.java)[0].performClick()

/**
 * nextStartedActivity removes the intent from the shadow's queue, so each call consumes one
 * launch. It fails if nothing was started.
 */
inline fun <reified A : Activity> Activity.nextStarted(): Intent =
    shadowOf(this).nextStartedActivity.also { assertEquals(A::class.java.name, it.component!!.className) }

/** The app's own start (application, splash, index), on an index of type "curriculum", as in a new process. */
fun startCurriculumIndex(): DrillIndexActivity {
    // Stored preferences and both static ids are cleared first, so every start begins with no
    // recorded progress.
    AppkitPreferenceService.getPreferences().edit().clear().commit()
    DrillCurriculumPackageActivity.DONE_ID = ""
    DrillCurriculumPackageActivity.UNLOCK_ID = ""
    val splash = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup().get()
    // An idle of 2000 lets the splash's delayed launch of the index fire.
    idle(2000)
    // The type and the sections are set after the splash and before the index is built. mapTo
    // appends to the existing sections list.
    app.repository.progress.type = DrillType.Curriculum
    JsonAssetReader.getObjectList(JsonAssetReader.loadJson("data/drill_index"), "curriculum")
        .mapTo(app.repository.progress.sections) { DrillCurriculumModel(it) }
    return Robolectric.buildActivity(DrillIndexActivity::class.java, splash.nextStarted<DrillIndexActivity>()).setup().get()
}

/** The first scene's first level, as the index opens it; waits for the board's first dialog. */
fun openBoard(): DrillCurriculumPackageActivity {
    val index = startCurriculumIndex()
    index.cards()[0].performClick()
    idle(500)
    index.cards().first { it.levelModel != null }.performClick()
    idle(500)
    val intent = index.nextStarted<DrillCurriculumPackageActivity>()
    // The board shows its first dialog after setup, so the call waits for it before returning.
    return Robolectric.buildActivity(DrillCurriculumPackageActivity::class.java, intent).setup().get().also { it.waitForDialog() }
}

/** Starts the quiz from the board's phrase dialog, with RECORD_AUDIO granted by the host. */
fun openQuiz(board: DrillCurriculumPackageActivity): DrillCurriculumQuizActivity {
    board.click("スタート")
    // The permission is granted after the click and before the quiz activity is built.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    // peek leaves the launch queued, so a later nextStarted on the board still finds it.
    val intent = shadowOf(board).peekNextStartedActivity()
    return Robolectric.buildActivity(DrillCurriculumQuizActivity::class.java, intent).setup().get()
}

fun FragmentActivity.waitForDialog(tag: String = "MessageDialogFragment") =
    idleUntil { supportFragmentManager.findFragmentByTag(tag) != null }

/**
 * The idle comes first so that pending fragment work can run. This throws if no fragment has the
 * tag.
 */
fun FragmentActivity.dialog(tag: String = "MessageDialogFragment"): View =
    idle().let { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView }

fun FragmentActivity.dialogTexts() = dialog().all(TextView::class.java).map { it.text.toString() }

fun FragmentActivity.click(text: String, tag: String = "MessageDialogFragment") {
    // The first TextView whose text equals the given text is clicked. This throws if there is
    // none.
    dialog(tag).all(TextView::class.java).first { it.text == text }.performClick()
    idle()
}

/**
 * Returns a list that fills over time: the listener adds each child as it is added, so callers
 * keep the list and read it later. Removals are ignored, and this replaces any earlier listener on
 * the layout.
 */
fun Activity.confetti() = mutableListOf<View>().also { pieces ->
    findViewById<ViewGroup>(R.id.effect_FrameLayout)!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) { pieces.add(child) }
        override fun onChildViewRemoved(parent: View, child: View) {}
    })
}

/**
 * This holds the recognizer intent that listening last returned.
 */
private var heard: Intent? = null

/** Waits until the quiz listens again (after its question and answer sounds). */
fun listening(): ShadowSpeechRecognizer {
    val shadow = { ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { Shadow.extract<ShadowSpeechRecognizer>(it) } }
    // The identity check means a new listening round passes a new Intent object, even if it is
    // equal to the last one.
    idleUntil { shadow()?.lastRecognizerIntent.let { it != null && it !== heard } }
    return shadow()!!.also { heard = it.lastRecognizerIntent }
}

/**
 * The text is delivered as a partial result, a one-item RESULTS_RECOGNITION list.
 */
fun ShadowSpeechRecognizer.say(text: String) =
    triggerOnPartialResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) })

/**
 * The host's media session service, which Robolectric leaves as an empty proxy: the controllers'
 * transport controls reach the session's callback, and the session's metadata and playback state
 * reach the controllers' callbacks. With RealMediaController, MediaController runs its own code.
 */
object MediaSessionHost {
    // Object methods and asBinder are answered locally. Any other call goes to answer, and a void
    // or Unit result falls back to a default chosen by return type: false, 0, 0L or a new Binder,
    // otherwise null.
    private fun proxy(name: String, answer: (String, List<Any?>) -> Any?): Any {
        val type = Class.forName("android.media.session.$name")
        val binder = Binder()
        // self is lateinit so that hashCode and equals can refer to the proxy that is being
        // created.
        lateinit var self: Any
        self = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            val args = a?.toList() ?: listOf()
            when (m.name) {
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args[0]
                "toString" -> name
                else -> answer(m.name, args).takeIf { m.returnType != Void.TYPE && it != Unit }
                    ?: mapOf(Boolean::class.java to false, Int::class.java to 0, Long::class.java to 0L, IBinder::class.java to Binder())[m.returnType]
            }
        }
        return self
    }

    // This picks the first public method with that name and argument count, ignoring parameter
    // types.
    private fun Any.call(name: String, vararg args: Any?) =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)

    fun install() {
        // Only createSession is answered. Each session gets its own listener list, metadata and
        // state, which that session and its controller share.
        val manager = proxy("ISessionManager") { name, args ->
            if (name != "createSession") return@proxy null
            // args[1] is taken as the session's callback, and controller commands are forwarded to
            // it.
            val callback = args[1]!!
            val listeners = mutableListOf<Any>()
            var metadata: Any? = null
            var state: Any? = null
            // Unhandled commands go to the callback method named "on" plus the command, which
            // takes two more parameters. The pid and uid are inserted after the first argument,
            // and an unmatched command returns null.
            val controller = proxy("ISessionController") { command, params ->
                when (command) {
                    "registerCallback" -> listeners.add(params[1]!!)
                    "getPackageName" -> app.packageName
                    "getMetadata" -> metadata
                    "getPlaybackState" -> state
                    // play(pkg, ...) reaches the session as onPlay(pkg, pid, uid, ...)
                    else -> callback.javaClass.methods.firstOrNull { it.name == "on" + command.replaceFirstChar(Char::uppercase) && it.parameterCount == params.size + 2 }
                        ?.invoke(callback, params[0], Process.myPid(), Process.myUid(), *params.drop(1).toTypedArray())
                }
            }
            // setMetadata and setPlaybackState store the value and then notify every registered
            // controller callback synchronously.
            proxy("ISession") { change, values ->
                when (change) {
                    "getController" -> controller
                    "setMetadata" -> { metadata = values[0]; listeners.forEach { it.call("onMetadataChanged", metadata) } }
                    "setPlaybackState" -> { state = values[0]; listeners.forEach { it.call("onPlaybackStateChanged", state) } }
                    else -> null
                }
            }
        }
        // The application's manager is already built on Robolectric's empty proxy.
        MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
            .set(app.getSystemService(MediaSessionManager::class.java), manager)
    }
}

/**
 * This shadow declares no methods, so it replaces none of MediaController's code.
 */
@Implements(MediaController::class)
class RealMediaController
