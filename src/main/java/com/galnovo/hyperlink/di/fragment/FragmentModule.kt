/*
 * Dagger module that holds one BaseFragment and binds it, @PerFragment scoped, into the fragment
 * component's graph.
 */
package com.galnovo.hyperlink.di.fragment

import com.galnovo.hyperlink.ui.base.BaseFragment

import dagger.Module
import dagger.Provides

/**
 * Provides the injectable classes.
 */
@Module
class FragmentModule(private val baseFragment: BaseFragment){

    @PerFragment
    @Provides
    internal fun provideBaseFragment(): BaseFragment {
        return baseFragment
    }



}
