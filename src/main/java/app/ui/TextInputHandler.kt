/*
 * Handles a text change for one of two linked fields and reports both values through onSubmit. In
 * mode 0 the input replaces firstState and the port is parsed from secondState. In other modes the
 * input is reduced to digits before replacing firstState, and secondState supplies onSubmit's
 * first argument.
 */
package app.ui

import androidx.compose.runtime.MutableState

/**
 * Text input handler.
 *
 * mode = 0 -> IP text change
 * other -> Port digits only (at most 5)
 */
class TextInputHandler(
    @JvmField val onSubmit: (String, Int) -> Unit,
    @JvmField val firstState: MutableState<String>,
    @JvmField val secondState: MutableState<String>,
    @JvmField val mode: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // A value that is not a String throws ClassCastException here.
        val input = value as String

        return when (mode) {
            0 -> {
                firstState.value = input

                // A blank or non-numeric secondState falls back to 80.
                val port = secondState.value
                    .toIntOrNull()
                    ?: 80

                onSubmit.invoke(input, port)
                Unit
            }

            else -> {
                val digitsOnly = buildString {
                    for (index in input.indices) {
                        val char = input[index]
                        if (char.isDigit()) {
                            append(char)
                        }
                    }
                }

                // For example, "8a0 8-0" keeps "8080" and "1234567" keeps "12345". If no digits
                // remain, the empty result fails toIntOrNull below, so 80 is reported.
                val limitedPort = digitsOnly.take(5)

                firstState.value = limitedPort

                onSubmit.invoke(
                    secondState.value,
                    firstState.value.toIntOrNull() ?: 80,
                )

                Unit
            }
        }
    }
}
