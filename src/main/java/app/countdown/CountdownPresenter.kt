// The countdown of one train ride (TrainCountdownPresenter): runs until the caller cancels it.
package app.countdown

interface CountdownPresenter {
    suspend fun run()
}
