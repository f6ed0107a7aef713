/*
 * Exercises VehicleDetailsDao on an in-memory Room database. Vehicles are built from
 * backend-shaped JSON with Gson, inserted, read back and compared whole, replaced by id, then
 * deleted one at a time and all at once. Every Completable and Single is blocked on, so the steps
 * run strictly in order.
 */
package com.galnovo.hyperlink.data.database

import androidx.room.Room

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.google.gson.Gson

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class VehicleDetailsDaoTest {
    /**
     * The database is in memory and allows main-thread queries, so the blocking calls run on the
     * test thread. Each test instance gets its own empty database, which close shuts afterwards.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.vehicleDetailsDao()

    @After
    fun close() = database.close()

    /**
     * Parses JSON the way a backend answer would be parsed, so each stored row carries nested maps
     * and an order list that must survive the round trip.
     */
    private fun vehicle(id: Long, number: String, owner: String) = Gson().fromJson(
        """{"id":$id,"vehicle_type":"LMV","order":["Owner Name","Registration No"],
           "vehicle_details":{"Owner Name":"$owner","Registration No":"$number"},
           "new_vehicle_details":{"Owner Name":"$owner","Registration No":"$number"}}""",
        VehicleDetailsResponse::class.java
    )

    /**
     * Reduces each stored row to its owner name, so the later checks compare both order and
     * content without building full objects.
     */
    private fun owners() = dao.getAllVehicleList().blockingGet().map { it.vehicleDetails?.ownerName }

    /** The Dao against the database: insert/replace, read back through the converters, delete one, delete all. */
    @Test
    fun storesReplacesAndDeletesVehicles() {
        val first = vehicle(1, "KA01AB1234", "Ravi Kumar")
        dao.insertVehicleData(listOf(first, vehicle(2, "MH12CD5678", "Sneha Patil"))).blockingAwait()
        assertEquals(listOf(first, vehicle(2, "MH12CD5678", "Sneha Patil")), dao.getAllVehicleList().blockingGet())

        // This is the same id 2 with a new owner. The list still has two rows and only the second
        // owner changes, so insert replaces a row with a conflicting id instead of adding one or
        // failing.
        dao.insertVehicleData(listOf(vehicle(2, "MH12CD5678", "Sneha P"))).blockingAwait()
        assertEquals(listOf("Ravi Kumar", "Sneha P"), owners())

        dao.deleteParticularData(first).blockingAwait()
        assertEquals(listOf("Sneha P"), owners())

        dao.deleteAllVehicleData().blockingAwait()
        assertEquals(emptyList<String>(), owners())
    }
}
