/*
 * Singleton producing default divider properties: height 1 and the theme's subtle border color.
 * The color is read from the composer inside a replaceable group that is ended before returning.
 */
package ui.style;

import app.theme.ThemeLocals;
import app.theme.tokens.ColorTokens;
import androidx.compose.runtime.Composer;

public final class DividerDefaults {
   public static final DividerDefaults INSTANCE = new DividerDefaults();

   public final DividerProperties divider(Composer composer) {
      composer.startReplaceableGroup(-983139671);
      DividerProperties properties = new DividerProperties(1, ((ColorTokens)composer.consume(ThemeLocals.COLORS)).border.subtle.value());
      composer.endGroup(false);
      return properties;
   }
}
