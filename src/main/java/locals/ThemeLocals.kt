// locals.ThemeLocals: the same object as theme.ThemeLocals under the other name the code uses.
package locals

typealias ThemeLocals = theme.ThemeLocals
