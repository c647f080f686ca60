package com.ralronia.aegis.media

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents caption information.
 *
 * @property url URL to the caption resource. Default is null.
 * @property lang Language code for the caption. Default is null.
 * @property label Language Label to be displayed for the caption. Default is null.
 * @property isDefault Whether the caption should be displayed by default. Default is null.
 */
data class Caption(
  val url: String? = null,
  val lang: String? = null,
  val label: String? = null,
  val isDefault: Boolean? = null,
  val captionName: String? = null
) {

  companion object{
    /**
     * Deserialization (JSON to Java object)
     * @param jsonObject JSON object to be converted
     * @return java object
     */
    @Throws(JSONException::class)
    fun fromJSON(jsonObject: JSONObject) : Caption {
      // Missing keys read as empty strings and a missing isDefault as false, so parsed captions
      // never hold null fields.
      val url = jsonObject.optString("url")
      val lang = jsonObject.optString("lang")
      val label = jsonObject.optString("label")
      val isDefault = jsonObject.optBoolean("isDefault", false)
      val captionName = jsonObject.optString("captionName")

      return Caption(url,lang,label,isDefault,captionName)
    }

    /**
     * Serialization (Java object to JSON)
     * @param captionsInfo caption to be converted
     * @return JSON
     */
    @Throws(JSONException::class)
    fun toJSON(captionsInfo: Caption) : JSONObject{
      val json = JSONObject()

      // Putting a null value leaves the key out, so null fields are omitted and read back as empty
      // strings or false.
      json.put("url", captionsInfo.url)
      json.put("lang", captionsInfo.lang)
      json.put("label", captionsInfo.label)
      json.put("isDefault", captionsInfo.isDefault)
      json.put("captionName", captionsInfo.captionName)

      return json
    }
  }
}
