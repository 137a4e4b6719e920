/*
 * Maps an integer kind to one text style taken from the material text styles remembered in the
 * current composer. Five shared constants cover kinds 0 through 4, and createTextStyle switches on
 * the kind to choose both a group key and the style field it returns. The only state is the
 * immutable kind.
 */
package ui.style;

import app.compose.ComposeUtils;
import app.styles.TextStyleProvider;
import app.text.TextStyle;
import app.theme.typography.TextStyles;
import androidx.compose.runtime.Composer;

/**
 * Any kind above 3 falls through to the caption style.
 */
public final class TypographyKey extends ComposeUtils {
   /**
    * The public constructor also allows other kinds, and those are handled by the default branch.
    */
   public static final TypographyKey HEADING = new TypographyKey(0);
   public static final TypographyKey TITLE = new TypographyKey(1);
   public static final TypographyKey BODY = new TypographyKey(2);
   public static final TypographyKey LABEL = new TypographyKey(3);
   public static final TypographyKey CAPTION = new TypographyKey(4);
   /**
    * Set once at construction. Negative values also reach the default branch, so kind -1 yields
    * the caption style.
    */
   public final int kind;

   public TypographyKey(int kind) {
      super(26);
      this.kind = kind;
   }

   /**
    * Returns one field of the remembered material text styles, and the group is closed on every
    * path before the field is returned.
    */
   @Override
   public final TextStyle createTextStyle(Composer composer) {
      switch (this.kind) {
         case 0: {
            // Each kind remembers its styles under a distinct group key.
            composer.startReplaceableGroup(1682009536);
            // The styles are remembered inside this branch's own group rather than in the caller's
            // group.
            TextStyles styles = TextStyleProvider.rememberMaterialTextStyles(composer);
            composer.endGroup(false);
            return styles.heading;
         }
         case 1: {
            composer.startReplaceableGroup(1492685978);
            TextStyles styles = TextStyleProvider.rememberMaterialTextStyles(composer);
            composer.endGroup(false);
            return styles.title;
         }
         case 2: {
            composer.startReplaceableGroup(1656954727);
            TextStyles styles = TextStyleProvider.rememberMaterialTextStyles(composer);
            composer.endGroup(false);
            return styles.body;
         }
         case 3: {
            composer.startReplaceableGroup(-1377095319);
            TextStyles styles = TextStyleProvider.rememberMaterialTextStyles(composer);
            composer.endGroup(false);
            return styles.label;
         }
         default: {
            composer.startReplaceableGroup(1721717323);
            TextStyles styles = TextStyleProvider.rememberMaterialTextStyles(composer);
            composer.endGroup(false);
            return styles.caption;
         }
      }
   }
}
