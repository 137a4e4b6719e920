package watch.display.event

import app.data.http.ConstantSealedSerializer
import domain.dienst.Dienstsleutel
import kotlinx.serialization.Serializable

/**
 * What the watch shows, sent as JSON on "/UPDATE_DISPLAY". Serial name
 * "...shared.display.WatchDisplayEvent"; the sealed serializer is ConstantFactory kind 9.
 */
@Serializable(with = WatchDisplayEventSerializer::class)
sealed class WatchDisplayEvent {
    object Error : WatchDisplayEvent()
    object LogoutError : WatchDisplayEvent()
    object NoData : WatchDisplayEvent()
    data class TechnicalMessage(val message: Int) : WatchDisplayEvent()
    data class Updated(val stopUpdate: StopUpdate, val dienstSleutel: Dienstsleutel, val isTgv: Boolean) : WatchDisplayEvent()
}

object WatchDisplayEventSerializer : ConstantSealedSerializer<WatchDisplayEvent>(9)
