package app.ui4

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import broadcast.ReceiverAdapter
import collection.ArrayMap
import menu.MenuItemImpl
import wrapper.MenuItemWrapper

/**
 * Shared base for helpers that register a broadcast receiver, wrap menu items or hand out
 * ranges of a text.
 */
abstract class ReceiverMenuHelper {
    abstract val intentFilter: IntentFilter
    open fun rangeOf(start: Int, end: Int): IntArray? {
        // Negative bounds are rejected, and so is an empty range whose start equals its end.
        if (start < 0 || end < 0 || start == end) {
            return null
        }
        // The same two-element buffer is reused for every range.
        val bounds = host as IntArray
        bounds[0] = start
        bounds[1] = end
        return bounds
    }

    /** Receiver host, range buffer or cache of wrapped menu items, depending on the use. */
    @JvmField
    var host: Any? = null

    /** Context, registered receiver or text, depending on the use. */
    @JvmField
    var receiver: Any? = null
    abstract fun getIndices(i: Int): IntArray?
    abstract val itemCount: Int
    abstract fun getOffsets(i: Int): IntArray?
    abstract fun refresh()
    open fun register() {
        // Unregistering first keeps the receiver from being registered twice.
        unregister()
        val filter = intentFilter
        // With no actions nothing is registered, and receiver stays null.
        if (filter.countActions() == 0) return
        if (receiver == null) receiver = ReceiverAdapter(this)
        (host as ReceiverHost).context.registerReceiver(receiver as ReceiverAdapter, filter)
    }

    open fun unregister() {
        // Requires receiver to hold an adapter or null.
        val adapter = receiver as ReceiverAdapter?
        if (adapter != null) {
            try {
                (host as ReceiverHost).context.unregisterReceiver(adapter)
            } catch (ignored: IllegalArgumentException) {
                // The receiver was not registered.
            }
            // Cleared even when unregistering failed, so the next register creates a fresh
            // adapter.
            receiver = null
        }
    }

    constructor(context: Context) {
        receiver = context
    }

    constructor() {
        host = IntArray(2)
    }

    open fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is MenuItemImpl) {
            val menuItemImpl: MenuItemImpl = menuItem
            // The cache is created lazily, on the first wrap.
            if (host == null) {
                host = ArrayMap<MenuItemImpl, MenuItem>()
            }
            // The same MenuItemImpl always gets the same wrapper instance; other MenuItem types
            // are returned unchanged.
            val wrapped = (host as ArrayMap<MenuItemImpl, MenuItem>).get(menuItemImpl)
            return if (wrapped != null) {
                wrapped
            } else {
                // Requires receiver to hold the Context given to the context constructor.
                val menuItemWrapper =
                    MenuItemWrapper(receiver as Context, menuItemImpl)
                (host as ArrayMap<MenuItemImpl, MenuItem>).put(menuItemImpl, menuItemWrapper)
                menuItemWrapper
            }
        }
        return menuItem
    }

    open val text: String
        get() {
            // Here receiver holds the text; null is reported the way an unset lateinit property
            // is.
            val text = receiver as String?
            if (text == null) {
                throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
            }
            return text
        }

    constructor(host: ReceiverHost) {
        this.host = host
    }
}
