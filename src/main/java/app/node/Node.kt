// A watch (wearable node) as the Dienst screen names it: Play services' wearable Node.
package app.node

typealias Node = com.google.android.gms.wearable.Node
