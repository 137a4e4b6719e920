package storage

typealias DienstCache = app.dienst.cache.DienstCache
