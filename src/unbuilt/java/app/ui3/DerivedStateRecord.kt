package app.ui3

/**
 * Holds a cached derived value together with the dependency fingerprint used to decide whether it
 * can be reused.
 */
class DerivedStateRecord : StateRecord() {
    var cachedSnapshotId = 0
    var cachedWriteCount = 0
    var hash = 0
    var dependencies: ObjectIntMap<StateObject> = emptyObjectIntMap()

    companion object {
        /**
         * Sentinel value that indicates that the [value] has not yet been calculated. `null`
         * cannot be used for this since `null` is a valid result.
         */
        val Unset = Any()
    }

    var value: Any? = Unset

    /**
     * True if the cached [value] can still be used for [snapshot].
     */
    fun isValid(derivedState: DerivedState<*>, snapshot: Snapshot): Boolean {
        // true if the hash value is valid
        val currentHashValid = synchronized(lock) {
            // Fast path: an unchanged snapshot id and write count mean nothing was written since
            // the last check, so the hash need not be recomputed.
            cachedSnapshotId == snapshot.id && cachedWriteCount == snapshot.writeCount
        }

        val currentHash = hash
        val currentValue = value
        // A value that was never computed is invalid even if the hashes happen to match.
        val validValue = currentValue !== Unset
        return validValue &&
            // If the snapshot changed but the hash is still the same, the value stays valid.
            (currentHashValid || currentHash == computeHash(derivedState, snapshot))
                // Record the snapshot id and write count for rapid revalidation.
                .also { valid ->
                    if (valid && !currentHashValid) {
                        // Reached only after a recomputed hash matched, so later checks against
                        // the same snapshot take the fast path.
                        synchronized(lock) {
                            cachedSnapshotId = snapshot.id
                            cachedWriteCount = snapshot.writeCount
                        }
                    }
                }
    }

    override fun assign(value: StateRecord) {
        // The cached snapshot id and write count are not copied, and the dependency map is shared
        // by reference.
        val derivedState = value as DerivedStateRecord
        dependencies = derivedState.dependencies
        this.value = derivedState.value
        hash = derivedState.hash
    }

    override fun create(): StateRecord = DerivedStateRecord()

    /**
     * Computes a hash of the records of the dependencies read directly. If this value
     * changes, the [value] has to be recalculated.
     */
    fun computeHash(derivedState: DerivedState<*>, snapshot: Snapshot): Int {
        // The map reference is taken under the lock so the loop sees one consistent map even if it
        // is replaced meanwhile.
        val dependenciesLocal = synchronized(lock) { dependencies }
        // With no dependencies the hash is always 7.
        var result = 7
        if (dependenciesLocal.size != 0) {
            // Every observer gets start() here, and done() runs in finally even if a read throws.
            val observers = derivedStateObservers()
            val observerCount = observers.size
            for (index in 0 until observerCount) {
                (observers.content[index] as DerivedStateObserver).start()
            }
            try {
                val keys = dependenciesLocal.keys
                val values = dependenciesLocal.values
                val metadata = dependenciesLocal.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    // Walks the occupied slots of the map, eight metadata bytes per group
                    for (groupIndex in 0..lastIndex) {
                        var slots = metadata[groupIndex]
                        // Skips groups in which no slot is occupied.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // 8 for every group but the last, which gets 7. With lastIndex 3,
                            // group 2 gives 8 - (0 ushr 31) = 8 and group 3 gives 8 - (-1 ushr 31)
                            // = 7.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // A metadata byte below 0x80 marks an occupied slot.
                                if ((slots and 0xffL) < 0x80L) {
                                    val index = (groupIndex shl 3) + slotIndex
                                    val stateObject = keys[index] as StateObject
                                    val readLevel = values[index]
                                    // Only dependencies read directly by this derived state count
                                    if (readLevel == 1) {
                                        // A nested derived state is refreshed without
                                        // recalculating, so its current record is hashed.
                                        val record = if (stateObject is DerivedState<*>) {
                                            val readable = readable(stateObject.firstRecord, snapshot.id, snapshot.invalid)
                                                ?: readError()
                                            @Suppress("UNCHECKED_CAST")
                                            (stateObject as DerivedState<Any?>).refreshRecord(
                                                readable as DerivedStateRecord,
                                                snapshot,
                                                calculateIfInvalid = false,
                                                policy = stateObject.policy
                                            )
                                        } else {
                                            readable(stateObject.firstStateRecord, snapshot.id, snapshot.invalid)
                                                ?: readError()
                                        }
                                        // Both the record's identity and its snapshotId feed the
                                        // hash. A new record or a newer write changes it: (7 * 31
                                        // + id) * 31 + snapshotId.
                                        result = (result * 31 + System.identityHashCode(record)) * 31 + record.snapshotId
                                    }
                                }
                                // Moves the next slot's metadata byte into the low 8 bits.
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so the scan ends after
                            // it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                    }
                }
            } finally {
                val doneCount = observers.size
                for (index in 0 until doneCount) {
                    (observers.content[index] as DerivedStateObserver).done()
                }
            }
        }
        return result
    }
}
