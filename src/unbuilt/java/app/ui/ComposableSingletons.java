/*
 * Holds the two DialogTextLambda instances, each wrapped once in an O.b_2 with a fixed key.
 */
package app.ui;

public abstract class ComposableSingletons {
    public static final O.b_2 lambda1Cached = new O.b_2(1639134832, DialogTextLambda.Confirm, false);
    public static final O.b_2 lambda2Cached = new O.b_2(-944554097, DialogTextLambda.Reset, false);
}
