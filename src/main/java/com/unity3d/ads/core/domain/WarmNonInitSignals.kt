/*
 * Its operator invoke lets an instance be called like a function, with no arguments.
 */
package com.unity3d.ads.core.domain

/**
 * Warms the signals that are not needed for initialization, ahead of their first use.
 */
interface WarmNonInitSignals {
    operator fun invoke()
}
