package tgv

typealias TgvDisplayEvent = updates.TgvDisplayEvent
