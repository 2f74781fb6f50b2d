/*
 * Tests UpdateDialog and PermissionUpdateDialog against a LocalServer that serves 300 KB of seeded
 * random bytes as an APK. clickAndWaitFor presses button1 and polls its label while idling the
 * main looper. That lets each test follow the label through download progress, completion, cancel,
 * failure, and the open or install choices. The checks cover the downloaded bytes and the download
 * folder through DownloadManager2, the install session, the launched package activity, and the
 * toast on a network failure. The last test covers the PrivacyDialog that must be agreed to before
 * storage permission is requested.
 */
package com.dalsabex.dialog;

import static com.dalsabex.dialog.DialogTest.idle;
import static com.dalsabex.dialog.DialogTest.text;
import static com.dalsabex.dialog.DialogTest.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.CheckBox;

import com.dalsabex.LocalServer;
import com.dalsabex.data.UpdateInfo;
import com.dalsabex.download.DownloadManager2;
import com.dalsabex.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Matches the whole progress label with any percentage, for example one showing 45.
     */
    private static final String PROGRESS = "已下载\\d+%，点击取消";
    /**
     * 300 * 1024 = 307200 bytes.
     */
    private final byte[] apk = new byte[300 * 1024];

    {
        // A fixed seed makes every run serve the same bytes.
        new Random(7).nextBytes(apk);
    }

    private static UpdateInfo info(String url, String packageName) {
        // With package_name "" the dialog offers the download, while
        // anotherInstalledPackageIsOpened passes the name of an installed package.
        return Utils.fromJson("{\"url\":\"" + url + "\",\"content\":\"修复问题\",\"package_name\":\""
                + packageName + "\",\"version_name\":\"2.0\",\"version_code\":20,\"size\":\"0.3\"}", UpdateInfo.class);
    }

    /**
     * Clicks button1, then runs the main thread until button1's text matches, and returns every
     * text it showed after the click.
     */
    private static List<String> clickAndWaitFor(Dialog dialog, String pattern) throws InterruptedException {
        view(dialog, "rh_notice_button1").performClick();
        List<String> shown = new ArrayList<>();
        // Stops once the last recorded label matches, or after 2000 rounds of 5 ms, about ten
        // seconds; the isEmpty test keeps it going until a first label is recorded.
        for (int i = 0; i < 2000 && (shown.isEmpty() || !shown.get(shown.size() - 1).matches(pattern)); i++) {
            Thread.sleep(5);
            idle();
            String now = text(dialog, "rh_notice_button1");
            // Only changes are added, so the list is the sequence of distinct labels seen after
            // the click.
            if (shown.isEmpty() || !now.equals(shown.get(shown.size() - 1))) {
                shown.add(now);
            }
        }
        // The full list is the failure message, which shows where the sequence stalled.
        assertTrue(shown.toString(), shown.get(shown.size() - 1).matches(pattern));
        return shown;
    }

    @Test
    public void updateDownloadsWithProgressThenInstalls() throws Exception {
        try (LocalServer server = new LocalServer(apk, 10)) {
            UpdateDialog dialog = new UpdateDialog(game, info(server.url("/game.apk"), ""));
            dialog.show();
            idle();
            assertEquals("更新提醒", text(dialog, "rh_notice_title"));
            assertEquals("修复问题", text(dialog, "rh_notice_content"));
            assertEquals("2.0(20)", text(dialog, "rh_notice_extra1"));
            assertEquals("0.3MB", text(dialog, "rh_notice_extra2"));
            // A stray file placed in the download folder lets the test check that starting a
            // download clears older files there.
            File dir = new File(DownloadManager2.getInstance().getDownloadDir());
            File stray = new File(dir, "old.apk");
            assertTrue(stray.createNewFile());

            List<String> shown = clickAndWaitFor(dialog, "立即安装");
            // The second distinct label must be a progress percentage, so progress was shown
            // before the install label.
            assertTrue(shown.toString(), shown.get(1).matches(PROGRESS));
            // The file is named after the URL's last path segment, game.apk, and must hold exactly
            // the served bytes.
            assertArrayEquals(apk, Files.readAllBytes(new File(dir, "game.apk").toPath()));
            assertFalse(stray.exists());
            // Installing opens exactly one PackageInstaller session for this app.
            assertEquals(1, app.getPackageManager().getPackageInstaller().getMySessions().size());
        }
    }

    @Test
    public void cancelAndFailureOfferTheDownloadAgain() throws Exception {
        try (LocalServer server = new LocalServer(apk, 100)) {
            UpdateDialog dialog = new UpdateDialog(game, info(server.url("/slow.apk"), ""));
            dialog.show();
            idle();
            // Waits for a progress label, then clicks again to cancel, which brings back the start
            // label.
            clickAndWaitFor(dialog, PROGRESS);
            clickAndWaitFor(dialog, "立即更新");
            // getDownloadPath maps the URL to the file this download writes.
            File partial = new File(DownloadManager2.getInstance().getDownloadPath(server.url("/slow.apk")));
            // The partial file may be removed after the label changes, so this polls up to 400
            // times 5 ms before checking that it is gone.
            for (int i = 0; i < 400 && partial.exists(); i++) {
                Thread.sleep(5);
            }
            idle();
            assertFalse(partial.exists());
            assertEquals("立即更新", text(dialog, "rh_notice_button1"));
        }
        // A server opened and then closed leaves a URL with nothing listening, so the connection
        // fails.
        LocalServer down = new LocalServer(apk, 0);
        down.close();
        UpdateDialog dialog = new UpdateDialog(game, info(down.url("/game.apk"), ""));
        dialog.show();
        idle();
        clickAndWaitFor(dialog, "下载失败，点击重试");
        // A network failure also shows this toast besides the retry label.
        assertEquals("网络连接失败！", ShadowToast.getTextOfLatestToast());

        // A file where the download folder should be: the download fails instead of its thread.
        File dir = new File(DownloadManager2.getInstance().getDownloadDir());
        // Replaces the download folder with a plain file of the same name, so the download file
        // cannot be created under it.
        Utils.deleteDir(dir);
        assertTrue(dir.createNewFile());
        try (LocalServer server = new LocalServer(apk, 0)) {
            UpdateDialog blocked = new UpdateDialog(game, info(server.url("/game.apk"), ""));
            blocked.show();
            idle();
            // The retry label shows the error was reported back to the dialog.
            clickAndWaitFor(blocked, "下载失败，点击重试");
        }
    }

    @Test
    public void anotherInstalledPackageIsOpened() {
        ComponentName main = new ComponentName("com.other.game", "com.other.game.Main");
        // An activity with a MAIN and LAUNCHER filter lets a launcher lookup for com.other.game
        // find it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        UpdateDialog dialog = new UpdateDialog(game, info("http://127.0.0.1/game.apk", "com.other.game"));
        dialog.show();
        idle();
        // When the named package is installed, button1 opens it instead of downloading.
        assertEquals("立即打开", text(dialog, "rh_notice_button1"));
        view(dialog, "rh_notice_button1").performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void permissionUpdateAsksForStorageFirst() throws Exception {
        try (LocalServer server = new LocalServer(apk, 0)) {
            PermissionUpdateDialog dialog = new PermissionUpdateDialog(game, info(server.url("/game.apk"), ""));
            dialog.show();
            idle();
            // The first click shows a PrivacyDialog before any permission is requested.
            view(dialog, "rh_notice_button1").performClick();
            Dialog leave = ShadowDialog.getLatestDialog();
            assertTrue(leave instanceof PrivacyDialog);
            // Declining closes that dialog and requests no permission.
            view(leave, "rh_privacy_no_button").performClick();
            assertFalse(leave.isShowing());
            assertNull(shadowOf(game).getLastRequestedPermission());

            // A second click shows a new dialog; agreeing with the box checked requests only
            // WRITE_EXTERNAL_STORAGE.
            view(dialog, "rh_notice_button1").performClick();
            Dialog agree = ShadowDialog.getLatestDialog();
            ((CheckBox) view(agree, "rh_privacy_check_box")).setChecked(true);
            view(agree, "rh_privacy_yes_button").performClick();
            assertFalse(agree.isShowing());
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(game).getLastRequestedPermission().requestedPermissions);

            // With the permission granted, another click downloads through to the install label.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            clickAndWaitFor(dialog, "立即安装");
            assertTrue(new File(DownloadManager2.getInstance().getDownloadDir(), "game.apk").exists());
        }
    }
}
