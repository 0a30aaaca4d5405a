/*
 * Pins down how the shared Gson instance reads dates and string-valued enums; it runs under
 * Robolectric so that the converter's Android log output is recorded and can be checked.
 */
package li.vin.my.apikit.network

import li.vin.my.apikit.models.AlertRuleType
import li.vin.my.apikit.models.BatteryColor
import li.vin.my.apikit.models.EventType
import li.vin.my.apikit.models.TermsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.time.Instant
import java.util.Date

/**
 * Robolectric supplies the Android Log class that the converter logs through, and ShadowLog
 * records its entries.
 */
@RunWith(RobolectricTestRunner::class)
class GsonConverterTest {
    private val gson = GsonConverter.gsonConverter

    @Test
    fun readsDatesInThePatternAsUtcAndOthersAsNull() {
        // A timestamp without a zone reads as that instant in UTC, so 03:04:05.678 becomes
        // 03:04:05.678Z.
        assertEquals(Date.from(Instant.parse("2020-01-02T03:04:05.678Z")),
            gson.fromJson("\"2020-01-02T03:04:05.678\"", Date::class.java))
        // A string outside the pattern yields null rather than an exception, and the next line
        // checks that the failure was logged under the GsonConverter tag.
        assertNull(gson.fromJson("\"2020-01-02 03:04\"", Date::class.java))
        assertTrue(ShadowLog.getLogsForTag("GsonConverter").isNotEmpty())
    }

    @Test
    fun readsEnumsByValueAndUnknownEventsAsOther() {
        assertEquals(BatteryColor.RED, gson.fromJson("\"red\"", BatteryColor::class.java))
        assertEquals(TermsType.PRIVACY_POLICY, gson.fromJson("\"privacy_policy\"", TermsType::class.java))
        assertEquals(EventType.IGNITION_ON, gson.fromJson("\"ignition_on\"", EventType::class.java))
        assertEquals(AlertRuleType.GEOFENCE, gson.fromJson("\"geofence\"", AlertRuleType::class.java))
        // An unknown event string falls back to OTHER, whereas unitTypeByValue alone would throw.
        assertEquals(EventType.OTHER, gson.fromJson("\"towed\"", EventType::class.java))
    }

    /**
     * Other enums have no fallback: an unknown battery color makes the whole parse throw
     * NoSuchElementException.
     */
    @Test(expected = NoSuchElementException::class)
    fun unknownBatteryColorFailsTheParse() {
        gson.fromJson("\"blue\"", BatteryColor::class.java)
    }
}
