/*
 * Keeps HeapNodes in an array min-heap, so the smallest node sits at slot 0. add appends a node
 * and sifts it up. removeAt moves the last node into the freed slot, sifts it up or down, then
 * detaches and returns the node left at the old last slot. Every move between slots goes through
 * swap, which rewrites both nodes' index fields so each node's index matches its slot.
 */
package coroutines

import scheduling.HeapNode
import scheduling.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Array-backed binary min-heap of [HeapNode]s; every node keeps track of its own slot index. */
open class BinaryHeap {
    var items: Array<HeapNode?>? = null
    private var size: Int
        get() = sizeUpdater.get(this)
        set(value) {
            sizeUpdater.set(this, value)
        }
    /**
     * sizeUpdater finds this field by the name _size, so it must stay a volatile Int with that
     * name.
     */
    @Volatile
    private var _size: Int = 0

    fun add(node: HeapNode) {
        // The cast throws ClassCastException unless the runtime object also implements HeapOwner.
        node.setOwner(this as HeapOwner)
        var arr = items
        if (arr == null) {
            arr = arrayOfNulls(4)
            this.items = arr
        } else if (size >= arr.size) {
            // Doubles capacity when full, so 4 slots become 8.
            arr = arr.copyOf(size * 2)
            this.items = arr
        }
        val index = size
        size += 1
        arr[index] = node
        node.index = index
        siftUp(index)
    }

    fun removeAt(i: Int): HeapNode {
        var index = i
        val arr = items!!
        size -= 1
        if (index < size) {
            // Move the last node into the freed slot, then restore heap order in whichever direction is needed.
            swap(index, size)
            // A slot's parent is (i-1)/2, so slot 5 has parent 2.
            val parent = (index - 1) / 2
            if (index > 0 && arr[index]!! < arr[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                var child: Int
                var current = index
                while (current * 2 + 1 < size) {
                    val heap = items!!
                    child = current * 2 + 1
                    // Picks the smaller child so the swap keeps both subtrees ordered.
                    if (child + 1 < size && heap[child + 1]!! < heap[current * 2 + 1]!!) {
                        child++
                    }
                    if (heap[current]!! <= heap[child]!!) {
                        break
                    }
                    swap(current, child)
                    current = child
                }
            }
        }
        // After the earlier swap, the node being removed sits at slot size, just past the live
        // range.
        val last = arr[size]!!
        last.setOwner(null)
        last.index = -1
        arr[size] = null
        return last
    }

    fun siftUp(i: Int) {
        var index = i
        while (index > 0) {
            val arr = items!!
            val parent = (index - 1) / 2
            if (arr[parent]!! <= arr[index]!!) return
            swap(index, parent)
            index = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val nodeJ = arr[j]!!
        val nodeI = arr[i]!!
        arr[i] = nodeJ
        arr[j] = nodeI
        nodeJ.index = i
        nodeI.index = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap> = AtomicIntegerFieldUpdater.newUpdater(
            BinaryHeap::class.java,
            "_size"
        )
    }
}
