package app.listeners

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.adapter.WithoutVehicleVisitorAdapter
import com.lanravik.sentinel.adapter.RegularVisitorHistoryAdapter

/**
 * Same dispatch as ViewClickListener: the type selects the branch, and target and item must be the
 * matching pair. Any type other than 0 or 1 is treated as a WithoutVehicleVisitorAdapter click.
 */
class VisitorClickListener(val type: Int, val target: Any?, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> NavigationUI.navigateUp(target as NavController, item as AppBarConfiguration)
            1 -> {
                val baseAdapter = target as RegularVisitorHistoryAdapter
                val entity = item as VisitorLogModel.VisitorLogResult
                baseAdapter.onClickButton.onVisitorLogClick(entity)
            }
            else -> {
                val baseAdapter =  target as WithoutVehicleVisitorAdapter
                val visitorDetails = item as VisitorDetails
                baseAdapter.onClickButton.onVisitorClick(visitorDetails)
            }
        }
    }
}
