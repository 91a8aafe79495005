/*
 * Covers the app's support code against the test server. It checks the update dialog, download
 * service and installer, the forced-update exit, the no-update answer, the package broadcast
 * toasts, the offline toast with the kept HTTP cache, the region dictionary, and Fresco's network
 * fetcher and disk cache. Each test drives the app's real helpers, then reads what the Robolectric
 * shadows recorded: shown dialogs and toasts, started services and activities, and tasks scheduled
 * on the main looper. setVersion fixes the server's update answer per test, and checkShowsUpdate
 * is the shared first step of the update tests.
 */
package com.lannevik.isme;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.cache.common.WriterCallbacks;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lannevik.isme.bean.entity.RegionBean;
import com.lannevik.isme.helper.DictionaryDbHelper;
import com.lannevik.isme.helper.FrescoHelper;
import com.lannevik.isme.helper.FrescoNetFetcher;
import com.lannevik.isme.helper.update.UpdateHelper;
import com.lannevik.isme.helper.update.service.DownloadService;
import com.lannevik.isme.ui.authCode.AuthCodeActivity;
import com.lannevik.isme.ui.common.AboutActivity;
import com.lannevik.isme.ui.common.MainActivity;
import com.lannevik.isme.utils.Md5EncryptUtils;
import com.lannevik.isme.widget.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateAndSupportTest extends AppTestBase {
    /**
     * This is the same application the activities run in, so its shadow sees the services and
     * activities they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the server's newest version, runs a check from the About screen, and waits for the
     * update dialog. The message text proves the dialog came from this answer.
     */
    private UpdateDialog checkShowsUpdate(int version, boolean forced) {
        server.setVersion(version, forced, "发现新版本 " + version);
        UpdateHelper.checkForUpdate(launch(AboutActivity.class, new Intent()), true);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 " + version, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        return dialog;
    }

    @Test
    public void updateDownloadsTheFileAndStartsTheInstaller() throws Exception {
        UpdateDialog dialog = checkShowsUpdate(2, false);
        dialog.findViewById(R.id.tv_positive).performClick();
        // Tapping update opens a progress dialog and starts the download service rather than
        // downloading in the activity.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The shadow only records the service intent, so the test builds and runs the service
        // itself with that intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(server.baseUrl() + "download/isme-2.apk", start.getStringExtra(UpdateHelper.APK_URL));

        // startCommand(0, 1) delivers the intent with flags 0 and start id 1. The download ends
        // later, so the installer intent is waited for.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed to the installer through the app's FileProvider, whose authority the
        // data URI names.
        assertEquals("com.lannevik.isme.fileprovider", install.getData().getAuthority());
        assertEquals(DownloadService.APK_NAME, install.getData().getLastPathSegment());
        // The saved file is compared byte for byte with a fresh download of the same URL.
        try (InputStream served = new URL(start.getStringExtra(UpdateHelper.APK_URL)).openStream()) {
            assertArrayEquals(served.readAllBytes(),
                    Files.readAllBytes(new File(app.getExternalFilesDir(null), DownloadService.APK_NAME).toPath()));
        }
        // When done, the service stops itself and the progress dialog closes.
        waitFor(() -> shadowOf(service).isStoppedBySelf() && !progress.isShowing());
    }

    @Test
    public void cancellingAForcedUpdateSchedulesTheExitOnly() {
        UpdateDialog dialog = checkShowsUpdate(3, true);
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.tv_negative)).getText().toString());
        // A forced update cannot be cancelled by back or an outside touch, so only the exit button
        // ends it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The time is read before the click so the scheduled exit can be checked. For example, a
        // click at 1000 ms must leave the last task at 1600 ms.
        long clicked = SystemClock.uptimeMillis();
        dialog.findViewById(R.id.tv_negative).performClick();
        assertFalse(dialog.isShowing());
        // the exit waits 600 ms; the looper is not idled past it (it would end the test's JVM)
        assertEquals(clicked + 600, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
    }

    @Test
    public void sameVersionShowsNoUpdateOnlyWhenAsked() {
        // Version 1 plays the installed version here, so neither the silent check nor the asked
        // one finds an update.
        server.setVersion(1, false);
        new Customer(server, "13500000802").signIn(app);
        // each check's answer is queued before the next step, so the silent one has been shown when the asked one is
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            MainActivity main = launch(MainActivity.class, new Intent());   // its silent check on open
            drawer(main, R.id.nav_update);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        } finally {
            // Reset runs in finally so that later tests get real io threads again even if the wait
            // fails.
            RxJavaHooks.reset();
        }
        // The shadow keeps every dialog shown in the test. Keeping only AlertDialogs leaves the
        // no-update answers, and a count of exactly one proves the silent check on open showed
        // none.
        List<Dialog> noUpdate = new ArrayList<>(ShadowDialog.getShownDialogs());
        noUpdate.removeIf(d -> !(d instanceof android.support.v7.app.AlertDialog));
        assertEquals(1, noUpdate.size());
        assertEquals(app.getString(R.string.noUpdate),
                ((TextView) noUpdate.get(0).findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void packageBroadcastsShowTheirToasts() {
        String[][] cases = {{Intent.ACTION_PACKAGE_ADDED, "安装成功"}, {Intent.ACTION_PACKAGE_REPLACED, "替换成功"},
                {Intent.ACTION_PACKAGE_REMOVED, "卸载成功"}};
        // Each broadcast names a package other than the app's. The toast joins the message and the
        // package name, e.g. 安装成功com.example.other.
        for (String[] c : cases) {
            app.sendBroadcast(new Intent(c[0], Uri.parse("package:com.example.other")));
            // Broadcasts are delivered on the main looper, so it must be idled before the toast
            // exists.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1] + "com.example.other", ShadowToast.getTextOfLatestToast());
        }
        // One toast per broadcast, and none more.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void offlineAListShowsTheNoNetworkToast() throws Exception {
        new Customer(server, "13500000801").signIn(app);
        AuthCodeActivity codes = launch(AuthCodeActivity.class, new Intent());
        // The loading dialog closing marks the end of the first list load.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The cache file sits under the app's HTTP cache folder and is named by the MD5 of the
        // request URL. Its content shows the online answer was kept.
        File kept = new File(app.getCacheDir() + AppConstants.HTTP_PATH_PREFIX,
                Md5EncryptUtils.encryptMD5ToString(server.baseUrl() + "search.do"));
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "UTF-8").contains("authCodeList"));
        // A null active network makes the app see no connection, so the refresh shows the
        // no-network toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        codes.onRefresh();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dictionaryFindsRegionsAndNations() {
        // The ids trace through the test data: province 330000 has the cities 330100 and 330200,
        // and 宁波市 maps back to 330200.
        DictionaryDbHelper dictionary = new DictionaryDbHelper();
        assertEquals("浙江省", dictionary.findProviceById(330000));
        assertEquals("杭州市", dictionary.findCityById(330100));
        assertEquals("西湖区", dictionary.findDistrictById(330106));
        assertEquals("汉族", dictionary.findNationById("01"));
        // findIdByAreaname gives the id as a String, unlike the lookups that take an int.
        assertEquals("330200", dictionary.findIdByAreaname(DictionaryDbHelper.TABLE_CITY, "宁波市"));
        // An unknown id gives null rather than an exception.
        assertNull(dictionary.findProviceById(999999));
        assertEquals(4, dictionary.getProvice().size());
        assertEquals(Arrays.asList("杭州市", "宁波市"), names(dictionary.getCity(330000)));
        assertEquals(Arrays.asList("东城区", "西城区", "朝阳区", "海淀区"), names(dictionary.getDistrict(110100)));
        dictionary.close();
    }

    private static List<String> names(List<RegionBean> regions) {
        List<String> names = new ArrayList<>();
        for (RegionBean region : regions) {
            names.add(region.getName());
        }
        return names;
    }

    /** Fresco 1.10 keeps fetched bytes in native memory, which a JVM cannot load: the test stores them. */
    @Test
    public void imageFetchFollowsTheNetworkTypeAndTheCacheClears() throws Exception {
        FrescoHelper fresco = FrescoHelper.getInstance();
        // A connected mobile network is set, so the fetcher sees a connection that is not Wi-Fi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        String url = server.baseUrl() + "img/banner.png";
        try {
            // In Wi-Fi-only mode on a mobile network, the fetcher reports an IOException instead
            // of the bytes.
            fresco.setNetWorkType(FrescoNetFetcher.NET_TYPE_WIFI);
            assertTrue(fetch(url) instanceof IOException);
            fresco.setNetWorkType(FrescoNetFetcher.NET_TYPE_ALL);
            byte[] image = (byte[]) fetch(url);
            FileCache cache = Fresco.getImagePipelineFactory().getMainFileCache();
            // The bytes are stored under the URL key by hand, so getCacheSize then equals the
            // image's length.
            cache.insert(new SimpleCacheKey(url), WriterCallbacks.from(image));
            assertEquals(image.length, fresco.getCacheSize());
            fresco.clearCache();
            assertFalse(cache.hasKey(new SimpleCacheKey(url)));
            assertTrue(fresco.getCacheSize() <= 0);   // Fresco reports -1 (not counted) until it counts again
        } finally {
            // The singleton helper keeps the fetch mode, so it is set back to all for later tests
            // even when an assert fails.
            fresco.setNetWorkType(FrescoNetFetcher.NET_TYPE_ALL);
        }
    }

    /** What the image pipeline gets from the app's fetcher: the bytes, or the failure. */
    private Object fetch(String url) throws Exception {
        FrescoNetFetcher fetcher = new FrescoNetFetcher(app);
        // Each callback completes the same future: the bytes on a response, the Throwable on a
        // failure, or null on a cancel. get throws TimeoutException if none comes within 10 s.
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The producer context is bare: request id "1", full-fetch level, and no listener or
        // caller context.
        fetcher.fetch(fetcher.createFetchState(null, new SettableProducerContext(ImageRequest.fromUri(url), "1", null,
                null, ImageRequest.RequestLevel.FULL_FETCH, false, false, Priority.HIGH)), new NetworkFetcher.Callback() {
            @Override
            public void onResponse(InputStream in, int length) throws IOException {
                // The whole stream is read before the callback returns.
                result.complete(in.readAllBytes());
            }

            @Override
            public void onFailure(Throwable throwable) {
                result.complete(throwable);
            }

            @Override
            public void onCancellation() {
                result.complete(null);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }
}
