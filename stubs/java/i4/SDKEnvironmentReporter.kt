// Stand-in for the LaunchDarkly Android SDK (not served): the environment reporter that
// LaunchDarklyInit chains (a chain of one) and gives each client. The stub's reports nothing.
package i4

class SDKEnvironmentReporter
