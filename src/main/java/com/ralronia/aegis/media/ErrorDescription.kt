/*
 * Carries an error code, a message and an HTTP status, and builds a message for the user from
 * them. displayErrorMessage matches errorCode against fixed groups of codes and appends the advice
 * text for the matching group. Any other code falls back to text from ErrorMessageProvider. After
 * that text comes either a retry hint or the raw errorMsg, depending on
 * ErrorCodes.RETRYABLE_ERROR_CODES. toString shows only the three raw fields.
 */
package com.ralronia.aegis.media

import com.ralronia.aegis.core.appinfo.ErrorMessageProvider

/**
 * Provides basic error information.
 * @param errorCode Integer code for the error.
 * @param errorMsg Error message.
 * @param httpStatusCode HTTP status code.
 */
data class ErrorDescription(
  @JvmField val errorCode: Int,
  @JvmField val errorMsg: String,
  @JvmField val httpStatusCode: Int) {

  /**
   * Rebuilt on every read, since nothing is cached between calls.
   */
  val displayErrorMessage: String
    get() {
      // A matched code gives "Error: <code>. " followed by its advice; for example, 6187 gives
      // "Error: 6187. Downloaded video has expired...".
      var message = "Error: $errorCode"
      message += ". "
      if (errorCode == 1201 || errorCode == 1202) {
        message += "Please make sure USB debugging is disabled. In \"Settings > System > " +
          "Advanced > Developer options > Turn off USB debugging\""
      } else if (errorCode == 2013 || errorCode == 2018) {
        message += "Please go back and retry the playback Or refresh the app."
      } else if (errorCode == 5110 || errorCode == 5114 || errorCode == 5130 || errorCode == 5124) {
        message += "Please check your internet connection and tap to retry"
      } else if (errorCode == 6102) {
        message += "Offline video download is not yet complete or it has failed. " +
          "Please retry and make sure it is successfully downloaded."
      } else if (errorCode == 6187) {
        message += "Downloaded video has expired. Kindly download the video again and check."
      } else if (errorCode == 5160 || errorCode == 5161) {
        message += "Downloaded media files have been accidentally deleted by some other app in your mobile. " +
          "Please download the video again and do not use cleaner apps."
      } else if (errorCode == 4101) {
        message += "Invalid video parameters. For assistance, please contact the app developer."
      } else if (errorCode == 2100 || errorCode == 2102 || errorCode == 2049) {
        message += "Please go back and retry the playback Or refresh the app."
      } else if (errorCode == 5123 || errorCode == 5152 || errorCode == 5113) {
        message += "Temporary service error. This should automatically resolve quickly. Please try playback again."
      } else if (errorCode == 6122 || errorCode == 6101 || errorCode == 6120) {
        message += "Please try restarting your phone and the mobile app. Then retry the video playback. Error decoding video file."
      } else if (errorCode == 6178 || errorCode == 6177 ||
        errorCode == 6181 || errorCode == 6190 ||
        errorCode == 6186 || errorCode == 6196 ||
        errorCode == 6172 || errorCode == 6156 ||
        errorCode == 6157 || errorCode == 6155 ||
        errorCode == 6166 || errorCode == 6161 ||
        errorCode == 1220 ||
        errorCode == 1250 || errorCode == 1253 ||
        errorCode == 2021 || errorCode == 2022
      ) {
        // Every code in this largest group shares the same compatibility advice.
        message += "Phone is not compatible for secure playback. Kindly update your OS, " +
          "restart the phone and app. If still not corrected, factory reset can be tried if possible."
      } else if (errorCode == 6197 || errorCode == 6198){
        message += "DRM error. Please try the video playback after restarting the phone and app."
      } else if (errorCode == 4102){
        message += "Offline downloaded video not found. Please make sure the video was downloaded successfully and " +
          "not deleted."
      } else if (errorCode == 5162){
        message += "Unable to access media file at resource. Please verify resource is correct and try again."
      } else if (errorCode == 5154){
        message += "Please reset your network settings and try again. Unable to establish connection."
      } else if (errorCode == 5155 ){
        message += "License url failure."
      } else {
        // This replaces the "Error: <code>. " prefix instead of appending to it. If peekInstance
        // returns null, the ?. call yields null, which the template prints as "null".
        message = "${ErrorMessageProvider.peekInstance()?.translate("ERROR_OCCURRED", " An error occurred")}: $errorCode"

        // The fallback message ends with either a retry hint or the raw error text, never both.
        if (ErrorCodes.RETRYABLE_ERROR_CODES.contains(errorCode)){
          // The hint is joined straight after the code with no separator, so any spacing comes
          // from the translated text or its default.
          message += "${ErrorMessageProvider.peekInstance()?.translate("TAP_TO_RETRY", " Tap to retry")}"
        } else {
          // Codes that can't be retried show errorMsg after a space.
          message += " $errorMsg"
        }
      }
      return message
    }

  /**
   * Gives a compact form such as "[6187, msg, 200]", which leaves out the derived display message.
   */
  override fun toString(): String {
    return "[$errorCode, $errorMsg, $httpStatusCode]"
  }
}
