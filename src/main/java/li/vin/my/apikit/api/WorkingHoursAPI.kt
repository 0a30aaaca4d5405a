/*
 * Declares Retrofit endpoints for vehicle working hours and their overrides. Each method returns
 * an unexecuted Call whose body decodes as WorkingHours, so the caller must execute or enqueue it.
 */
package li.vin.my.apikit.api

import li.vin.my.apikit.models.WorkingHours
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkingHoursAPI {
    @GET("/api/v1/vehicles/{vehicleId}/working-hours")
    fun getWorkingHours(@Path("vehicleId") vehicleId: String) : Call<WorkingHours>
    /**
     * Sends vehicleId as a query parameter with no request body.
     */
    @POST("/api/v1/working-hours/override")
    fun postWorkingHourOverride(@Query("vehicleId") vehicleId: String): Call<WorkingHours>
    @DELETE("/api/v1/working-hours/override/{overrideId}")
    fun deleteWorkingHourOverride(@Path("overrideId") overrideId: String): Call<WorkingHours>
    @GET("/api/v1/working-hours/users/{userId}/overrides")
    fun getWorkingHoursOverride(@Path("userId") userId: String): Call<WorkingHours>
}
