/*
 * Turns a URL and an optional DownloadConfiguration into a request queued with the system
 * DownloadManager, and returns the ID that manager assigns. The lazily created single instance
 * holds no state. All settings arrive with each call, and a null configuration is replaced by the
 * Builder's default.
 */
package cn.ellafen.library.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Android文件下载工具
 */
public class Downloader {

    private volatile static Downloader instance;

    public static Downloader getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads that pass the first check.
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    private Downloader() {
    }

    /**
     * 下载
     *
     * @param context
     * @param downloadUrl
     * @return 此下载任务在DownloadManager中的ID
     */
    public long download(Context context, final String downloadUrl) {
        return download(context, downloadUrl, null);
    }

    /**
     * 下载
     *
     * @param context
     * @param downloadUrl
     * @param downloadConfiguration
     * @return 此下载任务在DownloadManager中的ID
     */
    public long download(Context context, final String downloadUrl, DownloadConfiguration downloadConfiguration) {

        // A null or empty URL prints a stack trace and returns -1 instead of throwing, so callers
        // must check for -1.
        if (TextUtils.isEmpty(downloadUrl)) {
            new FileNotFoundException("下载地址为空，无法下载").printStackTrace();
            return -1;
        }
        if (downloadConfiguration == null) {
            downloadConfiguration = new DownloadConfiguration.Builder().defaultConfiguration().build();
        }
        //1.下载管理器
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //2.创建一个下载请求
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //是否只在wifi下下载，否则所有网络都可以下载
        request.setAllowedNetworkTypes(downloadConfiguration.isOnlyWifiDownload() ?
                DownloadManager.Request.NETWORK_WIFI : -1);
        //设置出现在Notification的信息
        request.setTitle(downloadConfiguration.getTitle())
                .setDescription(downloadConfiguration.getDescription())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setVisibleInDownloadsUi(true);

        //未指定保存路径时，下载到外部存储的应用目录下，会随着应用卸载被删除
        if (downloadConfiguration.getSaveFilePath() != null && !downloadConfiguration.getSaveFilePath().toString().isEmpty()) {
            File saveFilePath = downloadConfiguration.getSaveFilePath();
            if (!saveFilePath.exists()) {
                saveFilePath.mkdirs();
            }
            // The file name is everything after the last slash, so a URL ending in /files/app.apk
            // saves as app.apk. With no slash, lastIndexOf gives -1, the substring starts at 0,
            // and the whole text is used.
            File file = new File(saveFilePath, downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));
            request.setDestinationUri(Uri.fromFile(file));
        } else {
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                    downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));

        }

        // enqueue only queues the request; the system service performs the download, and this call
        // returns at once with the ID.
        return downloadManager.enqueue(request);

    }
}
