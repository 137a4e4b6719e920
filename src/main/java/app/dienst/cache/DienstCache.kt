package app.dienst.cache

import domain.dienst.Dienst

/** The last dienst that was looked up by its key. */
class DienstCache {
    var dienst: Dienst? = null
}
