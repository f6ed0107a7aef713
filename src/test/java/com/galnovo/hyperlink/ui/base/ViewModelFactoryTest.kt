package com.galnovo.hyperlink.ui.base

import androidx.lifecycle.ViewModel

import javax.inject.Provider

import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryTest {
    open class Parent : ViewModel()
    class Child : Parent()
    class Unknown : ViewModel()

    /** A class is created by its own key, else by a key that extends it; an unknown class is refused. */
    @Test
    fun findsCreatorByKeyThenBySubclass() {
        val child = Child()
        val base = BaseViewModel()
        val factory = ViewModelFactory(mapOf(Child::class.java to Provider<ViewModel> { child }, BaseViewModel::class.java to Provider<ViewModel> { base }))
        assertSame(base, factory.create(BaseViewModel::class.java))
        assertSame(child, factory.create(Parent::class.java))
        assertThrows(IllegalArgumentException::class.java) { factory.create(Unknown::class.java) }
    }
}
