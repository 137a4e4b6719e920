// Stand-in for the LaunchDarkly Android SDK (not served): the SDK's persistent store (kind 17 in
// LaunchDarklyInit). The stub keeps nothing on disk; it holds the application it was made for.
package a4

import android.app.Application

class PersistentDataStore(@JvmField val kind: Int, @JvmField val application: Application)
