/*
 * Turns the unqualified Retrofit, which uses the encrypted client from NetModule, into service
 * proxies. It also binds each repository interface to its live data source, all as singletons.
 */
package com.galnovo.hyperlink.di.application

import com.galnovo.hyperlink.data.datasource.AuthLiveDataSource
import com.galnovo.hyperlink.data.datasource.VehicleLiveDataSource
import com.galnovo.hyperlink.data.repository.AuthRepository
import com.galnovo.hyperlink.data.repository.VehicleRepository
import com.galnovo.hyperlink.data.service.AuthService
import com.galnovo.hyperlink.data.service.VehicleService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    @Singleton
    internal fun provideAuthService(retrofit: Retrofit): AuthService {
        // Retrofit.create returns a dynamic proxy that implements AuthService, and as a singleton
        // it is created only once.
        return retrofit.create(AuthService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideAuthRepository(dataSource: AuthLiveDataSource): AuthRepository {
        // Any AuthRepository request receives the AuthLiveDataSource instance that Dagger builds.
        return dataSource;
    }

    @Provides
    @Singleton
    internal fun provideVehicleService(retrofit: Retrofit): VehicleService {
        return retrofit.create(VehicleService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideVehicleRepository(dataSource: VehicleLiveDataSource): VehicleRepository {
        return dataSource;
    }

}
