package media

import android.content.Context
import android.widget.ImageView

/**
 * Created per screen with that screen's context (mediaModule).
 */
class MediaHelperImpl(context: Context) : MediaHelper<String> {
    override fun load(view: ImageView, source: String, block: (ImageView, String) -> Unit) = block(view, source)
}
