/*
 * Fills the injected fields of a MainActivity from five providers. injectMembers first sets the
 * navigation factory, activity starter and session through the static helpers of
 * BaseActivity_MembersInjector. It then sets the event bus poster and alarm manager through this
 * class's own static helpers. Each injectMembers call asks every provider for one value.
 */
package com.galnovo.hyperlink;

import android.app.AlarmManager;

import com.galnovo.hyperlink.core.Session;
import com.galnovo.hyperlink.eventbus.EventBusPoster;
import com.galnovo.hyperlink.ui.base.BaseActivity_MembersInjector;
import com.galnovo.hyperlink.ui.manager.ActivityStarter;
import com.galnovo.hyperlink.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ActivityStarter> activityStarterProvider;
    private final Provider<AlarmManager> alarmManagerProvider;
    private final Provider<EventBusPoster> eventBusPosterProvider;
    private final Provider<FragmentNavigationFactory> navigationFactoryProvider;
    private final Provider<Session> sessionProvider;

    /**
     * Providers arrive in the order navigation factory, activity starter, session, event bus
     * poster, alarm manager, which differs from the field order above; create passes them on
     * unchanged, so callers must keep this order.
     */
    public MainActivity_MembersInjector(Provider<FragmentNavigationFactory> provider, Provider<ActivityStarter> provider2, Provider<Session> provider3, Provider<EventBusPoster> provider4, Provider<AlarmManager> provider5) {
        this.navigationFactoryProvider = provider;
        this.activityStarterProvider = provider2;
        this.sessionProvider = provider3;
        this.eventBusPosterProvider = provider4;
        this.alarmManagerProvider = provider5;
    }

    public static MembersInjector<MainActivity> create(Provider<FragmentNavigationFactory> provider, Provider<ActivityStarter> provider2, Provider<Session> provider3, Provider<EventBusPoster> provider4, Provider<AlarmManager> provider5) {
        return new MainActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(MainActivity mainActivity) {
        // The three fields that BaseActivity declares are set through its injector's helpers, and
        // the two MainActivity fields follow.
        BaseActivity_MembersInjector.injectNavigationFactory(mainActivity, this.navigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(mainActivity, this.activityStarterProvider.get());
        BaseActivity_MembersInjector.injectSession(mainActivity, this.sessionProvider.get());
        injectEventBusPoster(mainActivity, this.eventBusPosterProvider.get());
        injectAlarmManager(mainActivity, this.alarmManagerProvider.get());
    }

    /**
     * Writes the field directly without an injector instance, which needs package access to
     * MainActivity.
     */
    public static void injectEventBusPoster(MainActivity mainActivity, EventBusPoster eventBusPoster) {
        mainActivity.eventBusPoster = eventBusPoster;
    }

    public static void injectAlarmManager(MainActivity mainActivity, AlarmManager alarmManager) {
        mainActivity.alarmManager = alarmManager;
    }
}
