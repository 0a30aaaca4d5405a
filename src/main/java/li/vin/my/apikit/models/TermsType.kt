/*
 * Legal document types keyed by their API string; unitTypeByValue throws NoSuchElementException
 * for an unknown string.
 */
package li.vin.my.apikit.models

enum class TermsType(val value: String) {
    TERMS_OF_SERVICE("terms_of_service"), PRIVACY_POLICY("privacy_policy");

    companion object {
        fun unitTypeByValue(value: String): TermsType = values().first { it.value == value }
    }
}
