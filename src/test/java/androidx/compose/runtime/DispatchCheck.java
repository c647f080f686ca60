/*
 * Finds which target one dispatcher kind reaches, using reflection. route builds an instance with
 * default constructor arguments, writes the kind into the named int field, calls the invoke or run
 * method and reads FragmentCalls.last(). It first tries every mix of null, 0, 0f and 0L as
 * arguments. If no mix records a target, fillAndRoute turns each failure message into an instance
 * of the type the message names and places it in an empty capture field or argument. FragmentCalls
 * is cleared before every call, so a recorded name always comes from the latest attempt.
 */
package androidx.compose.runtime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.FragmentCalls;

/** Runs one kind of a merged-lambda dispatcher and tells which stand-in target it reached. */
public final class DispatchCheck {
    private DispatchCheck() {
    }

    /**
     * Gives the default for one parameter type: null for a reference, otherwise that primitive's
     * zero, boxed as its wrapper so reflective calls can unbox it. int falls through to the last
     * return.
     */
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

    /** Asserts that kinds firstKind, firstKind + 1, ... reach the targets given in order ("" for none). */
    public static void routes(Class<?> type, String kindField, int firstKind, String... targets) throws Exception {
        // The kind is firstKind plus the entry's index, so an empty entry still uses up a kind
        // number. Empty entries are skipped, not run.
        for (int i = 0; i < targets.length; i++) {
            if (!targets[i].isEmpty()) {
                org.junit.Assert.assertEquals(type.getSimpleName() + " kind " + (firstKind + i), targets[i],
                        route(type, kindField, firstKind + i));
            }
        }
    }

    /** The target that kind reaches, or null when none of the argument combinations reached one. */
    public static String route(Class<?> type, String kindField, int kind) throws Exception {
        // Constructors are tried with default arguments until one finishes. Only exceptions thrown
        // inside a constructor body are caught and move on to the next constructor; any other
        // reflective failure ends route.
        Object lambda = null;
        for (Constructor<?> ctor : type.getDeclaredConstructors()) {
            Object[] ctorArgs = new Object[ctor.getParameterCount()];
            for (int i = 0; i < ctorArgs.length; i++) ctorArgs[i] = zero(ctor.getParameterTypes()[i]);
            ctor.setAccessible(true);
            try {
                lambda = ctor.newInstance(ctorArgs);
                break;
            } catch (InvocationTargetException e) {
                // a Kotlin constructor that refuses nulls; the primary one takes them
            }
        }
        Field field = type.getDeclaredField(kindField);
        field.setAccessible(true);
        field.setInt(lambda, kind);
        Method invoke = null;
        for (Method m : type.getDeclaredMethods()) {
            // A bridge invoke or run is preferred because it takes Object parameters, so it
            // accepts any guessed value. Without a bridge, the first matching method found is
            // kept.
            boolean entry = m.getName().equals("invoke") || m.getName().equals("run");
            if (entry && (invoke == null || m.isBridge())) invoke = m;
        }
        int n = invoke.getParameterCount();
        // The combination number c is read in base 4, lowest digit first, one digit per argument.
        // With two parameters there are 16 tries: c = 6 gives digits 2 then 1, so the arguments
        // are 0f and 0. A method with no parameters is called once.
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
            // The first combination that records a target wins, even if that call went on to
            // throw.
            if (FragmentCalls.last() != null) return FragmentCalls.last();
        }
        return fillAndRoute(lambda, invoke);
    }

    /** Kotlin bodies cast captures to non-null types: fill the null slots with the instances they ask for. */
    private static String fillAndRoute(Object lambda, Method invoke) throws Exception {
        List<Field> fields = new ArrayList<>();
        for (Field f : lambda.getClass().getDeclaredFields()) {
            if (!f.getType().isPrimitive() && !Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        Object[] args = new Object[invoke.getParameterCount()];
        String failure = attempt(lambda, invoke, args);
        // Runs at most 12 rounds. Each round turns the current failure message into one value and
        // tries it in the empty slots, fields first, until the message changes. It returns null
        // when the message names no type it can build, or when no slot changes the message.
        for (int round = 0; round < 12 && failure != null; round++) {
            if (FragmentCalls.last() != null) return FragmentCalls.last();
            Object value = instanceFor(failure);
            if (value == null) return null;
            boolean progressed = false;
            for (int slot = 0; slot < fields.size() + args.length && !progressed; slot++) {
                // A value that did not change the message stays in its slot, so later slots and
                // later rounds treat that slot as filled.
                if (get(lambda, fields, args, slot) != null) continue;
                set(lambda, fields, args, slot, value);
                String next = attempt(lambda, invoke, args);
                if (FragmentCalls.last() != null) return FragmentCalls.last();
                if (next == null || !next.equals(failure)) {
                    failure = next;
                    progressed = true;
                }
            }
            if (!progressed) return null;
        }
        return FragmentCalls.last();
    }

    /**
     * Slots count the capture fields first, then the invoke arguments. With three fields, slot 4
     * is args[1].
     */
    private static Object get(Object lambda, List<Field> fields, Object[] args, int slot) throws Exception {
        return slot < fields.size() ? fields.get(slot).get(lambda) : args[slot - fields.size()];
    }

    private static void set(Object lambda, List<Field> fields, Object[] args, int slot, Object value) throws Exception {
        // A field takes only a value its type accepts and otherwise stays null. An argument slot
        // takes anything, because a mismatch only makes the reflective call fail inside attempt.
        if (slot < fields.size()) {
            if (value == null || fields.get(slot).getType().isInstance(value)) fields.get(slot).set(lambda, value);
        } else {
            args[slot - fields.size()] = value;
        }
    }

    /**
     * Returns null when the call finishes. Otherwise it returns, as text, the message of the
     * exception the body threw or of the reflective failure, so a missing message reads as the
     * string null.
     */
    private static String attempt(Object lambda, Method invoke, Object[] args) {
        FragmentCalls.clear();
        try {
            invoke.invoke(lambda, args);
            return null;
        } catch (InvocationTargetException e) {
            return String.valueOf(e.getCause().getMessage());
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
    }

    private static Object instanceFor(String failure) {
        // Takes the class name that follows "non-null type" or "to class", the wording of Kotlin's
        // null-cast failure and of the JVM's class-cast failure. With no match, no value is built.
        Matcher m = Pattern.compile("(?:non-null type|to class) ([\\w.$]+)").matcher(failure);
        if (!m.find()) return null;
        String name = m.group(1);
        switch (name) {
            case "kotlin.Int": case "java.lang.Integer": return 0;
            case "kotlin.Long": case "java.lang.Long": return 0L;
            case "kotlin.Float": case "java.lang.Float": return 0f;
            case "kotlin.Double": case "java.lang.Double": return 0.0;
            case "kotlin.Boolean": case "java.lang.Boolean": return false;
            case "kotlin.String": case "java.lang.String": return "";
            case "kotlin.collections.Map": return new java.util.HashMap<>();
            case "kotlin.collections.List": case "kotlin.collections.Collection": return new ArrayList<>();
            case "kotlin.collections.Set": return new java.util.HashSet<>();
            case "android.net.Uri": return android.net.Uri.EMPTY;
            case "java.io.File": return new java.io.File("captured");
            default:
        }
        // A nested class's binary name uses $, so the name is tried as written and then with
        // trailing dots turned into $ one at a time. For example, a.B.C is tried, then a.B$C, and
        // the loop stops once no dot is left.
        for (String candidate = name; candidate.contains("."); candidate = candidate.replaceFirst("\\.([^.]*)$", "\\$$1")) {
            try {
                Class<?> wanted = Class.forName(candidate);
                // An enum gives its first constant, and an interface gives a proxy whose every
                // method returns the default of its return type. Any other class needs a
                // no-argument constructor, and any failure moves on to the next split of the name.
                if (wanted.isEnum()) {
                    return wanted.getEnumConstants()[0];
                }
                if (wanted.isInterface()) {
                    return Proxy.newProxyInstance(wanted.getClassLoader(), new Class<?>[] {wanted},
                            (proxy, method, methodArgs) -> zero(method.getReturnType()));
                }
                Constructor<?> c = wanted.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (Exception | LinkageError e) {
                // not this split of the name, or no plain constructor
            }
        }
        return null;
    }
}
