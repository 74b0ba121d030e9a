/*
 * Receives notifications that shortcut-info lists or name lists were added or changed, and that a
 * reset happened. Every method has an empty default body, so subclasses override only those they
 * need, and each may run on any thread.
 */
package permission;

import java.util.List;

import androidx.annotation.AnyThread;
import androidx.annotation.RestrictTo;
import androidx.core.content.pm.ShortcutInfoCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class BrowserCallback {
    @AnyThread
    public void onInfoAdded(List<ShortcutInfoCompat> list) {
    }

    @AnyThread
    public void onInfoChanged(List<ShortcutInfoCompat> list) {
    }

    @AnyThread
    public void onNamesAdded(List<String> list) {
    }

    @AnyThread
    public void onNamesChanged(List<String> list) {
    }

    @AnyThread
    public void onReset() {
    }
}
