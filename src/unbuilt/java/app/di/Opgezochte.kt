/*
 * Opgezochte variant of ServiceStatus, holding its dienst string.
 */
package app.di

data class Opgezochte(override val dienst: String): ServiceStatus()
