/*
 * Checks the drill index screen's menu under Robolectric by opening it from the toolbar, reading
 * its buttons and clicking each one in turn. The tests check the intent each click starts, or the
 * dialog it shows instead. openMenu finds the menu dialog and its buttons, and click builds on it
 * to press one titled item and return the recorded intent. Every menu lookup goes through the
 * dialog fragment's tag, so the dialog must be showing before its buttons are read.
 */
package jp.co.valmera.drill

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import jp.co.valmera.appkit.activities.AppkitLocalHtmlActivity
import jp.co.valmera.appkit.fragments.AppkitMenuDialogFragment
import jp.co.valmera.appkit.fragments.ConnectionDialogFragment
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.drill.activities.DrillIndexActivity
import jp.co.valmera.drill.activities.DrillRecordResetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * Clicks the first ImageButton among the toolbar's direct children and waits for the dialog to
     * show. It returns only the Buttons that sit directly under the dialog content's first child,
     * in layout order. It throws if no ImageButton exists or the tagged fragment is absent.
     */
    private fun openMenu(index: DrillIndexActivity): List<Button> {
        val toolbar = index.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        idle()
        val menu = index.supportFragmentManager.findFragmentByTag("AppkitMenuDialogFragment") as AppkitMenuDialogFragment
        val root = menu.dialog!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>()
    }

    /**
     * Reopens the menu on every call. The result is null when the click started no activity.
     * Reading nextStartedActivity consumes the recorded intent, so a later call never sees an
     * earlier item's intent.
     */
    private fun click(index: DrillIndexActivity, title: String): Intent? {
        openMenu(index).first { it.text == title }.performClick()
        idle()
        return shadowOf(index).nextStartedActivity
    }

    @Test
    fun menuListsItsItemsAndCloses() {
        val index = startIndex()
        val buttons = openMenu(index)
        val menu = index.supportFragmentManager.findFragmentByTag("AppkitMenuDialogFragment") as AppkitMenuDialogFragment
        // The flag is tested with a bitwise and, so other window flags may also be set.
        assertTrue(menu.dialog!!.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertEquals(
            listOf("記録のリセット", "お問い合わせ", "レビューを書く", "シェア", "その他のアプリ", "著作権表示", "プライバシーポリシー", "閉じる"),
            buttons.map { it.text.toString() })
        // This relies on the order checked above, which puts the close button last.
        buttons.last().performClick()
        idle()
        // Closing removes the fragment, so the lookup by tag returns null.
        assertNull(index.supportFragmentManager.findFragmentByTag("AppkitMenuDialogFragment"))
    }

    @Test
    fun eachItemRunsItsAction() {
        val index = startIndex()
        assertEquals(DrillRecordResetActivity::class.java.name, click(index, "記録のリセット")!!.component!!.className)

        // This item first shows a confirmation AlertDialog instead of starting an activity. Its
        // positive button starts an intent that carries the mail intent in EXTRA_INTENT.
        assertNull(click(index, "お問い合わせ"))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val mail = shadowOf(index).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@valmera.co.jp", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        // Only the prefix is compared, because the subject may continue after it.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("英会話ドリル(android jp.co.valmera.drill,Ver1.0.0)"))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App:jp.co.valmera.drill"))

        val share = click(index, "シェア")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("英会話ドリル #英会話ドリル https://apps.valmera.co.jp/drill", share.getStringExtra(Intent.EXTRA_TEXT))

        // These items put their URL in the intent data, with the package name as a query
        // parameter.
        assertEquals("https://apps.valmera.co.jp/android_apps.html?app_id=jp.co.valmera.drill", click(index, "その他のアプリ")!!.data.toString())
        assertEquals("https://apps.valmera.co.jp/privacy.html?app_id=jp.co.valmera.drill&version=1", click(index, "プライバシーポリシー")!!.data.toString())

        val copyright = click(index, "著作権表示")!!
        assertEquals(AppkitLocalHtmlActivity::class.java.name, copyright.component!!.className)
        val html = org.robolectric.Robolectric.buildActivity(AppkitLocalHtmlActivity::class.java, copyright).setup().get()
        assertEquals("著作権表示", html.findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals("file:///android_asset/data_html/copyright.html", shadowOf(html.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun reviewOpensTheStoreOrAsksToEnableIt() {
        val index = startIndex()
        // At first nothing resolves the store intent, so the positive button leads to the dialog
        // asking to enable Google Play.
        click(index, "レビューを書く")
        val dialog = index.supportFragmentManager.findFragmentByTag("ConnectionDialogFragment") as ConnectionDialogFragment
        dialog.dialog!!.findViewById<View>(R.id.positive_button)!!.performClick()
        idle()
        assertEquals("Google Playを有効にしてください", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // The default of -1 tells an unset preference apart from the stored count of 1.
        assertEquals(1, AppkitPreferenceService.getInt("review_service_rate", -1))

        val market = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=jp.co.valmera.drill"))
        // Registering a resolver for the market URI makes the store intent resolvable, so the
        // second attempt starts it.
        shadowOf(index.packageManager).addResolveInfoForIntent(market, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        click(index, "レビューを書く")
        (index.supportFragmentManager.findFragmentByTag("ConnectionDialogFragment") as ConnectionDialogFragment)
            .dialog!!.findViewById<View>(R.id.positive_button)!!.performClick()
        // Only the data URI is compared, not the component.
        assertEquals(market.data, shadowOf(index).nextStartedActivity.data)
    }
}
