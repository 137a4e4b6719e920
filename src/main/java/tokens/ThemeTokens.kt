// Bridge: tokens.ThemeTokens = the app theme's spacing tokens (what the SPACING local holds).
package tokens

typealias ThemeTokens = app.theme.tokens.SpacingTokens
