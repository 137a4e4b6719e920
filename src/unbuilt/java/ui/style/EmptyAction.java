/*
 * Action whose perform does nothing, for places that require an action.
 */
package ui.style;

import app.ui3.Action;

public final class EmptyAction implements Action {
   @Override
   public final void perform() {
   }
}
