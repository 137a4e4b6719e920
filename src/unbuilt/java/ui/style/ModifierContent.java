/*
 * Composable lambda that calls one of two renderers with its stored size, modifier, changed and
 * defaults values. Kind 0 selects Renderer.renderSized, and any other kind selects
 * Renderer.render.
 */
package ui.style;

import app.functions.ComposableContent;
import app.modifier.Modifier;
import app.render.Renderer;
import androidx.compose.runtime.Composer;
import app.ui3.ComposerUtils;
import app.util.Unit;

public final class ModifierContent implements ComposableContent {
   public final int kind;
   public final float size;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   public ModifierContent(float size, Modifier modifier, int changed, int defaults, int kind) {
      this.kind = kind;
      this.size = size;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object scope, Object changedArgument) {
      // The changed argument passed in is never read; only the flags captured at construction are
      // used.
      int kind = this.kind;
      Composer composer = (Composer)scope;
      switch (kind) {
         case 0: {
            // Bit 1 is ORed into the stored flags before ComposerUtils updates them, the same way
            // in both branches.
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            Renderer.renderSized(this.size, this.modifier, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
         default: {
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            Renderer.render(this.size, this.modifier, composer, flags, this.defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
