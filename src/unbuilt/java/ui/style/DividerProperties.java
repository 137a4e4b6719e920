/*
 * Value holder for a divider's color and height. Equality uses DefaultValues.areEqual for the
 * color and FloatUnits.equal for the height, and toString gives a readable form.
 */
package ui.style;

import app.colors.DefaultValues;
import app.layout.HashUtils;
import app.units.FloatUnits;

public final class DividerProperties {
   public final long color;
   public final float height;

   /**
    * Arguments come height first and color second, the reverse of the field and toString order.
    * DividerDefaults passes 1 and then a color.
    */
   public DividerProperties(float height, long color) {
      this.color = color;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof DividerProperties)) {
         return false;
      }

      DividerProperties properties = (DividerProperties)other;
      if (!DefaultValues.areEqual(this.color, properties.color)) {
         return false;
      }

      if (!FloatUnits.equal(this.height, properties.height)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is the color's hash times 31 plus the float hash of height, using the same two
      // fields that equals compares.
      int hash = Long.hashCode(this.color) * 31;
      return Float.hashCode(this.height) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DividerProperties(color=");
      HashUtils.appendColor(this.color, builder, ", height=");
      return builder.append(FloatUnits.format(this.height)).append(')').toString();
   }
}
