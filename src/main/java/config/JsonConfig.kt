package config

import kotlinx.serialization.json.JsonBuilder

/** Builder actions of the app's Json instances; kind 11 is the watch display's. */
class JsonConfig(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.serializersModule = dateTimeModule
    }
}
