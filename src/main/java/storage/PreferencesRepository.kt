// The app's preferences under the name SubscriptionManager uses.
package storage

typealias PreferencesRepository = settings.Settings
