/*
 * Builds the request that fetches working hours for a vehicle, storing it in the inherited call
 * property.
 */
package li.vin.my.apikit.services

import li.vin.my.apikit.api.WorkingHoursAPI
import li.vin.my.apikit.models.WorkingHours
import li.vin.my.apikit.network.BaseService
import li.vin.my.apikit.network.Endpoints

class WorkingHoursService : BaseService<WorkingHours>() {

    override fun createCall() {
        val request = createService(WorkingHoursAPI::class.java, Endpoints.vinliBaseUrl)
        // vehicleId is inherited state, so it must be set before createCall runs.
        call = request.getWorkingHours(vehicleId)
    }
}
