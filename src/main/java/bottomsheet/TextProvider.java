/*
 * Supplies an optional piece of text, which may be null.
 */
package bottomsheet;

import org.jetbrains.annotations.Nullable;

public interface TextProvider {
    @Nullable
    CharSequence getText();
}
