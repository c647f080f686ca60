/*
 * Relays LicenseFetcher outcomes into a LicenseTask, storing the fetched license or the error
 * through the task's static setters for its onPostExecute to act on.
 */
package com.ralronia.aegis.core.download;

import com.ralronia.aegis.core.license.DownloadLicenseException;
import com.ralronia.aegis.core.license.OfflineLicenseResult;

class LicenseCallback implements LicenseFetcher.Callback {

  public final DownloadTracker.LicenseTask task;

  public LicenseCallback(DownloadTracker.LicenseTask task) {
    this.task = task;
  }

  @Override
  public void onLicenseFetched(OfflineLicenseResult result) {
    DownloadTracker.LicenseTask.setLicense(this.task, result);
  }

  @Override
  public void onLicenseError(DownloadLicenseException exception) {
    DownloadTracker.LicenseTask.setError(this.task, exception);
  }
}
