/*
 * Parses WebVTT text from a UTF-8 stream into a SubtitleTrack with a line-driven state machine.
 * Each trimmed line moves the ParseState from the header signature to a cue ID, then a timecode,
 * then cue text, and a blank line closes the cue. parseTimeCode turns long and short timestamps
 * into milliseconds, and splitCueLines turns a cue's buffered text into display lines with markup
 * tags removed. Strict mode rejects a blank line straight after a timecode, while lenient mode
 * stores that cue with no lines. An empty stream yields an empty track without error.
 */
package com.ralronia.aegis.player.internal.subtitle;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.subtitle.SubtitleTrack;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper util class to parse subtitles/captions.
 * Currently we support WebVTT.
 */
public class SubtitleParser {
  /**
   * Byte order marks stripped from the start of the first line.
   */
  private static final String[] byteOrderMarks =
      {
          "\ufeff",
      };

  /**
   * Uses "HH:MM:SS.mmm" when the string is 12 characters and "MM:SS.mmm" otherwise; only the digit
   * fields are checked, not the separators. For example, "01:02:03.004" gives 3,600,000 + 120,000
   * + 3,000 + 4 = 3,723,004 ms, and "02:03.004" gives 123,004 ms.
   */
  private long parseTimeCode(String timecodeStr) throws Exception {
    String hours;
    String minutes;
    String seconds;
    String milis;
    try {
      if (timecodeStr.length() == 12) {
        hours = timecodeStr.substring(0, 2);
        minutes = timecodeStr.substring(3, 5);
        seconds = timecodeStr.substring(6, 8);
        milis = timecodeStr.substring(9, 12);
        return Long.parseLong(hours) * 3_600_000
            + Long.parseLong(minutes) * 60_000
            + Long.parseLong(seconds) * 1_000
            + Long.parseLong(milis);
      }
      minutes = timecodeStr.substring(0, 2);
      seconds = timecodeStr.substring(3, 5);
      milis = timecodeStr.substring(6, 9);
      return Long.parseLong(minutes) * 60_000
          + Long.parseLong(seconds) * 1_000
          + Long.parseLong(milis);
    } catch (NumberFormatException e) {
      throw new Exception("Unable to parse time code: " + timecodeStr);
    }
  }

  public SubtitleTrack parse(InputStream stream) throws Exception {
    return parse(stream, false);
  }

  /**
   * The first line, after BOM removal, must be "WEBVTT", optionally followed by a space or tab
   * and further text. Any other first line, including an empty one, throws "Unexpected line".
   */
  public SubtitleTrack parse(InputStream stream, boolean isStrict) throws Exception {
    SubtitleTrack subtitleTrack = new SubtitleTrack();
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));

    String textLine;

    SubtitleCue cue = null;
    StringBuilder cueLinesBuffer = new StringBuilder();
    ParseState state = ParseState.NONE;
    while ((textLine = reader.readLine()) != null) {
      textLine = textLine.trim();
      if (state == ParseState.NONE) {
        textLine = stripByteOrderMark(textLine);
      }

      if (state == ParseState.NONE && (textLine.equals("WEBVTT")
          || textLine.startsWith("WEBVTT ") || textLine.startsWith("WEBVTT\t"))) {
        state = ParseState.SIGNATURE;
        continue;
      } else if (state == ParseState.SIGNATURE || state == ParseState.EMPTY_LINE) {
        if (textLine.isEmpty()) {
          continue;
        }
        cue = new SubtitleCue();
        state = ParseState.CUE_ID;
        // a timecode line without a preceding cue ID is handled below as the timecode
        if (textLine.length() >= 16 && (textLine.substring(13, 16).equals("-->")
            || textLine.substring(10, 13).equals("-->"))) {
          state = ParseState.CUE_ID;
        } else {
          cue.setId(textLine);
          continue;
        }
      }
      if (state == ParseState.CUE_ID) {
        // The long form needs at least 29 characters with the arrow at index 13, as in
        // "00:00:01.000 --> 00:00:04.500", with the start at 0–12 and the end at 17–29. The short
        // form "00:01.000 --> 00:04.500" needs 23 characters with the arrow at index 10. Any text
        // after the end time is ignored.
        if (textLine.length() >= 29 && textLine.substring(13, 16).equals("-->")) {
          cue.setStartTime(parseTimeCode(textLine.substring(0, 12)));
          cue.setEndTime(parseTimeCode(textLine.substring(17, 29)));
          state = ParseState.CUE_TIMECODE;
          continue;
        } else if (textLine.length() >= 23 && textLine.substring(10, 13).equals("-->")) {
          cue.setStartTime(parseTimeCode(textLine.substring(0, 9)));
          cue.setEndTime(parseTimeCode(textLine.substring(14, 23)));

          state = ParseState.CUE_TIMECODE;
          continue;
        } else {
          throw new Exception("Timecode textLine is badly formatted: " + textLine);
        }
      } else if (state == ParseState.CUE_TIMECODE && textLine.isEmpty()) {
        if (isStrict) {
          throw new Exception("Empty subtitle is not allowed in WebVTT for cue at timecode: "
              + cue.getStartTime());
        }
        // to handle unexpected empty line and treat empty cue, carry on.
      }

      // Consecutive text lines are joined with "\n" in the buffer. A blank line hands the buffer
      // to splitCueLines, stores the cue and starts a fresh buffer for the next cue.
      if (state == ParseState.CUE_TIMECODE || state == ParseState.CUE_TEXT) {
        if (textLine.isEmpty()) {
          cue.setLines(splitCueLines(cueLinesBuffer.toString()));
          subtitleTrack.addCue(cue);
          cueLinesBuffer = new StringBuilder();
          state = ParseState.EMPTY_LINE;
        } else {
          if (cueLinesBuffer.length() > 0) {
            cueLinesBuffer.append("\n");
          }
          cueLinesBuffer.append(textLine);
          state = ParseState.CUE_TEXT;
        }
      } else if (state != ParseState.EMPTY_LINE) {
        throw new Exception("Unexpected line: " + textLine);
      }
    }

    // At end of input, only a cue with buffered text is stored, so a cue whose timecode is the
    // last line is not added.
    if (state == ParseState.CUE_TEXT) {
      cue.setLines(splitCueLines(cueLinesBuffer.toString()));
      subtitleTrack.addCue(cue);
    }

    return subtitleTrack;
  }

  /**
   * Removes one leading character when the line starts with a listed mark, which works because
   * each mark is a single char.
   */
  public String stripByteOrderMark(String string) {
    for (String bom : byteOrderMarks) {
      if (string.startsWith(bom)) {
        return string.substring(1);
      }
    }
    return string;
  }

  /**
   * Returns the trimmed, non-empty lines of a cue. It removes everything from '<' to the next '>',
   * and a '<' with no later '>' stays as text. A literal backslash followed by 'n' becomes a
   * newline kept inside the current line, because only real '\n' characters end a line.
   */
  public List splitCueLines(String multiLineCue) {
    StringBuilder lineBuffer = new StringBuilder();
    List cueLines = new ArrayList<>();
    for (int i = 0; i < multiLineCue.length(); i++) {
      char currentChar = multiLineCue.charAt(i);
      if (currentChar == '<') {
        int tagEndIndex = multiLineCue.indexOf('>', i);
        if (tagEndIndex != -1) {
          // skip the tag; the loop increment moves past '>'
          i = tagEndIndex;
          continue;
        }
      }
      if (currentChar == '\\'
              && i + 1 < multiLineCue.length()
              && multiLineCue.charAt(i + 1) == 'n'){
        lineBuffer.append('\n');
        i++;
        continue;
      }
      if (currentChar != '\n') {
        lineBuffer.append(currentChar);
      }
      if (currentChar == '\n' || i == multiLineCue.length() - 1) {
        String line = lineBuffer.toString().trim();
        if (!line.isEmpty()) {
          cueLines.add(line);
        }
        lineBuffer = new StringBuilder();
      }
    }
    // Picks up text left when the loop ended on a skipped tag or escape. In "Hi <b>there</b>", the
    // last step jumps to the final '>', so "Hi there" is added here.
    String line = lineBuffer.toString().trim();
    // Holds any text the loop did not flush.
    if (!line.isEmpty()) {
      // remaining text after the last flush
      cueLines.add(line);
    }
    return cueLines;
  }

  public enum ParseState {
    NONE,
    SIGNATURE,
    EMPTY_LINE,
    CUE_ID,
    CUE_TIMECODE,
    CUE_TEXT,
  }
}
