/*
 * Checks how quick capabilities are found. ClassPresenceCapabilitiesChecker reports libraries by
 * the classes on the test class path. WorkManagerCapabilitiesChecker decides through an injected
 * class test. AndroidGatherQuickCapabilities merges the lists of several checkers. The first test
 * depends on the test class path having OkHttp 3 but neither OMID nor the billing client.
 */
package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CapabilitiesTest {

    @Test
    fun classPresenceListsTheLibrariesOnTheClassPath() {
        val found = ClassPresenceCapabilitiesChecker()()
        assertTrue(Capability.CAPABILITY_OKHTTP3 in found)
        assertFalse(Capability.CAPABILITY_OMID in found)
        assertFalse(Capability.CAPABILITY_BILLING_CLIENT in found)
    }

    @Test
    fun workManagerCheckerProbesEachClassAndTheStartupProvider() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(
            listOf(Capability.CAPABILITY_WORK_MANAGER),
            WorkManagerCapabilitiesChecker(context) { it == WorkManagerCapabilitiesChecker.WORK_MANAGER }(),
        )
        assertEquals(emptyList<Capability>(), WorkManagerCapabilitiesChecker(context) { false }())
    }

    @Test
    fun gatherRunsCheckersOnceAndDropsRepeats() {
        var runs = 0
        val first = object : CapabilitiesChecker {
            override fun invoke(): List<Capability> {
                runs++
                return listOf(Capability.CAPABILITY_OKHTTP3, Capability.CAPABILITY_CRONET)
            }
        }
        val second = object : CapabilitiesChecker {
            override fun invoke() = listOf(Capability.CAPABILITY_CRONET, Capability.CAPABILITY_WORK_MANAGER)
        }
        // Gathering keeps first-seen order and drops the repeated CRONET. Calling gather twice
        // still runs the first checker once, so the merged result is computed once and reused.
        val gather = AndroidGatherQuickCapabilities(listOf(first, second))
        val expected = listOf(Capability.CAPABILITY_OKHTTP3, Capability.CAPABILITY_CRONET, Capability.CAPABILITY_WORK_MANAGER)
        assertEquals(expected, gather().capabilitiesList)
        assertEquals(expected, gather().capabilitiesList)
        assertEquals(1, runs)
    }

}
