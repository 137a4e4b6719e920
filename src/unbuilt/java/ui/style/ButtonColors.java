/*
 * Immutable set of five packed color values for a button: text, pressed text, background, pressed
 * background and border. It provides value equality, a hash built with multiplier 31 over the same
 * five fields, and a readable toString. The constructor resolves some arguments against defaults
 * before storing them.
 */
package ui.style;

import app.colors.DefaultValues;
import app.layout.HashUtils;

public final class ButtonColors {
   public final long text;
   public final long textPressed;
   public final long background;
   public final long backgroundPressed;
   public final long border;

   // Set bits in defaults make the matching argument fall back to its default value.
   public ButtonColors(long text, long textPressed, long background, long backgroundPressed, long border, int defaults) {
      // Bit 4 replaces background and bit 16 replaces border with DefaultValues constants. For
      // example, defaults 18 (16|2) gives DEFAULT_BORDER but keeps the background that was passed.
      long resolvedBackground = (defaults & 4) != 0 ? DefaultValues.DEFAULT_BACKGROUND : background;
      long resolvedBorder = (defaults & 16) != 0 ? DefaultValues.DEFAULT_BORDER : border;
      // Bit 2 uses no constant: the pressed text color copies text. Bits 1 and 8 are never
      // checked, so text and backgroundPressed are always stored as passed.
      long resolvedTextPressed = (defaults & 2) != 0 ? text : textPressed;
      this.text = text;
      this.textPressed = resolvedTextPressed;
      this.background = resolvedBackground;
      this.backgroundPressed = backgroundPressed;
      this.border = resolvedBorder;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ButtonColors)) {
         return false;
      }

      ButtonColors colors = (ButtonColors)other;
      if (!DefaultValues.areEqual(this.text, colors.text)) {
         return false;
      }

      if (!DefaultValues.areEqual(this.textPressed, colors.textPressed)) {
         return false;
      }

      if (!DefaultValues.areEqual(this.background, colors.background)) {
         return false;
      }

      if (!DefaultValues.areEqual(this.backgroundPressed, colors.backgroundPressed)) {
         return false;
      }

      if (!DefaultValues.areEqual(this.border, colors.border)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order as equals, applying multiplier 31 at each step before
      // border is added.
      int hash = Long.hashCode(this.text) * 31;
      hash = HashUtils.combine(this.textPressed, hash, 31);
      hash = HashUtils.combine(this.background, hash, 31);
      hash = HashUtils.combine(this.backgroundPressed, hash, 31);
      return Long.hashCode(this.border) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ButtonColors(text=");
      // Each appendColor call is given the label of the following field, so the result reads
      // ButtonColors(text=..., ..., border=...).
      HashUtils.appendColor(this.text, builder, ", textPressed=");
      HashUtils.appendColor(this.textPressed, builder, ", background=");
      HashUtils.appendColor(this.background, builder, ", backgroundPressed=");
      HashUtils.appendColor(this.backgroundPressed, builder, ", border=");
      return builder.append(DefaultValues.format(this.border)).append(')').toString();
   }
}
