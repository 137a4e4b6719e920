package app.data.http

/** The kind of the backend's train ride (ConstantFactory kind 1). */
enum class BriberiaTypeDto { ReizigersTrein, LeegMaterieelTrein }
