/*
 * A singleton that starts Fresco with its own network fetcher, switches the fetcher's network
 * type, and reports or clears the main disk cache. initCache must run before getCacheSize or
 * clearCache, because both read Fresco's pipeline factory.
 */
package com.lannevik.isme.helper;

import android.app.Application;

import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Description : Fresco 封装类
 */
public class FrescoHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static FrescoHelper ourInstance = new FrescoHelper();
    private FrescoNetFetcher netFetcher;

    public static FrescoHelper getInstance() {
        return ourInstance;
    }

    private FrescoHelper() {
    }

    /**
     * 初始化Fresco图片库
     */
    public FrescoHelper initCache(Application context) {
        // A new fetcher is made on every call; setNetWorkType calls a static method, so it does
        // not depend on this field.
        netFetcher = new FrescoNetFetcher(context);

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(netFetcher)
                .build();
        Fresco.initialize(context, config);
        return ourInstance;
    }

    /**
     * 设置下载网络类型
     */
    public void setNetWorkType(int type) {
        FrescoNetFetcher.setNetType(type);
    }

    /**
     * 获取Fresco图片缓存文件大小
     */
    public long getCacheSize() {
        return Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    }

    //清空图片磁盘缓存文件
    public void clearCache() {
        Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
    }
}
