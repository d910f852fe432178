// Stand-in for Luban 1.1 (top.zibin:Luban, cannot be had here): compresses each image on a worker
// thread as Luban does - an image over ignoreBy KB is decoded with Luban's sample size, turned by
// its EXIF orientation and written as a JPEG of quality 60 into the target folder; a smaller one is
// passed through unchanged. The listener hears onStart, then onSuccess per file or onError.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final String mTargetDir;
    private final int mLeastCompressSize;
    private final OnCompressListener mCompressListener;
    private final List<String> mPaths;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        mTargetDir = builder.mTargetDir;
        mLeastCompressSize = builder.mLeastCompressSize;
        mCompressListener = builder.mCompressListener;
        mPaths = builder.mPaths;
        mContext = builder.context;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (mPaths == null || mPaths.isEmpty()) {
            if (mCompressListener != null) mCompressListener.onError(new NullPointerException("image file cannot be null"));
            return;
        }
        for (final String path : mPaths) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCompressListener != null) mCompressListener.onStart();
                        }
                    });
                    try {
                        final File result = compress(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) mCompressListener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) mCompressListener.onError(e);
                            }
                        });
                    }
                }
            });
        }
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (mLeastCompressSize > 0 && source.length() <= ((long) mLeastCompressSize << 10)) {
            return source;
        }
        // With no target folder this stub writes into the internal cache folder, whereas Luban's
        // default folder of the same name lies under the external cache folder.
        String dir = mTargetDir != null ? mTargetDir : mContext.getCacheDir().getAbsolutePath() + "/luban_disk_cache";
        new File(dir).mkdirs();
        // The name always ends in .jpg here, while Luban takes the suffix from the source image's
        // decoded MIME type.
        File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode image " + path);
        // Rotation by the EXIF orientation is applied to any decodable image here, whereas Luban
        // reads the orientation and turns the bitmap only when the source is a JPEG.
        int degree = new ExifInterface(path).getRotationDegrees();
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    /** Luban's sample size for a picture of the given size. */
    private static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    public static class Builder {
        private final Context context;
        private String mTargetDir;
        private int mLeastCompressSize = 100;
        private OnCompressListener mCompressListener;
        private final List<String> mPaths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        public Builder ignoreBy(int size) {
            mLeastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
