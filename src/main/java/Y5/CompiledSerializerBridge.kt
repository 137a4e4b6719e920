// The @Serializable marker that the classes of the compiled-form serializers of app/data/http carry.
package Y5

/**
 * @Serializable on a class whose serializer is written out in compiled form (the class's
 * `...Serializer` object). Only a marker here: the real annotation would make the
 * serialization plugin generate a second serializer.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class CompiledSerializable
