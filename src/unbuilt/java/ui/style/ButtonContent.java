/*
 * Composable lambda that lays out a button. Unless the composer can skip it, it wraps the loading
 * flag, compact flag, mutation and inner content into a ButtonLabelContent. It then passes that
 * label together with the other stored fields to ButtonRenderer.
 */
package ui.style;

import app.functions.ActionLambda;
import app.functions.ComposableContent;
import app.lambdas.Lambda;
import app.lambdas.LambdaFactory;
import app.modifier.Modifier;
import app.ui.util.ButtonRenderer;
import androidx.compose.runtime.Composer;
import app.util.Unit;

public final class ButtonContent implements ComposableContent {
   public final Modifier modifier;
   public final MutationLambda mutation;
   public final ActionLambda action;
   public final String label;
   public final boolean enabled;
   public final boolean loading;
   public final boolean compact;
   public final ComposableContent content;

   public ButtonContent(Modifier modifier, MutationLambda mutation, ActionLambda action, String label, boolean enabled, boolean loading, boolean compact, ComposableContent content) {
      this.modifier = modifier;
      this.mutation = mutation;
      this.action = action;
      this.label = label;
      this.enabled = enabled;
      this.loading = loading;
      this.compact = compact;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scope, Object changed) {
      // The scope argument is the Composer and changed holds boxed int change flags. Any other
      // types make these casts throw ClassCastException.
      Composer composer = (Composer)scope;
      // Nothing changed and the composer may skip this group.
      if ((((Number)changed).intValue() & 11) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // A new label is built on each non-skipped invocation from the current field values, so
         // it always reflects the loading and compact state.
         Lambda labelContent = LambdaFactory.create(composer, 607377516, new ButtonLabelContent(this.loading, this.compact, this.mutation, this.content));
         ButtonRenderer.render(this.modifier, this.mutation, this.action, this.label, this.enabled, this.loading, labelContent, composer, 1572864, 0);
      }

      return Unit.INSTANCE;
   }
}
