/*
 * Injects a HomeFragment with five dependencies, each drawn from a Dagger provider held since
 * construction. During injectMembers, BaseFragment_MembersInjector first sets the three
 * base-fragment fields: session, navigator and view-model factory. After that, the two static
 * helpers here set the fragment's own validator and eventBusSubscriber. Unlike the add-profile
 * injector, this one supplies a subscriber rather than a poster, and it has no image loader.
 */
package com.galnovo.hyperlink.ui.main.home;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.eventbus.EventBusSubscriber;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.util.validator.Validator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<EventBusSubscriber> eventBusSubscriberProvider;

  public HomeFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
    this.eventBusSubscriberProvider = eventBusSubscriberProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider,
      Provider<EventBusSubscriber> eventBusSubscriberProvider) {
    return new HomeFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, validatorProvider, eventBusSubscriberProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Every provider's get() runs again on each injection. Whether re-injecting a fragment reuses
    // an instance therefore depends on the provider's scope.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectEventBusSubscriber(instance, eventBusSubscriberProvider.get());
  }

  /**
   * Direct field writes like this one need the fragment fields to be visible within the package,
   * so they cannot be private.
   */
  public static void injectValidator(HomeFragment instance, Validator validator) {
    instance.validator = validator;
  }

  /**
   * Assigns only the field. Registering the subscriber with any event bus is left to the fragment
   * itself.
   */
  public static void injectEventBusSubscriber(HomeFragment instance,
      EventBusSubscriber eventBusSubscriber) {
    instance.eventBusSubscriber = eventBusSubscriber;
  }
}
