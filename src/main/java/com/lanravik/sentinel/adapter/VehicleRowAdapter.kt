/*
 * Binds vehicle entries into visitor-style cards, showing the unit address, a clock time parsed
 * from a UTC timestamp, the vehicle number with its wheel count, entry and exit times, the
 * category and a photo loaded by Glide. Rows use the item_commercial_vehicle_list layout and
 * ItemDiffCallback diffing.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanravik.network.model.VehicleModel
import com.lanravik.sentinel.R
import app.databinding.VisitorCardBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VehicleRowAdapter :
    ListAdapter<VehicleModel.Row, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<VisitorCardBinding>(
            LayoutInflater.from(parent.context), R.layout.item_commercial_vehicle_list, parent, false
        )

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curItem = getItem(position)

        (holder as BindingViewHolder).binding.apply {
            if (this is VisitorCardBinding) {
                addressText.text = "${curItem.unit?.blockName}, ${curItem.unit?.unitNumber}"

                var formattedDate: String? = null
                // The timestamp is parsed in UTC with a literal Z suffix, then reformatted as
                // hh:mm a by a new formatter in the device's default zone. For example,
                // 18:30:00.000Z becomes 12:00 AM on a device five and a half hours ahead of UTC.
                try {
                    val utc = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    var date = ""
                    if (!curItem.unFormatDate.isNullOrEmpty()) {
                        date = curItem.unFormatDate as String
                    }
                    if (date.isNotEmpty()) {
                        var sdf = SimpleDateFormat(utc, Locale.getDefault())
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val gpsUTCDate: Date? = sdf.parse(date)
                        if (gpsUTCDate != null) {
                            sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                            formattedDate = sdf.format(gpsUTCDate.time)
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (ignore: Throwable) {
                }
                // A null or empty unFormatDate, a parse failure or any other throwable leaves
                // formattedDate null, which clears the date text.
                dateText.text = formattedDate

                // A type of 4 shows as "(4 Wheeler)" after the number.
                statusText.text = "${curItem.vehicleNumber} (${curItem.type} Wheeler)"
                // The exit time is added on a new line only when outTime is present, so an open
                // entry shows createdAt alone.
                phoneText.text =
                    "${curItem.createdAt}" + if (!curItem.outTime.isNullOrEmpty()) " -\n${curItem.outTime}" else ""
                nameText.text = curItem.category
                // The profile icon stands in while the photo loads and when loading fails.
                Glide.with(photoView).load(curItem.vehicleImage)
                    .placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon).into(photoView)
            }
        }
    }
}
