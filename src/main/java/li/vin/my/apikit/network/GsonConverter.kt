/*
 * Builds a Gson instance for Retrofit with custom decoding of dates and four enum types, creating
 * a fresh instance each time gsonConverter is read. Gson calls the registered adapter whenever it
 * meets a field of that type while decoding a response. Dates are read as GMT timestamps, and enum
 * strings are passed to each enum's unitTypeByValue lookup. Only EventType falls back to a default
 * when the lookup throws.
 */
package li.vin.my.apikit.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import li.vin.my.apikit.models.AlertRuleType
import li.vin.my.apikit.models.BatteryColor
import li.vin.my.apikit.models.EventType
import li.vin.my.apikit.models.TermsType
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Create gson object that can be used as converter for Retrofit
 */
object GsonConverter {

    /**
     * Patterns are tried in order and the first that parses wins. A string without the three
     * millisecond digits fails this single pattern.
     */
    private val DATE_FORMAT_STRINGS =
        arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS"
        )

    /**
     * Build GSON converter that handles Date format and custom enum
     *
     * @return GSON converter
     */
    val gsonConverter: Gson
        get() = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateSerializer())
                .registerTypeAdapter(BatteryColor::class.java, BatteryColorDeserializer())
                .registerTypeAdapter(TermsType::class.java, TermsTypeDeserializer())
                .registerTypeAdapter(EventType::class.java, EventTypeDeserializer())
                .registerTypeAdapter(AlertRuleType::class.java, AlertRuleTypeDeserializer())
                .create()

    /**
     * Date serializer that supports all api date formats. [DATE_FORMAT_STRINGS]
     */
    class DateSerializer : JsonDeserializer<Date> {
        // Returns null rather than throwing when no pattern matches, so Gson leaves the Date field
        // null.
        override fun deserialize(
            jsonElement: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Date? {
            // Parsing in GMT, whatever the device zone, makes the same string give the same
            // instant everywhere.
            val gmtTimezone = TimeZone.getTimeZone("GMT")
            for (format in DATE_FORMAT_STRINGS) {
                // A new formatter is built per call and per pattern, so no SimpleDateFormat state
                // is shared between parses.
                val dateFormat = SimpleDateFormat(format, Locale.US)
                dateFormat.timeZone = gmtTimezone
                try {
                    // asString throws for objects or arrays, and that exception is not caught
                    // here. parse ignores trailing text after the matched pattern, such as a zone
                    // suffix.
                    return dateFormat.parse(jsonElement.asString)
                } catch (e: ParseException) {
                    // Each failing pattern logs once before the next one is tried.
                    Log.e("GsonConverter", "GSON Date parsing failed: " + e.toString())
                }

            }
            return null
        }
    }

    /**
     * Convert server response to [BatteryColor] object
     */
    class BatteryColorDeserializer : JsonDeserializer<BatteryColor> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement, typeOfT: Type,
            context: JsonDeserializationContext
        ): BatteryColor {
            // Any exception thrown by the lookup propagates to Gson and aborts decoding of the
            // response.
            return BatteryColor.unitTypeByValue(json.asString)
        }
    }

    /**
     * Convert server response to [TermsType] object
     */
    class TermsTypeDeserializer : JsonDeserializer<TermsType> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement, typeOfT: Type,
            context: JsonDeserializationContext
        ): TermsType {
            return TermsType.unitTypeByValue(json.asString)
        }
    }

    /**
     * Convert server response to [EventType] object
     */
    class EventTypeDeserializer : JsonDeserializer<EventType> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement, typeOfT: Type,
            context: JsonDeserializationContext
        ): EventType {
            // Any exception, including one from a non-string element, yields OTHER, so an
            // unrecognised event type does not fail the whole response.
            return try {
                EventType.unitTypeByValue(json.asString)
            } catch (e: Exception) {
                EventType.OTHER
            }

        }
    }

    /**
     * Convert server response to [AlertRuleType] object
     */
    class AlertRuleTypeDeserializer : JsonDeserializer<AlertRuleType> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement, typeOfT: Type,
            context: JsonDeserializationContext
        ): AlertRuleType {
            return AlertRuleType.unitTypeByValue(json.asString)
        }
    }

}
