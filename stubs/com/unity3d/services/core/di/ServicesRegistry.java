// Stand-in for the Unity Ads SDK (com.unity3d.services.core.di.ServicesRegistry): services registered by name.
package com.unity3d.services.core.di;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServicesRegistry {
    public final Map<String, Object> services = new LinkedHashMap<>();
}
