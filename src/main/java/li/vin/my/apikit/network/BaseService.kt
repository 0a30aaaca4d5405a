/*
 * Gives each service one pending Retrofit call together with a Retrofit client builder that reads
 * answers through the shared Gson setup; subclasses fill in call from vehicleId.
 */
package li.vin.my.apikit.network

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A service builds its Retrofit [call] in [createCall]; the caller then executes or enqueues it.
 */
abstract class BaseService<T> {

    /**
     * Stays null until a subclass's createCall assigns it, so callers unwrap it with !! only after
     * createCall.
     */
    var call: Call<T>? = null

    /**
     * Reading this lateinit before it is set throws UninitializedPropertyAccessException, so
     * assign it before createCall.
     */
    lateinit var vehicleId: String

    abstract fun createCall()

    /**
     * Build a Retrofit implementation of [serviceClass] at [baseUrl] that reads answers with
     * [GsonConverter.gsonConverter].
     */
    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonConverter.gsonConverter))
            .build()
            .create(serviceClass)
}
