package com.dalsabex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalsabex.DalsaBex;
import com.dalsabex.WebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    private static final String TAG = "RhUtils";
    /** The app's SharedPreferences that keep each saved login under its uid. */
    public static final String USER_PREFS = "rh_sdk_users";

    /** Opens the SDK's web page; from a Context that is no Activity it starts a new task. */
    public static void toWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_TITLE, title);
        intent.putExtra(WebActivity.EXTRA_URL, url);
        // Starting an activity from a Context that is no Activity fails without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Returns null when the text is not JSON of that class. */
    public static <T> T fromJson(String json, Class<T> type) {
        // Gson also gives null for null text, so callers must check for null either way.
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            Log.w(TAG, "not a " + type.getSimpleName() + ": " + json, e);
            return null;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this call returns; from any other
        // thread it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Forgets the saved login of the account with that uid. */
    public static void deleteUser(Context context, int ssoid, int uid, String token) {
        // The key is String.valueOf(uid), so it only matches a login saved under that same decimal
        // text.
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit()
                .remove(String.valueOf(uid)).apply();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Runs the task on the background pool; params reach doInBackground as the same array. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void executeTask(AsyncTask task, Object... params) {
        // The pool runs tasks side by side, unlike execute(), which runs them one at a time.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException for a package this app cannot see, which counts as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Returns false when the package has no launch entry. */
    public static boolean openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Needed when the Context is no Activity; the app opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Hands the APK to the system's package installer in a session; InstallReceiver gets its
     * status and shows the installer's confirmation.
     */
    public static void installApk(Context context, String path) {
        File apk = new File(path);
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        try {
            int sessionId = installer.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            // The session is closed when this block ends, after commit has handed it to the
            // installer.
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                // The write stream must be closed before commit, which this inner block does
                // first.
                try (InputStream in = new FileInputStream(apk);
                     OutputStream out = session.openWrite(apk.getName(), 0, apk.length())) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    // Flushes the written bytes to disk before the stream is closed and the
                    // session is committed.
                    session.fsync(out);
                }
                Intent status = new Intent(context, InstallReceiver.class);
                // The session id as request code keeps each session's PendingIntent separate; it
                // must be mutable so the installer can add the status extras.
                session.commit(PendingIntent.getBroadcast(context, sessionId, status,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot install " + path, e);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when the device has no active network.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteDir(File file) {
        // A plain file lists as null and skips the loop; a folder's children are deleted first,
        // because a folder that still holds files cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /** Whether the app holds the external-storage permission. */
    public static boolean hasSdcardPermissions() {
        // Depends on DalsaBex already holding the Application.
        return DalsaBex.getInstance().getApplication().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
