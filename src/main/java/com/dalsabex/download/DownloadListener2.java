package com.dalsabex.download;

/**
 * What a download reports, on the thread that runs it.
 */
public interface DownloadListener2 {
    /**
     * All codes are nonzero, because startDownload uses 0 to mean success.
     */
    int ERROR_STORAGE_FULL = 1;
    int ERROR_FAILED = 2;
    int ERROR_NETWORK = 3;
    int ERROR_CANCELLED = 4;

    void onProgress(long done, long total);

    void onFinished(String filePath);

    /** One of the ERROR_ codes. */
    void onError(int code);
}
