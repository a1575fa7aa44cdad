package com.prinono.fruitlabapp.utility

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import com.cometchat.pro.models.BaseMessage
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date, permission and message helpers shared by the screens and adapters. Server dates arrive as
 * "yyyy-MM-dd HH:mm:ss"; report filters are sent as "yyyy-MM-dd" ranges or a "MM-yyyy" month.
 */
object Utils {

    private const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    /** Reformats [date] from [inputFormat] to [outputFormat]; an unreadable date comes back as it was. */
    fun dateFormatter(date: String?, outputFormat: String, inputFormat: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date)
            SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed!!)
        } catch (e: Exception) {
            date
        }
    }

    /** The first day of this month and the eleven months before it, newest first. */
    fun getMonthsFilterList(): List<Calendar> = (0 until 12).map { back ->
        Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, -back)
        }
    }

    fun getMonthYearFilter(date: Calendar): String =
        SimpleDateFormat("MM-yyyy", Locale.ENGLISH).format(date.time)

    fun getFirstDateOfMonth(date: Calendar): String {
        val first = (date.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(first.time)
    }

    fun getLastDateOfMonth(date: Calendar): String {
        val last = (date.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(last.time)
    }

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Date and time of a chat message, from its time in milliseconds. */
    fun getHeaderDate(timeInMillis: Long): String =
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(timeInMillis)

    fun getTimeForReports(dateTime: String): String =
        dateFormatter(dateTime, "dd MMM yyyy, hh:mm a", SERVER_DATE_TIME)

    fun getTimeForPipsEarnedReports(date: String): String =
        dateFormatter(date, "dd MMM yyyy", "yyyy-MM-dd")

    /** The country code of the SIM or network, else of the device's locale. */
    fun getUserCountry(context: Context): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = telephony?.simCountryIso?.takeIf { it.length == 2 }
            ?: telephony?.networkCountryIso?.takeIf { it.length == 2 }
            ?: Locale.getDefault().country
        return code?.lowercase(Locale.ROOT)
    }

    /** "5 minutes ago" and the like for a server date; an unreadable date comes back as it was. */
    fun getTimeAgo(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val time = SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).parse(date)!!.time
            DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        } catch (e: Exception) {
            date
        }
    }

    /**
     * The extension data CometChat injects into a message's metadata, by extension; the link
     * preview's first link is kept under "linkPreview".
     */
    fun extensionCheck(baseMessage: BaseMessage): HashMap<String, JSONObject>? {
        val metadata = baseMessage.metadata ?: return null
        return try {
            val extensions = metadata.getJSONObject("@injected").getJSONObject("extensions")
            val found = HashMap<String, JSONObject>()
            if (extensions.has("link-preview")) {
                val links = extensions.getJSONObject("link-preview").getJSONArray("links")
                if (links.length() > 0) found["linkPreview"] = links.getJSONObject(0)
            }
            found
        } catch (e: Exception) {
            null
        }
    }

    fun dpsToPixels(dps: Int): Float = dps * Resources.getSystem().displayMetrics.density
}
