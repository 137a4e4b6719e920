/*
 * Active variant of ServiceStatus, holding its dienst string.
 */
package app.di

data class Active(override val dienst: String): ServiceStatus()
