package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import d9.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k9.c1_2;

import r.p0_2;
import r.r0_2;
import r.y0_2;

/**
 * Utility classes for accessing {@link ImageHeaderParser}s.
 */
public final class a_2 {

  /**
   * Mark read limit for the stream variants: 5 * 1024 * 1024 = 5,242,880 bytes. A parser that
   * reads past this many bytes from the mark may make the following reset() throw.
   */
  public static final int a = 5 * 1024 * 1024;

  /**
   * Returns the first result other than -1 that a parser reads from the file descriptor.
   */
  @y0_2(21)
  public static int a(
      @p0_2 List<ImageHeaderParser> parsers,
      @p0_2 final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @p0_2 final b_2 byteArrayPool) throws IOException {
    // Every parser gets its own new stream over the same descriptor. The rewinder is called again
    // in finally, so it runs whether the parser returns or throws.
    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        // This stays null if constructing the stream throws, which is why finally checks it before
        // calling p().
        c1_2 is = null;
        try {
          is = new c1_2(
              new FileInputStream(
                  parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.c(is, byteArrayPool);
        } finally {
          if (is != null) {
            is.p();
          }
          parcelFileDescriptorRewinder.a();
        }
      }
    });
  }

  /**
   * Returns the first result other than -1 that a parser reads from the stream, or -1 for a
   * null stream.
   */
  public static int b(
      @p0_2 List<ImageHeaderParser> parsers,
      @r0_2 InputStream is,
      @p0_2 final b_2 byteArrayPool) throws IOException {
    // A null stream gives -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    final InputStream toRestore;
    // Streams without mark support are wrapped in c1_2 before mark and reset are used. Streams
    // that support mark are used as they are.
    if (!is.markSupported()) {
      toRestore = new c1_2(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the start so that the stream can be reset after each parser.
    toRestore.mark(a);

    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        // The reset is in finally, so it also runs when a parser throws. An IOException from reset
        // itself propagates and stops the loop in d.
        try {
          return parser.c(toRestore, byteArrayPool);
        } finally {
          // Reset the stream to the mark so the next parser reads from the start.
          toRestore.reset();
        }
      }
    });
  }

  /**
   * Returns the first result other than -1 that a parser reads from the buffer, or -1 for a
   * null buffer.
   */
  public static int c(
      @p0_2 List<ImageHeaderParser> parsers,
      @r0_2 final ByteBuffer byteBuffer,
      @p0_2 final b_2 byteArrayPool) throws IOException {
    // A null buffer gives -1 without consulting any parser.
    if (byteBuffer == null) {
      return -1;
    } else {
      return d(parsers, new k_2() {
        @Override
        public int a(ImageHeaderParser parser) throws IOException {
          // The same buffer is handed to every parser in turn. w9.a_2.d runs after each one, even
          // on a throw, before the next parser sees it.
          try {
            return parser.b(byteBuffer, byteArrayPool);
          } finally {
            w9.a_2.d(byteBuffer);
          }
        }
      });
    }
  }

  /**
   * Returns the first orientation that is not -1, in list order. Later parsers are never asked. An
   * empty list gives -1. An exception from a reader stops the loop and propagates.
   */
  public static int d(
      @p0_2 List<ImageHeaderParser> parsers,
      k_2 orientationReader) throws IOException {
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = orientationReader.a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  /**
   * Reads the type header of the image from the file pointed to by the file descriptor through the
   * provided parsers.
   */
  @p0_2
  @y0_2(21)
  public static ImageHeaderParser.ImageType e(
      @p0_2 List<ImageHeaderParser> parsers,
      @p0_2 final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @p0_2 final b_2 byteArrayPool)
      throws IOException {
    return h(
        parsers, new l_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            // This follows the same pattern as the orientation read: a fresh stream per parser,
            // p() only if the stream was built, and the rewinder called in finally.
            c1_2 is = null;
            try {
              is = new c1_2(
                  new FileInputStream(
                      parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.e(is);
            } finally {
              if (is != null) {
                is.p();
              }
              parcelFileDescriptorRewinder.a();
            }
          }
        });
  }

  /**
   * Reads the type header of the image from the stream through the provided parsers.
   */
  @p0_2
  public static ImageHeaderParser.ImageType f(@p0_2 List<ImageHeaderParser> parsers,
      @r0_2 InputStream is, @p0_2 final b_2 byteArrayPool) throws IOException {
    // A null stream reports UNKNOWN without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream toRestore;
    if (!is.markSupported()) {
      toRestore = new c1_2(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the start so that the stream can be reset after each parser.
    toRestore.mark(a);

    return h(parsers, new l_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.e(toRestore);
        } finally {
          // Reset the stream to the mark so the next parser reads from the start.
          toRestore.reset();
        }
      }
    });
  }

  /**
   * Reads the type header of the image from the buffer through the provided parsers.
   */
  @p0_2
  public static ImageHeaderParser.ImageType g(
      @p0_2 List<ImageHeaderParser> parsers, @r0_2 final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    } else {
      return h(parsers, new l_2() {
        @Override
        public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
          try {
            return parser.a(byteBuffer);
          } finally {
            w9.a_2.d(byteBuffer);
          }
        }
      });
    }
  }

  /**
   * Returns the first type that is not UNKNOWN, in list order. An empty list, or all parsers
   * answering UNKNOWN, gives UNKNOWN.
   */
  @p0_2
  public static ImageHeaderParser.ImageType h(
      @p0_2 List<ImageHeaderParser> parsers, l_2 typeReader) throws IOException {
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = typeReader.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Returns true if any parser reports true for the file pointed to by the file descriptor.
   */
  @y0_2(21)
  public static boolean i(
      @p0_2 List<ImageHeaderParser> parsers,
      @p0_2 final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @p0_2 final b_2 byteArrayPool)
      throws IOException {
    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        c1_2 is = null;
        try {
          is = new c1_2(
              new FileInputStream(
                  parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.f(is, byteArrayPool);
        } finally {
          if (is != null) {
            is.p();
          }
          parcelFileDescriptorRewinder.a();
        }
      }
    });
  }

  /**
   * Returns true if any parser reports true for the stream, false for a null stream.
   */
  public static boolean j(@p0_2 List<ImageHeaderParser> parsers,
                          @r0_2 InputStream is,
                          @p0_2 final b_2 byteArrayPool) throws IOException {
    if (is == null) {
      return false;
    }

    final InputStream toRestore;
    if (!is.markSupported()) {
      toRestore = new c1_2(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the start so that the stream can be reset after each parser.
    toRestore.mark(a);

    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.f(toRestore, byteArrayPool);
        } finally {
          // Reset the stream to the mark so the next parser reads from the start.
          toRestore.reset();
        }
      }
    });
  }

  /**
   * Returns true if any parser reports true for the buffer, false for a null buffer.
   */
  public static boolean k(
      @p0_2 List<ImageHeaderParser> parsers,
      @r0_2 final ByteBuffer byteBuffer,
      @p0_2 final b_2 byteArrayPool) throws IOException {
    // A null buffer reports false without consulting any parser.
    if (byteBuffer == null) {
      return false;
    } else {
      return l(parsers, new j_2() {
        @Override
        public boolean a(ImageHeaderParser parser) throws IOException {
          try {
            return parser.d(byteBuffer, byteArrayPool);
          } finally {
            w9.a_2.d(byteBuffer);
          }
        }
      });
    }
  }

  /**
   * Short-circuits on the first parser that reports true. Only a full pass with every answer
   * false, or an empty list, gives false.
   */
  public static boolean l(
      @p0_2 List<ImageHeaderParser> parsers, j_2 alphaChecker) throws IOException {
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = parsers.get(i);
      boolean hasAlpha = alphaChecker.a(parser);
      if (hasAlpha) {
        return true;
      }
    }

    return false;
  }


  /**
   * Reads an orientation from one parser. -1 means this parser has no answer and d moves on to the
   * next.
   */
  public interface k_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Reads an image type from one parser. UNKNOWN means h moves on to the next.
   */
  public interface l_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Reports alpha from one parser. false means l moves on to the next.
   */
  public interface j_2 {
    boolean a(ImageHeaderParser parser) throws IOException;
  }

}
