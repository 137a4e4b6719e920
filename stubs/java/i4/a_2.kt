// Stand-in for the LaunchDarkly Android SDK (not served): the evaluation hook LaunchDarklyInit
// gives each client. The stub's hook has nothing to do.
package i4

class a_2
