// Stand-in for com.unity3d.ads.core.data.repository.AccelerometerRepository (not served here): only the members the project's files call; each notes that it ran.
package com.unity3d.ads.core.data.repository;

public class AccelerometerRepository {
    public static Object a(Object... p) { return standin.FragmentCalls.note("AccelerometerRepository.a", p); }
}
