package briberia

import app.data.http.ConstantSealedSerializer
import kotlinx.serialization.Serializable

/**
 * A stop of a train ride. Encoded polymorphically under the serial names
 * "...briberia.BriberiaStop.<kind>"; the sealed serializer is ConstantFactory kind 17.
 */
@Serializable(with = BriberiaStopSerializer::class)
sealed class BriberiaStop {
    abstract val locatieAfkorting: String
}

object BriberiaStopSerializer : ConstantSealedSerializer<BriberiaStop>(17)
