package com.fenlarex.legal.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Url;

import u1.I_2;
import u1.O_2;

/**
 * Minimal Retrofit service covering the three HTTP verbs {@link ApiClient} uses.
 *
 * <p>Every method takes a fully-built URL ({@code @Url}) because {@link ApiClient}
 * assembles request URLs on its own; responses are returned as raw bodies.</p>
 */
interface RetrofitApiService {

    @GET
    Call<O_2> get(@Url String url);

    /**
     * The URL is absolute, so the Retrofit base URL is not applied.
     */
    @POST
    Call<O_2> post(@Url String url, @Body I_2 body);

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic form with hasBody is needed
     * here.
     */
    @HTTP(method = "DELETE", hasBody = true)
    Call<O_2> delete(@Url String url, @Body I_2 body);
}
