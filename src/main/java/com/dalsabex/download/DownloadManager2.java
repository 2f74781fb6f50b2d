package com.dalsabex.download;

import android.net.Uri;
import android.os.Environment;

import com.dalsabex.DalsaBex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads a file over HTTP into the app's download folder, on the caller's thread.
 */
public class DownloadManager2 {
    private static DownloadManager2 instance;

    private static final int TIMEOUT_MS = 15000;

    /** The urls downloading now, each with whether it has been cancelled. */
    private final Map<String, Boolean> running = new ConcurrentHashMap<>();

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    /**
     * The app's own external folder, so writing there needs no storage permission.
     */
    public String getDownloadDir() {
        return DalsaBex.getInstance().getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /** The last segment of the url's path, e.g. "game.apk". */
    public String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    public String getDownloadPath(String url) {
        return new File(getDownloadDir(), getFileName(url)).getAbsolutePath();
    }

    /**
     * Reports progress as each percent is reached, then onFinished; or onError, after which no
     * part of the file is left.
     */
    public void startDownload(DownloadInfo info, DownloadListener2 listener) {
        // Marks the url as running and not cancelled; cancelDownload can only flip a url that is
        // already here.
        running.put(info.url, false);
        File file = new File(info.filePath);
        HttpURLConnection connection = null;
        int error = 0;
        try {
            connection = (HttpURLConnection) new URL(info.url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status but 200 ends the download as ERROR_FAILED before a file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                error = DownloadListener2.ERROR_FAILED;
                return;
            }
            // Gives -1 when the server sends no length; the space check then always passes and no
            // progress is reported.
            long total = connection.getContentLengthLong();
            if (total > file.getParentFile().getUsableSpace()) {
                error = DownloadListener2.ERROR_STORAGE_FULL;
                return;
            }
            error = copy(info.url, connection.getInputStream(), file, total, listener);
        } catch (IOException e) {
            error = DownloadListener2.ERROR_NETWORK;
        } finally {
            // Cleanup comes before any callback, so the url is no longer running when the listener
            // hears the outcome.
            running.remove(info.url);
            if (connection != null) {
                connection.disconnect();
            }
            if (error != 0) {
                // Only a failure deletes the file, so a partly written file is never left behind.
                file.delete();
                listener.onError(error);
            }
        }
        // Called outside finally, so it only runs after the connection has been closed.
        if (error == 0) {
            listener.onFinished(info.filePath);
        }
    }

    /**
     * Returns 0 when the whole body is in the file, else the error code; a failed read throws, as
     * the network failed.
     */
    private int copy(String url, InputStream in, File file, long total, DownloadListener2 listener)
            throws IOException {
        long done = 0;
        // Starts at -1 so the first chunk always reports progress, even when that chunk is still
        // 0%.
        int percent = -1;
        byte[] buffer = new byte[8192];
        OutputStream fileOut;
        try {
            fileOut = new FileOutputStream(file);
        } catch (IOException e) {
            // Closed here because the try-with-resources below has not taken ownership of the
            // stream yet.
            in.close();
            return DownloadListener2.ERROR_FAILED;
        }
        // Returning from inside this block still closes both streams.
        try (InputStream input = in; OutputStream out = fileOut) {
            int n;
            while ((n = input.read(buffer)) != -1) {
                // Checked after each read, so the chunk just read is thrown away once a cancel is
                // seen.
                if (Boolean.TRUE.equals(running.get(url))) {
                    return DownloadListener2.ERROR_CANCELLED;
                }
                try {
                    out.write(buffer, 0, n);
                } catch (IOException e) {
                    // A failed write is taken to mean the disk is full; a failed read still throws
                    // and counts as a network error.
                    return DownloadListener2.ERROR_STORAGE_FULL;
                }
                done += n;
                // Reports only when the whole percent changes; for 200000 bytes, 8192 gives 4% and
                // 16384 gives 8%, so about 100 calls at most.
                if (total > 0 && done * 100 / total != percent) {
                    percent = (int) (done * 100 / total);
                    listener.onProgress(done, total);
                }
            }
        }
        return 0;
    }

    /** Stops a running download of that url, which then reports ERROR_CANCELLED. */
    public void cancelDownload(String url) {
        // replace does nothing for a url that is not running, so a later download of that url does
        // not start out cancelled.
        running.replace(url, true);
    }
}
