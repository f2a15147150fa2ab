package media

import android.content.Context
import android.widget.ImageView
import imageloader.ImageLoader

/**
 * The image loader that mediaModule hands out, one per context.
 */
class MediaHelperImpl(private val context: Context) : ImageLoader<String> {
    override fun load(view: ImageView, src: String, block: (ImageView, String) -> Unit) {
        block(view, src)
    }
}
