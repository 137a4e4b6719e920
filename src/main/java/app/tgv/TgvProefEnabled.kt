// Whether the TGV-proef entry is offered (the "tgv-proef" feature flag), as the Meer screen collects it.
package app.tgv

import kotlinx.coroutines.flow.StateFlow

class TgvProefEnabled(val enabled: StateFlow<Boolean>)
