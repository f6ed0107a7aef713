/*
 * Registers each screen's ViewModel into a Dagger multibound map keyed by its class. It also binds
 * ViewModelFactory as the ViewModelProvider.Factory that the application component exposes. Adding
 * a ViewModel needs one more @IntoMap method here, and two entries with the same key fail at
 * compile time.
 */
package com.galnovo.hyperlink.di.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.galnovo.hyperlink.MainViewModel
import com.galnovo.hyperlink.ui.base.ViewModelFactory
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileViewModel
import com.galnovo.hyperlink.ui.main.home.HomeViewModel
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleViewModel
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {


    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AddProfileViewModel::class)
    abstract fun bindAddProfileViewModel(addProfileViewModel: AddProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyVehicleViewModel::class)
    abstract fun bindMyVehicleViewModel(myVehicleViewModel: MyVehicleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleInfoViewModel::class)
    abstract fun bindVehicleInfoViewModel(vehicleInfoViewModel: VehicleInfoViewModel): ViewModel
}
