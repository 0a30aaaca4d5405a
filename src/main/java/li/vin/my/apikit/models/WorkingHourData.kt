/*
 * Gson-mapped entry holding only a working-hour id, which may be null.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName

data class WorkingHourData (@field:SerializedName("id")
                       val id: String?)
