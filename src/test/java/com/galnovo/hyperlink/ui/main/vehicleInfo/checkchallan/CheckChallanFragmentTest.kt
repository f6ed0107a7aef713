package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.IsolatedActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CheckChallanFragmentTest {
    @Before
    fun setUp() = AppTestSupport.newDevice()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun open(number: String): IsolatedActivity = AppTestSupport.launch(
        IsolatedActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), IsolatedActivity::class.java)
            .putExtra("page", CheckChallanFragment::class.java)
            .putExtra("bundle", CheckChallanFragment.createBundle(number, "LMV"))
    )

    /** J5: the challan service's challans for the number, with amount, status, dates or "Payment Pending". */
    @Test
    fun listsChallansOfTheVehicle() {
        val page = open("MH12CD5678")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        AppTestSupport.waitFor("challans") { list.childCount == 2 }
        val ids = listOf(R.id.tvChallanNo, R.id.txtAmount, R.id.txtStatus, R.id.txtChallanDate, R.id.txtPaymentDate)
        val rows = (0 until 2).map { row -> ids.map { list.getChildAt(row).findViewById<TextView>(it).text.toString() } }
        assertEquals(
            listOf(
                listOf("MH2345671230405142000", "500", "Paid", "05 Apr 2023, 02:20 PM", "20 Apr 2023, 11:05 AM"),
                listOf("MH2345671240305091500", "1000", "Pending", "05 Mar 2024, 09:15 AM", "Payment Pending")
            ),
            rows
        )
        assertEquals(View.GONE, page.findViewById<View>(R.id.layoutNoRecordFound).visibility)
    }

    /** J5: a failed call (a number the challan service cannot be asked for) shows the no-record layout. */
    @Test
    fun failedCallShowsNoRecord() {
        val page = open("..")
        AppTestSupport.waitFor("no record") { page.findViewById<View>(R.id.layoutNoRecordFound).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.containerChallan).visibility)
    }

    /** J5: leaving the page before the challans arrive ends it quietly. */
    @Test
    fun leavingBeforeTheAnswerIsQuiet() {
        // The stand-in answers one request at a time: holding it keeps the answer back until the page is gone.
        synchronized(AppTestSupport.challan) { AppTestSupport.close(open("MH12CD5678")) }
        repeat(10) { AppTestSupport.idle(100); Thread.sleep(50) }
    }
}
