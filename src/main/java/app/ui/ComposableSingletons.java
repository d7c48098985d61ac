/*
 * Holds the two DialogTextLambda instances, each wrapped once in an ComposableLambda with a fixed key.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1Cached = ComposableLambdaKt.composableLambdaInstance(1639134832, false, DialogTextLambda.Confirm);
    public static final ComposableLambda lambda2Cached = ComposableLambdaKt.composableLambdaInstance(-944554097, false, DialogTextLambda.Reset);
}
