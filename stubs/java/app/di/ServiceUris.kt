// Stand-in for the LaunchDarkly Android SDK (not served): the service endpoints of LDConfig, which
// the code names unqualified in package app.di. The stub has no network, so nothing reads them.
package app.di

import java.net.URI

class ServiceUris(
    @JvmField val polling: URI,
    @JvmField val streaming: URI,
    @JvmField val events: URI,
    /** Fourth constructor argument (29 in LaunchDarklyInit); kept, not read. */
    @JvmField val d: Int,
)
