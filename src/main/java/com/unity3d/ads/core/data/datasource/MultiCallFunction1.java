package com.unity3d.ads.core.data.datasource;

import androidx.datastore.core.CorruptionException;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

/**
 * One Function1 shared by many unrelated call sites. The variant decides both the target and the
 * type the argument is cast to, so a wrong pairing throws ClassCastException only when invoke
 * runs.
 */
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
            // Variants 2 through 7 all take a boxed Character.
            case 2:
                return InstantKt.b((Character) obj);
            case 3:
                return InstantKt.e((Character) obj);
            case 4:
                return InstantKt.c((Character) obj);
            case 5:
                return InstantKt.a((Character) obj);
            case 6:
                return InstantKt.f((Character) obj);
            case 7:
                return InstantKt.d((Character) obj);
            case 8:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 9:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 10:
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner) obj);
            // Variants 11 through 14 each receive a ClassSerialDescriptorBuilder.
            case 11:
                return InstantComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 12:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 13:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 14:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 15:
                return JsonObject.a((Map.Entry) obj);
            // Variant 16 and the default both take a ZipEntry. The default also catches 17 and any
            // other unlisted value.
            case 16:
                return ResourceFileSystem.a((ZipEntry) obj);
            default:
                return ZipFilesKt.b((ZipEntry) obj);
        }
    }
}
