package y;

import androidx.compose.foundation.layout.Arrangement;

/**
 * y.k_2 = Arrangement. R8 named its fields in declaration order (Start, End, Top, Bottom, Center,
 * SpaceEvenly, ...): a = Start, c = Top, f = SpaceEvenly.
 */
public final class k_2 {
    private k_2() {}

    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    /** e = Center */
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();
}
