/*
 * Holds two parallel arrays, handles and values, both allocated with the same length passed to the
 * constructor.
 */
package coroutines;

import O5.u0_2;

public final class SlotArrays {
    public final u0_2[] handles;
    public final Object[] values;

    public SlotArrays(int size, v5.i coroutineContext) {
        this.values = new Object[size];
        this.handles = new u0_2[size];
    }
}
