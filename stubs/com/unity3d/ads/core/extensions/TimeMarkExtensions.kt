// Stand-in for the Unity Ads SDK (com.unity3d.ads.core.extensions.elapsedMillis): the time since a mark, in milliseconds.
package com.unity3d.ads.core.extensions

import kotlin.time.DurationUnit
import kotlin.time.TimeMark

fun TimeMark.elapsedMillis(): Double = elapsedNow().toDouble(DurationUnit.MILLISECONDS)
