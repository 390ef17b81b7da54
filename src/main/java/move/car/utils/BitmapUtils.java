/*
 * Compresses a list of image files strictly one at a time through ApiClient.pictureCompression and
 * hands every resulting path to a single callback. Each compression's listener starts the next
 * step. The growing done list holds one entry per finished input, and its size is the index of the
 * next path to compress.
 */
package move.car.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import move.car.api.ApiClient;

import top.zibin.luban.OnCompressListener;

public class BitmapUtils {

    public interface OnPhotoCompressionCallback {
        void onCompressionCallback(List<String> imagePaths);
    }

    /**
     * Compresses the images one after another and hands back the compressed files' paths in the
     * order given. A picture that cannot be compressed is handed back as it is.
     */
    public static void pictureCompression(Context context, List<String> paths, OnPhotoCompressionCallback callback) {
        compressNext(context, paths, new ArrayList<String>(), callback);
    }

    private static void compressNext(final Context context, final List<String> paths, final List<String> done,
                                     final OnPhotoCompressionCallback callback) {
        // The run ends once every input has an output. An empty paths list calls back straight
        // away with an empty list.
        if (done.size() == paths.size()) {
            callback.onCompressionCallback(done);
            return;
        }
        // done holds exactly one entry per finished input, so its size picks the next path; after
        // two results, for example, index 2 is next.
        final String path = paths.get(done.size());
        ApiClient.pictureCompression(context, new File(path), new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Recursion happens from the listener, so the next file only starts after this one
                // has reported back.
                done.add(file.getPath());
                compressNext(context, paths, done, callback);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the uncompressed path takes this slot, so position i of done still
                // matches position i of paths.
                done.add(path);
                compressNext(context, paths, done, callback);
            }
        });
    }
}
