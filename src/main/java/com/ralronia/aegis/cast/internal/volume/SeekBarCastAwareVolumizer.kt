/*
 * Keeps a SeekBar and the current volume in step, driving either the local stream volume or the
 * Cast session's volume through a VolumeController. Controllers report volume changes back through
 * onVolumeChanged, and user drags go to the active controller. onStart picks the controller for
 * the current session and registers for session events; onStop undoes both, and session switches
 * in between replace the controller.
 */
package com.ralronia.aegis.cast.internal.volume

import android.content.Context
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager

class SeekBarCastAwareVolumizer(private val context: Context,
                                private val sessionManager: SessionManager,
                                private val seekBar: SeekBar) :
    CastSessionHandler, SeekBar.OnSeekBarChangeListener, VolumeController.VolumeListener, DefaultLifecycleObserver {

    private var volumizer: VolumeController

    init {
        // seek bar state is managed by this class via controller | do not save seek bar state
        seekBar.isSaveEnabled = false

        // Only fills the field; onStart creates a new controller before starting it.
        volumizer = volumizerForCurrentSession()
    }

    private fun volumizerForCurrentSession(): VolumeController =
        if (sessionManager.currentCastSession != null) {
            // Resuming with an ongoing cast session
            CastVolumeController(sessionManager.currentCastSession, this)
        } else {
            StreamVolumeController(context, this)
        }

    private fun updateSeekBar(curValue: Int, maxValue: Int) {
        // Detached so the programmatic update does not fire onProgressChanged and send the value
        // back to the controller.
        seekBar.setOnSeekBarChangeListener(null)
        // Max goes first because progress is clamped to max: moving from max 10 to max 25 with
        // progress 20 would otherwise land at 10.
        seekBar.max = maxValue
        seekBar.progress = curValue
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onVolumeChanged(currentValue: Int, maxValue: Int) {
        // update seekbar to current values
        updateSeekBar(currentValue, maxValue)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // update volume on user seek bar change
        volumizer.setVolume(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun switchToLocalVolumizer(session: CastSession?, error: Int) {
        // Stops the current controller and switches to the device stream volume.
        replaceVolumizer(StreamVolumeController(context, this))
    }

    override fun switchToCastVolumizer(session: CastSession, sessionId: String) {
        replaceVolumizer(CastVolumeController(session, this))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The session may have started or ended while stopped.
        volumizer = volumizerForCurrentSession()
        volumizer.start()
        seekBar.setOnSeekBarChangeListener(this)
        sessionManager.addSessionManagerListener(this, CastSession::class.java)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The controller is stopped but kept; onStart replaces it with a fresh one.
        volumizer.stop()
        seekBar.setOnSeekBarChangeListener(null)
        sessionManager.removeSessionManagerListener(this, CastSession::class.java)
    }

    private fun replaceVolumizer(newVolumizer: VolumeController) {
        volumizer.stop()
        volumizer = newVolumizer
        volumizer.start()
    }
}
