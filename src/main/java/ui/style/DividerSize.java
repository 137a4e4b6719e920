/*
 * Enum of divider sizes, each carrying a height and a resource id, with DEFAULT and COMPACT
 * sharing one id.
 */
package ui.style;

public enum DividerSize {
   DEFAULT(48, 2131165585),
   COMPACT(24, 2131165585),
   MINI(16, 2131165376);

   public final float height;
   public final int resId;

   DividerSize(float height, int resId) {
      this.height = height;
      this.resId = resId;
   }
}
