// Stand-in for the LaunchDarkly Android SDK (not served): `migrateWhenNeeded`, the store migration
// run before the clients are built. The stub keeps nothing on disk, so there is nothing to migrate.
// E7.j is an R8 grab-bag: its Compose members are not here.
package E7

object j {
    @JvmStatic
    fun migrateWhenNeeded(store: a4.PersistentDataStore, logger: u2.LDLogger) {
        logger.debug("No stored flag data to migrate for store kind ${store.kind}")
    }
}
