package com.lanravik.sentinel.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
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
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.fragment.DialogClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reuses the animator kept in the view's tag, so repeated binds drive one animator instead of
 * creating a new one each time.
 */
@BindingAdapter("animateAlpha")
fun animateAlpha(view: View, hide: Boolean) {
    val value = if (hide) 0f else 1f
    val key = com.github.dormetia.springx.R.id.view_property_spring_animator_key
    val animator = view.getTag(key) as? ViewPropertySpringAnimator
        ?: ViewPropertySpringAnimator(view).also { view.setTag(key, it) }
    animator.d = 10000f
    animator.c(value)
    animator.d(value)
    animator.a(value)
    // Start each queued animation with its spring settings
    val pending = animator.a.toList()
    // The queue is copied and cleared first so each queued animation is started once and a later
    // bind does not start it again.
    animator.a.clear()
    for (item in pending) {
        val config = item.b_3
        val animation = item.a
        animation.setMinValue(config.a)
        // No upper bound: only the minimum from the config limits the animated value.
        animation.setMaxValue(Float.MAX_VALUE)
        if (animation.spring == null) {
            // An animation may have no spring yet; one is created so the settings below can be
            // applied.
            animation.setSpring(SpringForce())
        }
        animation.spring.setDampingRatio(config.b)
        animation.spring.setStiffness(config.c)
        animation.spring.setFinalPosition(config.d)
        item.a.start()
    }
}

@BindingAdapter("imageDrawable")
fun loadImageResource(view: ImageView, @DrawableRes resId: Int) {
    Glide.with(view)
        .load(resId)
        .placeholder(R.drawable.button_shape_security_deep_blue)
        .error(R.drawable.button_shape_security_deep_blue)
        .into(view)
}

@BindingAdapter("imageUri")
fun loadImageUri(view: ShapeableImageView, uri: Uri?) {
    Glide.with(view)
        .load(uri)
        .placeholder(R.drawable.button_shape_security_deep_blue)
        .error(R.drawable.button_shape_security_deep_blue)
        .into(view)
}

@BindingAdapter("imageUrl")
fun loadImageUrl(view: ImageView, url: String?) {
    Glide.with(view)
        .load(url)
        .placeholder(R.drawable.button_shape_security_deep_blue)
        .error(R.drawable.button_shape_security_deep_blue)
        .into(view)
}

fun AlertDialogData.negativeButton(block: DialogButton.() -> Unit) {
    negative = DialogButton(null).apply(block)
}

fun AlertDialogData.positiveButton(block: DialogButton.() -> Unit) {
    positive = DialogButton(null).apply(block)
}

fun Fragment.showDialog(block: AlertDialogData.() -> Unit) {
    showAlertDialog(context, AlertDialogData(0).apply(block))
}

fun showAlertDialog(context: Context?, data: AlertDialogData) {

    // With a null context, as for a detached fragment, no dialog is shown and nothing fails.
    context?.let { ctx ->
        MaterialAlertDialogBuilder(ctx)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.positive?.text, DialogClickListener(data, 1))
            .setNegativeButton(data.negative?.text, AlertDialogClickListener(data))
            .setCancelable(false)
            .show()
    }
}

@BindingAdapter("isVisible")
fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("errorText")
fun setErrorText(view: TextInputLayout, @StringRes message: Int?) {
    val context = view.context
    if (message != null) {
        view.error = context.getString(message)
    } else {
        // Turning the error off removes the error text and the space reserved for it.
        view.isErrorEnabled = false
        view.error = context.getString(R.string.empty)
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("vehicleNumber", "vehicleState")
fun TextView.setVehicleNumber(vehicle: String?) {
    this.text = if (vehicle.isNullOrEmpty()) "Vehicle No: N.A"
    else "Vehicle No: $vehicle"
}

@BindingAdapter("vehicleCheckInTime")
fun TextView.setVehicleCheckInTime(vehicle: CommercialVehicle?) {
    val dateInput = vehicle?.createdAt
    // Input is 12-hour time with an AM/PM marker; only the time part is shown.
    val inputFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
    val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val date = dateInput?.let { inputFormat.parse(it) }

    this.text = if (date != null) {
        outputFormat.format(date)
    } else {
        ""
    }
}

fun Fragment.showConfirmDialog(message: String) {
    val builder = AlertDialog.Builder(requireContext())
    builder.setMessage(message)
        .setPositiveButton(
            "Yes", SettingsDialogClickListener(this, 0)
        )
        .setNegativeButton("Cancel", FragmentDialogClickListener(this))
    builder.show()
}

fun createMessageDialog(context: Context, setText: String): AlertDialog {
    val builder = AlertDialog.Builder(context)
    val li = LayoutInflater.from(context)
    val dialogView = li.inflate(R.layout.dialog_message, null)
    val t = dialogView.findViewById<TextView>(R.id.title)
    t.text = setText
    builder.setView(dialogView)
    val dialog = builder.create()
    // Returned without being shown; the caller decides when to show it.
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}

@BindingAdapter("toSecretCode")
fun TextView.setMaskedText(text: String?) {

    if (text.isNullOrEmpty()) {
        this.text = ""
    } else {

        // Up to five characters are shown unchanged. Longer values keep the first five and mask
        // the rest, e.g. "ABCDEFGH" becomes "ABCDE✱✱✱", the same length as the input.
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

                    (0..4).forEach { index ->
                        sb.append(this[index])
                    }

                    (6..this.size).forEach { _ -> sb.append("✱") }
                }

            sb.toString()

        } else text

        this.text = mask
    }

}

@BindingAdapter("additionalVisitor")
fun TextView.setAdditionalVisitor(visitor: String?) {
    // "0" counts as no additional visitors, like null or empty.
    this.text =
        if (visitor.isNullOrEmpty() || visitor == "0") "Additional Visitor: N.A" else "Additional Visitor: $visitor"
}
@BindingAdapter("address")
fun TextView.setAddress(address: String?) {
    this.text =
        if (address.isNullOrEmpty()) "N.A" else address
}
