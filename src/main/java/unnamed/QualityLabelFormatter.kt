/*
 * Builds display text for each Track from its bitrate, size and a duration, and writes it into the
 * track's label field. applyQualityLabels goes through the requested label kinds in list order.
 * For each kind it calls the matching formatter and passes the strings to appendLabels. Each
 * formatter returns one string per track, in input order, because appendLabels indexes both lists
 * together.
 */
package unnamed

import com.ralronia.PlaybackInfo
import com.ralronia.aegis.core.appinfo.NumberFormatUtils
import com.ralronia.aegis.media.Track
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * bitrateOffset is added to every bitrate before any bitrate-based figure is computed, while the
 * width and height formats ignore it.
 */
class QualityLabelFormatter(private val bitrateOffset: Int) {
    private fun formatGbPerHour(qualityTracks: List<Track>): List<String> {
        val videoSizePerHourGb: List<Double> = qualityTracks.map {
            // Bits per second times 60 over 8192 gives 1024-byte units per minute, and times 60
            // over 1024 then gives per hour, so 2,000,000 yields about 858.28, kept as 858.3.
            val videoSizePerHourMb = ((it.bitrate + bitrateOffset) * 60 / 8192).toDouble()
            val videoSizePerHourGb = videoSizePerHourMb * 60 / 1024
            (videoSizePerHourGb * 10).roundToInt() / 10.0
        }
        // Values of 1024 or more are divided by 1024 and shown as GB/hr, and smaller ones keep
        // MB/hr, so 858.3 stays MB/hr.
        val videoSizePerHourGbLabels = roundToDistinct(videoSizePerHourGb).map {
            val size = it.toFloat()
            if (size >= 1024) {
                NumberFormatUtils.toDisplayString((size / 1024).toDouble()) + " GB/hr"
            } else {
                NumberFormatUtils.toDisplayString(it) + " MB/hr"
            }
        }
        return videoSizePerHourGbLabels
    }

    private fun formatKbps(qualityTracks: List<Track>): List<String> {
        // Divides by 1024 rather than 1000 and rounds to the nearest whole number, so 2,000,000
        // becomes 1953 kbps.
        return qualityTracks.map {
            "${round((it.bitrate + bitrateOffset) / 1024.0).toInt()} kbps"
        }
    }

    private fun formatRoundedKbps(qualityTracks: List<Track>): List<String> {
        val kbpsValues : List<Double> = qualityTracks.map {
            round((it.bitrate + bitrateOffset) / 1024.0)
        }

        // Unlike formatKbps, the numbers are then cut to the fewest significant digits that still
        // keep every track distinct.
        return roundToDistinct(kbpsValues).map {
            "${NumberFormatUtils.toDisplayString(it)} kbps"
        }
    }

    private fun formatStandardHd(qualityTracks: List<Track>): List<String> {
        return qualityTracks.map {
            // Uses the shorter side so portrait and landscape match: 1920x1080 gives 1080, FHD,
            // and 720x1280 gives 720, HD.
            val videoQuality = minOf(it.width, it.height)
            when (videoQuality) {
                in Int.MIN_VALUE..700 -> "SD"
                in 701..1079 -> "HD"
                in 1080..1300 -> "FHD"
                in 1301..1900 -> "2K"
                else -> "4K"
            }
        }
    }

    private fun formatStandardHq(qualityTracks: List<Track>): List<String> {
        return qualityTracks.map {
            val kbps = (it.bitrate + bitrateOffset) / 1024.0
            // The sorted list is rebuilt for every track. Its ends decide HQ and LQ, and the top
            // check runs first, so a single track, or all-equal tracks, are HQ.
            val bitrates = qualityTracks.map { track -> (track.bitrate + bitrateOffset) / 1024.0 }.sorted()
            when {
                kbps == bitrates.last() -> "HQ"
                kbps == bitrates.first() -> "LQ"
                // Exactly three tracks give the middle one plain SD. Otherwise middle tracks are
                // numbered from 1 in ascending order, so 500, 1000, 2000 and 4000 kbps give LQ, SD
                // 1, SD 2, HQ, and equal values share the first matching number.
                bitrates.count() == 3-> "SD"
                else -> "SD ${bitrates.subList(1, bitrates.size - 1).indexOf(kbps) + 1}"
            }
        }
    }

    private fun formatNaturalTiers(qualityTracks: List<Track>): List<String> {
        return qualityTracks.map {
            val kbps = (it.bitrate + bitrateOffset) / 1024.0
            val bitrates = qualityTracks.map { track -> (track.bitrate + bitrateOffset) / 1024.0 }.sorted()
            when {
                kbps == bitrates.last() -> "High"
                kbps == bitrates.first() -> "Low"
                bitrates.count() == 3-> "Medium"
                else -> {
                    val mediumIndex = bitrates.subList(1, bitrates.size - 1).indexOf(kbps) + 1
                    "Medium $mediumIndex"
                }
            }
        }
    }

    private fun formatPixels(qualityTracks: List<Track>): List<String> {
        return qualityTracks.map { "${minOf(it.width, it.height)}p" }
    }

    private fun formatDimensions(qualityTracks: List<Track>): List<String> {
        return qualityTracks.map { "${it.width}x${it.height}" }
    }

    private fun formatMegabytes(qualityTracks: List<Track>, duration: Long): List<String>? {
        // Zero duration yields null, so applyQualityLabels adds nothing for this kind.
        if (duration == 0L) return null

        // The duration is divided by 1000 in whole numbers, so 1999 becomes 1. Bits times that
        // over 8·1024·1024 gives units of 1024² bytes, so 2,000,000 with 600,000 gives 143 MB.
        val durationS = (duration / 1000).toDouble()
        return qualityTracks.map { "${Math.round((it.bitrate + bitrateOffset) * durationS / (8 * 1024 * 1024))} MB" }
    }

    private fun appendLabels(qualityTracks: List<Track>, labels: List<String>, separator: String) {
        for (i in qualityTracks.indices) {
            // Labels are changed in place, and labels needs at least as many entries as
            // qualityTracks.
            if (qualityTracks[i].label.isNullOrEmpty()) {
                qualityTracks[i].label = "" + labels[i]
            } else {
                // The trimmed separator is split into single characters: the first goes before the
                // new text and the second, if present, after it. So "()" turns 720p into "720p (
                // HD )", and any further characters are ignored.
                val parts = separator.trim().split("").filterNot { it.isEmpty() }
                val startSeparator = parts.getOrNull(0) ?: ""
                val endSeparator = parts.getOrNull(1) ?: ""
                qualityTracks[i].label += " $startSeparator ${labels[i]}"
                if (endSeparator.isNotEmpty()) {
                    qualityTracks[i].label += " $endSeparator"
                }
            }
        }
    }

    fun applyQualityLabels(
        qualityTracks: List<Track>,
        qualityTrackLabels: PlaybackInfo.QualityTrackLabels,
        duration: Long
    ) {
        // A null labelList leaves every label untouched, and kinds not listed below fall into the
        // empty branch.
        qualityTrackLabels.labelList?.forEach { label ->
            when (label) {
                PlaybackInfo.QualityLabels.MB -> {
                    formatMegabytes(qualityTracks, duration)?.let {
                        appendLabels(qualityTracks, it, qualityTrackLabels.separator)
                    }
                }
                PlaybackInfo.QualityLabels.STANDARD_HQ -> appendLabels(
                    qualityTracks,
                    formatStandardHq(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.NATURAL -> appendLabels(
                    qualityTracks,
                    formatNaturalTiers(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.STANDARD_HD -> appendLabels(
                    qualityTracks,
                    formatStandardHd(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.ROUNDED_KBPS -> appendLabels(
                    qualityTracks,
                    formatRoundedKbps(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.KBPS -> appendLabels(
                    qualityTracks,
                    formatKbps(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.GB_PER_HOUR -> appendLabels(
                    qualityTracks,
                    formatGbPerHour(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.PIXELS -> appendLabels(
                    qualityTracks,
                    formatPixels(qualityTracks),
                    qualityTrackLabels.separator
                )

                PlaybackInfo.QualityLabels.DIMENSION -> appendLabels(
                    qualityTracks,
                    formatDimensions(qualityTracks),
                    qualityTrackLabels.separator
                )

                else -> {}
            }
        }
    }

    companion object {
        private fun allDistinct(list: List<Double>): Boolean {
            return list.toSet().size == list.size
        }

        fun roundToDistinct(nums: List<Number>): List<Double> {
            val doubles = nums.map { it.toDouble() }
            var res: List<Double> = doubles
            // Precision runs from 2 significant digits up to the fewest that any input has. An
            // empty list gives Int.MAX_VALUE, but its first empty rounding already counts as
            // distinct.
            val digits = doubles.minOfOrNull { NumberFormatUtils.countSignificantDigits(it) } ?: Int.MAX_VALUE
            // The first precision at which all values differ wins, e.g. 1953 and 2950 become 2000
            // and 3000 under ordinary rounding. If none works, as with duplicate inputs, the
            // values come back unrounded.
            for (k in 2..digits) {
                val rounded = nums.map { NumberFormatUtils.roundToSignificantDigits(it.toDouble(), k) }
                if (allDistinct(rounded)) {
                    res = rounded
                    break
                }
            }
            return res.toList()
        }
    }
}
