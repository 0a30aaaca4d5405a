/*
 * Alert rule types keyed by their API string; unitTypeByValue throws NoSuchElementException on an
 * unknown string.
 */
package li.vin.my.apikit.models

enum class AlertRuleType(val value: String) {
    SPEED("speed"), GEOFENCE("geofence");

    companion object {
        fun unitTypeByValue(value: String): AlertRuleType = values().first { it.value == value }
    }
}
