/*
 * Builds the entry menu for an Epoxy controller. invoke adds one EntryListModel_ per EntryList
 * item, keyed by its id. Each model's click passes that id to onEntryClick, which picks a
 * navigation action and fires it through safeNavigate on the given EntryFragment.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.lanravik.sentinel.EntryListModel_
import com.lanravik.sentinel.state.EntryList
import com.lanravik.sentinel.util.safeNavigate

class PopulateEntryListLambda(
    private val entryList: List<EntryList>,
    private val fragment: EntryFragment
) : (EpoxyController) -> Unit {

    /**
     * Items are added in list order, and each entry's id becomes its model id, so ids should be
     * unique within the list.
     */
    override fun invoke(withModels: EpoxyController) {
        entryList.forEach { entry ->
            EntryListModel_()
                .id(entry.id.toLong())
                .data(entry)
                .onClickNavigate { view -> onEntryClick(fragment, entry, view) }
                .addTo(withModels)
        }
    }

    private fun onEntryClick(fragment: EntryFragment, data: EntryList, view: View) {
        // Ids 1 and 3 open the same visitor search, differing only in the string passed; any id
        // outside 1 to 4 matches no branch and the click does nothing.
        when (data.id) {
            1 -> {
                val action = NavigateToVisitorSearchDirections("PERSONAL_VISITOR_ENTRY")
                fragment.safeNavigate(action)
            }

            2 -> {
                val action =
                    NavigateToVerifyRegularVisitorFragment("ENTRY_SECTION_REGULAR_VISITOR_ENTRY", null)
                fragment.safeNavigate(action)
            }

            3 -> {
                val action =
                    NavigateToVisitorSearchDirections("COMMERCIAL_VISITOR_ENTRY")
                fragment.safeNavigate(action)
            }

            4 -> {
                val action =
                    NavigateToVehicleEntryScreen("VEHICLE_ENTRY")
                fragment.safeNavigate(action)
            }

        }
    }

}
