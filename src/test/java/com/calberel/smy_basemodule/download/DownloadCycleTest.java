/*
 * Runs the download flow end to end under Robolectric. SmdownloadManager asks the server for a
 * scenic area's packages, runNextStartedService hands each DownloadService start to a new service,
 * and the tests then poll the ScenicZipDao record, the files in the scenics folder and the
 * DownloadEvents posted on the EventBus. Static state in DataBaseHelper, ScenicZipDao and
 * SmdownloadService outlives a test, so clearDownloadState runs before and after each one, and the
 * device is put on Wi-Fi before each test. The subscriber classes Paused, Failed and Progress use
 * volatile fields so that writes from whichever thread posts are seen by the polling test thread.
 */
package com.calberel.smy_basemodule.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.download.bean.DownloadScenicBean;
import com.calberel.smy_basemodule.download.bean.ScenicZip;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.model.download.DownloadEvent;
import com.calberel.smy_basemodule.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadCycleTest extends AppTestSupport {

    /**
     * The app's external scenics folder, where packages are written and unzipped.
     */
    private File scenics;

    @Before
    public void onWifiWithNewDatabase() throws Exception {
        // Runs before onWifi so each test starts with new singletons and empty task maps.
        clearDownloadState();
        onWifi();
        scenics = BaseApplication.app.getExternalFilesDir("scenics");
    }

    @After
    public void clearDownloads() throws Exception {
        clearDownloadState();
        // Undoes any pacing a test set, so the next test gets unpaced responses.
        server.pace(0, 0);
    }

    /** Puts the device on Wi-Fi, where downloads start without asking. */
    public static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetworkInfo builds a connected TYPE_WIFI network, which the ConnectivityManager
        // shadow then reports as the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The database helper and the DAO keep the previous test's database; the task maps outlive a test. */
    public static void clearDownloadState() throws Exception {
        // With the cached singletons nulled, the next getInstance builds a new helper and DAO
        // instead of reusing the last test's database.
        setStatic(DataBaseHelper.class, "instance", null);
        setStatic(ScenicZipDao.class, "scenicZipDao", null);
        // The task maps and the static task are static too, so they are emptied along with the
        // singletons.
        SmdownloadService.mDownloaderMap.clear();
        SmdownloadService.autoPauseDownloaderMap.clear();
        SmdownloadService.downloadFileTask = null;
    }

    /** A scenic area's package is asked for, downloaded, unzipped into the scenics folder and marked done. */
    @Test
    public void packageDownloadsUnzipsAndCompletes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With "download", getZipData looks up the package and also starts the DownloadService
        // that the next line runs.
        new SmdownloadManager(host).getZipData("download", 1, 1);
        runNextStartedService();
        // Requires both the unzipped files and status 5, so the wait ends only after the unzip and
        // the record update.
        waitFor(() -> FileUtil.checkFile(1) && status(1) == 5, 10000);

        assertTrue(FileUtil.checkFile(1));
        assertEquals(5, status(1));
        assertTrue(new File(scenics, "scenic/1/files/pic").isDirectory());
        assertFalse("the zip is deleted", new File(scenics, "scenic_1.zip").exists());
    }

    /** A download paused part way resumes from where it stopped and finishes the same file. */
    @Test
    public void pauseAndResumeFinishTheSameFile() throws Exception {
        ScenicZip zip = askForPackage(1);
        File partial = new File(scenics, "scenic_1.zip");
        // Paced responses keep the download running long enough to pause it part way.
        server.pace(2048, 150);
        // The first toggle starts the download.
        DownloadService.downloadScenicZip("toggle", zip);
        runNextStartedService();
        // Waits until the first bytes are on disk.
        waitFor(() -> partial.length() > 0, 5000);

        Paused paused = new Paused();
        EventBus.getDefault().register(paused);
        // A second toggle on the same zip pauses it.
        DownloadService.downloadScenicZip("toggle", zip);
        runNextStartedService();
        waitFor(() -> paused.seen, 5000);
        // The size is read after the paused event and again 400 ms later; equal sizes show that
        // writing stopped.
        long size = partial.length();
        Thread.sleep(400);
        assertEquals("no more bytes after the pause", size, partial.length());
        // A size between 0 and the full size shows the pause came mid-file, so the resume below
        // has to continue a partial file.
        assertTrue(size > 0 && size < zip.getZipSize());
        // The record holds 3, the same status the Paused subscriber waits for.
        assertEquals(3, status(1));
        assertFalse(FileUtil.checkFile(1));

        // Pacing is lifted so the remaining bytes come quickly.
        server.pace(0, 0);
        // The third toggle resumes.
        DownloadService.downloadScenicZip("toggle", zip);
        runNextStartedService();
        waitFor(() -> FileUtil.checkFile(1) && status(1) == 5, 10000);
        assertTrue("the resumed file unzips", FileUtil.checkFile(1));
        assertEquals(5, status(1));
    }

    public static class Paused {
        volatile boolean seen;

        @Subscribe
        public void onEvent(DownloadEvent event) {
            // With |=, seen stays true once any status-3 event has arrived, even if later events
            // carry other statuses.
            seen |= event.getStatus() == 3;
        }
    }

    /** Deleting a downloaded package removes its files and its record. */
    @Test
    public void deleteRemovesFilesAndRecord() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // download waits for status 5 and checks the files, so the deletion starts from a finished
        // package.
        download(2);
        assertTrue(FileUtil.checkFile(2));

        // deleteScenic takes a list of scenic ids; here it holds just 2.
        DownloadService.deleteScenic(host, new ArrayList<>(Collections.singletonList(2)));
        runNextStartedService();
        // A status of -1 means the record is gone.
        waitFor(() -> status(2) == -1 && !new File(scenics, "scenic/2").exists(), 5000);
        assertEquals(-1, status(2));
        assertFalse(new File(scenics, "scenic/2").exists());
    }

    /** The service downloads with the request's record: with none stored yet, and over a stored older version. */
    @Test
    public void serviceDownloadsTheRequestedPackage() throws Exception {
        ScenicZip zip = askForPackage(1);
        DownloadService.downloadScenicZip("download", zip);
        // Waits until the start has stored a record, then deletes it, so the service runs with no
        // stored record.
        waitFor(() -> status(1) != -1, 5000);
        ScenicZipDao.getInstance().deletePrivate("scenic", 1);
        runNextStartedService();
        waitFor(() -> status(1) == 5, 10000);
        assertEquals("downloaded with no record stored", 5, status(1));

        // stored from an older version, then a later start of the app asks for the current one
        DataBaseHelper.getInstance(BaseApplication.app).getDao(ScenicZipInfo.class)
                .updateRaw("UPDATE scenicZip SET versionId = versionId - 1 WHERE scenicId = 1");
        // Clears the tasks left from the first download before the package is asked for again.
        SmdownloadService.mDownloaderMap.clear();
        DownloadService.downloadScenicZip("download", zip);
        runNextStartedService();
        // Done only when the record shows the listed version and status 5 together.
        waitFor(() -> version(1) == zip.getVersionId() && status(1) == 5, 10000);
        assertEquals("the record takes the new version", zip.getVersionId(), version(1));
        assertEquals(5, status(1));
    }

    /** A package listed without its size downloads whole; one missing on the server is posted as failed. */
    @Test
    public void packageWithoutSizeDownloadsOrReportsItsFailure() throws Exception {
        Failed failed = new Failed();
        EventBus.getDefault().register(failed);
        ScenicZip missing = askForPackage(2);
        // Size 0 makes the request carry no size, and the path names a package the server does not
        // serve.
        missing.setZipSize(0);
        missing.setDataUrl("files/zip/scenic_999.zip");
        DownloadService.downloadScenicZip("download", missing);
        runNextStartedService();
        waitFor(() -> failed.event != null, 5000);
        assertNotNull("the failure is posted", failed.event);
        // Status 7 with error code "5" is the failure the Failed subscriber records for this case.
        assertEquals(7, failed.event.getStatus());
        assertEquals("5", failed.event.getErrorCode());

        ScenicZip zip = askForPackage(1);
        // The same zero size on a package that exists must still download in full and unzip.
        zip.setZipSize(0);
        DownloadService.downloadScenicZip("download", zip);
        runNextStartedService();
        waitFor(() -> status(1) == 5, 10000);
        assertEquals(5, status(1));
        assertTrue("the whole package unzips", FileUtil.checkFile(1));
    }

    public static class Failed {
        volatile DownloadEvent event;

        @Subscribe
        public void onEvent(DownloadEvent event) {
            // Keeps only events that carry an error code; a later one replaces an earlier one.
            if (event.getErrorCode() != null) {
                this.event = event;
            }
        }
    }

    /** On a device whose locale writes a decimal comma, the download's progress still reads. */
    @Test
    public void progressReadsWithADecimalComma() throws Exception {
        Locale before = Locale.getDefault();
        // Locale.GERMANY writes 0.5 as 0,5; the previous default is restored in finally so later
        // tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Progress progress = new Progress();
            EventBus.getDefault().register(progress);
            // Small, slow chunks make progress events arrive before the end.
            server.pace(512, 200);
            DownloadService.downloadScenicZip("download", askForPackage(1));
            runNextStartedService();
            // Stops on positive progress or on completion, but the assertion then demands progress
            // above 0, so finishing without any progress event fails.
            waitFor(() -> progress.most > 0 || status(1) == 5, 20000);
            assertTrue("progress " + progress.most, progress.most > 0);
        } finally {
            Locale.setDefault(before);
        }
    }

    public static class Progress {
        volatile float most;

        @Subscribe
        public void onEvent(DownloadEvent event) {
            // Keeps the highest progress seen in status-2 events; other statuses contribute 0, so
            // they never lower it.
            most = Math.max(most, event.getStatus() == 2 ? event.getProgress() : 0);
        }
    }

    /** Offline audio downloads one file at a time: one that fails is posted and the next follows, with a decimal comma too. */
    @Test
    public void audioQueueGoesOnPastAFailure() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Failed failed = new Failed();
            EventBus.getDefault().register(failed);
            // Two records of album 1 are stored: the first names a file the server lacks, the
            // second one it serves.
            ScenicZipInfo missing = audio(1, "none.wav");
            audio(2, "point_1-3.wav");
            Intent intent = new Intent(BaseApplication.app, DownloadService.class);
            // The service is started directly with action 2 and the failing record as the request,
            // then run once with start id 1.
            intent.putExtra("action", 2);
            intent.putExtra(DownloadService.DOWNLOADFILEBEAN, missing);
            Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            // Waiting on the second file shows the queue moved past the first; the first must then
            // hold 7, and that failure must have been posted.
            waitFor(() -> audioStatus(2) == 5, 10000);
            assertEquals(7, audioStatus(1));
            assertEquals(7, failed.event.getStatus());
            assertEquals(5, audioStatus(2));
            // The file lands in fm/1/2, the folder audio() set for file 2 of album 1.
            assertTrue(new File(BaseApplication.app.getExternalFilesDir("fm"), "1/2/point_1-3.wav").exists());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** An AR file asked for with no record stored is recorded and downloaded whole. */
    @Test
    public void arFileDownloadsWithTheRequestedRecord() throws Exception {
        ScenicZip zip = askForPackage(3);
        ScenicZipInfo info = new ScenicZipInfo();
        // The record is built as a requester would build it: type kudan, id 7, URL from the
        // package's host and path, and the package size as the expected length.
        info.setFileType("kudan");
        info.setFileId(7);
        info.setVersionId(1);
        info.setUrl(zip.getZpiHttpsHost() + zip.getDataUrl());
        info.setOriginalFileLength(zip.getZipSize());
        info.setFolder(scenics.getAbsolutePath());
        info.setFileName("ar_7.zip");
        // Unlike the audio test, the action "2" is set on the Intent itself rather than as an
        // extra.
        Intent intent = new Intent(BaseApplication.app, DownloadService.class).setAction("2");
        intent.putExtra(DownloadService.DOWNLOAD_AR_INFO, info);
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        File file = new File(scenics, "ar_7.zip");
        // A length equal to the listed size means the whole file was written.
        waitFor(() -> file.length() == zip.getZipSize(), 10000);
        assertEquals(zip.getZipSize(), file.length());
        // The record is polled on its own after the file is complete.
        waitFor(() -> ScenicZipDao.getInstance().queryByFileIdPrivate("kudan", 7) != null, 5000);
        assertNotNull("recorded", ScenicZipDao.getInstance().queryByFileIdPrivate("kudan", 7));
    }

    /** Stores an audio file of album 1 waiting to download, as the app queues one. */
    private static ScenicZipInfo audio(int fileId, String name) throws Exception {
        ScenicZipInfo info = new ScenicZipInfo();
        info.setFileType("fm");
        info.setFileId(fileId);
        info.setParentId(1);
        // Saved straight through the DAO with status 2, so the record exists before the service
        // starts.
        info.setDownloadStatus(2);
        info.setUrl(server.baseUrl() + "files/audio/" + name);
        // The folder is fm/1/<fileId>, matching the parent id 1 set above.
        info.setFolder(BaseApplication.app.getExternalFilesDir("fm") + "/1/" + fileId);
        DataBaseHelper.getInstance(BaseApplication.app).getDao(ScenicZipInfo.class).create(info);
        return info;
    }

    private static int audioStatus(int fileId) {
        ScenicZipInfo info = ScenicZipDao.getInstance().queryByFileIdPrivate("fm", fileId);
        // -1 when no fm record exists for the id.
        return info == null ? -1 : info.getDownloadStatus();
    }

    /** Downloads the scenic area's package as the Downloads screen does, and waits till it is done. */
    public static void download(int scenicId) throws InterruptedException {
        DownloadService.downloadScenicZip("download", askForPackage(scenicId));
        runNextStartedService();
        // Allows up to 20 s for the download and unzip.
        waitFor(() -> status(scenicId) == 5, 20000);
        assertTrue("package " + scenicId + " downloaded", FileUtil.checkFile(scenicId));
    }

    /** The first package the server lists for the scenic area, as SmdownloadManager reads it. */
    public static ScenicZip askForPackage(int scenicId) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SmdownloadManager manager = new SmdownloadManager(host);
        DownloadScenicBean[] answer = new DownloadScenicBean[1];
        // The callback stores the server's answer in a one-element array, which the lambda can
        // write to.
        manager.setiGetZip(bean -> answer[0] = bean);
        // The middle argument stays 1 for every scenic id; only the last selects the area.
        manager.getZipData("download", 1, scenicId);
        waitFor(() -> answer[0] != null, 5000);
        // Takes the first zip of the first area entry; an empty list there would throw.
        return answer[0].getResult().getArea_zips().get(0).getZips().get(0);
    }

    /** The download status of the scenic area's record, -1 without one. */
    public static int status(int scenicId) {
        ScenicZipInfo info = ScenicZipDao.getInstance().queryByFileIdPrivate("scenic", scenicId);
        return info == null ? -1 : info.getDownloadStatus();
    }

    /** The version of the scenic area's stored package, -1 without a record. */
    public static int version(int scenicId) {
        ScenicZipInfo info = ScenicZipDao.getInstance().queryByFileIdPrivate("scenic", scenicId);
        return info == null ? -1 : info.getVersionId();
    }

    /** Runs the service the app started last, as the system would. */
    public static void runNextStartedService() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the Intent, since each getNextStartedService
        // call removes it from the queue.
        waitFor(() -> (started[0] = shadowOf(BaseApplication.app).getNextStartedService()) != null, 5000);
        assertNotNull("a service was started", started[0]);
        // A new service instance is built on every call, always with start id 1, unlike deliver in
        // the audio tests.
        Robolectric.buildService(DownloadService.class, started[0]).create().startCommand(0, 1);
    }
}
