/*
 * Tracks Android activities through lifecycle callbacks: a resume records the activity in both
 * references, while a pause clears only resumedActivity, so lastActivity outlives the pause.
 */
package auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    val lastActivity = AtomicReference<Activity>()

    val resumedActivity = AtomicReference<Activity?>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Clear the resumed activity only if it is still this one.
        do {
            // compareAndSet matches by identity; if another activity resumed in between, it fails
            // and the loop condition ends the loop, so the newer activity stays recorded.
            if (resumedActivity.compareAndSet(activity, null)) {
                break
            }
        } while (resumedActivity.get() == activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity.set(activity)
        lastActivity.set(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
