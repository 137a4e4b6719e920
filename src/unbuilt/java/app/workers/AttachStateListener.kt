/*
 * Reacts to a view being attached or detached, with kind choosing which target object is wired up
 * or torn down. Kinds 0 and 3 register accessibility listeners on attach and remove them on
 * detach. Kinds 1 and 2 detach a popup's global layout listener, and kind 4 disposes a host view's
 * composition unless the view sits in a pooling container. Any other kind cancels a task. Kinds 1,
 * 2 and the fallback also unregister this listener, so they act only once.
 */
package app.workers

import accessibility.TouchExplorationListener
import android.view.View
import capture.CaptureImportance
import capture.CaptureSessions
import contentcapture.SessionWrapper
import coroutines.CancellableTask
import menu.CascadingPopup
import menu.StandardPopup
import platform.AccessibilityDelegate
import platform.ComposeHostView
import sequences.SequenceBuilders
import viewcompat.ParentStep
import viewcompat.ViewSupport

class AttachStateListener(val kind: Int, val target: Any?) : android.view.View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Only kinds 0 and 3 act on attach; every other kind does nothing here.
        when (kind) {
            0 -> {
                val owner = target as AccessibleView
                // Registers only when a touch listener and a manager both exist and the owner is
                // already attached, wrapping the listener in a TouchExplorationListener.
                if (owner.touchListener != null) {
                    val manager = owner.accessibilityManager
                    if (manager != null) {
                        val viewMap = ViewSupport.viewMap
                        if (owner.isAttachedToWindow) {
                            manager.addTouchExplorationStateChangeListener(TouchExplorationListener(owner.touchListener!!))
                        }
                    }
                }
            }
            3 -> {
                val delegate = target as AccessibilityDelegate
                delegate.accessibilityManager.addAccessibilityStateChangeListener(delegate.enabledListener)
                delegate.accessibilityManager.addTouchExplorationStateChangeListener(delegate.touchListener)
                // After both listeners are added, the view's capture importance is set. A wrapper
                // is stored around the view's capture session when one exists, otherwise null.
                CaptureImportance.apply(view, 1)
                val session = CaptureSessions.of(view)
                val wrapper = if (session == null) null else SessionWrapper(session, view, false)
                delegate.captureSession = wrapper
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val owner = target as AccessibleView
                // Wraps the same touch listener in a new TouchExplorationListener to remove it,
                // and does nothing when the listener or the manager is null.
                val listener = owner.touchListener
                if (listener != null) {
                    val manager = owner.accessibilityManager
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(TouchExplorationListener(listener))
                    }
                }
            }
            1 -> {
                val popup = target as CascadingPopup
                var observer = popup.treeObserver
                if (observer != null) {
                    // Listeners cannot be removed through a dead observer, so the view's current
                    // observer replaces it first.
                    if (!observer.isAlive) {
                        popup.treeObserver = view.viewTreeObserver
                    }
                    popup.treeObserver!!.removeGlobalOnLayoutListener(popup.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val popup = target as StandardPopup
                var observer = popup.treeObserver
                if (observer != null) {
                    if (!observer.isAlive) {
                        popup.treeObserver = view.viewTreeObserver
                    }
                    popup.treeObserver!!.removeGlobalOnLayoutListener(popup.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            3 -> {
                val delegate = target as AccessibilityDelegate
                // Cancels any pending bounds check before dropping both listeners and clearing the
                // capture session.
                delegate.handler.removeCallbacks(delegate.boundsCheck)
                delegate.accessibilityManager.removeAccessibilityStateChangeListener(delegate.enabledListener)
                delegate.accessibilityManager.removeTouchExplorationStateChangeListener(delegate.touchListener)
                delegate.captureSession = null
            }
            4 -> {
                val composeView = target as ComposeHostView
                var inPoolingContainer = false
                // Walks up the parents; a pooling container keeps the composition alive.
                for (ancestor in SequenceBuilders.generate(ParentStep.INSTANCE, composeView.parent)) {
                    val view2 = ancestor as? View ?: continue
                    // Only a Boolean tag decides. Non-View ancestors and non-Boolean tags are
                    // passed over, and the first ancestor tagged true ends the walk.
                    val value = view2.getTag(R.id.isPooling)
                    val isPooling = if (value is Boolean) value else null
                    if (isPooling != null) {
                        inPoolingContainer = isPooling
                    }
                    if (inPoolingContainer) {
                        inPoolingContainer = true
                        break
                    }
                }
                // Outside any pooling container, the composition is disposed, the reference is
                // cleared and a layout pass is requested.
                if (!inPoolingContainer) {
                    val composition = composeView.composition
                    composition?.dispose()
                    composeView.composition = null
                    composeView.requestLayout()
                }
            }
            else -> {
                // Unregisters this listener first, then cancels the task with a null cause.
                view.removeOnAttachStateChangeListener(this)
                (target as CancellableTask).cancel(null)
            }
        }
    }
}
