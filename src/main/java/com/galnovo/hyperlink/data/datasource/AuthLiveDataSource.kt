/*
 * Implements AuthRepository by forwarding each call to AuthService. The uuid, profile fetch and
 * profile update calls go through BaseDataSource.execute. They run on the IO scheduler and return
 * a DataWrapper that holds network errors or flagged server codes instead of signalling an Rx
 * error.
 */
package com.galnovo.hyperlink.data.datasource

import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.request.UUIDRequest
import com.galnovo.hyperlink.data.model.request.UpdateProfileRequest
import com.galnovo.hyperlink.data.model.response.UUIDResponse
import com.galnovo.hyperlink.data.model.response.UploadPhotoResponse
import com.galnovo.hyperlink.data.model.response.User
import com.galnovo.hyperlink.data.repository.AuthRepository
import com.galnovo.hyperlink.data.service.AuthService

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MultipartBody

class AuthLiveDataSource @Inject constructor(private val authService: AuthService) : BaseDataSource(),
    AuthRepository {
    override fun uuid(request: UUIDRequest): Single<DataWrapper<UUIDResponse>> {
        return execute(authService.uuid(request))
    }

    override fun getUserProfile(): Single<DataWrapper<User>> {
        return execute(authService.getUserProfile())
    }

    override fun updateProfile(request: UpdateProfileRequest): Single<DataWrapper<User>> {
        return execute(authService.updateProfile(request))
    }

    /**
     * Photo upload skips execute and only moves onto the IO scheduler, so failures reach
     * subscribers as Rx errors and response codes are not checked here.
     */
    override fun updateUserPhoto(file: MultipartBody.Part?): Single<UploadPhotoResponse> {
        return authService.updateUserPhoto(file).subscribeOn(Schedulers.io())
    }
}
