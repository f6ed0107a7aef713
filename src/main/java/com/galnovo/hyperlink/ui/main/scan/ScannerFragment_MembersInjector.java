/*
 * Sets the injected fields of a ScannerFragment from five providers kept since construction. Each
 * injectMembers call asks every provider for one value. It passes the session, navigator and
 * view-model factory to the base-fragment injector's static setters, then fills the validator and
 * event-bus poster through the two static setters declared here. Callers can also use those
 * setters alone to set one field without a provider.
 */
package com.galnovo.hyperlink.ui.main.scan;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.eventbus.EventBusPoster;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.util.validator.Validator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  public ScannerFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider, Provider<EventBusPoster> eventBusPosterProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
  }

  /**
   * Does the same as the constructor: it only stores the providers, so a null provider is not
   * caught until injectMembers calls get() on it.
   */
  public static MembersInjector<ScannerFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider, Provider<EventBusPoster> eventBusPosterProvider) {
    return new ScannerFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, validatorProvider, eventBusPosterProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    // Fields shared with the base fragment are set before the scanner's own. get() runs on every
    // call, so a second injection asks the providers again rather than reusing the first values.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectEventBusPoster(instance, eventBusPosterProvider.get());
  }

  /**
   * Assigns the field directly from this package, so the field must stay non-private in
   * ScannerFragment, and a null validator is stored without a check.
   */
  public static void injectValidator(ScannerFragment instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectEventBusPoster(ScannerFragment instance, EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }
}
