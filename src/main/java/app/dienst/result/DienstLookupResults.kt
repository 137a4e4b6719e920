package app.dienst.result

typealias DienstFound = lookup.DienstFound
typealias DienstIdleResult = lookup.DienstIdleResult
typealias DienstNotFoundResult = lookup.DienstNotFoundResult
