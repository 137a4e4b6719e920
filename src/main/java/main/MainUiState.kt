package main

import com.microsoft.identity.client.IAccount

/** What the root screen shows of the main state: the signed-in account, if any. */
data class MainUiState(val account: IAccount?)
