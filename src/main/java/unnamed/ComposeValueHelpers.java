/*
 * Static one-line helpers that fold repeated call sequences into one call: building strings with
 * StringBuilder, writing to and reading from an Android Parcel, combining hash codes, a linear
 * rescale, logging, and setting Compose UI node properties through Updater with the setters of a
 * ComposeUiNode.Companion. None keeps state between calls. The append helpers change the builder
 * they are given as well as returning its text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeValueHelpers {

    /**
     * Adds in int arithmetic, so overflow wraps before the function is invoked with the boxed sum.
     */
    public static void applyToSum(int left, int right, Function1 function) {
        function.invoke(left + right);
    }

    /**
     * Writes flag first, then 1 for true and 0 for false; a null value throws when unboxed.
     */
    public static void writeBooleanAsInt(Parcel parcel, int flag, Boolean value) {
        parcel.writeInt(flag);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    /**
     * Sets the measure policy through one composer and the resolved composition locals through the
     * other, which may be the same composer.
     */
    public static void setNodeState(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy policy, Composer otherComposer, CompositionLocalMap map) {
        Updater.set_impl_2(composer, policy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(otherComposer, map, companion.getSetResolvedCompositionLocals());
    }

    public static void logDebug(String prefix, String message, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * For example, value 5, origin 1, scale 2 and offset 3 gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * For example, 0.0f (hash 0) with hash 7 and multiplier 31 gives (0 + 7) * 31 = 217; int
     * overflow wraps.
     */
    public static int hashFloatCombine(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * For example, "a" (hash 97) with hash 1 and multiplier 31 gives 98 * 31 = 3038. A null value
     * throws.
     */
    public static int hashStringCombine(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /**
     * Reads one element with the creator, appends it, and returns the advanced loop index.
     */
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /**
     * Signed multiplication; its low 64 bits are the same as those of the unsigned product, so the
     * result also holds for unsigned values.
     */
    public static long multiplyULong(long value, long factor) {
        return value * factor;
    }

    /**
     * An offset of 1 returns the last element. An offset of 0 or greater than the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, ArrayList list) {
        return list.get(list.size() - offset);
    }

    public static String concatIntString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * The list is appended through its toString, for example prefix "x=" gives "x=[a, b]" plus the
     * suffix.
     */
    public static String concatStringList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    /**
     * The builder keeps the appended value and suffix after the call, so calling it again on the
     * same builder accumulates text.
     */
    public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The value is appended before the suffix even though the suffix comes first among the
     * parameters.
     */
    public static String appendIntString(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * For example, prefix "(", 3, ",", 4 and ")" builds "(3,4)". The builder is returned so more
     * can be appended.
     */
    public static StringBuilder buildMixedString(int firstValue, int secondValue, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(firstValue).append(separator).append(secondValue).append(suffix);
    }

    public static StringBuilder newBuilderIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderOf(CharSequence sequence) {
        return new StringBuilder().append(sequence);
    }

    public static StringBuilder newBuilderConcat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderConcatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilderConcatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Writes the element count before handing back the iterator, so the count precedes whatever
     * elements are then written through it.
     */
    public static Iterator writeSizeAndIterator(Parcel parcel, List list) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Sets the composite key hash and reconciles the deactivated-node assertion, then returns the
     * modifier setter for the caller to apply.
     */
    public static Function2 initNodeAndGetModifier(ComposeUiNode.Companion companion, Composer composer, Integer keyHash, Composer otherComposer) {
        Updater.init_impl_2(composer, keyHash, companion.getSetCompositeKeyHash());
        Updater.reconcile_impl(otherComposer, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }
}
