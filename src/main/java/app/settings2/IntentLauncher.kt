/*
 * Packs an activity launch into a no-argument callback; each call starts one activity chosen by
 * kind, with ctx supplying both the launcher and this app's package name.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentLauncher(private val ctx: Context, private val kind: Int) : () -> Unit {
    /**
     * Kind 0 opens this app's notification settings, 2 the privacy page, and 1, 3 and any other
     * value a group web page; the browsable category limits matches to activities that accept
     * browser links.
     */
    override fun invoke() = when (kind) {
        0 -> ctx.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName))
        1 -> ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://web.yammer.com/main/org/company.example/groups/eyJfdHlwZSI6Ikdyb3VwIiwiaWQiOiIxNDc1MTQyMzY5MjgifQ/all")).addCategory("android.intent.category.BROWSABLE"))
        2 -> ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.company.example/privacy")).addCategory("android.intent.category.BROWSABLE"))
        3 -> ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://engage.cloud.microsoft/main/groups/eyJfdHlwZSI6Ikdyb3VwIiwiaWQiOiIxNTM4NDE0MTgyNDAifQ")).addCategory("android.intent.category.BROWSABLE"))
        else -> ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://engage.cloud.microsoft/main/groups/eyJfdHlwZSI6Ikdyb3VwIiwiaWQiOiIxNjY4MjY4ODUxMiJ9")).addCategory("android.intent.category.BROWSABLE"))
    }
}
