/*
 * A command-line walkthrough of the working-hours calls, run against any server given on the
 * command line.
 */
package li.vin.my.apikit

import li.vin.my.apikit.api.WorkingHoursAPI
import li.vin.my.apikit.network.Endpoints
import li.vin.my.apikit.services.WorkingHoursService
import retrofit2.Call

/**
 * Example, with the arguments: base URL, vehicle id, user id. Fetches the vehicle's working hours,
 * posts an override for it, reads the user's overrides and deletes the override that it posted.
 */
fun main(args: Array<String>) {
    // Destructuring reads the first three arguments; with fewer than three it throws
    // ArrayIndexOutOfBoundsException.
    val (baseUrl, vehicleId, userId) = args
    // The URL must be set before createCall, because the service's request goes to this URL.
    Endpoints.vinliBaseUrl = baseUrl
    val service = WorkingHoursService()
    service.vehicleId = vehicleId
    service.createCall()
    val before = show("working hours", service.call!!)

    val api = service.createService(WorkingHoursAPI::class.java, Endpoints.vinliBaseUrl)
    val after = show("after posting an override", api.postWorkingHourOverride(vehicleId))
    show("user's overrides", api.getWorkingHoursOverride(userId))
    // A list minus a set keeps the entries present after posting but not before; for example,
    // after [w1, w3] minus {w1} leaves [w3], the new override, matched by equals.
    val posted = after?.workingHours.orEmpty() - before?.workingHours.orEmpty().toSet()
    // Only the first new entry is deleted, and nothing is deleted when no entry appeared or its id
    // is null.
    posted.firstOrNull()?.id?.let { show("after deleting override $it", api.deleteWorkingHourOverride(it)) }
}

/**
 * Runs the call synchronously and prints the body on a 2xx status, or the status code otherwise;
 * the returned body is null on failure.
 */
private fun <T> show(label: String, call: Call<T>): T? {
    val response = call.execute()
    println("$label: " + if (response.isSuccessful) response.body() else "HTTP ${response.code()}")
    return response.body()
}
