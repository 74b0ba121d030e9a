package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compressor in the manner of Luban: decodes the image scaled down so that its long side is
 * at most 1280 px, turns camera photos upright from their EXIF orientation, and writes it as a
 * JPEG into the output directory. A file of at most maxCount KB is returned unchanged.
 */
public final class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private boolean rotateByExif;
    private int ignoreSizeKb;
    private File file;
    private String outputDir;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor from(Context context) {
        return new ImageCompressor(context);
    }

    /** true: turn camera photos upright from their EXIF orientation. */
    public ImageCompressor showCamera(boolean rotateByExif) {
        this.rotateByExif = rotateByExif;
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public ImageCompressor maxCount(int ignoreSizeKb) {
        this.ignoreSizeKb = ignoreSizeKb;
        return this;
    }

    public ImageCompressor setFile(File file) {
        this.file = file;
        return this;
    }

    public ImageCompressor setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public List<File> compress() throws IOException {
        List<File> result = new ArrayList<>();
        if (file.length() <= ignoreSizeKb * 1024L) {
            result.add(file);
            return result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            matrix.postScale(scale, scale);
        }
        if (rotateByExif) {
            matrix.postRotate(new ExifInterface(file.getAbsolutePath()).getRotationDegrees());
        }
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(outputDir != null ? outputDir : context.getCacheDir().getAbsolutePath());
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        result.add(out);
        return result;
    }
}
