/*
 * Packs many unrelated one-argument functions into one class, selected by an integer variant that
 * is its only state. Each branch casts its argument to the type it expects, so the wrong type
 * throws ClassCastException. The branches cover corruption handling, a registry call, character
 * tests, coroutine context filters, serial descriptor building, and string checks for JSON and zip
 * entries.
 */
package com.unity3d.ads.core.data.datasource;

import androidx.datastore.core.CorruptionException;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import okio.internal.ZipEntry;

public final class MultiCallFunction1 implements Function1<Object, Object> {
    public final int variant;

    public MultiCallFunction1(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return UniversalRequestDataStoreProvider.b((CorruptionException) obj);
            case 1:
                return ServiceProvider.D1((ServicesRegistry) obj);
            case 2:
                // Cases 2 to 7 unbox a Character, so a null argument throws. Cases 2 and 5 both
                // match '-', and cases 3 and 7 both match ':'.
                return (Character) obj == '-';
            case 3:
                return (Character) obj == ':';
            case 4:
                return (Character) obj == 'T' || (Character) obj == 't';
            case 5:
                return (Character) obj == '-';
            case 6:
                // Accepts only the ASCII digits '0' to '9'.
                return (Character) obj >= '0' && (Character) obj <= '9';
            case 7:
                return (Character) obj == ':';
            case 8:
                // Returns the element itself when it is a CoroutineDispatcher and null otherwise.
                // Case 9 does the same for the narrower ExecutorCoroutineDispatcher.
                return (CoroutineContext.Element) obj instanceof CoroutineDispatcher ? obj : null;
            case 9:
                return (CoroutineContext.Element) obj instanceof ExecutorCoroutineDispatcher ? obj : null;
            case 10:
                CoroutineContext context = ((DebugProbesImpl.CoroutineOwner) obj).info.getContext();
                // A null context, or a context with no Job, counts as still active, so only a
                // completed Job yields false.
                Job job = context == null ? null : (Job) context.get(Job.Key);
                return job == null || !job.isCompleted();
            case 11:
                return addElements(InstantComponentSerializer.INSTANCE.getDescriptor(), (ClassSerialDescriptorBuilder) obj);
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return addElements(JsonElement.Companion.serializer().getDescriptor(), (ClassSerialDescriptorBuilder) obj);
            case 15:
                // The key goes through JsonPrimitive, so a string key prints quoted, while the
                // value uses its own toString: the entry a=1 gives "a":1.
                return JsonElementKt.JsonPrimitive((String) ((Map.Entry) obj).getKey()) + ":" + ((Map.Entry) obj).getValue();
            case 16:
                // The true argument makes the match ignore case, so "A.CLASS" also counts as
                // ending in ".class" and returns false. Every other name returns true.
                return !StringsKt.endsWith(((ZipEntry) obj).getCanonicalPath().name(), ".class", true);
            default:
                return true;
        }
    }

    /** Adds the elements of the given descriptor to the builder, as its serializer's own builder does. */
    private static Unit addElements(SerialDescriptor descriptor, ClassSerialDescriptorBuilder builder) {
        // Copies element by element in index order, so the builder gets the same names and
        // positions. A descriptor with no elements leaves the builder untouched.
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i),
                    descriptor.getElementAnnotations(i), descriptor.isElementOptional(i));
        }
        return Unit.INSTANCE;
    }
}
