/*
 * Formats dates for display and parses server and display texts back. It always uses
 * Locale.ENGLISH, so month names and AM/PM do not follow the device language.
 */
package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatHelper {
    /**
     * A new SimpleDateFormat is made on each call, since the class is not thread-safe. A null date
     * formats to an empty string.
     */
    fun formatDate(date: Date?): String = date?.let { SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(it) } ?: ""

    fun formatTime(date: Date?): String = date?.let { SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(it) } ?: ""

    fun formatDateTime(date: Date?): String = date?.let { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(it) } ?: ""

    fun formatStartTime(date: Date?): String = formatTime(date)

    /** Order-id stamp formatter. */
    fun getFormatter(): SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)

    /** Parses "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd" or "dd MMM yyyy"; null when neither fits. */
    fun parse(text: String?): Date? {
        if (text == null) return null
        // Order matters: a text with a time matches the first pattern and keeps its time, while a
        // date-only text fails it and matches the second. The error from each failed attempt is
        // swallowed.
        for (pattern in listOf("yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd", "dd MMM yyyy")) {
            try {
                return SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
            } catch (e: Exception) {
            }
        }
        return null
    }

    /** The same day at midnight, to key schedules by day. */
    fun toDateKey(date: Date): Date = Calendar.getInstance().apply {
        // Uses the default time zone, so the key is midnight in that zone.
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time
}
