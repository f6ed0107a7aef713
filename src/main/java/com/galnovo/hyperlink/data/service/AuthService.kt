/*
 * Retrofit interface for the account endpoints, with each path taken from a URLFactory.Method
 * constant. Retrofit writes each @Body argument into the request body and parses the reply into
 * ResponseBody, or into UploadPhotoResponse for the photo. Each call returns a Single, so nothing
 * is sent until it is subscribed.
 */
package com.galnovo.hyperlink.data.service

import com.galnovo.hyperlink.data.URLFactory
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.UUIDRequest
import com.galnovo.hyperlink.data.model.request.UpdateProfileRequest
import com.galnovo.hyperlink.data.model.response.UUIDResponse
import com.galnovo.hyperlink.data.model.response.UploadPhotoResponse
import com.galnovo.hyperlink.data.model.response.User

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthService {
    @POST(URLFactory.Method.AUTH)
    fun uuid(@Body request: UUIDRequest): Single<ResponseBody<UUIDResponse>>

    @GET(URLFactory.Method.PROFILE)
    fun getUserProfile(): Single<ResponseBody<User>>

    @POST(URLFactory.Method.UPDATE_PROFILE)
    fun updateProfile(@Body request: UpdateProfileRequest): Single<ResponseBody<User>>

    /**
     * The request is sent as a multipart form, with the photo as one part.
     */
    @Multipart
    @POST(URLFactory.Method.UPDATE_USER_PHOTO)
    fun updateUserPhoto(@Part file: MultipartBody.Part?): Single<UploadPhotoResponse>
}
