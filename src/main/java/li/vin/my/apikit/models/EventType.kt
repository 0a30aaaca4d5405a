/*
 * Vehicle event types keyed by their API string; unitTypeByValue throws NoSuchElementException on
 * an unmatched string rather than returning OTHER.
 */
package li.vin.my.apikit.models

enum class EventType(val value: String) {
    IGNITION_ON("ignition_on"), IGNITION_OFF("ignition_off"), OTHER("other");

    companion object {
        fun unitTypeByValue(value: String): EventType = values().first { it.value == value }
    }
}
