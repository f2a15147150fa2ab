package scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The values read from a scanned code, kept in a form that can travel in a Bundle.
 */
@Parcelize
data class BarcodeResult(
    val rawValue: String?,
    val displayValue: String?
) : Parcelable
