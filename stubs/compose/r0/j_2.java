/*
 * Stands for ComposeUiNode's setters that compiled-form files emit nodes with (b Constructor,
 * f SetMeasurePolicy, e SetResolvedCompositionLocals, g SetCompositeKeyHash, d SetModifier). Java,
 * because Kotlin outside Compose UI cannot name the internal ComposeUiNode.
 */
package r0;

import androidx.compose.ui.node.ComposeUiNode;

public final class j_2 {
    public static final kotlin.jvm.functions.Function0<?> b = ComposeUiNode.Companion.getConstructor();
    public static final Object f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Object d = ComposeUiNode.Companion.getSetModifier();

    private j_2() {
    }
}
