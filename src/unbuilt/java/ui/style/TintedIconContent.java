/*
 * Composable lambda that draws the stored icon with the stored tint through IconKt.Icon, unless
 * the composer reports no change and can skip the group.
 */
package ui.style;

import app.functions.ComposableContent;
import app.graphics.IconSource;
import app.ui.icon.IconKt;
import androidx.compose.runtime.Composer;
import app.util.Unit;

public final class TintedIconContent implements ComposableContent {
   public final IconSource icon;
   public final long tint;

   public TintedIconContent(IconSource icon, long tint) {
      this.icon = icon;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object scope, Object changed) {
      Composer composer = (Composer)scope;
      // Nothing changed and the composer may skip this group.
      if ((((Number)changed).intValue() & 11) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Passes null for the second and third arguments, and fixed int flags at the end.
         IconKt.Icon(this.icon, null, null, this.tint, composer, 56, 4);
      }

      return Unit.INSTANCE;
   }
}
