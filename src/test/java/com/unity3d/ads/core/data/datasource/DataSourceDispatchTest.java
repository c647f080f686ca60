package com.unity3d.ads.core.data.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.datastore.core.CorruptionException;

import com.unity3d.services.core.di.ServicesRegistry;

import java.util.AbstractMap;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSourceDispatchTest {

    @Test
    public void deviceInfoSupplierRoutesEachKind() {
        AndroidDynamicDeviceInfoDataSource source = new AndroidDynamicDeviceInfoDataSource(RuntimeEnvironment.getApplication());
        AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1 observer =
                new AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1(new Handler(Looper.getMainLooper()));
        assertSame(Unit.INSTANCE, new DeviceInfoSupplier(source, observer, 0).invoke());

        MaxAdRevenueListener listener = new MaxAdRevenueListener();
        Bundle event = new Bundle();
        new DeviceInfoSupplier(listener, event, 1).invoke();
        assertSame(event, listener.lastEvent);
    }

    @Test
    public void staticDeviceInfoSupplierAsksTheSourceEachTime() {
        AndroidStaticDeviceInfoDataSource source = new AndroidStaticDeviceInfoDataSource();
        assertEquals("manufacturer:" + Build.MANUFACTURER, new StaticDeviceInfoSupplier(source, 0).invoke());
        assertEquals("model:" + Build.MODEL, new StaticDeviceInfoSupplier(source, 1).invoke());
        assertEquals("release:" + Build.VERSION.RELEASE, new StaticDeviceInfoSupplier(source, 2).invoke());
        assertEquals("sdk:" + Build.VERSION.SDK_INT, new StaticDeviceInfoSupplier(source, 3).invoke());
        assertEquals("fingerprint:" + Build.FINGERPRINT, new StaticDeviceInfoSupplier(source, 4).invoke());
    }

    @Test
    public void multiCallFunctionRoutesStoreRegistryAndCharacterKinds() {
        assertTrue(new MultiCallFunction1(0).invoke(new CorruptionException("bad", null)) instanceof Map);
        ServicesRegistry registry = new ServicesRegistry();
        assertSame(registry, new MultiCallFunction1(1).invoke(registry));
        assertEquals("registered", registry.services.get("sdk"));

        String[] accepted = {"-", ":", "Tt", "-", "0123456789", ":"};
        for (int kind = 2; kind <= 7; kind++) {
            for (char c : "-:Tt05x".toCharArray()) {
                assertEquals("kind " + kind + " char " + c, accepted[kind - 2].indexOf(c) >= 0,
                        new MultiCallFunction1(kind).invoke(c));
            }
        }
    }

    @Test
    public void multiCallFunctionRoutesCoroutineKinds() {
        assertSame(Dispatchers.getUnconfined(), new MultiCallFunction1(8).invoke(Dispatchers.getUnconfined()));
        assertNull(new MultiCallFunction1(8).invoke(JobKt.Job(null)));
        assertNull(new MultiCallFunction1(9).invoke(Dispatchers.getUnconfined()));
        Object executor = ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor());
        assertSame(executor, new MultiCallFunction1(9).invoke(executor));
    }

    @Test
    public void multiCallFunctionBuildsDescriptorsAndTexts() {
        SerialDescriptor instant = SerialDescriptorsKt.buildClassSerialDescriptor("instant", new SerialDescriptor[0],
                builder -> (Unit) new MultiCallFunction1(11).invoke(builder));
        assertEquals(InstantComponentSerializer.INSTANCE.getDescriptor().getElementsCount(), instant.getElementsCount());
        assertEquals("epochSeconds", instant.getElementName(0));

        SerialDescriptor empty = SerialDescriptorsKt.buildClassSerialDescriptor("empty", new SerialDescriptor[0],
                builder -> (Unit) new MultiCallFunction1(12).invoke(builder));
        assertEquals(0, empty.getElementsCount());
        assertSame(Unit.INSTANCE, new MultiCallFunction1(13).invoke(null));

        SerialDescriptor json = SerialDescriptorsKt.buildClassSerialDescriptor("json", new SerialDescriptor[0],
                builder -> (Unit) new MultiCallFunction1(14).invoke(builder));
        assertEquals(JsonElement.Companion.serializer().getDescriptor().getElementsCount(), json.getElementsCount());

        Map.Entry<String, JsonElement> entry = new AbstractMap.SimpleEntry<>("a", JsonElementKt.JsonPrimitive(1));
        assertEquals("\"a\":1", new MultiCallFunction1(15).invoke(entry));
        assertEquals("{\"a\":1}", new JsonObject(Map.of("a", JsonElementKt.JsonPrimitive(1))).toString());
    }

    @Test
    public void multiCallFunctionFiltersZipEntries() {
        okio.internal.ZipEntry classFile = new okio.internal.ZipEntry(okio.Path.get("/a/B.class"), false, "", 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null);
        okio.internal.ZipEntry textFile = new okio.internal.ZipEntry(okio.Path.get("/a/b.txt"), false, "", 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null);
        assertFalse((Boolean) new MultiCallFunction1(16).invoke(classFile));
        assertTrue((Boolean) new MultiCallFunction1(16).invoke(textFile));
        assertTrue((Boolean) new MultiCallFunction1(17).invoke(classFile));
    }
}
