/*
 * Holds the one mutable base URL that services and tests read when they build Retrofit clients.
 */
package li.vin.my.apikit.network

/**
 * Base URL of the API server; point it at your server. The default is the stand-in in stubs/.
 */
object Endpoints {
    var vinliBaseUrl = "http://localhost:8765/"
}
