/*
 * Keeps a file copy of text-like HTTP response bodies and serves that copy when the device is
 * offline. Each copy is named by the MD5 of the request URL. intercept checks reachability once
 * and passes the flag to rewriteWithCache, so both steps run in the same mode. Online, the body is
 * read, written to the cache file and replaced by a new body holding the same text. Offline,
 * OkHttp is asked for its own cache, and the body is then replaced by the saved file text with
 * status 200.
 */
package com.lannevik.isme.http.cache;

import android.text.TextUtils;

import com.lannevik.isme.App;
import com.lannevik.isme.AppConstants;
import com.lannevik.isme.utils.AppUtil;
import com.lannevik.isme.utils.FileUtil;
import com.lannevik.isme.utils.Md5EncryptUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        boolean networkReachable = AppUtil.isNetworkReachable(App.getAppContext());
        // Offline, OkHttp answers only from its own cache, or with a 504 when it has nothing
        // cached. rewriteWithCache can still turn that 504 into a 200 from the file copy.
        if (!networkReachable) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response response = chain.proceed(request);

        return rewriteWithCache(response, networkReachable);
    }

    private Response rewriteWithCache(Response response, boolean networkReachable) {

        File httpCacheFile = null;
        try {
            Response.Builder builder = response.newBuilder();

            //用URL的MD5值作为缓存文件名
            File httpCacheRootDir = FileUtil.getCacheDir(App.getAppContext());
            String httpCache = httpCacheRootDir.getAbsolutePath() + AppConstants.HTTP_PATH_PREFIX;
            // The same URL always maps to the same file name, so a body saved while online is the
            // one read back offline for that URL.
            httpCacheFile = new File(httpCache, Md5EncryptUtils.encryptMD5ToString(response.request().url().toString()));

            String content = null;
            if (!networkReachable) {
                //如果本地无缓存，直接返回原始Response不做处理
                content = FileUtil.readFileStr(httpCacheFile.getAbsolutePath());
                // Null or empty file text means nothing was saved for this URL, so the OkHttp
                // result passes through unchanged.
                if (TextUtils.isEmpty(content)) {
                    return response;
                }

                // 修改Response返回码
                builder.code(HttpURLConnection.HTTP_OK);
            }

            //判断要存储的数据类型，非文本数据不做存储
            Response build = builder.build();
            ResponseBody body = build.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                //默认类型为json类型
                if (mediaType == null) {
                    mediaType = MediaType.parse("application/json;charset=utf-8");
                }
                // A non-text body returns the original response. Offline, this also drops the 200
                // code set above and ignores the file text.
                if (!isTextType(mediaType)) {
                    return response;
                }

                ResponseBody newBody = null;
                if (networkReachable) {
                    // string() reads and consumes the whole body, which is why a new body built
                    // from the same text must replace it below.
                    content = body.string();
                    //存储接口数据
                    FileUtil.saveFile(new ByteArrayInputStream(content.getBytes("UTF-8")), httpCacheFile.getAbsolutePath());
                }
                // Offline, content is the file text read earlier, so the served body is the saved
                // copy rather than what OkHttp returned.
                newBody = ResponseBody.create(mediaType, content);

                response = build.newBuilder().body(newBody).build();
            }
        } catch (Exception e) {
        }

        return response;
    }

    /**
     * True when the main type is text or the subtype is json, xml, html or webviewhtml. For
     * example, application/json passes on its subtype, while image/png fails both checks.
     */
    private boolean isTextType(MediaType mediaType) {
        return (mediaType.type() != null && mediaType.type().equals("text"))
                || (mediaType.subtype() != null && (mediaType.subtype().equals("json")
                || mediaType.subtype().equals("xml")
                || mediaType.subtype().equals("html")
                || mediaType.subtype().equals("webviewhtml")));
    }
}
