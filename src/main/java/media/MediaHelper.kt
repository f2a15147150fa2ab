package media

import android.widget.ImageView

/**
 * Puts an image from a source of type T into a view; the caller's block does the loading.
 */
interface MediaHelper<T> {
    fun load(view: ImageView, source: T, block: (ImageView, T) -> Unit)
}
