/*
 * Builds the application's shared object graph and hands out its members. Builder collects the API
 * key and the Application, creates the three modules, and the constructor runs initialize, which
 * wires one provider per binding in dependency order. Most providers are wrapped in DoubleCheck,
 * so each of those builds its object on the first get and returns that same object afterwards.
 * Data flows from Application through preferences and Session to the header interceptor, and from
 * AES key and IV to the body interceptor. The three interceptors feed one OkHttpClient, then
 * Retrofit, the services, data sources, repositories, view models and finally the
 * ViewModelFactory.
 */
package com.galnovo.hyperlink.di.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.BaseApplication;
import com.galnovo.hyperlink.BaseApplication_MembersInjector;
import com.galnovo.hyperlink.MainViewModel;
import com.galnovo.hyperlink.MainViewModel_Factory;
import com.galnovo.hyperlink.core.AES;
import com.galnovo.hyperlink.core.AESCryptoInterceptor;
import com.galnovo.hyperlink.core.AESCryptoInterceptor_Factory;
import com.galnovo.hyperlink.core.AES_Factory;
import com.galnovo.hyperlink.core.AppExecutors;
import com.galnovo.hyperlink.core.AppExecutors_Factory;
import com.galnovo.hyperlink.core.AppPreferences;
import com.galnovo.hyperlink.core.AppPreferences_Factory;
import com.galnovo.hyperlink.core.AppSession;
import com.galnovo.hyperlink.core.AppSession_Factory;
import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.data.database.Database;
import com.galnovo.hyperlink.data.database.dao.VehicleDetailsDao;
import com.galnovo.hyperlink.data.datasource.AuthLiveDataSource;
import com.galnovo.hyperlink.data.datasource.AuthLiveDataSource_Factory;
import com.galnovo.hyperlink.data.datasource.VehicleLiveDataSource;
import com.galnovo.hyperlink.data.datasource.VehicleLiveDataSource_Factory;
import com.galnovo.hyperlink.data.repository.AuthRepository;
import com.galnovo.hyperlink.data.repository.VehicleRepository;
import com.galnovo.hyperlink.data.service.AuthService;
import com.galnovo.hyperlink.data.service.VehicleService;
import com.galnovo.hyperlink.eventbus.EventBusPoster;
import com.galnovo.hyperlink.eventbus.EventBusSubscriber;
import com.galnovo.hyperlink.notification.NotificationReceiver;
import com.galnovo.hyperlink.notification.NotificationReceiver_MembersInjector;
import com.galnovo.hyperlink.notification.VehicleNotificationReceiver;
import com.galnovo.hyperlink.notification.VehicleNotificationReceiver_MembersInjector;
import com.galnovo.hyperlink.ui.base.ViewModelFactory;
import com.galnovo.hyperlink.ui.base.ViewModelFactory_Factory;
import com.galnovo.hyperlink.ui.common.dialog.CustomProgressBarDialog;
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileViewModel;
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileViewModel_Factory;
import com.galnovo.hyperlink.ui.main.home.HomeViewModel;
import com.galnovo.hyperlink.ui.main.home.HomeViewModel_Factory;
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleViewModel;
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleViewModel_Factory;
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoViewModel;
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoViewModel_Factory;
import com.galnovo.hyperlink.util.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Raw and unchecked warnings are suppressed because the view-model map in initialize casts typed
 * providers to raw Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Wraps the exact Application given to the builder; every get returns that same instance.
  private Provider<Application> applicationProvider;

  private Provider<Context> provideApplicationContext$app_releaseProvider;

  private Provider<Resources> provideResources$app_releaseProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  // Holds the builder's API key as a provider so AppSession can receive it like any other
  // dependency.
  private Provider<String> apiKeyProvider;

  private Provider<AppSession> appSessionProvider;

  // The one Session binding; the header interceptor, BaseApplication and NotificationReceiver all
  // read it through this provider.
  private Provider<Session> getSession$app_releaseProvider;

  private Provider<Interceptor> provideAESHeaderInterceptor$app_releaseProvider;

  private Provider<String> provideAESKey$app_releaseProvider;

  private Provider<String> provideAESIV$app_releaseProvider;

  private Provider<AES> aESProvider;

  private Provider<AESCryptoInterceptor> aESCryptoInterceptorProvider;

  private Provider<Interceptor> provideAESBodyInterceptor$app_releaseProvider;

  private Provider<Interceptor> provideAESNetworkInterceptor$app_releaseProvider;

  private Provider<OkHttpClient> provideClientWithEncryption$app_releaseProvider;

  private Provider<Retrofit> provideRetrofitWithEncryption$app_releaseProvider;

  private Provider<AuthService> provideAuthService$app_releaseProvider;

  // Not wrapped in DoubleCheck, so each get builds a new data source; its only consumer here is
  // the cached auth repository provider.
  private Provider<AuthLiveDataSource> authLiveDataSourceProvider;

  private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;

  private Provider<VehicleService> provideVehicleService$app_releaseProvider;

  // Unscoped like the auth data source; only the cached vehicle repository provider receives it.
  private Provider<VehicleLiveDataSource> vehicleLiveDataSourceProvider;

  private Provider<VehicleRepository> provideVehicleRepository$app_releaseProvider;

  // Unscoped: each get creates a new HomeViewModel, while the repositories passed to it stay
  // shared.
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<VehicleDetailsDao> provideVehicleDetailsDaoProvider;

  private Provider<Database> provideVehicleDetailsDatabaseProvider;

  private Provider<MyVehicleViewModel> myVehicleViewModelProvider;

  private Provider<VehicleInfoViewModel> vehicleInfoViewModelProvider;

  private Provider<AddProfileViewModel> addProfileViewModelProvider;

  // Maps each ViewModel class to the provider that builds it; ViewModelFactory looks view models
  // up by class here.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  // Not cached, so the poster and subscriber providers each call the module method on their own
  // first get.
  private Provider<EventBus> provideEventBus$app_releaseProvider;

  private Provider<EventBusPoster> provideEventBusPoster$app_releaseProvider;

  private Provider<EventBusSubscriber> provideEventBusSubscriber$app_releaseProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<NotificationManager> providerNotificationManagerProvider;

  // Private, so the only way to obtain a component is Builder.build, which has already checked its
  // required inputs.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      ServiceModule serviceModuleParam, NetModule netModuleParam, String apiKeyParam,
      Application appParam) {

    initialize(applicationModuleParam, serviceModuleParam, netModuleParam, apiKeyParam, appParam);

  }

  // Entry point: callers must set apiKey and application on the returned builder before build.
  public static ApplicationComponent.ApplicationComponentBuilder builder() {
    return new Builder();
  }

  // Assignment order matters: each create call captures the current value of the provider fields
  // it is given, so a field must be assigned before any later line passes it on; moving a line
  // earlier would hand a factory null. Nothing is built here, since objects are only created on
  // the first get.
  private void initialize(final ApplicationModule applicationModuleParam,
      final ServiceModule serviceModuleParam, final NetModule netModuleParam,
      final String apiKeyParam, final Application appParam) {

    this.applicationProvider = InstanceFactory.create(appParam);
    // The application Context and Resources both derive from the Application instance, each cached
    // after first use.
    this.provideApplicationContext$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContext$app_releaseFactory.create(applicationModuleParam, applicationProvider));
    this.provideResources$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideResources$app_releaseFactory.create(applicationModuleParam, applicationProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Preferences need the cached Context, so this must follow the context provider.
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideApplicationContext$app_releaseProvider));
    this.apiKeyProvider = InstanceFactory.create(apiKeyParam);
    // AppSession combines preferences with the API key; both providers are assigned on the lines
    // above.
    this.appSessionProvider = DoubleCheck.provider(AppSession_Factory.create(appPreferencesProvider, apiKeyProvider));
    this.getSession$app_releaseProvider = DoubleCheck.provider(ApplicationModule_GetSession$app_releaseFactory.create(applicationModuleParam, appSessionProvider));
    // The header interceptor receives the Session, so the whole Application, preferences and
    // Session chain is built when the first encrypted client is requested.
    this.provideAESHeaderInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideAESHeaderInterceptor$app_releaseFactory.create(netModuleParam, getSession$app_releaseProvider));
    this.provideAESKey$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideAESKey$app_releaseFactory.create(applicationModuleParam));
    this.provideAESIV$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideAESIV$app_releaseFactory.create(applicationModuleParam));
    // AES takes the key and IV supplied by ApplicationModule; the crypto interceptor and the body
    // interceptor wrap this single cached AES instance.
    this.aESProvider = DoubleCheck.provider(AES_Factory.create(provideAESKey$app_releaseProvider, provideAESIV$app_releaseProvider));
    this.aESCryptoInterceptorProvider = DoubleCheck.provider(AESCryptoInterceptor_Factory.create(aESProvider));
    this.provideAESBodyInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideAESBodyInterceptor$app_releaseFactory.create(netModuleParam, aESCryptoInterceptorProvider));
    this.provideAESNetworkInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideAESNetworkInterceptor$app_releaseFactory.create(netModuleParam));
    // One cached client holds all three interceptors; Retrofit on the next line, and through it
    // both services, share this client.
    this.provideClientWithEncryption$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideClientWithEncryption$app_releaseFactory.create(netModuleParam, provideAESHeaderInterceptor$app_releaseProvider, provideAESBodyInterceptor$app_releaseProvider, provideAESNetworkInterceptor$app_releaseProvider));
    this.provideRetrofitWithEncryption$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideRetrofitWithEncryption$app_releaseFactory.create(netModuleParam, provideClientWithEncryption$app_releaseProvider));
    this.provideAuthService$app_releaseProvider = DoubleCheck.provider(ServiceModule_ProvideAuthService$app_releaseFactory.create(serviceModuleParam, provideRetrofitWithEncryption$app_releaseProvider));
    this.authLiveDataSourceProvider = AuthLiveDataSource_Factory.create(provideAuthService$app_releaseProvider);
    this.provideAuthRepository$app_releaseProvider = DoubleCheck.provider(ServiceModule_ProvideAuthRepository$app_releaseFactory.create(serviceModuleParam, authLiveDataSourceProvider));
    this.provideVehicleService$app_releaseProvider = DoubleCheck.provider(ServiceModule_ProvideVehicleService$app_releaseFactory.create(serviceModuleParam, provideRetrofitWithEncryption$app_releaseProvider));
    this.vehicleLiveDataSourceProvider = VehicleLiveDataSource_Factory.create(provideVehicleService$app_releaseProvider);
    this.provideVehicleRepository$app_releaseProvider = DoubleCheck.provider(ServiceModule_ProvideVehicleRepository$app_releaseFactory.create(serviceModuleParam, vehicleLiveDataSourceProvider));
    this.homeViewModelProvider = HomeViewModel_Factory.create(provideAuthRepository$app_releaseProvider, provideVehicleRepository$app_releaseProvider);
    // The database is assigned before the DAO because the DAO factory takes the database provider;
    // the field declaration order does not matter.
    this.provideVehicleDetailsDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideVehicleDetailsDatabaseFactory.create(applicationModuleParam, applicationProvider));
    this.provideVehicleDetailsDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideVehicleDetailsDaoFactory.create(applicationModuleParam, provideVehicleDetailsDatabaseProvider));
    // MyVehicleViewModel gets both repositories, the DAO and the database itself, all cached
    // instances.
    this.myVehicleViewModelProvider = MyVehicleViewModel_Factory.create(provideVehicleRepository$app_releaseProvider, provideAuthRepository$app_releaseProvider, provideVehicleDetailsDaoProvider, provideVehicleDetailsDatabaseProvider);
    this.vehicleInfoViewModelProvider = VehicleInfoViewModel_Factory.create(provideVehicleRepository$app_releaseProvider);
    this.addProfileViewModelProvider = AddProfileViewModel_Factory.create(provideAuthRepository$app_releaseProvider);
    // builder(5) sizes the map for its five entries. MainViewModel's factory takes no
    // dependencies. The raw Provider casts let each Provider of a subtype sit under the map's
    // Provider of ViewModel type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(MainViewModel.class, (Provider) MainViewModel_Factory.create()).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(MyVehicleViewModel.class, (Provider) myVehicleViewModelProvider).put(VehicleInfoViewModel.class, (Provider) vehicleInfoViewModelProvider).put(AddProfileViewModel.class, (Provider) addProfileViewModelProvider).build();
    // Cached, so every request for the view model factory returns the same factory backed by this
    // map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.provideImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideImageLoaderFactory.create(applicationModuleParam, applicationProvider));
    this.provideEventBus$app_releaseProvider = ApplicationModule_ProvideEventBus$app_releaseFactory.create(applicationModuleParam);
    // Poster and subscriber are each cached, but each wraps whatever EventBus the module returned
    // to it on its first get.
    this.provideEventBusPoster$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusPoster$app_releaseFactory.create(applicationModuleParam, provideEventBus$app_releaseProvider));
    this.provideEventBusSubscriber$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory.create(applicationModuleParam, provideEventBus$app_releaseProvider));
    // Both system-service providers take the Application and are cached after the first lookup.
    this.provideAlarmManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAlarmManagerFactory.create(applicationModuleParam, applicationProvider));
    this.providerNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProviderNotificationManagerFactory.create(applicationModuleParam, applicationProvider));
  }

  @Override
  public Context context() {
    return provideApplicationContext$app_releaseProvider.get();
  }

  @Override
  public Resources provideResources() {
    return provideResources$app_releaseProvider.get();
  }

  @Override
  public AppExecutors provideAppExecutors() {
    return appExecutorsProvider.get();
  }

  @Override
  public Session provideSession() {
    return getSession$app_releaseProvider.get();
  }

  // Returns the cached ViewModelFactory typed as ViewModelProvider.Factory, the type androidx
  // ViewModelProvider accepts.
  @Override
  public ViewModelProvider.Factory provideViewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  // Poster and subscriber come from separate cached providers; see the note on the EventBus
  // provider.
  @Override
  public EventBusPoster provideEventBusPoster() {
    return provideEventBusPoster$app_releaseProvider.get();
  }

  @Override
  public EventBusSubscriber provideEventBusSubscriber() {
    return provideEventBusSubscriber$app_releaseProvider.get();
  }

  // Same database instance that the DAO and MyVehicleViewModel receive.
  @Override
  public Database provideDatabaseInstance() {
    return provideVehicleDetailsDatabaseProvider.get();
  }

  @Override
  public AlarmManager provideAlarmManager() {
    return provideAlarmManagerProvider.get();
  }

  // Fills in BaseApplication's injected members; the Application should call this before reading
  // its session.
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  @Override
  public void inject(VehicleNotificationReceiver vehicleNotificationReceiver) {
    injectVehicleNotificationReceiver(vehicleNotificationReceiver);
  }

  @Override
  public void inject(NotificationReceiver notificationReceiver) {
    injectNotificationReceiver(notificationReceiver);
  }

  // Takes no action: nothing is set on the dialog.
  @Override
  public void inject(CustomProgressBarDialog dialogFragment) {
  }

  // Sets the shared Session on the application and returns the same instance.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectSession(instance, getSession$app_releaseProvider.get());
    return instance;
  }

  private VehicleNotificationReceiver injectVehicleNotificationReceiver(
      VehicleNotificationReceiver instance) {
    // Only the NotificationManager is set; the AlarmManager binding is exposed through
    // provideAlarmManager instead.
    VehicleNotificationReceiver_MembersInjector.injectNotificationManager(instance, providerNotificationManagerProvider.get());
    return instance;
  }

  private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
    // NotificationReceiver gets the same cached Session as BaseApplication.
    NotificationReceiver_MembersInjector.injectSession(instance, getSession$app_releaseProvider.get());
    return instance;
  }

  // Collects the two required inputs; no method here assigns the module fields, so build always
  // creates default modules.
  private static final class Builder implements ApplicationComponent.ApplicationComponentBuilder {
    private ApplicationModule applicationModule;

    private ServiceModule serviceModule;

    private NetModule netModule;

    private String apiKey;

    private Application application;

    private Builder() {
    }

    @Override
    public Builder apiKey(String apiKey) {
      // Fails at once with a NullPointerException on null, rather than later in build.
      this.apiKey = Preconditions.checkNotNull(apiKey);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // A null module is replaced with a new default instance, so callers never have to supply
      // modules.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Throws IllegalStateException when apiKey or application was never set, so the component is
      // never built without them.
      Preconditions.checkBuilderRequirement(apiKey, String.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerApplicationComponent(applicationModule, serviceModule, netModule, apiKey, application);
    }
  }
}
