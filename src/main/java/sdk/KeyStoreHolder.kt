package sdk

typealias KeyStoreHolder = app.compat.KeyStoreHolder
