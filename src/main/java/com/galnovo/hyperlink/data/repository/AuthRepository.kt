/*
 * Declares the account calls the rest of the app uses, each as an RxJava Single that emits one
 * result or an error. Profile and UUID results arrive wrapped in DataWrapper, whereas the photo
 * upload yields its UploadPhotoResponse unwrapped and accepts a null part.
 */
package com.galnovo.hyperlink.data.repository

import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.request.UUIDRequest
import com.galnovo.hyperlink.data.model.request.UpdateProfileRequest
import com.galnovo.hyperlink.data.model.response.UUIDResponse
import com.galnovo.hyperlink.data.model.response.UploadPhotoResponse
import com.galnovo.hyperlink.data.model.response.User

import io.reactivex.Single

import okhttp3.MultipartBody

interface AuthRepository {
    fun uuid(request: UUIDRequest): Single<DataWrapper<UUIDResponse>>
    fun getUserProfile(): Single<DataWrapper<User>>
    fun updateProfile(request: UpdateProfileRequest): Single<DataWrapper<User>>
    fun updateUserPhoto(file: MultipartBody.Part?): Single<UploadPhotoResponse>
}
