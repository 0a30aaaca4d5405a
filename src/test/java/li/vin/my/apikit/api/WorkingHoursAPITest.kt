/*
 * Sends each override call of WorkingHoursAPI to a mock server, checking the method and path of
 * each request and that the shared JSON fixture parses into HOURS.
 */
package li.vin.my.apikit.api

import li.vin.my.apikit.HOURS
import li.vin.my.apikit.HOURS_JSON
import li.vin.my.apikit.network.Endpoints
import li.vin.my.apikit.services.WorkingHoursService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class WorkingHoursAPITest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @get:Rule val server = MockWebServer()

    @Test
    fun postsDeletesAndReadsOverrides() {
        // The URL ends in a slash, which Retrofit requires of a base URL.
        Endpoints.vinliBaseUrl = server.url("/").toString()
        val api = WorkingHoursService().createService(WorkingHoursAPI::class.java, Endpoints.vinliBaseUrl)
        // The calls are only built here; nothing is sent until execute runs in the loop.
        val calls = listOf(
            api.postWorkingHourOverride("v1") to "POST /api/v1/working-hours/override?vehicleId=v1",
            api.deleteWorkingHourOverride("ov7") to "DELETE /api/v1/working-hours/override/ov7",
            api.getWorkingHoursOverride("u3") to "GET /api/v1/working-hours/users/u3/overrides")

        for ((call, sent) in calls) {
            // One queued answer per call, because MockWebServer serves its queue in order.
            server.enqueue(MockResponse().setBody(HOURS_JSON))
            assertEquals(HOURS, call.execute().body())
            // Requests come back in arrival order, so this request pairs with the call just
            // executed.
            val request = server.takeRequest()
            assertEquals(sent, "${request.method} ${request.path}")
        }
    }
}
