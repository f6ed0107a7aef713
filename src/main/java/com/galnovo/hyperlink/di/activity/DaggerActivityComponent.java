/*
 * Builds and holds the object graph for one activity: a builder takes an application-level
 * component and the activity instance, then wires cached providers for navigation, fragment
 * management and activity starting. Application-level values such as the session, event bus, image
 * loader, alarm manager and view-model factory are fetched from the application component on every
 * injection, and each must not be null. Activities are filled in through inject methods that set
 * the base-activity members first and then their own extras. Fragments get a child component from
 * plus, which shares this activity's navigator and adds its own cached validator and base-fragment
 * providers.
 */
package com.galnovo.hyperlink.di.activity;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.FragmentManager;

import com.galnovo.hyperlink.MainActivity;
import com.galnovo.hyperlink.MainActivity_MembersInjector;
import com.galnovo.hyperlink.di.application.ApplicationComponent;
import com.galnovo.hyperlink.di.fragment.FragmentComponent;
import com.galnovo.hyperlink.di.fragment.FragmentModule;
import com.galnovo.hyperlink.di.fragment.FragmentModule_ProvideBaseFragment$app_releaseFactory;
import com.galnovo.hyperlink.ui.base.BaseActivity;
import com.galnovo.hyperlink.ui.base.BaseActivity_MembersInjector;
import com.galnovo.hyperlink.ui.base.BaseFragment;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.base.IsolatedActivity;
import com.galnovo.hyperlink.ui.common.webview.AboutUsWebView;
import com.galnovo.hyperlink.ui.common.webview.PrivacyPolicyWebView;
import com.galnovo.hyperlink.ui.common.webview.TermsAndConditionsWebView;
import com.galnovo.hyperlink.ui.common.webview.TermsOfUseWebView;
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment;
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment_MembersInjector;
import com.galnovo.hyperlink.ui.main.home.HomeFragment;
import com.galnovo.hyperlink.ui.main.home.HomeFragment_MembersInjector;
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleFragment;
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleFragment_MembersInjector;
import com.galnovo.hyperlink.ui.main.scan.ScannerFragment;
import com.galnovo.hyperlink.ui.main.scan.ScannerFragment_MembersInjector;
import com.galnovo.hyperlink.ui.main.settings.SettingFragment;
import com.galnovo.hyperlink.ui.main.subscription.SubscriptionFragment;
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment;
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment_MembersInjector;
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.CheckChallanFragment;
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.CheckChallanFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.ActivityStarter;
import com.galnovo.hyperlink.ui.manager.ActivityStarter_Factory;
import com.galnovo.hyperlink.ui.manager.FragmentHandler;
import com.galnovo.hyperlink.ui.manager.FragmentNavigationFactory;
import com.galnovo.hyperlink.ui.manager.FragmentNavigationFactory_Factory;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.ui.splash.SplashActivity;
import com.galnovo.hyperlink.util.validator.Validator;
import com.galnovo.hyperlink.util.validator.Validator_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Keeps every activity-level dependency behind a provider field. The fields are set once in
 * initialize and then read by the inject methods, by navigator and by the fragment child
 * component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<FragmentManager> supportFragmentManagerProvider;

  /**
   * Integer supplied by the activity module from the bound activity; together with the support
   * fragment manager it is an input to the app's own FragmentManager.
   */
  private Provider<Integer> placeHolderProvider;

  /**
   * The app's own FragmentManager type, written fully qualified because the short name already
   * refers to the imported androidx FragmentManager.
   */
  private Provider<com.galnovo.hyperlink.ui.manager.FragmentManager> fragmentManagerProvider;

  private Provider<FragmentHandler> fragmentHandlerProvider;

  private Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * Wraps the bound activity so module factories that need it can take it as a provider.
   */
  private Provider<BaseActivity> bindActivityProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ActivityStarter> activityStarterProvider;

  /**
   * Kept so the inject methods and the fragment child component can look up application-level
   * values; those values are requested again on each injection rather than cached here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The same activity passed to the builder; activity() hands it back directly without going
   * through bindActivityProvider.
   */
  private final BaseActivity bindActivity;

  /**
   * The fields are assigned before initialize runs, although initialize uses only its parameters.
   * The builder has already rejected a null component or activity by this point.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam,
      BaseActivity bindActivityParam) {
    this.bindActivity = bindActivityParam;
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam, bindActivityParam);
  }

  /**
   * Callers set the application component and the activity on the returned builder, then call
   * build; skipping either makes build throw.
   */
  public static ActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory receives the provider object held in a field at
   * the moment of the call, so a provider must be assigned before any line that passes it on.
   * Moving the fragmentManagerProvider assignment above supportFragmentManagerProvider, for
   * example, would pass null into that factory. Nothing is built yet: each DoubleCheck wrapper
   * creates its value on the first get and returns that same value afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam,
      final BaseActivity bindActivityParam) {
    // Comes first because the navigator, support fragment manager, placeholder and
    // activity-starter factories all take it.
    this.bindActivityProvider = InstanceFactory.create(bindActivityParam);
    // Navigator built by the activity module from the activity. The fragment child component
    // reuses this same cached navigator for every fragment it injects.
    this.navigatorProvider =
        DoubleCheck.provider(
            ActivityModule_Navigator$app_releaseFactory.create(
                activityModuleParam, bindActivityProvider));
    // The support fragment manager and placeholder both come from the activity module using the
    // activity, and both must exist before fragmentManagerProvider below is wired.
    this.supportFragmentManagerProvider =
        DoubleCheck.provider(
            ActivityModule_FragmentManager$app_releaseFactory.create(
                activityModuleParam, bindActivityProvider));
    this.placeHolderProvider =
        DoubleCheck.provider(
            ActivityModule_PlaceHolder$app_releaseFactory.create(
                activityModuleParam, bindActivityProvider));
    // Chain: support fragment manager and placeholder feed the app FragmentManager, which feeds
    // the FragmentHandler, which feeds FragmentNavigationFactory. Each link is cached, so one
    // activity component holds a single instance of each.
    this.fragmentManagerProvider =
        DoubleCheck.provider(
            com.galnovo.hyperlink.ui.manager.FragmentManager_Factory.create(
                supportFragmentManagerProvider, placeHolderProvider));
    // The handler is built by the activity module from the app FragmentManager rather than from
    // the activity directly.
    this.fragmentHandlerProvider =
        DoubleCheck.provider(
            ActivityModule_FragmentHandler$app_releaseFactory.create(
                activityModuleParam, fragmentManagerProvider));
    this.fragmentNavigationFactoryProvider =
        DoubleCheck.provider(
            FragmentNavigationFactory_Factory.create(fragmentHandlerProvider));
    // Depends only on the activity, so it only has to follow bindActivityProvider.
    this.activityStarterProvider =
        DoubleCheck.provider(ActivityStarter_Factory.create(bindActivityProvider));
  }

  @Override
  public BaseActivity activity() {
    return bindActivity;
  }

  @Override
  public void inject(IsolatedActivity isolatedActivity) {
    injectIsolatedActivity(isolatedActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * The first call creates the navigator and later calls return that same object, so two calls in
   * a row yield identical references.
   */
  @Override
  public Navigator navigator() {
    return navigatorProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Every call makes a new child with its own validator and base-fragment caches, while it shares
   * this component's navigator and application component. A null module throws
   * NullPointerException right away.
   */
  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(checkNotNull(fragmentModule));
  }

  /**
   * Sets the three base-activity members in a fixed order: navigation factory, activity starter,
   * then session. A null session from the application component throws NullPointerException with
   * the message shown, and the first two members stay set.
   */
  private IsolatedActivity injectIsolatedActivity(IsolatedActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(
        instance, checkNotNull(applicationComponent.provideSession(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps as for the isolated activity; no splash-specific members are set.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(
        instance, checkNotNull(applicationComponent.provideSession(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the base-activity steps first, then adds the event bus poster and the alarm manager. A
   * null from any of the three application lookups (session, poster, alarm manager) stops
   * injection at that point with a NullPointerException.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(
        instance, checkNotNull(applicationComponent.provideSession(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectEventBusPoster(
        instance, checkNotNull(applicationComponent.provideEventBusPoster(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAlarmManager(
        instance, checkNotNull(applicationComponent.provideAlarmManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component. Setters return the builder so calls can be chained.
   */
  private static final class Builder implements ActivityComponent.Builder {
    /**
     * No method here sets it, so build supplies a default module; a builder reused for a second
     * build keeps that same module.
     */
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private BaseActivity bindActivity;

    private Builder() {
    }

    @Override
    public ActivityComponent build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // Both bindings are required. If bindApplicationComponent or bindActivity was never called,
      // build throws IllegalStateException naming the missing type.
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      checkBuilderRequirement(bindActivity, BaseActivity.class);
      return new DaggerActivityComponent(activityModule, applicationComponent, bindActivity);
    }

    @Override
    public Builder bindApplicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused here with NullPointerException, so build only has to check that the setter
      // was called at all.
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public Builder bindActivity(BaseActivity bindActivity) {
      // Same null rule as the application component setter.
      this.bindActivity = checkNotNull(bindActivity);
      return this;
    }
  }

  /**
   * Fragment-level component created by plus. As an inner class it reads the outer
   * applicationComponent and navigatorProvider directly, so all fragments of one activity share
   * that activity's navigator.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Created on the first baseFragment call and then reused, but only within this child.
     */
    private Provider<BaseFragment> provideBaseFragmentProvider;

    /**
     * One Validator per child component: within a child, the home, scanner and add-profile
     * injections get the same instance, while another plus call yields a new one.
     */
    private Provider<Validator> validatorProvider;

    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam) {
      // Built from the module passed to plus; the result is cached by this child.
      this.provideBaseFragmentProvider =
          DoubleCheck.provider(FragmentModule_ProvideBaseFragment$app_releaseFactory.create(fragmentModuleParam));
      // Needs no inputs, so its position in initialize does not matter. It is still wrapped so
      // that each child keeps a single Validator.
      this.validatorProvider = DoubleCheck.provider(Validator_Factory.create());
    }

    /**
     * The first call runs the module factory; later calls return the cached base fragment.
     */
    @Override
    public BaseFragment baseFragment() {
      return provideBaseFragmentProvider.get();
    }

    @Override
    public void inject(SettingFragment settingFragment) {
      injectSettingFragment(settingFragment);
    }

    @Override
    public void inject(MyVehicleFragment myVehicleFragment) {
      injectMyVehicleFragment(myVehicleFragment);
    }

    @Override
    public void inject(AddProfileFragment addProfileFragment) {
      injectAddProfileFragment(addProfileFragment);
    }

    @Override
    public void inject(VehicleInfoFragment vehicleInfoFragment) {
      injectVehicleInfoFragment(vehicleInfoFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(TermsAndConditionsWebView termsAndConditionsWebView) {
      injectTermsAndConditionsWebView(termsAndConditionsWebView);
    }

    @Override
    public void inject(SubscriptionFragment subscriptionFragment) {
      injectSubscriptionFragment(subscriptionFragment);
    }

    @Override
    public void inject(ScannerFragment scannerFragment) {
      injectScannerFragment(scannerFragment);
    }

    @Override
    public void inject(AboutUsWebView aboutUsWebView) {
      injectAboutUsWebView(aboutUsWebView);
    }

    @Override
    public void inject(TermsOfUseWebView termsOfUseWebView) {
      injectTermsOfUseWebView(termsOfUseWebView);
    }

    @Override
    public void inject(PrivacyPolicyWebView privacyPolicyWebView) {
      injectPrivacyPolicyWebView(privacyPolicyWebView);
    }

    @Override
    public void inject(CheckChallanFragment checkChallanFragment) {
      injectCheckChallanFragment(checkChallanFragment);
    }

    /**
     * Each fragment injection starts with the same three steps: session, the activity's shared
     * navigator, then view-model factory. The session and view-model factory come from the
     * application component and are null-checked. The setting fragment gets nothing beyond these.
     */
    private SettingFragment injectSettingFragment(SettingFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * After the base three, adds an event bus subscriber and an image loader, both from the
     * application component.
     */
    private MyVehicleFragment injectMyVehicleFragment(MyVehicleFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      MyVehicleFragment_MembersInjector.injectEventBusSubscriber(
          instance, checkNotNull(applicationComponent.provideEventBusSubscriber(),
              "Cannot return null from a non-@Nullable component method"));
      MyVehicleFragment_MembersInjector.injectImageLoader(
          instance, checkNotNull(applicationComponent.provideImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds the child's cached validator, then the image loader and the event bus poster. A null
     * image loader stops injection before the poster is set.
     */
    private AddProfileFragment injectAddProfileFragment(AddProfileFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      AddProfileFragment_MembersInjector.injectValidator(instance, validatorProvider.get());
      AddProfileFragment_MembersInjector.injectImageLoader(
          instance, checkNotNull(applicationComponent.provideImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      AddProfileFragment_MembersInjector.injectEventBusPoster(
          instance, checkNotNull(applicationComponent.provideEventBusPoster(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds the event bus poster, image loader and alarm manager after the base three, each
     * null-checked in that order.
     */
    private VehicleInfoFragment injectVehicleInfoFragment(VehicleInfoFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      VehicleInfoFragment_MembersInjector.injectEventBusPoster(
          instance, checkNotNull(applicationComponent.provideEventBusPoster(),
              "Cannot return null from a non-@Nullable component method"));
      VehicleInfoFragment_MembersInjector.injectImageLoader(
          instance, checkNotNull(applicationComponent.provideImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      VehicleInfoFragment_MembersInjector.injectAlarmManager(
          instance, checkNotNull(applicationComponent.provideAlarmManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds the child's shared validator and an event bus subscriber.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectValidator(instance, validatorProvider.get());
      HomeFragment_MembersInjector.injectEventBusSubscriber(
          instance, checkNotNull(applicationComponent.provideEventBusSubscriber(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the base three steps, as with the other web view screens below.
     */
    private TermsAndConditionsWebView injectTermsAndConditionsWebView(
        TermsAndConditionsWebView instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the base three steps.
     */
    private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds the child's shared validator and an event bus poster.
     */
    private ScannerFragment injectScannerFragment(ScannerFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      ScannerFragment_MembersInjector.injectValidator(instance, validatorProvider.get());
      ScannerFragment_MembersInjector.injectEventBusPoster(
          instance, checkNotNull(applicationComponent.provideEventBusPoster(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private AboutUsWebView injectAboutUsWebView(AboutUsWebView instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private TermsOfUseWebView injectTermsOfUseWebView(TermsOfUseWebView instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private PrivacyPolicyWebView injectPrivacyPolicyWebView(PrivacyPolicyWebView instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The base three steps plus an image loader from the application component.
     */
    private CheckChallanFragment injectCheckChallanFragment(CheckChallanFragment instance) {
      BaseFragment_MembersInjector.injectSession(
          instance, checkNotNull(applicationComponent.provideSession(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance, checkNotNull(applicationComponent.provideViewModelFactory(),
              "Cannot return null from a non-@Nullable component method"));
      CheckChallanFragment_MembersInjector.injectImageLoader(
          instance, checkNotNull(applicationComponent.provideImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
