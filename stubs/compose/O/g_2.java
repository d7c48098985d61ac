/*
 * Stands for rememberComposableLambda (g_2.b): a compiled-form content lambda remembered under its
 * key, as the compiler emits it for a composable lambda literal. Java, because compiled code calls
 * it with an explicit composer.
 */
package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class g_2 {
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    private g_2() {
    }
}
