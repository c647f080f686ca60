/*
 * Runs the ads SDK start under Robolectric in two stages. First it gathers the device's quick
 * capabilities from a class-presence checker and a WorkManager checker, and prints the resulting
 * list. Then it starts the non-init signal warm-up with a Default-dispatcher scope, the IO
 * dispatcher, a privacy source and a logger that only print. A latch counted down by the
 * diagnostic callback lets the test wait for that callback even if it fires on another thread.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities
import com.unity3d.ads.core.domain.capability.ClassPresenceCapabilitiesChecker
import com.unity3d.ads.core.domain.capability.WorkManagerCapabilitiesChecker
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ads SDK's start, as its initializer runs it: gather the quick capabilities of this device
 * for the initialization request and warm the non-init signals in the background.
 */
@RunWith(RobolectricTestRunner::class)
class UnityAdsExample {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val gather = AndroidGatherQuickCapabilities(
            listOf(ClassPresenceCapabilitiesChecker(), WorkManagerCapabilitiesChecker(context)),
        )
        println("quick capabilities: ${gather().capabilitiesList}")

        // One count, so the first diagnostic delivered releases the wait.
        val sent = CountDownLatch(1)
        val privacy = object : PrivacyDeviceInfoDataSource {
            override fun warmUp() = println("privacy signals warmed on ${Thread.currentThread().name}")
        }
        val logger = object : Logger {
            override fun error(message: String, throwable: Throwable?) = println("error: $message")
        }
        val warm = AndroidWarmNonInitSignals(CoroutineScope(Dispatchers.Default), Dispatchers.IO, privacy, { event, value ->
            println("diagnostic $event = $value ms")
            sent.countDown()
        }, logger)
        // Invoked twice on purpose. The latch needs only one count, so the wait succeeds whether
        // or not the second call sends its own diagnostic.
        warm()
        warm()
        // Prints false instead of failing if no diagnostic arrives within ten seconds.
        println("diagnostic sent: ${sent.await(10, TimeUnit.SECONDS)}")
    }
}
