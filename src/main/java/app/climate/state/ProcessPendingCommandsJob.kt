/*
 * Drains the view model's single pending command slot, dispatching each command until the slot
 * stays empty.
 */
package app.climate.state

internal class ProcessPendingCommandsJob(
    private val viewModel: ClimateViewModel
) {
    suspend operator fun invoke() {
        while (true) {
            val nextCommand = viewModel.pendingCommand ?: break
            // The slot is cleared before dispatching, so a command set during dispatch is run on
            // the next pass.
            viewModel.pendingCommand = null
            viewModel.dispatchCommand(nextCommand.first, nextCommand.second)
        }
    }
}
