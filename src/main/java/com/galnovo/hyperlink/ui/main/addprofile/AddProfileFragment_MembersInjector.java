/*
 * Fills the dependency fields of an AddProfileFragment from six Dagger providers. The providers
 * are stored once, through the constructor or create, and every call to injectMembers asks each
 * provider for a value and assigns it to the fragment. The session, navigator and view-model
 * factory fields belong to the base fragment, so BaseFragment_MembersInjector sets them.
 * Validator, imageLoader and eventBusPoster are set by this class's own static helpers.
 */
package com.galnovo.hyperlink.ui.main.addprofile;

import androidx.lifecycle.ViewModelProvider;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.eventbus.EventBusPoster;
import com.galnovo.hyperlink.ui.base.BaseFragment_MembersInjector;
import com.galnovo.hyperlink.ui.manager.Navigator;
import com.galnovo.hyperlink.util.imageloader.ImageLoader;
import com.galnovo.hyperlink.util.validator.Validator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProfileFragment_MembersInjector implements MembersInjector<AddProfileFragment> {
  /**
   * Holds the source of the session object; its get() is called again on every injection rather
   * than cached here.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<EventBusPoster> eventBusPosterProvider;

  public AddProfileFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<EventBusPoster> eventBusPosterProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusPosterProvider = eventBusPosterProvider;
  }

  public static MembersInjector<AddProfileFragment> create(Provider<Session> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Validator> validatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<EventBusPoster> eventBusPosterProvider) {
    // Does the same as calling the constructor, giving callers a MembersInjector-typed handle.
    return new AddProfileFragment_MembersInjector(sessionProvider, navigatorProvider, viewModelFactoryProvider, validatorProvider, imageLoaderProvider, eventBusPosterProvider);
  }

  @Override
  public void injectMembers(AddProfileFragment instance) {
    // Base-class fields are assigned before the fragment's own. Whether repeated injections share
    // one instance or get new ones depends on how each provider is scoped, not on this method.
    BaseFragment_MembersInjector.injectSession(instance, sessionProvider.get());
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectEventBusPoster(instance, eventBusPosterProvider.get());
  }

  /**
   * These static setters let code that already holds a dependency assign it without building an
   * injector. Each one writes the field directly, so the fragment's field cannot be private.
   */
  public static void injectValidator(AddProfileFragment instance, Validator validator) {
    instance.validator = validator;
  }

  public static void injectImageLoader(AddProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectEventBusPoster(AddProfileFragment instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }
}
