package jp.co.valmera.appkit.services

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ComponentActivity
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.activities.AppkitLocalHtmlActivity
import jp.co.valmera.appkit.util.ResourceUtils

object AppkitConnectionService {
    /**
     * packageName is the app an intent is pinned to; a blank value means the system chooser is
     * used instead.
     */
    enum class ShareType(val packageName: String) {
        Twitter("com.twitter.android"),
        Others("")
    }

    fun showReviewDialog(activity: AppCompatActivity) {
        AppkitReviewService.showDialog(activity)
    }

    fun confirmInquiry(activity: AppCompatActivity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.appkit_inquiry_ask)
            .setPositiveButton(R.string.appkit_yes,  { dialog, id ->
                InquiryMailer.sendInquiry(activity)
            })
            .setNegativeButton(R.string.appkit_no, null)
        builder.show()
    }

    fun showCopyright(activity: AppCompatActivity) {
        // Title and page location are handed over through the application's shared localHtmlData,
        // not through intent extras, so they must be set before startActivity.
        AppkitApplication.instance.let {
            it.localHtmlData.title = ResourceUtils.getString(R.string.appkit_copyright)
            it.localHtmlData.url = "file:///android_asset/data_html/copyright.html"
            activity.startActivity(Intent(activity, AppkitLocalHtmlActivity::class.java))
        }
    }

    fun openUrl(activity: AppCompatActivity, uri: String) {
        try {
            val builder = CustomTabsIntent.Builder()
            // Uses a Custom Tab; if no installed activity can handle it, ActivityNotFoundException
            // is caught and a notice dialog is shown instead.
            builder.build().launchUrl(activity, Uri.parse(uri))
        } catch (ex: ActivityNotFoundException) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.appkit_browser_not_found)
                .setPositiveButton(R.string.appkit_yes, null)
                .show()
        }
    }

    fun openAppWebsite(activity: AppCompatActivity) {
        openUrl(activity, "https://${AppInfo.getAppsHost()}/android_apps.html?app_id=${AppInfo.getPackageName()}")
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openGooglePlay(activity: ComponentActivity, appId: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")).let {
            if (activity.packageManager.queryIntentActivities(it, 0).size > 0) {
                activity.startActivity(it)
            } else {
                AlertDialog.Builder(activity).setTitle(R.string.appkit_enable_google_play)
                    .setNegativeButton(R.string.appkit_yes, null).show()
            }
        }
    }

    fun openPrivacyPolicy(activity: AppCompatActivity) {
        openUrl(activity, "https://${AppInfo.getAppsHost()}/privacy.html?app_id=${AppInfo.getPackageName()}&version=${AppInfo.getVersionCode()}")
    }

    fun shareApp(activity: AppCompatActivity) {
        share(activity, ShareType.Others, ResourceUtils.getString(R.string.appkit_share_select_app), AppInfo.getShareText(), null)
    }

    /**
     * ShareType.Others has a blank packageName, so it takes the chooser branch; Twitter pins the
     * intent to that package and starts it directly.
     */
    fun share(context: Context, shareType: ShareType, title: String, text: String, uri: Uri?) {
        val intent = Intent(Intent.ACTION_SEND)
        if (shareType.packageName.isNotBlank()) {
            intent.setPackage(shareType.packageName)
        }
        if (uri != null) {
            // With an attached uri, the MIME type comes from the content resolver, and read
            // permission is granted so the receiver can open the stream.
            intent.type = context.contentResolver.getType(uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            intent.type = "text/plain"
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // NEW_TASK lets a non-Activity Context start the send.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (shareType.packageName.isNotBlank()) {
            context.startActivity(intent)
        } else {
            context.startActivity(Intent.createChooser(intent, title))
        }
    }
}
