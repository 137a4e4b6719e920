package app.dienst

/** The TGV display events under the names the TGV toggle uses. */
typealias TgvEnabledEvent = updates.TgvDisplayShown
typealias TgvDisabledEvent = updates.TgvDisplayHidden
