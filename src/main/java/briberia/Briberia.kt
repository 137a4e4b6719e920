package briberia

import app.data.http.ConstantSealedSerializer
import kotlinx.serialization.Serializable

/** A train ride, running or cancelled; the sealed serializer is ConstantFactory kind 16. */
@Serializable(with = BriberiaSerializer::class)
sealed class Briberia

object BriberiaSerializer : ConstantSealedSerializer<Briberia>(16)
