package com.lanravik.sentinel

import com.lanravik.sentinel.AppTestSupport.texts
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EpoxyListsBinding
import app.databinding.FragmentVisitorHistoryBinding
import app.databinding.FragmentCommercialVehicleHistoryBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.ui.fragment.DailyStatsFragment
import com.lanravik.sentinel.ui.fragment.DeliveryHistoryFragment
import com.lanravik.sentinel.ui.fragment.FilterBottomSheetFragment
import com.lanravik.sentinel.ui.fragment.RegularVisitorHistoryFragment
import com.lanravik.sentinel.ui.fragment.ReportsFragment
import com.lanravik.sentinel.ui.fragment.VisitorVehicleHistoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: reports, histories, filters and daily stats. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReportsTest {
    @After
    fun tearDown() = AppTestSupport.reset()

    /** A commercial vehicle logged at the gate today (at the unit [unitId] if given), straight at the stub with the guard's token. */
    private fun logVehicleToday(number: String = "KA01AB1234", category: String = "Water", unitId: Long? = null) =
        StubCalls.post("vehicle/check-in", JsonObject().apply {
            addProperty("vehicle_number", number); addProperty("type", "COMMERCIAL"); addProperty("category", category)
            unitId?.let { addProperty("unit_id", it) }
        })

    /**
     * A day at the gate, in blocks A and B (B-101): visitors Priya (A, by car) and Arjun (B); deliveries by
     * Kamala (A) and Priya (B, by scooter); regular visits by Kamala and Arjun (B); vans at A and B.
     */
    private fun aDayAtTheGate() {
        val units = StubCalls.post("unit/list/sentinel/v2", JsonObject(), "GET").getAsJsonArray("unit_list").map { it.asJsonObject["id"].asLong }
        val out = { entry: JsonObject -> StubCalls.post("visitor/check-out?visitor_log_id=" + entry.getAsJsonObject("visitor_log")["id"].asLong, JsonObject()) }
        out(StubCalls.checkIn("9822222201", vehicle = "KA05MN1111"))
        val arjun = StubCalls.checkIn("9822222202", unit = 3).also { out(it) }.getAsJsonObject("visitor_log")["visitor_id"].asLong
        out(StubCalls.checkIn("9833333301", path = "visitor/log/existing-delivery"))
        StubCalls.checkIn("9822222201", unit = 3, path = "visitor/log/existing-delivery", vehicle = "KA09XY2222")
        val code = StubCalls.post("visitor/add_regular/existing/sentinel", JsonObject().apply {
            addProperty("visitor_id", arjun); add("unit_id", JsonArray().apply { add(units[3]) })
        })["verification_code"].asInt.toString().padStart(6, '0')
        listOf("246810", code).forEach { StubCalls.post("regular-visitor/check-in?visitor_code=$it", JsonObject(), "GET") }
        logVehicleToday(unitId = units[0])
        logVehicleToday("KA02CD5678", "Gas", units[3])
    }

    /** The Reports screen, from the drawer. */
    private fun reports(main: MainActivity): EpoxyListsBinding {
        AppTestSupport.openFromDrawer(main, R.id.menu_previous_visitor)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ReportsFragment })
        return DataBindingUtil.getBinding<EpoxyListsBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!
    }

    /** The texts each row that [list] draws shows. */
    private fun drawn(list: RecyclerView): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** [list] comes to draw one row for each of [rows], given as the texts it shows, such as "name|flats". */
    private fun assertDraws(list: RecyclerView, vararg rows: String) {
        val shown = AppTestSupport.runUntil {
            drawn(list).let { d -> d.size == rows.size && rows.all { r -> d.any { row -> r.split('|').all { it in row } } } }
        }
        assertTrue("drawn: ${drawn(list)}", shown)
    }

    /**
     * The history behind tile [tile] of [tiles] on the Reports screen, whose list and search box [views] gives: it draws
     * [all]; typing [search] narrows it to [found]; clearing it draws [all] again, and then block [block] of the filter
     * sheet (none if null) narrows it to [inBlock]. Back on the Reports screen at the end.
     */
    private fun checkHistory(
        main: MainActivity, tiles: (EpoxyListsBinding) -> RecyclerView, tile: Int, views: (Fragment) -> Pair<RecyclerView, EditText>,
        all: Array<String>, search: String, found: Array<String>, block: String? = null, inBlock: Array<String> = arrayOf()
    ) {
        val reports = tiles(DataBindingUtil.getBinding<EpoxyListsBinding>(AppTestSupport.tabScreen(main)!!.requireView())!!)
        reports.scrollToPosition(tile) // a list of tiles side by side, swiped along on a device
        assertTrue(AppTestSupport.runUntil { reports.findViewHolderForAdapterPosition(tile) != null })
        AppTestSupport.click(reports.findViewHolderForAdapterPosition(tile)!!.itemView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) !is ReportsFragment })
        val history = AppTestSupport.tabScreen(main)!!
        val (list, input) = views(history)
        assertDraws(list, *all)
        input.setText(search)
        assertDraws(list, *found)
        input.setText("")
        assertDraws(list, *all)
        if (block != null) {
            filterByBlock(main, history, block, closeChip = false)
            assertDraws(list, *inBlock)
            // The block picked again and its chip closed puts the filter back to the defaults: every row returns.
            filterByBlock(main, history, block, closeChip = true)
            assertDraws(list, *all)
        }
        main.onBackPressed()
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is ReportsFragment })
    }

    /** Opens the filter sheet of [history], picks block [block], closes its chip if [closeChip], and submits. */
    private fun filterByBlock(main: MainActivity, history: Fragment, block: String, closeChip: Boolean) {
        AppTestSupport.click(main.filterIcon)
        var sheet: FilterBottomSheetFragment? = null
        assertTrue(AppTestSupport.runUntil {
            StubCalls.find(history.childFragmentManager, FilterBottomSheetFragment::class.java)?.also { sheet = it } != null
        })
        val blocks = sheet!!.binding.root.findViewById<AutoCompleteTextView>(R.id.autoCompleteBlockSearch)
        assertTrue(AppTestSupport.runUntil { blocks.adapter?.count == 2 })
        // The dropdown, as typing opens it on a device (the sheet's window has no focus here), with every block.
        blocks.showDropDown()
        AppTestSupport.runUntil(1) { false }
        blocks.listSelection = (0 until blocks.adapter.count).first { blocks.adapter.getItem(it).toString() == block }
        blocks.performCompletion()
        if (closeChip) sheet!!.binding.root.findViewById<ChipGroup>(R.id.blockChipGroup).getChildAt(0).let { (it as Chip).performCloseIconClick() }
        AppTestSupport.click(sheet!!.binding.root.findViewById(R.id.submitBtn))
        assertTrue(AppTestSupport.runUntil { StubCalls.find(history.childFragmentManager, FilterBottomSheetFragment::class.java) == null })
    }

    @Test
    fun theDailyStatsTileShowsTodaysCountsFromTheServer() {
        val main = AppTestSupport.startSignedIn().get()
        logVehicleToday()
        val lists = reports(main)
        assertTrue(AppTestSupport.runUntil { lists.firstList.findViewHolderForAdapterPosition(0) != null })
        AppTestSupport.click(lists.firstList.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(AppTestSupport.runUntil { AppTestSupport.tabScreen(main) is DailyStatsFragment })
        val stats = AppTestSupport.tabScreen(main) as DailyStatsFragment
        assertTrue(AppTestSupport.runUntil { stats.adapter.currentList.size == 6 })
        val counts = stats.adapter.currentList.associate { it.visitorType to it.count }
        assertEquals(AppTestSupport.server().store().vehicleLogCount(), counts["Only Vehicles"])
        assertEquals(0, counts["Normal Visitor"])
    }

    @Test
    fun theVisitorHistoriesListTheDaysRowsOfTheirKindAndASearchAndABlockFilterNarrowThem() {
        val main = AppTestSupport.startSignedIn().get()
        aDayAtTheGate()
        reports(main)
        val tiles = { lists: EpoxyListsBinding -> lists.thirdList }
        checkHistory(main, tiles, 0, { DataBindingUtil.getBinding<FragmentVisitorHistoryBinding>(it.requireView())!!.run { rvVisitorHistory to searchInput } },
            arrayOf("Priya Sharma|1 Flat", "Arjun Das|1 Flat"), "Priya", arrayOf("Priya Sharma"), "B", arrayOf("Arjun Das"))
        checkHistory(main, tiles, 1, { (it as RegularVisitorHistoryFragment).bindValue.run { rvVisitorHistory to searchInput } },
            arrayOf("Kamala Devi|2 Flats", "Arjun Das|1 Flat"), "Kamala", arrayOf("Kamala Devi"), "B", arrayOf("Arjun Das"))
        checkHistory(main, tiles, 2, { (it as DeliveryHistoryFragment).bindValue.run { rvVisitorHistory to searchInput } },
            arrayOf("Kamala Devi|1 Flat", "Priya Sharma|1 Flat"), "Kamala", arrayOf("Kamala Devi"), "B", arrayOf("Priya Sharma"))
    }

    @Test
    fun theVehicleHistoriesListTheDaysVehiclesAndASearchAndABlockFilterNarrowThem() {
        val main = AppTestSupport.startSignedIn().get()
        aDayAtTheGate()
        reports(main)
        val tiles = { lists: EpoxyListsBinding -> lists.secondList }
        checkHistory(main, tiles, 0, { (it as VisitorVehicleHistoryFragment).bindValue.run { rvVisitorHistory to searchInput } },
            arrayOf("Priya Sharma|1 Flat|KA05MN1111", "Priya Sharma|1 Flat|KA09XY2222"), "KA05", arrayOf("KA05MN1111"),
            "B", arrayOf("KA09XY2222"))
        checkHistory(main, tiles, 1, { DataBindingUtil.getBinding<FragmentCommercialVehicleHistoryBinding>(it.requireView())!!.run { rvVehicleList to searchInput } },
            arrayOf("Water|KA01AB1234|A, 101", "Gas|KA02CD5678|B, 101"), "5678", arrayOf("Gas|KA02CD5678"))
    }
}
