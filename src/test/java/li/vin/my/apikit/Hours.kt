/*
 * Shared fixture for the API and service tests: a JSON working-hours answer and the WorkingHours
 * object it must deserialize to.
 */
package li.vin.my.apikit

import li.vin.my.apikit.models.WorkingHourData
import li.vin.my.apikit.models.WorkingHours

/** A server's working-hours answer, and the WorkingHours that it should read as. */
const val HOURS_JSON = """{"name":"Day shift","orgId":"o1","isDefault":true,"timezone":"UTC",
    "workingHours":[{"id":"w1","from":"08:00"},{"id":"w2"}]}"""
val HOURS = WorkingHours("Day shift", "o1", true, "UTC", listOf(WorkingHourData("w1"), WorkingHourData("w2")))
