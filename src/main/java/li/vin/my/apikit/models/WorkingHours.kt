/*
 * Gson model of a working-hours schedule. Every field is nullable, so missing JSON keys decode to
 * null instead of failing, and workingHours nests WorkingHourData entries.
 */
package li.vin.my.apikit.models

import com.google.gson.annotations.SerializedName

data class WorkingHours (@field:SerializedName("name")
                      val name: String?,
                         @field:SerializedName("orgId")
                         val orgId: String?,
                         @field:SerializedName("isDefault")
                             val isDefault: Boolean?,
                         @field:SerializedName("timezone")
                          val timezone: String?,
                         @field:SerializedName("workingHours")
                             val workingHours: List<WorkingHourData>?)
