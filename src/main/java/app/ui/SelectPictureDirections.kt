/*
 * Navigation directions for the select picture action, carrying the photo path as a photoFile
 * string argument. They can only be built through navigateToSelectPictureScreen, because the
 * constructor is private.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanravik.sentinel.R

class SelectPictureDirections private constructor(
  private val photoFile: String
) : NavDirections {
  override val actionId: Int = R.id.navigate_to_select_picture_screen

  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so changing a returned bundle does not alter these
      // directions.
      val result = Bundle()
      result.putString("photoFile", this.photoFile)
      return result
    }

  /**
   * Equality and hashCode depend only on photoFile, so two directions to the same path compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as SelectPictureDirections
    if (photoFile != other.photoFile) return false

    return true
  }

  override fun hashCode(): Int {
    return photoFile.hashCode()
  }

  override fun toString(): String =
      "NavigateToSelectPictureScreen(photoFile=$photoFile)"

  companion object {
    fun navigateToSelectPictureScreen(photoFile: String): NavDirections =
        SelectPictureDirections(photoFile)
  }
}
