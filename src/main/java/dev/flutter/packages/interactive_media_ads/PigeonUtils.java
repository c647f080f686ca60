/*
 * Groups small static helpers used by Pigeon message code and nearby plugins: unsigned and range
 * arithmetic, string building, map-of-list creation, and routines that wrap an error or a Unit
 * value into a result and pass it to a Kotlin callback. Each helper is independent and holds no
 * state, so calls can happen in any order. The failure helpers differ only in whether they build
 * the error object or receive one already made.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.android.gms.tasks.Task;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.webviewflutter.AndroidWebKitError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.JsonElement;

import okio.Path;

public abstract class PigeonUtils {
    public static int addUInt(UInt uInt, int i) {
        // Parses the unsigned decimal text as an int and adds i with ordinary int overflow. For
        // example, UInt 4294967295 parses to -1, and adding 1 gives 0.
        return Integer.parseUnsignedInt(uInt.toString()) + i;
    }

    public static void appendClassNames(Class cls, StringBuilder sb, String str, JsonElement jsonElement, String str2) {
        // Uses the Kotlin class simple name for cls and for the JSON element's runtime class, with
        // str between them and str2 after.
        sb.append(Reflection.getOrCreateKotlinClass(cls).getSimpleName());
        sb.append(str);
        sb.append(Reflection.getOrCreateKotlinClass(jsonElement.getClass()).getSimpleName());
        sb.append(str2);
    }

    public static String appendPath(Path path, String str) {
        // The prefix str comes first and the path's string form follows it.
        return new StringBuilder(str).append(path).toString();
    }

    public static int offsetEnd(int i, IntRange intRange) {
        // Adds i to the inclusive end of the range. For example, the range 0..9 with i = 1 gives
        // 10.
        return intRange.getEndInclusive().intValue() + i;
    }

    public static void failWithFlutterError(FlutterError error, Function1 callback) {
        callback.invoke(PigeonResults.failure(error));
    }

    public static void failWithNewFlutterError(String code, String message, String details, Function1 callback) {
        // Builds the error from the three parts and passes it to the callback as a failed result
        // in one step.
        FlutterError error = new FlutterError(code, message, details);
        callback.invoke(PigeonResults.failure(error));
    }

    public static void failWithNewWebKitError(String code, String message, String details, Function1 callback) {
        AndroidWebKitError error = new AndroidWebKitError(code, message, details);
        callback.invoke(PigeonResults.failure(error));
    }

    public static void failWithWebKitError(AndroidWebKitError error, Function1 callback) {
        callback.invoke(PigeonResults.failure(error));
    }

    public static Object invokeCharAt(CharSequence charSequence, int i, Function1 function1) {
        // charAt throws IndexOutOfBoundsException for a bad index before function1 runs.
        return function1.invoke(charSequence.charAt(i));
    }

    public static Object invokeUByteAt(byte[] bArr, int i, Function1 function1) {
        return function1.invoke(PigeonUnsigned.uByteAt(bArr, i));
    }

    public static Object invokeUIntAt(int[] iArr, int i, Function1 function1) {
        return function1.invoke(PigeonUnsigned.uIntAt(iArr, i));
    }

    public static Object invokeULongAt(long[] jArr, int i, Function1 function1) {
        return function1.invoke(PigeonUnsigned.uLongAt(jArr, i));
    }

    public static Object invokeUShortAt(short[] sArr, int i, Function1 function1) {
        return function1.invoke(PigeonUnsigned.uShortAt(sArr, i));
    }

    public static ArrayList putListInLinkedMap(LinkedHashMap linkedHashMap, Object obj) {
        ArrayList arrayList = new ArrayList();
        // Any list already stored under this key is replaced. The caller fills the returned list,
        // which is the same object now held in the map.
        linkedHashMap.put(obj, arrayList);
        return arrayList;
    }

    public static ArrayList putListInMap(Map map, Object obj) {
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }

    public static String replaceAndAppend(StringBuilder sb, int i, int i2, String str, char c) {
        // Replaces characters from i up to but not including i2, then appends c. For example,
        // "abcd" with 1, 3, "X" and '!' gives "aXd!".
        return sb.replace(i, i2, str).append(c).toString();
    }

    public static void replyWithTaskError(GeneratedAndroidFirebaseAuth.Result result, Task task) {
        // Converts the task's exception into the plugin's exception form and reports it through
        // result.error, so the task is expected to have failed already.
        FlutterFirebaseAuthPluginException parserExceptionToFlutter = FlutterFirebaseAuthPluginException.parserExceptionToFlutter(task.getException());
        result.error(parserExceptionToFlutter);
    }

    public static KotlinNothingValueException unsupportedOperation() {
        // noImpl throws UnsupportedOperationException, so this method never returns the exception
        // it builds in practice.
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    public static void succeedWithUnit(Unit unit, Function1 callback) {
        // The success counterpart of the failure helpers: it wraps unit with PigeonResults.success
        // and invokes the callback once.
        callback.invoke(PigeonResults.success(unit));
    }
}
