/*
 * Three-argument suspend lambda that takes a throwable as its second argument and throws whatever
 * the converter makes of it, passing converterFlag along. It never returns normally, because both
 * invoke and invokeSuspend end in a throw. invoke builds a fresh instance bound to the given
 * continuation and runs the conversion at once. invokeSuspend converts the error already stored in
 * the field.
 */
package app.ui.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import ru.fenvinor.ui.common.converters.AllErrorConverter;

@DebugMetadata(c = "ru.fenvinor.ui.common.extensions.BaseViewModelExtensionsKt$wrapError$1", f = "BaseViewModelExtensions.kt", l = {}, m = "invokeSuspend")
public final class WrapErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Holds the throwable to convert; invoke assigns it on the fresh instance before converting,
    // and invokeSuspend casts it back to Throwable.
    public Object error;

    public final AllErrorConverter converter;

    public final boolean converterFlag;

    public WrapErrorContinuation(AllErrorConverter converter, boolean flag, Continuation continuation) {
        super(3, continuation);
        this.converter = converter;
        this.converterFlag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            Throwable th = (Throwable) obj2;
            Continuation continuation = (Continuation) obj3;
            WrapErrorContinuation wrapErrorContinuation = new WrapErrorContinuation(this.converter, this.converterFlag, continuation);
            wrapErrorContinuation.error = th;
            kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
            Throwable error = (Throwable) wrapErrorContinuation.error;
            throw wrapErrorContinuation.converter.convertError(error, wrapErrorContinuation.converterFlag);
        } catch (Throwable thrown) {
            // Whatever the converter produced or threw escapes unchanged, checked exceptions
            // included, since sneakyThrow rethrows without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            Throwable th = (Throwable) this.error;
            throw this.converter.convertError(th, this.converterFlag);
        } catch (Throwable thrown) {
            // Same rethrow as in invoke, so a failed resume result passed to throwOnFailure also
            // escapes unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
