/*
 * Declares no members, and its private constructor blocks outside instantiation.
 */
package com.unity3d.coherence;

final class DeviceInfoPqIds {
    private DeviceInfoPqIds() {
    }
}
