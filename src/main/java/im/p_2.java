/*
 * Lets one serializer's structure be reused under another serial name. A caller builds a p_2 from
 * a name and an existing descriptor. Structural queries such as the kind, the element names and
 * counts, nullability and annotations then come straight from that descriptor. Only the name
 * differs, so formats that key on getSerialName see the new name while encoding the same shape.
 */
package im;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ExperimentalSerializationApi;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Wraps another SerialDescriptor under a different serial name. Every query is forwarded to
 * original except getSerialName(), which answers with serialName.
 */
public final class p_2 implements SerialDescriptor {

    /**
     * Receives every forwarded query, so its element indices and counts define the valid index
     * range for all index-taking methods here.
     */
    public final SerialDescriptor original;
    @NotNull
    public final String serialName;

    @Override
    @NotNull
    public List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    @NotNull
    public SerialKind getKind() {
        return this.original.getKind();
    }

    @Override
    public boolean isNullable() {
        return this.original.isNullable();
    }

    @Override
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override
    @ExperimentalSerializationApi
    public int getElementIndex(@NotNull String name) {
        // Rejects a null name here before delegating, so the wrapped descriptor never receives
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        return this.original.getElementIndex(name);
    }

    @Override
    public int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    @ExperimentalSerializationApi
    @NotNull
    public String getElementName(int index) {
        // Index bounds are not checked here, so an out-of-range index fails, or not, exactly as it
        // does in the wrapped descriptor.
        return this.original.getElementName(index);
    }

    @Override
    @ExperimentalSerializationApi
    @NotNull
    public List<Annotation> getElementAnnotations(int index) {
        return this.original.getElementAnnotations(index);
    }

    @Override
    @ExperimentalSerializationApi
    @NotNull
    public SerialDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    @NotNull
    public String getSerialName() {
        // This is the only member not forwarded, so the wrapped object's own getSerialName() is
        // never consulted.
        return this.serialName;
    }

    @Override
    @ExperimentalSerializationApi
    public boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    /**
     * Both arguments are checked for null first, so a constructed wrapper always has a name and a
     * target.
     */
    public p_2(@NotNull String serialName, @NotNull SerialDescriptor original) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        this.serialName = serialName;
    }
}
