/*
 * Data binding adapters that turn layout attributes into view changes: Glide loads that show one
 * shared drawable while loading and on failure, visibility switches, input error text, labelled
 * vehicle and visitor fields, a masked code and a spring scale-and-fade. Plain helpers build a
 * message dialog, a checkout label and a company dropdown. The top-level extensions form a small
 * builder: showDialog fills an AlertDialogData through its block, where positiveButton and
 * negativeButton attach listeners, then passes it to showAlertDialog.
 */
package com.lanravik.sentinel.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.github.dormetia.springx.ViewPropertySpringAnimator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.network.model.CompanyList
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.fragment.DialogClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object BindingAdapters {

    /**
     * Springs scale X, scale Y and alpha together to 0 when hide is true and to 1 otherwise.
     * Visibility never changes, so the hidden view keeps its layout space. The animator is cached
     * in the view's tag, so rebinding reuses it.
     */
    @JvmStatic
    @BindingAdapter("animateAlpha")
    fun setAnimatedAlpha(view: View, hide: Boolean) {
        val value = if (hide) 0f else 1f
        val key = com.github.dormetia.springx.R.id.view_property_spring_animator_key
        val animator = view.getTag(key) as? ViewPropertySpringAnimator
            ?: ViewPropertySpringAnimator(view).also { view.setTag(key, it) }
        animator.stiffness = 10000f
        animator.animateScaleX(value)
        animator.animateScaleY(value)
        animator.animateAlpha(value)
        // Start each queued animation with its spring settings
        val pending = animator.pendingAnimations.toList()
        // The queue is cleared before starting so a later bind does not start these items again;
        // the loop walks the copy taken above.
        animator.pendingAnimations.clear()
        for (item in pending) {
            val config = item.config
            val animation = item.animation
            animation.setMinValue(config.minValue)
            animation.setMaxValue(Float.MAX_VALUE)
            // Without a spring there is nothing to take the damping, stiffness and final position,
            // so a default one is made.
            if (animation.spring == null) {
                animation.setSpring(SpringForce())
            }
            animation.spring.setDampingRatio(config.dampingRatio)
            animation.spring.setStiffness(config.stiffness)
            animation.spring.setFinalPosition(config.finalValue)
            item.animation.start()
        }
    }

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun loadImageResource(view: ImageView, @DrawableRes resId: Int) {
        // The same button-shape drawable appears while loading and if the load fails; imageUri and
        // imageUrl do likewise.
        Glide.with(view)
            .load(resId)
            .placeholder(R.drawable.button_shape_security_deep_blue)
            .error(R.drawable.button_shape_security_deep_blue)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("imageUri")
    fun loadImageUri(view: ShapeableImageView, uri: Uri?) {
        Glide.with(view)
            .load(uri)
            .placeholder(R.drawable.button_shape_security_deep_blue)
            .error(R.drawable.button_shape_security_deep_blue)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageUrl(view: ImageView, url: String?) {
        Glide.with(view)
            .load(url)
            .placeholder(R.drawable.button_shape_security_deep_blue)
            .error(R.drawable.button_shape_security_deep_blue)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("errorText")
    fun setErrorText(view: TextInputLayout, @StringRes message: Int?) {
        val context = view.context
        // A resource id shows that string as the error; null turns error display off and then sets
        // the error from R.string.empty.
        if (message != null) {
            view.error = context.getString(message)
        } else {
            view.isErrorEnabled = false
            view.error = context.getString(R.string.empty)
        }
    }

    @SuppressLint("SetTextI18n")
    @JvmStatic
    @BindingAdapter("vehicleNumber")
    fun setVehicleNumber(view: TextView, vehicle: String?) {
        // Null and empty both give the N.A text; AB12 gives Vehicle No: AB12.
        view.text = if (vehicle.isNullOrEmpty()) "Vehicle No: N.A"
        else "Vehicle No: $vehicle"
    }

    @JvmStatic
    @BindingAdapter("vehicleCheckInTime")
    fun setVehicleCheckInTime(view: TextView, vehicle: CommercialVehicle?) {
        // Only the time of day is kept: createdAt is read as day-month-year plus 12-hour time and
        // written back as hh:mm a, so a value ending 02:30 PM shows 02:30 PM. A null vehicle or
        // createdAt leaves the text blank.
        val dateInput = vehicle?.createdAt
        val inputFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
        val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // A time that does not parse, such as one with other AM/PM markers, leaves the text blank.
        val date = dateInput?.let { try { inputFormat.parse(it) } catch (e: ParseException) { null } }

        view.text = if (date != null) {
            outputFormat.format(date)
        } else {
            ""
        }
    }

    @JvmStatic
    fun createMessageDialog(context: Context, setText: String): AlertDialog {
        // The dialog_message layout is inflated without a parent and its title is set. The dialog
        // is returned unshown, and outside touches do not dismiss it.
        val builder = AlertDialog.Builder(context)
        val li = LayoutInflater.from(context)
        val dialogView = li.inflate(R.layout.dialog_message, null)
        val t = dialogView.findViewById<TextView>(R.id.title)
        t.text = setText
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @JvmStatic
    @BindingAdapter("toSecretCode")
    fun setMaskedText(view: TextView, text: String?) {

        if (text.isNullOrEmpty()) {
            view.text = ""
        } else {

            // Texts of 5 chars or fewer show as they are. Longer ones lose all whitespace, keep
            // the first 5 chars and show a ✱ for each char after that, so ABCDEFGH shows ABCDE✱✱✱.
            // The length test runs before whitespace is removed, so AB CD E (7 chars) strips to
            // ABCDE and shows no stars.
            val mask = if (text.length > 5) {
                val sb = StringBuilder()

                text.trim { it <= ' ' }
                    .replace("\\s+".toRegex(), "")
                    .let { input ->

                        when (input.length) {
                            0 -> emptyList<Char>()
                            1 -> listOf(input[0])
                            else -> input.toList()
                        }

                    }
                    .run {

                        (0 until minOf(5, size)).forEach { index ->
                            sb.append(this[index])
                        }

                        (6..this.size).forEach { _ -> sb.append("✱") }
                    }

                sb.toString()

            } else text

            view.text = mask
        }

    }

    @JvmStatic
    @BindingAdapter("additionalVisitor")
    fun setAdditionalVisitor(view: TextView, visitor: String?) {
        // A count of 0 reads as N.A, the same as null or empty.
        view.text =
            if (visitor.isNullOrEmpty() || visitor == "0") "Additional Visitor: N.A" else "Additional Visitor: $visitor"
    }
    @JvmStatic
    @BindingAdapter("address")
    fun setAddress(view: TextView, address: String?) {
        // Only null or empty gives N.A; a string of spaces is shown as is.
        view.text =
            if (address.isNullOrEmpty()) "N.A" else address
    }

    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        // INVISIBLE, not GONE, so the view keeps its space in the layout.
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A null vehicle also reads Inside.
     */
    @JvmStatic
    fun bindCheckoutStatus(view: TextView, vehicle: CommercialVehicle?) {
        // A vehicle with no out time is still inside.
        view.text = if (vehicle?.outTime == null) "Inside" else "Checked Out"
    }

    /**
     * Lists the company names; picking one hands its CompanyList to onSelect. The row's own click
     * listener takes the click from the list, so it passes the pick on to the list as well, which
     * fills in the text and closes the popup.
     */
    @JvmStatic
    fun createDropdownAdapter(context: Context, companies: List<CompanyList>, onSelect: (CompanyList) -> Unit): ArrayAdapter<String> =
        object : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, companies.map { it.companyName }) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                super.getView(position, convertView, parent).apply {
                    setOnClickListener {
                        (parent as? AdapterView<*>)?.performItemClick(this, position, getItemId(position))
                        // Companies are matched by name, so when two share a name the first is
                        // passed on; if none matches, onSelect is not called.
                        companies.firstOrNull { it.companyName == getItem(position) }?.let(onSelect)
                    }
                }
        }
}

fun Context.createMessageDialog(setText: String): AlertDialog = BindingAdapters.createMessageDialog(this, setText)

/**
 * Each call replaces any earlier negative listener with one built from null and set up by the
 * block.
 */
fun AlertDialogData.negativeButton(block: AlertDialogButtonListener.() -> Unit) {
    negative = AlertDialogButtonListener(null).apply(block)
}

fun AlertDialogData.positiveButton(block: AlertDialogButtonListener.() -> Unit) {
    positive = AlertDialogButtonListener(null).apply(block)
}

/**
 * context is null while the fragment is detached, in which case no dialog appears.
 */
fun Fragment.showDialog(block: AlertDialogData.() -> Unit) {
    context.showAlertDialog(AlertDialogData().apply(block))
}

fun Context?.showAlertDialog(data: AlertDialogData) {

    // Button text comes from data and is null when a button is not set. Back presses and outside
    // touches cannot cancel this dialog.
    this?.let { ctx ->
        MaterialAlertDialogBuilder(ctx)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.positive?.text, DialogClickListener(data, 1))
            .setNegativeButton(data.negative?.text, AlertDialogClickListener(data))
            .setCancelable(false)
            .show()
    }
}

fun Fragment.showConfirmDialog(message: String) {
    // requireContext throws when the fragment is detached, unlike showDialog, which shows nothing;
    // this dialog stays cancellable.
    val builder = AlertDialog.Builder(requireContext())
    builder.setMessage(message)
        .setPositiveButton(
            "Yes", SettingsDialogClickListener(this, 0)
        )
        .setNegativeButton("Cancel", FragmentDialogClickListener(this))
    builder.show()
}
