// Stand-in for the LaunchDarkly Android SDK (not served): made over the store wrapper and dropped
// by LaunchDarklyInit; the stub's keeps the wrapper only.
package K4

class c_2(@JvmField val store: com.launchdarkly.sdk.android.PersistentDataStoreWrapper)
