package com.fenlarex.legal.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Minimal Retrofit service covering the four HTTP verbs {@link ApiClient} uses.
 *
 * <p>Every method takes a fully-built URL ({@code @Url}) because {@link ApiClient}
 * assembles request URLs on its own; responses are returned as raw bodies.</p>
 */
interface RetrofitApiService {

    @GET
    Call<ResponseBody> get(@Url String url);

    /**
     * The URL is absolute, so the Retrofit base URL is not applied.
     */
    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body);

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic form with hasBody is needed
     * here.
     */
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> delete(@Url String url, @Body RequestBody body);

    @PUT
    Call<ResponseBody> put(@Url String url, @Body RequestBody body);
}
