/*
 * Three button styles, selected by kind, each resolving its ButtonColors from the theme's color
 * tokens read through the composer. Each branch wraps its work in its own replaceable group,
 * started before the theme is read and ended before returning.
 */
package ui.style;

import app.dienst.util.DienstUtils;
import app.theme.ThemeLocals;
import app.theme.tokens.ColorTokens;
import androidx.compose.runtime.Composer;

public final class ButtonVariant extends DienstUtils {
   public static final ButtonVariant FILLED = new ButtonVariant(0);
   public static final ButtonVariant OUTLINED = new ButtonVariant(1);
   public static final ButtonVariant PLAIN = new ButtonVariant(2);
   public final int kind;

   public ButtonVariant(int kind) {
      this.kind = kind;
   }

   @Override
   public final ButtonColors getColors(Composer composer) {
      // Any kind other than 0 or 1, not only PLAIN's 2, takes the default branch.
      switch (this.kind) {
         case 0: {
            composer.startReplaceableGroup(63533554);
            ColorTokens tokens = (ColorTokens)composer.consume(ThemeLocals.COLORS);
            // defaults 18 sets bits 16 and 2: the border comes from DefaultValues and textPressed
            // copies the primary content color, so both 0L arguments are ignored.
            ButtonColors colors = new ButtonColors(tokens.content.primary.value(), 0L, tokens.background.interactive.normal.value(), tokens.background.interactive.pressed.value(), 0L, 18);
            composer.endGroup(false);
            return colors;
         }
         case 1: {
            composer.startReplaceableGroup(528488420);
            ColorTokens tokens = (ColorTokens)composer.consume(ThemeLocals.COLORS);
            // defaults 4 replaces only the 0L background with the default, so the outlined style
            // keeps its emphasis border.
            ButtonColors colors = new ButtonColors(tokens.content.contrast.normal.value(), tokens.background.interactive.pressed.value(), 0L, tokens.background.pressed.value(), tokens.border.emphasis.normal.value(), 4);
            composer.endGroup(false);
            return colors;
         }
         default: {
            composer.startReplaceableGroup(344684174);
            ColorTokens tokens = (ColorTokens)composer.consume(ThemeLocals.COLORS);
            // defaults 20 (16|4) makes both the 0L background and the 0L border fall back to
            // defaults.
            ButtonColors colors = new ButtonColors(tokens.content.contrast.normal.value(), tokens.background.interactive.pressed.value(), 0L, tokens.background.pressed.value(), 0L, 20);
            composer.endGroup(false);
            return colors;
         }
      }
   }
}
