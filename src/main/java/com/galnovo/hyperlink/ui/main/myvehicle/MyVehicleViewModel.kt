/*
 * Feeds vehicle and profile data to the UI in two ways. Network calls through the repositories
 * publish into APILiveData through the base class's withLiveData. Local vehicle rows are read,
 * inserted and deleted through vehicleDetailDatabase.vehicleDetailsDao() in RxJava chains, and
 * each disposable joins compositeDisposable. Only local reads report back, through
 * vehicleListLiveDataLocal; local inserts and deletes ignore both success and error.
 */
package com.galnovo.hyperlink.ui.main.myvehicle

import androidx.lifecycle.MutableLiveData

import com.galnovo.hyperlink.data.database.Database
import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao
import com.galnovo.hyperlink.data.model.request.DeleteVehicleRequest
import com.galnovo.hyperlink.data.model.response.User
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.data.repository.AuthRepository
import com.galnovo.hyperlink.data.repository.VehicleRepository
import com.galnovo.hyperlink.ui.base.APILiveData
import com.galnovo.hyperlink.ui.base.BaseViewModel
import com.galnovo.hyperlink.util.logging.DebugLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MyVehicleViewModel @Inject constructor(
        private val vehicleRepository: VehicleRepository,
        private val authRepository: AuthRepository,
        private val vehicleDetailsDao: VehicleDetailsDao,
        private val vehicleDetailDatabase: Database
): BaseViewModel() {
    /**
     * Lazy, so the LiveData is created on first access, whether that comes from an observer or
     * from getUserProfile.
     */
    val userProfileLiveData by lazy { APILiveData<User>() }
    val vehicleListLiveData by lazy { APILiveData<List<VehicleDetailsResponse>>() }
    val deleteVehicleLiveData by lazy { APILiveData<Any>() }
    /**
     * Set only by getMyVehicleListFromDB, through postValue.
     */
    var vehicleListLiveDataLocal: MutableLiveData<List<VehicleDetailsResponse>> = MutableLiveData()
    fun getUserProfile(){
        authRepository.getUserProfile().subscribe(withLiveData(userProfileLiveData))
    }

    fun getMyVehicleList(){
        vehicleRepository.getVehicleList().subscribe(withLiveData(vehicleListLiveData))
    }

    fun deleteVehicle(request : DeleteVehicleRequest){
        vehicleRepository.deleteVehicle(request).subscribe(withLiveData(deleteVehicleLiveData))
    }

    fun saveDataIntoDB(item : List<VehicleDetailsResponse>){
        // The insert runs on the single scheduler, as deleteAllVehicle does, so a delete called before
        // it finishes first; its callbacks run on the main thread and are empty, so nothing is reported back.
        val disposable = vehicleDetailDatabase.vehicleDetailsDao().insertVehicleData(item)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                },{
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Reads on the io scheduler and posts the rows to vehicleListLiveDataLocal; the error callback
     * is empty, so a failed read posts nothing.
     */
    fun getMyVehicleListFromDB(){
        val disposable = vehicleDetailDatabase.vehicleDetailsDao().getAllVehicleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both branches post a list, so an empty table still gives observers a value;
                    // a non-empty result posts the DAO's own list.
                    if (it.isNotEmpty()) {
                        vehicleListLiveDataLocal.postValue(it)
                    } else {
                        vehicleListLiveDataLocal.postValue(emptyList())
                    }
                    // Logs one line per row; a row whose vehicleDetails is null logs the text
                    // null.
                    for (item in it) {
                        DebugLog.d("Data= ${item.vehicleDetails?.ownerName}")
                    }
                }, {
                })

        compositeDisposable.add(disposable)

    }

    /**
     * Removes every stored vehicle row on the single scheduler; errors are dropped.
     */
    fun deleteAllVehicle() {
        val disposable = vehicleDetailDatabase.vehicleDetailsDao().deleteAllVehicleData()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Runs on the io scheduler rather than single, so it is not queued in order behind
     * saveDataIntoDB or deleteAllVehicle.
     */
    fun deleteParticularVehicle(item : VehicleDetailsResponse) {
        val disposable = vehicleDetailDatabase.vehicleDetailsDao().deleteParticularData(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                })

        compositeDisposable.add(disposable)
    }
}
