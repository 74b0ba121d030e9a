/*
 * Converts HTML markup into styled text through HtmlCompat.
 */
package com.sellavan.baseblock.util;

import androidx.core.text.HtmlCompat;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nExtended.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extended.kt\ncom/lihb/baseblock/util/ExtendedKt\n+ 2 SpannedString.kt\nandroidx/core/text/SpannedStringKt\n*L\n1#1,11:1\n28#2:12\n*S KotlinDebug\n*F\n+ 1 Extended.kt\ncom/lihb/baseblock/util/ExtendedKt\n*L\n9#1:12\n*E\n"})
public final class TextExtKt {
   @Nullable
   public static final CharSequence toSpanned(@Nullable String text) {
      // Returns null and "" unchanged; any other text is parsed in legacy mode, which separates
      // block elements with blank lines.
      if (text != null && text.length() != 0)
         return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
      return text;
   }
}
