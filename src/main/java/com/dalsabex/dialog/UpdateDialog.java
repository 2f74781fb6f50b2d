/*
 * Shows a non-cancelable update notice with one full-width button that downloads, installs or
 * opens the app described by an UpdateInfo. Each listener replaces the button's label and click
 * action through setButton1; buttonState holds the last download or install label so a failed app
 * launch can restore it. A click on update checks the network, clears other files from the
 * download folder on a new thread and starts a DownloadManager2 download. Its callbacks show
 * progress, install the finished file or show a retry button. No storage permission is checked
 * before downloading or installing.
 */
package com.dalsabex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalsabex.DalsaBex;
import com.dalsabex.data.UpdateInfo;
import com.dalsabex.download.DownloadInfo;
import com.dalsabex.download.DownloadListener2;
import com.dalsabex.download.DownloadManager2;
import com.dalsabex.utils.Utils;

import java.io.File;

public class UpdateDialog extends BaseNoticeDialog {
  private UpdateInfo updateInfo;
  private DownloadManager2 downloader;
  private DownloadInfo downloadTask;
  /**
   * Records the last update, install or retry label for openClickListener's fallback; showing the
   * open button leaves it unchanged.
   */
  private String buttonState = "立即更新";

  /**
   * The listener fields are initialized before this body runs, so the constructor can pass them to
   * setButton1.
   */
  public UpdateDialog(Context context, UpdateInfo updateInfo) {
    super(context);
    try {
      this.updateInfo = updateInfo;
      this.downloader = DownloadManager2.getInstance();
      this.downloadTask = new DownloadInfo();
      downloadTask.url = updateInfo.getUrl();
      downloadTask.filePath = downloader.getDownloadPath(downloadTask.url);
      downloadTask.fileName = downloader.getFileName(downloadTask.url);
      setCancelable(false);
      setTitle("更新提醒");
      setContent(updateInfo.getContent());
      String packageName = DalsaBex.getInstance().getApplication().getPackageName();
      // Offers the open button only for a named, different and already installed package; in every
      // other case it offers the download.
      if(!TextUtils.isEmpty(updateInfo.getPackageName()) && !updateInfo.getPackageName().equals(packageName) && Utils.isAppInstalled(context, updateInfo.getPackageName())) {
        setButton1("立即打开", openClickListener);
      } else {
        setButton1("立即更新", downloadClickListener);
        buttonState = "立即更新";
      }
      // For example, "2.0.1" with versionCode 21 becomes "2.0.1(21)".
      setExtra1(String.format("%s(%d)", updateInfo.getVersionName(), updateInfo.getVersionCode()));
      setExtra2(updateInfo.getSize() + "MB");
      line1.setVisibility(View.GONE);
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button1.getLayoutParams();
      params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    } catch (Exception e) {
      e.printStackTrace();
      setCancelable(true);
    }
  }

  final View.OnClickListener installClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Installs from downloadTask.filePath unless a separate target package is already installed,
      // in which case it tries to launch that app.
      if(TextUtils.isEmpty(updateInfo.getPackageName()) || updateInfo.getPackageName().equals(DalsaBex.getInstance().getApplication().getPackageName()) || !Utils.isAppInstalled(context, updateInfo.getPackageName())) {
        Utils.installApk(v.getContext(), downloadTask.filePath);
      } else {
        setButton1("立即打开", openClickListener);
        // A failed launch puts the install button back.
        if(!Utils.openApp(context, updateInfo.getPackageName())){
          setButton1("立即安装", installClickListener);
          buttonState = "立即安装";
        }
      }
    }
  };

  final View.OnClickListener cancelDownloadListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The URL is the key the download was started under.
      downloader.cancelDownload(downloadTask.url);
      setButton1("立即更新", downloadClickListener);
      buttonState = "立即更新";
    }
  };

  final View.OnClickListener openClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if(!Utils.openApp(context, updateInfo.getPackageName())) {
        // Restores the remembered action; the retry label falls to the last branch and becomes a
        // plain update.
        if(buttonState.equals("立即更新")) {
          setButton1("立即更新", downloadClickListener);
          buttonState = "立即更新";
        }else if(buttonState.equals("立即安装")) {
          setButton1("立即安装", installClickListener);
          buttonState = "立即安装";
        }else {
          setButton1("立即更新", downloadClickListener);
          buttonState = "立即更新";
        }
      }
    }
  };

  final View.OnClickListener downloadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // When offline it only shows a toast, and the button keeps its current action.
      if(!Utils.isNetworkConnected(context)) {
        showToast("网络连接失败！");
        return;
      }
      new Thread(new Runnable() {

        @Override
        public void run() {
          //删除多余apk
          File downDir = new File(downloader.getDownloadDir());
          if(!downDir.exists()) {
            downDir.mkdirs();
          }
          String[] files = downDir.list();
          for(int i=0;files != null && i<files.length;i++) {
            if(!files[i].equals(downloadTask.fileName)) {
              Utils.deleteDir(new File(downDir, files[i]));
            }
          }
          downloader.startDownload(downloadTask, new DownloadListener2() {

            @Override
            public void onProgress(long start, long total) {
              // For example, 300 of 1200 bytes gives 25, shown as "已下载25%，点击取消".
              float rate = start * 100f / total;
              String text = String.format("已下载%d%%，点击取消", (int)rate);
              setButton1(text, cancelDownloadListener);
            }

            @Override
            public void onFinished(String filePath) {
              Utils.installApk(getContext(), filePath);
              setButton1("立即安装", installClickListener);
              buttonState = "立即安装";
            }

            @Override
            public void onError(int errcode) {
              // Code 4 restores the update button; 3 and 1 add a network or storage toast, and
              // every other code ends on the retry button.
              if (errcode == 4) {
                setButton1("立即更新", downloadClickListener);
                buttonState = "立即更新";
              } else {
                if (errcode == 3) {
                  showToast("网络连接失败！");
                } else if (errcode == 1) {
                  showToast("存储空间不足！");
                }
                setButton1("下载失败，点击重试", downloadClickListener);
                buttonState = "下载失败，点击重试";
              }
            }
          });
        }
      }).start();

    }

  };

  private void showToast(final String msg) {
    // Posting to the main thread lets the worker thread and download callbacks show toasts.
    Utils.runOnMainThread(new Runnable() {
      public void run() {
        Toast.makeText(context, msg,
          Toast.LENGTH_SHORT).show();
      }
    });
  }
}
