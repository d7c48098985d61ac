/*
 * Runs a one-shot coroutine body that brings a text state holding a port number back in line with
 * an Esp8266Config. create builds a fresh copy for each start, and invoke creates that copy and
 * runs it at once. invokeSuspend reads the text and checks it against the configured port,
 * overwriting it when they differ. The text state is shared with whoever created the block, so
 * they see the write.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.lorrinia.mszap25vg.model.Esp8266Config;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PortSyncSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Esp8266Config config;
    /**
     * Holds the port text. Its value is cast to String, so it must contain a String.
     */
    public final MutableState portState;

    public PortSyncSuspend(Esp8266Config config, MutableState portState, Continuation continuation) {
        super(2, continuation);
        this.config = config;
        this.portState = portState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only config, portState and the new continuation carry
        // over.
        return new PortSyncSuspend(this.config, this.portState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PortSyncSuspend block = (PortSyncSuspend)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    // Resets a non-empty port field to the configured port when its text no longer matches it.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through UiHelpersKt.throwIfFailure before the port text is read
        // or written.
        kotlin.ResultKt.throwOnFailure(result);
        MutableState portText = this.portState;
        // An empty field is left alone, so clearing the text does not immediately refill it.
        if (((String)portText.getValue()).length() > 0) {
            Integer parsedPort = kotlin.text.StringsKt.toIntOrNull((String)portText.getValue());
            Esp8266Config config = this.config;
            int port = config.getPort();
            // A null result from M1.l_2.Y counts as a mismatch. With a configured port of 8080, a
            // result of 80 rewrites the text to 8080, while a result of 8080 leaves it as typed.
            if (parsedPort == null || parsedPort != port) {
                portText.setValue(String.valueOf(config.getPort()));
            }
        }

        return Unit.INSTANCE;
    }
}
