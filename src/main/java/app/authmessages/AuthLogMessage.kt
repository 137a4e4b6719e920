// The auth callbacks' log texts (kinds 20-29) are ConstantFactory's.
package app.authmessages

typealias AuthLogMessage = app.data.http.ConstantFactory
