/*
 * Runs on IntentService's worker thread, one intent at a time. actionStart puts the URL in the url
 * extra, and onHandleIntent streams the response body into a file named after the text that
 * follows the URL's last slash. A download that fails with an IOException is logged, not retried.
 */
package move.car.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's package into the app's files dir, named as the last part of the URL.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        // A URL ending in /app.apk gives app.apk; an existing file of that name is overwritten.
        File file = new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both streams close when the block ends, even when a read or write throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            Log.i("DownloadService", "下载完成：" + file);
        } catch (IOException e) {
            Log.e("DownloadService", "下载失败：" + url, e);
        } finally {
            // Null when building or opening the URL threw before openConnection returned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
