package com.galnovo.hyperlink.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // First, lets try to get the creator direct
        var creator: Provider<ViewModel>? = creators[modelClass]

        // If it's null, lets iterate through the map
        if (creator == null) {
            // Now, we'll iterate though our mapped creators
            for ((key, value) in creators) {
                // If it's assignable
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // Reached only when no key equals or extends modelClass.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // Exceptions thrown by the provider are rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
