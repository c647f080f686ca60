package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.core.data.model.AdObject

/**
 * Opens a [url] using an intent with the given [packageName].
 *
 * @param adObject [AdObject] the URL is opened for.
 * @param url URL to open.
 * @param packageName Package name of the app to open the URL with.
 * @param action Intent action to use when opening the URL. Default is [Intent.ACTION_VIEW].
 * @param extras Optional extras to add to the intent.
 * @param useActivityForResult Whether the activity is launched for a result.
 * @return True if the URL was opened successfully, false otherwise.
 */
interface HandleOpenUrl {
    /**
     * Defaults are declared on the interface because Kotlin forbids overriding functions from
     * redeclaring them; every implementation inherits these.
     */
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String?,
        action: String? = Intent.ACTION_VIEW,
        extras: Map<String, Any?>? = null,
        useActivityForResult: Boolean = false
    ): Boolean
}
