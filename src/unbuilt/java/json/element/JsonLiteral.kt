/*
 * JSON primitive that stores the body's toString as its content, along with a flag saying whether
 * it is a string literal. toString quotes string content through appendQuoted and prints other
 * content bare. equals and hashCode use only the flag and the content.
 */
package json.element

import kotlinx.serialization.descriptors.SerialDescriptor

public class JsonLiteral internal constructor(
    body: Any,
    internal val isString: Boolean
) : JsonPrimitive() {

    /**
     * Optional descriptor to encode the content inline with; null for literals built here.
     */
    internal val inlineDescriptor: SerialDescriptor? = null

    /**
     * An Int body 5 and a String body "5" both give content 5, so with the same isString they are
     * equal.
     */
    public override val content: String = body.toString()

    override fun toString(): String {
        return if (isString) {
            buildString { appendQuoted(content) }
        } else {
            content
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonLiteral

        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
