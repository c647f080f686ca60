/*
 * Checks AndroidWarmNonInitSignals, which warms a PrivacyDeviceInfoDataSource in a coroutine and
 * reports the outcome through SendDiagnosticEvent and Logger. The warm helper gives each test a
 * fresh parent Job. Joining that Job's children waits for every launched warm-up before the
 * assertions read events and errors.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the Android host: a failed warm-up makes the coroutines library look for android.os.Build,
 * which, loaded outside the host, stays broken for the whole test process.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidWarmNonInitSignalsTest {
    /**
     * Diagnostic events as name and value pairs. The sender appends under a lock on this list
     * because it can run on a worker thread, while the test thread reads the list afterwards.
     */
    private val events = mutableListOf<Pair<String, Double?>>()
    private val errors = mutableListOf<String>()
    /**
     * Keeps only the message of each logged error; the throwable is ignored.
     */
    private val logger = object : Logger {
        override fun error(message: String, throwable: Throwable?) {
            errors += message
        }
    }

    private fun warm(source: PrivacyDeviceInfoDataSource): Pair<AndroidWarmNonInitSignals, Job> {
        // A Job with no parent, combined with Dispatchers.Default, scopes the launched work so
        // that the test can find it among the Job's children and join it.
        val job = Job()
        val signals = AndroidWarmNonInitSignals(CoroutineScope(job + Dispatchers.Default), Dispatchers.IO, source,
            SendDiagnosticEvent { event, value -> synchronized(events) { events += event to value } }, logger)
        return signals to job
    }

    @Test
    fun warmsOnceAndSendsTheSuccessTime() = runBlocking {
        val warmUps = AtomicInteger()
        val (signals, job) = warm(object : PrivacyDeviceInfoDataSource {
            override fun warmUp() {
                warmUps.incrementAndGet()
            }
        })
        // Invoking twice must still warm only once and send only one success event.
        signals()
        signals()
        // The children are copied to a list before joining, because a child leaves the Job once
        // its work finishes.
        job.children.toList().joinAll()
        assertEquals(1, warmUps.get())
        assertEquals(1, events.size)
        assertEquals("native_warm_non_init_signals_success_time", events[0].first)
        // The value is a time, so only that it is non-negative is checked.
        assertTrue(events[0].second!! >= 0.0)
    }

    @Test
    fun aFailedWarmUpIsLoggedAndSentAsFailure() = runBlocking {
        val (signals, job) = warm(object : PrivacyDeviceInfoDataSource {
            // Throws on every call, to drive the failure path.
            override fun warmUp() = throw IllegalStateException("no signals")
        })
        signals()
        job.children.toList().joinAll()
        // The failure is logged with the exception's message appended, and exactly one event is
        // sent, the failure time, with no success event.
        assertEquals(listOf("Failed to warm non-init signals: no signals"), errors)
        assertEquals("native_warm_non_init_signals_failure_time", events.single().first)
    }
}
