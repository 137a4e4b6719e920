/*
 * Every member below forwards to one sealed-class serializer, fetched once when the instance is
 * built, while the class itself is an AbstractPolymorphicSerializer so that callers treat it as
 * polymorphic. Decoding a class name and encoding a value both go through the wrapped serializer's
 * own subclass lookup.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.data.http

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * The sealed serializer that ConstantFactory builds for [kind], handed on as a polymorphic
 * serializer so that Json writes and reads its class discriminator.
 */
@Suppress("UNCHECKED_CAST")
open class ConstantSealedSerializer<T : Any>(kind: Int) : AbstractPolymorphicSerializer<T>() {
    /**
     * The class part of the cast is checked when the instance is built, so a kind whose serializer
     * is not a SealedClassSerializer throws ClassCastException at construction rather than on
     * first use.
     */
    private val sealed = ConstantFactory(kind)() as SealedClassSerializer<T>

    override val baseClass: KClass<T> get() = sealed.baseClass
    /**
     * The descriptor is the wrapped one, so this serializer reports the same serial name and
     * elements as the sealed serializer.
     */
    override val descriptor: SerialDescriptor get() = sealed.descriptor

    /**
     * Which subclass a class name maps to, and what an unknown or null name yields, is decided by
     * the wrapped serializer alone.
     */
    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<T>? =
        sealed.findPolymorphicSerializerOrNull(decoder, klassName)

    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: T): SerializationStrategy<T>? =
        sealed.findPolymorphicSerializerOrNull(encoder, value)
}
