/*
 * Renders the Meer section as setting items separated by spaced containers: about, app intro,
 * community group, privacy statement and, only when tgvEnabled, TGV-proef. The two browser rows
 * get IntentLauncher instances built from the captured context, and the app intro and TGV-proef
 * rows call the captured lambdas. Nothing is remembered, so each recomposition builds new
 * launchers.
 */
package settings

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.compat.ResourceUtils
import app.compose.ComposeUtils
import app.dienst.util.DienstUtils
import app.settings2.IntentLauncher
import nl.ns.mijnvertrektijd.R

class MeerSectionContent(
    val onShowAppIntro: () -> Unit,
    val tgvEnabled: Boolean,
    val onTgvProefClick: () -> Unit,
    val context: Context,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the whole section only when the changed bits masked with 0x51 equal 16 and the
        // composer allows skipping. Any other combination emits every item again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The about row shows the fixed text "2.2.2" and passes null where the other rows pass
            // their click action.
            ComposeUtils.renderSettingItem(
                DienstUtils.getStringRes(R.string.action_about, composer), null, null, null, null,
                "2.2.2", null, false, null, composer, 0, 478
            )
            ComposeUtils.renderSpacedContainer(null, false, composer, 0, 3)
            // This item reuses the caller's onShowAppIntro instead of an IntentLauncher.
            ComposeUtils.renderSettingItem(
                DienstUtils.getStringRes(R.string.meer_app_intro, composer), null, null,
                ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.meer_app_intro_icon, composer)), null, null,
                ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.icon_open_in_new, composer)),
                false, onShowAppIntro, composer, 2101248, 182
            )
            ComposeUtils.renderSpacedContainer(null, false, composer, 0, 3)
            // The two link rows differ only in the selector given to IntentLauncher: 1 here and 2
            // for the privacy statement.
            ComposeUtils.renderSettingItem(
                DienstUtils.getStringRes(R.string.meer_community_group, composer), null, null,
                ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.tgv_proef_group_icon, composer)), null, null,
                ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.meer_open_in_browser, composer)),
                false, IntentLauncher(context, 1), composer, 2101248, 182
            )
            ComposeUtils.renderSpacedContainer(null, false, composer, 0, 3)
            ComposeUtils.renderSettingItem(
                DienstUtils.getStringRes(R.string.privacy_statement, composer), null, null,
                ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.meer_privacy_icon, composer)), null, null,
                ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.meer_open_in_browser, composer)),
                false, IntentLauncher(context, 2), composer, 2101248, 182
            )
            // The spacer sits inside the branch, so hiding the TGV-proef row leaves no trailing
            // gap after the privacy item.
            if (tgvEnabled) {
                ComposeUtils.renderSpacedContainer(null, false, composer, 0, 3)
                ComposeUtils.renderSettingItem(
                    DienstUtils.getStringRes(R.string.meer_tgv_proef, composer), null, null,
                    ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.meer_tgv_proef_icon, composer)), null, null,
                    ComposeUtils.iconContent(ResourceUtils.loadVectorPainter(R.drawable.icon_open_in_new, composer)),
                    false, onTgvProefClick, composer, 2101248, 182
                )
            }
        }
    }
}
