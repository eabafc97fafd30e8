/*
 * Holds the settings for one download: Wi-Fi only, target directory, and the notification title
 * and description. Values are set on the Builder and copied into an instance that has only
 * getters, so a built configuration does not change. cloneFrom lets a new Builder start from an
 * existing configuration.
 */
package cn.ellafen.library.download;

import java.io.File;

public final class DownloadConfiguration {

    private boolean isOnlyWifiDownload;
    private File saveFilePath;
    private String title;
    private String description;

    private DownloadConfiguration(Builder builder) {
        this.isOnlyWifiDownload = builder.isOnlyWifiDownload;
        this.saveFilePath = builder.saveFilePath;
        this.title = builder.title;
        this.description = builder.description;
    }

    public boolean isOnlyWifiDownload() {
        return isOnlyWifiDownload;
    }

    public File getSaveFilePath() {
        return saveFilePath;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private boolean isOnlyWifiDownload;
        private File saveFilePath;
        private String title;
        private String description;

        /**
         * 只在wifi下可以下载
         *
         * @param onlyWifiDownload
         * @return
         */
        public Builder setOnlyWifiDownload(boolean onlyWifiDownload) {
            this.isOnlyWifiDownload = onlyWifiDownload;
            return this;
        }

        /**
         * 设置下载文件的保存路径，默认为外部存储Android/data/应用包名/files/download/目录下
         *
         * @param saveFilePath
         * @return
         */
        public Builder setSaveFilePath(File saveFilePath) {
            this.saveFilePath = saveFilePath;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public DownloadConfiguration build() {
            return new DownloadConfiguration(this);
        }

        /**
         * Copies all four fields from an existing configuration so a variant can change some of
         * them and build again; the same File reference is reused.
         */
        public Builder cloneFrom(DownloadConfiguration downloadConfiguration) {
            isOnlyWifiDownload = downloadConfiguration.isOnlyWifiDownload;
            saveFilePath = downloadConfiguration.saveFilePath;
            title = downloadConfiguration.title;
            description = downloadConfiguration.description;
            return this;
        }

        /**
         * 设置全网络都可以下载，默认为外部存储Android/data/应用包名/files/download/目录下
         *
         * @return
         */
        public Builder defaultConfiguration() {
            // Sets only the Wi-Fi flag to false and leaves path, title and description as they
            // were. On a fresh Builder the path stays null, so Downloader falls back to the app's
            // external Downloads directory.
            setOnlyWifiDownload(false);
            return this;
        }
    }
}
