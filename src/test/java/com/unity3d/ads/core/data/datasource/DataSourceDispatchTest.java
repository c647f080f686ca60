/*
 * Checks three dispatch classes from the data source package, each choosing its work by an integer
 * kind: DeviceInfoSupplier, StaticDeviceInfoSupplier and MultiCallFunction1. The helpers build
 * inputs for MultiCallFunction1. describe runs a kind as the builder block of a class serial
 * descriptor, and entry wraps a path in an okio ZipEntry. Most results are compared with what the
 * platform or the serialization library produces by itself, so the expectations follow those
 * libraries rather than fixed values.
 */
package com.unity3d.ads.core.data.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Bundle;

import androidx.datastore.core.CorruptionException;

import com.unity3d.services.core.di.ServicesRegistry;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import okio.Path;
import okio.internal.ZipEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSourceDispatchTest {

    /**
     * Builds a descriptor named "d" plus the kind and lets MultiCallFunction1 add its elements.
     * The result is cast to Unit because buildClassSerialDescriptor takes a builder block
     * returning Unit.
     */
    private static SerialDescriptor describe(int kind) {
        return SerialDescriptorsKt.buildClassSerialDescriptor("d" + kind, new SerialDescriptor[0],
                builder -> (Unit) new MultiCallFunction1(kind).invoke(builder));
    }

    /**
     * The tests vary only the path; the false flag, empty comment, zeros and nulls fill the
     * remaining ZipEntry fields.
     */
    private static ZipEntry entry(String path) {
        return new ZipEntry(Path.get(path), false, "", 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null);
    }

    @Test
    public void deviceInfoSuppliersRouteEachKind() {
        AndroidDynamicDeviceInfoDataSource source = new AndroidDynamicDeviceInfoDataSource(RuntimeEnvironment.getApplication());
        // Kind 0 pairs the dynamic device info source with a content observer and returns Unit.
        assertSame(Unit.INSTANCE, new DeviceInfoSupplier(source,
                new AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1(null), 0).invoke());
        MaxAdRevenueListener listener = new MaxAdRevenueListener();
        Bundle event = new Bundle();
        // Kind 1 hands the Bundle to the MaxAdRevenueListener, which keeps that same instance as
        // lastEvent.
        new DeviceInfoSupplier(listener, event, 1).invoke();
        assertSame(event, listener.lastEvent);

        AndroidStaticDeviceInfoDataSource info = new AndroidStaticDeviceInfoDataSource();
        // Expected labels for kinds 0 to 4. Each is a field name and its android.os.Build value,
        // so the test holds on whatever device Robolectric emulates.
        String[] expected = {"manufacturer:" + Build.MANUFACTURER, "model:" + Build.MODEL,
                "release:" + Build.VERSION.RELEASE, "sdk:" + Build.VERSION.SDK_INT, "fingerprint:" + Build.FINGERPRINT};
        for (int kind = 0; kind < expected.length; kind++) {
            assertEquals(expected[kind], new StaticDeviceInfoSupplier(info, kind).invoke());
        }
    }

    @Test
    public void multiCallFunctionRoutesEachKind() {
        // Kind 0 turns a CorruptionException into a Map, and kind 1 returns its argument as the
        // same instance.
        assertTrue(new MultiCallFunction1(0).invoke(new CorruptionException("bad", null)) instanceof Map);
        ServicesRegistry registry = new ServicesRegistry();
        assertSame(registry, new MultiCallFunction1(1).invoke(registry));

        // The characters each of kinds 2 to 7 accepts, indexed by kind minus 2. Every probe
        // character in "-:Tt05x" must give true exactly when it appears in that kind's string. For
        // kind 6, '0' and '5' pass while '-', 'T' and 'x' fail.
        String[] accepted = {"-", ":", "Tt", "-", "0123456789", ":"};
        for (int kind = 2; kind <= 7; kind++) {
            for (char c : "-:Tt05x".toCharArray()) {
                assertEquals("kind " + kind + " char " + c, accepted[kind - 2].indexOf(c) >= 0,
                        new MultiCallFunction1(kind).invoke(c));
            }
        }

        // Kind 8 returns the Unconfined dispatcher it is given but null for a plain Job. Kind 9
        // does the reverse: null for Unconfined, but the executor-backed dispatcher is returned as
        // is.
        assertSame(Dispatchers.getUnconfined(), new MultiCallFunction1(8).invoke(Dispatchers.getUnconfined()));
        assertNull(new MultiCallFunction1(8).invoke(JobKt.Job(null)));
        assertNull(new MultiCallFunction1(9).invoke(Dispatchers.getUnconfined()));
        Object executor = ExecutorsKt.from(Executors.newSingleThreadExecutor());
        assertSame(executor, new MultiCallFunction1(9).invoke(executor));

        // Kind 11 builds as many elements as the Instant component serializer, the first named
        // epochSeconds. Kinds 12 and 13 add none, and kind 14 matches JsonElement's descriptor
        // count.
        assertEquals(InstantComponentSerializer.INSTANCE.getDescriptor().getElementsCount(), describe(11).getElementsCount());
        assertEquals("epochSeconds", describe(11).getElementName(0));
        assertEquals(0, describe(12).getElementsCount());
        assertEquals(0, describe(13).getElementsCount());
        assertEquals(JsonElement.Companion.serializer().getDescriptor().getElementsCount(), describe(14).getElementsCount());
        // Kind 15 renders a map entry as a quoted key, a colon and the JSON value, so "a" with 1
        // becomes "a":1.
        assertEquals("\"a\":1", new MultiCallFunction1(15).invoke(new AbstractMap.SimpleEntry<>("a", JsonElementKt.JsonPrimitive(1))));

        // Kind 16 rejects the entry /a/B.class but accepts /a/b.txt, while kind 17 accepts
        // /a/B.class as well.
        assertEquals(false, new MultiCallFunction1(16).invoke(entry("/a/B.class")));
        assertEquals(true, new MultiCallFunction1(16).invoke(entry("/a/b.txt")));
        assertEquals(true, new MultiCallFunction1(17).invoke(entry("/a/B.class")));
    }
}
