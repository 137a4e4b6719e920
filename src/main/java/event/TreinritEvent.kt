package event

typealias TreinritEvent = updates.TreinritEvent
