/*
 * Turns the locales held in a c_2 into a platform LocaleList, which setTextLocales applies to an
 * e_2 text paint and createLocaleSpan wraps in a LocaleSpan. Both walk localeList.d in order and
 * unwrap each entry's a field twice to reach a java.util.Locale.
 */
package app.locale

import F0.c_2
import G0.e_2
import android.os.LocaleList
import android.text.style.LocaleSpan
import s5.n_2
import java.util.Locale

object TextLocaleHelper {
    fun setTextLocales(
        textPaint: e_2,
        localeList: c_2,
    ) {
        val locales =
            ArrayList<Locale>(
                n_2.t0(localeList, 10),
            )
        // Each entry's a must be an F0.a_2, or the cast throws ClassCastException.
        for (item in localeList.d as List<F0.b_2>) {
            val platformLocale = item.a as F0.a_2
            locales.add(platformLocale.a)
        }
        val array =
            locales.toTypedArray()
        textPaint.setTextLocales(LocaleList(*array))
    }

    fun createLocaleSpan(
        localeList: c_2,
    ): Any {
        val locales =
            ArrayList<Locale>(
                n_2.t0(localeList, 10),
            )
        for (item in localeList.d as List<F0.b_2>) {
            val platformLocale = item.a as F0.a_2
            locales.add(platformLocale.a)
        }
        val array =
            locales.toTypedArray()
        val platformLocales = LocaleList(*array)
        return LocaleSpan(platformLocales)
    }
}
