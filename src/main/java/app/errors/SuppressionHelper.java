/*
 * Calls Throwable.addSuppressed through reflection, looking the method up once and doing nothing
 * when it is not found; it also hands out a new FallbackThreadLocalRandom on each request.
 */
package app.errors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

/**
 * Helper class that attaches suppressed exceptions through reflection.
 */
public class SuppressionHelper {

    /**
     * The JVM runs this nested holder's static initializer only on first use, so the reflective
     * lookup happens once, lazily and thread-safely.
     */
    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method suppressedMethod = null;
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            for (Method method : throwableMethods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Only the overload taking a single Throwable is accepted; the field stays
                    // null if none matches.
                    if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                        suppressedMethod = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = suppressedMethod;
            for (Method it : throwableMethods) {
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }

    /**
     * Kotlin intrinsics throw on a null argument; a null lookup result makes this a silent no-op,
     * and anything the invoked method throws arrives wrapped in InvocationTargetException.
     */
    public void addSuppressed(Throwable cause, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Method method = SuppressedMethodHolder.addSuppressedMethod;
        if (method != null) {
            method.invoke(cause, exception);
        }
    }

    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }
}
