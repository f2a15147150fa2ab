package imageloader

import android.widget.ImageView

/**
 * Shows src in view; block does the loading, so the caller picks how the image is fetched.
 */
interface ImageLoader<T> {
    fun load(view: ImageView, src: T, block: (ImageView, T) -> Unit)
}
