/*
 * Checks that WorkingHoursService builds a GET for one vehicle's working hours at the current base
 * URL, and that the answer parses into HOURS.
 */
package li.vin.my.apikit.services

import li.vin.my.apikit.HOURS
import li.vin.my.apikit.HOURS_JSON
import li.vin.my.apikit.network.Endpoints
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class WorkingHoursServiceTest {
    @get:Rule val server = MockWebServer()

    @Test
    fun fetchesAVehiclesWorkingHours() {
        server.enqueue(MockResponse().setBody(HOURS_JSON))
        // The base URL must point at the mock server before createCall builds the call.
        Endpoints.vinliBaseUrl = server.url("/").toString()
        val service = WorkingHoursService()
        service.vehicleId = "v1"
        service.createCall()

        // createCall only builds the call; executing it here is what sends the request to the
        // server.
        assertEquals(HOURS, service.call!!.execute().body())
        val request = server.takeRequest()
        assertEquals("GET /api/v1/vehicles/v1/working-hours", "${request.method} ${request.path}")
    }
}
