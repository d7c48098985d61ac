/*
 * Stands for ComposeUiNode's constructor and setters under invented names. Java, because Kotlin
 * outside Compose UI cannot name the internal ComposeUiNode.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class ComposeLayoutKeys {
    public static final Function0<?> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Object SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Object SetLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Object SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Object SetModifier = ComposeUiNode.Companion.getSetModifier();

    private ComposeLayoutKeys() {
    }
}
