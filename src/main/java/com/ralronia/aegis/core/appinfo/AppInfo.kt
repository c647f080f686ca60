/*
 * Reads the app's package name and version name from a Context once, holding them in one shared
 * instance that the first getOrCreate call builds and later calls reuse.
 */
package com.ralronia.aegis.core.appinfo

import android.content.Context
import android.content.pm.PackageManager

class AppInfo(applicationContext: Context?) {

  private val defaultVersion = "NA"
  /**
   * Declared before version, so it still holds the default when loadVersion runs during
   * construction.
   */
  private var cachedVersion = defaultVersion

  val packageName = applicationContext?.packageName ?: ""
  val version = loadVersion(applicationContext)

  /**
   * Returns an empty string for a null context and null if the package lookup fails; otherwise it
   * returns versionName as text, so a null versionName reads "null".
   */
  private fun loadVersion(applicationContext: Context?): String? {
    applicationContext?.apply {
      if (cachedVersion == defaultVersion) {
        val pm = packageManager
        val packageName = packageName
        try {
          cachedVersion = "${pm.getPackageInfo(packageName, 0).versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
          okio.a.o("Cannot determine package version")
          return null
        }
      }
    } ?: return ""
    return cachedVersion
  }

  companion object {

    fun getOrCreate(applicationContext: Context? = null): AppInfo? {
      synchronized(AppInfo::class.java) {
        // Only the first call's context is used; later arguments are ignored once an instance
        // exists.
        if (getInstance() == null) {
          setInstance(AppInfo(applicationContext))
        }
      }

      return getInstance()
    }

    private var instance: AppInfo? = null

    fun getInstance(): AppInfo? {
      return instance
    }

    private fun setInstance(appInfo: AppInfo) {
      instance = appInfo
    }
  }
}
