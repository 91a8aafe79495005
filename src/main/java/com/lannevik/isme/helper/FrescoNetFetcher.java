/*
 * Supplies Fresco with image bytes by opening an HttpURLConnection per request on a small thread
 * pool and handing the stream to Fresco's callback. A process-wide network setting, read on every
 * fetch, makes requests fail at once when only Wi-Fi is allowed and the device is not on it.
 * Fresco calls createFetchState, then fetch. fetch queues the download and registers a
 * cancellation hook for the request.
 */
package com.lannevik.isme.helper;

import android.content.Context;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.lannevik.isme.utils.AppUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fresco's network fetcher for http/https images. The network type set by setNetType decides
 * whether images load on any network (NET_TYPE_ALL) or on Wi-Fi only (NET_TYPE_WIFI).
 */
public class FrescoNetFetcher extends BaseNetworkFetcher<FetchState> {
    public static final int NET_TYPE_ALL = 0;
    public static final int NET_TYPE_WIFI = 1;

    /**
     * Static and volatile, so one setNetType call from any thread applies to every instance, and
     * the pool threads see it on their next fetch.
     */
    private static volatile int sNetType = NET_TYPE_ALL;
    private final Context mContext;
    /**
     * At most three downloads run at once; further fetches wait in the pool's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    public FrescoNetFetcher(Context context) {
        // Only the application context is kept, so a fetcher that lives long does not hold on to
        // an activity.
        mContext = context.getApplicationContext();
    }

    public static void setNetType(int type) {
        sNetType = type;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(final FetchState fetchState, final Callback callback) {
        final Future<?> future = mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is queued, so a network change during
                // the wait is taken into account.
                if (sNetType == NET_TYPE_WIFI && !AppUtil.isWifi(mContext)) {
                    callback.onFailure(new IOException("images load on Wi-Fi only"));
                    return;
                }
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(fetchState.getUri().toString()).openConnection();
                    // Integer division keeps only the first digit, so codes 200 to 299 pass, while
                    // 304 gives 3 and 404 gives 4 and both fail.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    // Fresco reads the stream inside onResponse; getContentLength returns -1 when
                    // the server sends no length.
                    callback.onResponse(in, connection.getContentLength());
                    in.close();
                } catch (IOException e) {
                    callback.onFailure(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        // Lets Fresco's cancellation reach the queued task.
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // cancel(false) never interrupts a task that is already running; onCancellation is
                // reported only when cancel returns true.
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }
}
