/*
 * Contract for items that supply a non-null name through getName.
 */
package app.tooltip;

import org.jetbrains.annotations.NotNull;

public interface NamedItem {
    @NotNull
    String getName();
}
