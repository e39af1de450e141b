/*
 * Builds and sends a support inquiry by email. sendInquiry combines an app summary, a localized
 * subject and body, and a device report, then hands them to sendMail. sendMail opens a mail
 * chooser addressed to support at the configured domain.
 */
package jp.co.valmera.appkit.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.util.ResourceUtils

object InquiryMailer {
    private fun getSupportAddress(): String {
        return "support@${AppInfo.getDomain()}"
    }

    fun getAppSummary(): String {
        return "${ResourceUtils.getString(R.string.appkit_app_label)}(android ${AppInfo.getPackageName()},Ver${AppInfo.getVersionName()})"
    }

    fun getDeviceInfo(): String {
        // Fields are joined with no separator between brand, manufacturer, model and product.
        val device = Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
        val version = Build.VERSION.RELEASE
        val app = AppInfo.getPackageName()
        // With version name "1.2" and code 12 this gives "1.2/12".
        val appVersion = "${AppInfo.getVersionName()}/${AppInfo.getVersionCode()}"
        return "Device:$device\nAndroid:$version\nApp:$app\nVersion:$appVersion"
    }

    private fun sendMail(context: Context, subject: String, text: String) {
        // ACTION_SENDTO with a bare mailto: URI restricts matches to mail apps; the recipient goes
        // in EXTRA_EMAIL as an array.
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).also {
            it.putExtra(Intent.EXTRA_EMAIL, arrayOf(getSupportAddress()))
            it.putExtra(Intent.EXTRA_SUBJECT, subject)
            it.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(it, subject))
        }
    }

    fun sendInquiry(context: Context) {
        val subject = "${getAppSummary()}${ResourceUtils.getString(R.string.appkit_mail_inquiry_subject)}"
        val text = "${ResourceUtils.getString(R.string.appkit_mail_inquiry_body)}\n\n${getDeviceInfo()}"
        sendMail(context, subject, text)
    }
}
