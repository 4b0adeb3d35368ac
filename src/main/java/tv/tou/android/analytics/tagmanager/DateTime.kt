package tv.tou.android.analytics.tagmanager

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Keep
class DateTime : CustomVariableProvider {
    interface Clock {
        fun now(): ZonedDateTime {
            return ZonedDateTime.now()
        }
    }

    var dateTimeProvider: Clock = object : Clock {}

    // Converte o formato recebido em um padrão do DateTimeFormatter.
    private fun normalize(value: String): String {
        // Each letter becomes a formatter pattern, for example "Y-M-D h:m:s" becomes
        // "yyyy-MM-dd HH:mm:ss". "y" is replaced before "Y", and the other replacements are
        // case-sensitive, so earlier output is not expanded again.
        return value
            .replace("y", "yy")
            .replace("Y", "yyyy")
            .replace("M", "MM")
            .replace("D", "dd")
            .replace("h", "HH")
            .replace("m", "mm")
            .replace("s", "ss")
    }

    private fun ZonedDateTime.toUtc(): ZonedDateTime {
        return withZoneSameInstant(ZoneId.of("UTC"))
    }

    override fun getValue(args: Map<String, Any?>): String {
        val format = args["format"] as? String ?: return ""
        // If isUTC is absent or exactly "UTC", the value is converted to UTC. Any other value
        // keeps the zone that was parsed or read from the clock.
        val utc = args["isUTC"] == null || args["isUTC"] == "UTC"
        // A datetime that ZonedDateTime.parse rejects throws. Without one, the replaceable clock
        // supplies now().
        val date =
            args["datetime"].let { it as? String }?.run { ZonedDateTime.parse(this) }
                ?: dateTimeProvider.now()
        val datetime = if (utc) date.toUtc() else date

        return datetime.format(
            DateTimeFormatter.ofPattern(normalize(format))
        )
    }
}
