/*
 * Checks that AppSession keeps a user and its flags in AppPreferences. One session writes the
 * values, a second session built over the same preferences and key reads them back, and
 * clearSession empties them for any later session as well.
 */
package com.galnovo.hyperlink.core

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.data.model.response.User

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppSessionTest {
    /**
     * Both sessions share this one AppPreferences over the Robolectric application, which is what
     * lets the second session see the first one's writes.
     */
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())

    /** What one session stores, a later session over the same preferences reads; clearSession forgets it all. */
    @Test
    fun keepsUserFlagsAndCountersUntilCleared() {
        val user = User("Asha Rao", "asha@example.com", "9876543210", "MH12 20110012345", "http://host/p.jpg")
        AppSession(preferences, "key").apply {
            // The session starts with no user, so the later non-null reads can only come from the
            // setters below.
            assertNull(getUser())
            setUser(user)
            setUserToken("token")
            setProfileAdded(true)
            setSearchCounter(2)
            setCheckChallanSearch(3)
            setPhoto("http://host/p.jpg")
        }

        val later = AppSession(preferences, "key")
        assertEquals(user, later.getUser())
        assertEquals("token", later.getUserToken())
        assertTrue(later.isProfileAdded())
        assertEquals(2, later.getSearchCounter())
        assertEquals(3, later.getCheckChallanSearch())
        assertEquals("http://host/p.jpg", later.getPhoto())

        // After the clear, the counter reads 0 rather than null. A fresh session on the same key
        // also finds no user, which shows the clear reached storage and not just this object.
        later.clearSession()
        assertNull(later.getUser())
        assertNull(later.getUserToken())
        assertFalse(later.isProfileAdded())
        assertEquals(0, later.getSearchCounter())
        assertNull(AppSession(preferences, "key").getUser())
    }
}
