/*
 * Application base whose onCreate initializes the global ImageLoader through the overridable
 * createImageLoaderConfig, and whose onTerminate closes the shared database via DatabaseManager.
 */
package cn.ellafen.library.base;

import android.app.Application;

import cn.ellafen.library.database.engine.DatabaseManager;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

/**
 * Application
 */
public abstract class MyBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        createImageLoaderConfig();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        //数据库关闭
        DatabaseManager.closeDatabase();
    }

    /**
     * 如果要修改配置，重写此方法即可
     */
    protected void createImageLoaderConfig() {
        // Loads images at priority NORM_PRIORITY - 2 (3) and processes the newest requested image
        // first (LIFO). Images are cached in memory and, with no size cap, in the app cache
        // directory.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(6 * 1024 * 1024)) // 6 Mb
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCache(new UnlimitedDiscCache(getCacheDir()))
                .writeDebugLogs()
                .build();
        L.writeDebugLogs(false);
        // ImageLoader must be initialized before any image load, so an override of
        // createImageLoaderConfig must still call init.
        ImageLoader.getInstance().init(imageLoaderConfiguration);
    }
}
