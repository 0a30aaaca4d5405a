/*
 * Battery colors keyed by their API string; unitTypeByValue throws NoSuchElementException when no
 * color matches.
 */
package li.vin.my.apikit.models

enum class BatteryColor(val value: String) {
    GREEN("green"), YELLOW("yellow"), RED("red");

    companion object {
        fun unitTypeByValue(value: String): BatteryColor = values().first { it.value == value }
    }
}
