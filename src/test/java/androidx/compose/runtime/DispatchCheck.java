package androidx.compose.runtime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import standin.FragmentCalls;

/** Runs one kind of a merged-lambda dispatcher and tells which stand-in target it reached. */
public final class DispatchCheck {
    private DispatchCheck() {
    }

    private static Object zero(Class<?> type) {
        if (!type.isPrimitive()) return null;
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0.0;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        return 0;
    }

    /** The target that kind reaches, or null when none of the argument combinations reached one. */
    public static String route(Class<?> type, String kindField, int kind) throws Exception {
        Constructor<?> ctor = type.getDeclaredConstructors()[0];
        Object[] ctorArgs = new Object[ctor.getParameterCount()];
        for (int i = 0; i < ctorArgs.length; i++) ctorArgs[i] = zero(ctor.getParameterTypes()[i]);
        ctor.setAccessible(true);
        Object lambda = ctor.newInstance(ctorArgs);
        Field field = type.getDeclaredField(kindField);
        field.setAccessible(true);
        field.setInt(lambda, kind);
        Method invoke = null;
        for (Method m : type.getDeclaredMethods()) {
            boolean entry = m.getName().equals("invoke") || m.getName().equals("run");
            if (entry && (invoke == null || m.isBridge())) invoke = m;
        }
        int n = invoke.getParameterCount();
        Object[] values = {null, 0, 0f, 0L};
        int combos = (int) Math.pow(values.length, n);
        for (int c = 0; c < combos; c++) {
            Object[] args = new Object[n];
            for (int i = 0, k = c; i < n; i++, k /= values.length) args[i] = values[k % values.length];
            FragmentCalls.clear();
            try {
                invoke.invoke(lambda, args);
            } catch (Exception e) {
                // a wrong argument guess, or the caller's use of the stand-in's null result
            }
            if (FragmentCalls.last() != null) return FragmentCalls.last();
        }
        return null;
    }
}
