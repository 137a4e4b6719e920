// STAND-IN, only to compile (delete when app/dienst/util/DienstUtils.kt joins the build): the class
// that settings/MeerSectionContent names for getStringRes (joined in settings/SettingsJoins.kt).
package app.dienst.util

abstract class DienstUtils {
    companion object
}
