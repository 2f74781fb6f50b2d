package com.dalsabex.download;

/**
 * One download: the url to fetch, the file to write and that file's name.
 */
public class DownloadInfo {
    /**
     * filePath is the file startDownload writes and the path onFinished reports.
     */
    public String url;
    public String filePath;
    public String fileName;
}
