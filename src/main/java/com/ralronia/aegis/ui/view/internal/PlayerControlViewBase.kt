package com.ralronia.aegis.ui.view.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import com.ralronia.aegis.R
import com.ralronia.aegis.core.appinfo.PlayerUtils
import com.ralronia.aegis.core.ui.CaptionSearchStep
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener
import com.ralronia.aegis.ui.view.VdoParamsGenerator

/**
 * Base class for VdoPlayerControlView which comes with the default player controls UI.
 */
open class PlayerControlViewBase @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Does nothing here. Subclasses override it to take the generator.
     */
    open fun setVdoParamsGenerator(vdoParamsGenerator: VdoParamsGenerator?) {

    }

    // Searches the selected subtitle while the query changes; errors are shown in errorView
    private fun createCaptionSearchListener(
        errorView: AppCompatTextView,
        adapter: CaptionSearchAdapter
    ): SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String): Boolean {
            // Each non-empty change starts a new search. An empty query clears results and hides
            // the error instead.
            if (newText.length > 0) {
                // Reports the SEARCH step before the request is made.
                sendCationSearchStep(CaptionSearchStep.SEARCH)
                player?.searchInSelectedSubtitle(newText, object : SubtitleSearchListener {
                    override fun onError(error: SubtitleSearchListener.Error?) {
                        errorView.visibility = View.VISIBLE
                        // Unknown or null errors leave the error view visible but with empty text.
                        when (error) {
                            SubtitleSearchListener.Error.CAPTION_NOT_SELECTED -> errorView.text =
                                PlayerUtils.getLocalizedString(context, "CAPTION_NOT_SELECTED", R.string.vdo_caption_not_selected)
                            SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE -> errorView.text =
                                PlayerUtils.getLocalizedString(context, "UNABLE_TO_PARSE_CAPTION_FILE", R.string.vdo_unable_to_parse_caption_file)
                            SubtitleSearchListener.Error.INVALID_FILE_URL -> errorView.text =
                                PlayerUtils.getLocalizedString(context, "INVALID_FILE_URL", R.string.vdo_invalid_file_url)
                            SubtitleSearchListener.Error.NETWORK_ERROR -> errorView.text =
                                PlayerUtils.getLocalizedString(context, "NETWORK_ERROR", R.string.vdo_network_error)
                            else -> errorView.text = ""
                        }
                    }

                    override fun onResult(results: List<*>?) {
                        // Any result hides a previously shown error.
                        errorView.visibility = View.GONE
                        adapter.setResults(results)
                    }
                })
            } else {
                adapter.clear()
                errorView.visibility = View.GONE
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false lets SearchView apply its default submit handling. Results already
            // update on every change.
            return false
        }
    }

}
