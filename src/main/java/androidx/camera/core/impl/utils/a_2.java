/*
 * Static wrappers that read a NotificationChannel's conversation id and remove long-lived
 * shortcuts through ShortcutManager.
 */
package androidx.camera.core.impl.utils;

import android.app.NotificationChannel;
import android.content.pm.ShortcutManager;

import java.util.List;

/** Helper class for accessing features in NotificationChannel and ShortcutManager. */
public final class a_2 {

    public static String d(NotificationChannel channel) {
        return channel.getConversationId();
    }

    /**
     * Passes the whole id list in one platform call.
     */
    public static void f(ShortcutManager manager, List<String> shortcuts) {
        manager.removeLongLivedShortcuts(shortcuts);
    }

}
