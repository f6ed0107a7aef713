/*
 * Connects the profile screen to AuthRepository: each method asks the repository for a stream and
 * subscribes to it, and results land in one of two lazily created LiveData holders that the screen
 * observes.
 */
package com.galnovo.hyperlink.ui.main.addprofile

import androidx.lifecycle.MutableLiveData
import com.galnovo.hyperlink.data.model.request.UpdateProfileRequest
import com.galnovo.hyperlink.data.model.response.UploadPhotoResponse
import com.galnovo.hyperlink.data.model.response.User
import com.galnovo.hyperlink.data.repository.AuthRepository
import com.galnovo.hyperlink.ui.base.APILiveData
import com.galnovo.hyperlink.ui.base.BaseViewModel
import javax.inject.Inject
import okhttp3.MultipartBody

class AddProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Created on first access, so nothing is allocated until the screen or a call first reads it.
     */
    val updateProfileLiveData: APILiveData<User> by lazy {
        APILiveData<User>()
    }

    /**
     * Each upload's response is posted here; a failed upload posts null.
     */
    val userPhotoLiveData: MutableLiveData<UploadPhotoResponse> by lazy {
        MutableLiveData<UploadPhotoResponse>()
    }

    /**
     * The result reaches updateProfileLiveData through whatever observer withLiveData builds for
     * that holder.
     */
    fun updateProfile(request: UpdateProfileRequest) {
        val updateProfile = authRepository.updateProfile(request)
        updateProfile.subscribe(withLiveData(updateProfileLiveData))
    }

    /**
     * A null part is passed to the repository unchanged; observers must treat a posted null as the
     * failure signal, since both outcomes arrive on the same holder.
     */
    fun uploadUserPhoto(multipartFile: MultipartBody.Part?) {
        val userPhoto = authRepository.updateUserPhoto(multipartFile)
        addSubscription(
            userPhoto.subscribe(
                { t: UploadPhotoResponse ->
                    userPhotoLiveData.postValue(t)
                },
                { userPhotoLiveData.postValue(null) }
            )
        )
    }
}
