/*
 * Retrofit interface for a PUT upload to a full URL given on each call, with headers and body
 * supplied by the caller. The companion's default headers make the object public-read and declare
 * the content as PNG.
 */
package app.storage

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

interface S3Uploader {

    @PUT
    suspend fun upload(@HeaderMap headers: Map<String, String>,
                       @Url url: String,
                       @Body body: RequestBody): Response<ResponseBody>

    companion object UploadDefaults {
        val defaultHeaders = hashMapOf("x-amz-acl" to "public-read",
                "Content-Type" to "image/png")
    }
}
