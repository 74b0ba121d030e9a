package permission;

import java.util.List;

/**
 * Every callback is an empty default, so subclasses override only the events they need.
 */
@r.d1_2(r.d1_2.a_2.LIBRARY_GROUP_PREFIX)
public abstract class BrowserCallback {
    @r.d_2
    public void onInfoAdded(List<androidx.core.content.pm.a_2> list) {
    }

    @r.d_2
    public void onInfoChanged(List<androidx.core.content.pm.a_2> list) {
    }

    @r.d_2
    public void onNamesAdded(List<String> list) {
    }

    @r.d_2
    public void onNamesChanged(List<String> list) {
    }

    @r.d_2
    public void onReset() {
    }
}
