// Click action of a bottom-bar item: reports its tab to onTabSelected (kind 2 = Dienst, 3 = Meer).
package navactions

import tabs.Tabs

class TabClick(val kind: Int, val onTabSelected: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> onTabSelected(Tabs.SERVICE)
        3 -> onTabSelected(Tabs.MORE)
        else -> throw IllegalArgumentException("TabClick kind $kind")
    }
}
