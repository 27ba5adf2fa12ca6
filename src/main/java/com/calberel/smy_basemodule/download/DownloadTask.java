/*
 * Downloads the archive described by one ScenicZipInfo record on a background thread, resuming a
 * partial file with an HTTP Range request, then unzips non-"kudan" archives and deletes the
 * archive file. Control runs from run into executeDownload, which checks network and storage and
 * connects, then through the two transferData methods, which open the file at the saved offset and
 * copy the response in chunks. pause, cancel and cancelSilence only set a volatile command field
 * that the copy loop polls, so they are seen from other threads. Each outcome travels as a
 * DownloadException to handleDownloadException, which sets mStatus and the record's download
 * status and calls the EventMsg listener. Status changes and listener calls are made while holding
 * the listener object's lock.
 */
package com.calberel.smy_basemodule.download;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calberel.smy_basemodule.download.bean.ScenicZipInfo;
import com.calberel.smy_basemodule.download.dao.ScenicZipDao;
import com.calberel.smy_basemodule.download.zip.ZipUtil;
import com.calberel.smy_basemodule.utils.MemorySpaceUtil;
import com.calberel.smy_basemodule.utils.NetUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.lingala.zip4j.exception.ZipException;

public class DownloadTask implements Runnable {
    /**
     * These codes are read through mStatus, carried as DownloadException error codes and stored in
     * mCommend for the PAUSED, CANCELED and SILENCE commands.
     */
    public static final int STATUS_STARTED = 0x65;
    public static final int STATUS_CONNECTING = 0x66;
    public static final int STATUS_CONNECTED = 0x67;
    public static final int STATUS_PROGRESS = 0x68;
    public static final int STATUS_COMPLETED = 0x69;
    public static final int STATUS_PAUSED = 0x6a;
    public static final int STATUS_CANCELED = 0x6b;
    public static final int STATUS_FAILED = 0x6c;
    public static final int STATUS_SILENCE = 0x6d;
    private String mTag;
    /**
     * Time of the last throttled progress write; 0 until the first chunk arrives.
     */
    private long lastTime;
    public final ScenicZipInfo scenicZipInfo;
    private EventMsg mOnDownloadListener;
    private volatile int mStatus;
    /**
     * Command written by callers on other threads and read by the download loop; 0 means keep
     * going. Nothing in this class sets it back to 0, so once it is set, any later run stops at
     * its first check.
     */
    private volatile int mCommend = 0;

    private int retryCount = 0;

    public DownloadTask(ScenicZipInfo scenicZipInfo) {
        this.scenicZipInfo = scenicZipInfo;
        // getTag can be overridden; an empty result falls back to the class's simple name.
        mTag = getTag();
        if (TextUtils.isEmpty(mTag)) {
            mTag = DownloadTask.class.getSimpleName();
        }
        // Each task owns its listener, which also serves as the lock for status changes and
        // callbacks.
        mOnDownloadListener = new EventMsg();
    }

    /**
     * Takes effect only at the next check in the read loop, before the next chunk is read; the
     * request is not interrupted while connecting.
     */
    public void cancel() {
        mCommend = STATUS_CANCELED;
    }

    public void pause() {
        mCommend = STATUS_PAUSED;
    }

    /**
     * Just pause, don't update database, for silence_
     * <p>
     * if download state is pause, we need to update progress and state on database thread,
     * but silence pause don't do that
     */
    public void cancelSilence() {
        // Only the check at the start of run sees this command; checkPausedOrCanceled tests only
        // CANCELED and PAUSED, so it does not stop a transfer that is already running.
        mCommend = STATUS_SILENCE;
    }

    public boolean isDownloading() {
        return mStatus == STATUS_PROGRESS;
    }

    public boolean isComplete() {
        return mStatus == STATUS_COMPLETED;
    }

    public boolean isPaused() {
        return mStatus == STATUS_PAUSED;
    }

    public boolean isCanceled() {
        return mStatus == STATUS_CANCELED;
    }

    public boolean isFailed() {
        return mStatus == STATUS_FAILED;
    }

    @Override
    public void run() {
        // Runs the download at background priority so it yields to the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);


        try {
            // A silent cancel before start ends with no status change and no callback, because
            // handleDownloadException does nothing for this code.
            if (mCommend == STATUS_SILENCE) {
                throw new DownloadException(STATUS_SILENCE, "Download canceled!");
            }
            mStatus = STATUS_PROGRESS;


            if (scenicZipInfo == null) {
                return;
            }
            if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("fm")) {
                //fm 背景音不走下载服务
                return;
            }
            // Returns normally only once the response stream ends; a pause, cancel or failure
            // comes back as DownloadException and skips the unzip and file deletion below.
            executeDownload();
            // "kudan" files are kept as downloaded: no unzip, no deletion and no completed
            // callback; their finish reaches the listener as a 100% progress event from the copy
            // loop.
            if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
                return;
            }
            try {
                // Extracts the archive into folder/scenic/<scenicId>; the last two arguments are
                // both derived from the scenic id.
                ZipUtil.unzip(scenicZipInfo.getFolder() + "/" +
                        scenicZipInfo.getFileName(), scenicZipInfo.getFolder() + "/scenic/" + scenicZipInfo.getScenicId(), scenicZipInfo.getScenicId() + "12qw!@QW", scenicZipInfo.getScenicId());
                synchronized (mOnDownloadListener) {
                    scenicZipInfo.setDownloadStatus(5);
                    //download completed
                    mStatus = STATUS_COMPLETED;
                    //update database to completed
                    ScenicZipDao.getInstance().updateStatus("scenic", scenicZipInfo.getScenicId(), 5, null);
                    mOnDownloadListener.onDownloadCompleted(scenicZipInfo);
                }

            } catch (ZipException e) {
                // An unzip failure is reported here directly, not through handleDownloadException,
                // with handle code -1 and record status 7.
                scenicZipInfo.setDownloadStatus(7);
                scenicZipInfo.setErrorMsg(e.getMessage());
                mOnDownloadListener.onDownloadFailed(-1, scenicZipInfo);
                e.printStackTrace();
            } finally {
                // Runs whether extraction succeeded or failed, so after a failed unzip the next
                // run finds no partial file and downloads the whole archive again.
                File file = new File(scenicZipInfo.getFolder() + "/" + scenicZipInfo.getFileName());
                if (file.exists()) {
                    file.delete();
                }
            }


        } catch (DownloadException e) {
            handleDownloadException(e);
        }

    }

    /**
     * Maps the exception's code to an outcome: silence does nothing; pause, cancel and failure set
     * mStatus and record status 3, 4 or 7 and call the matching listener method. Any other code
     * escapes run as IllegalArgumentException.
     */
    private void handleDownloadException(DownloadException e) {
        switch (e.getErrorCode()) {
            case STATUS_SILENCE:

                break;
            case STATUS_PAUSED:
                synchronized (mOnDownloadListener) {
                    mStatus = STATUS_PAUSED;
                    scenicZipInfo.setDownloadStatus(3);
                    String logdd = "edptaks89a=111=" + new Gson().toJson(scenicZipInfo);

                    mOnDownloadListener.onDownloadPaused(scenicZipInfo);
                }
                break;

            case STATUS_CANCELED:
                synchronized (mOnDownloadListener) {
                    mStatus = STATUS_CANCELED;
                    scenicZipInfo.setDownloadStatus(4);
                    mOnDownloadListener.onDownloadCanceled(scenicZipInfo);
                }
                break;

            case STATUS_FAILED:
                synchronized (mOnDownloadListener) {
                    mStatus = STATUS_FAILED;
                    scenicZipInfo.setDownloadStatus(7);
                    scenicZipInfo.setErrorMsg(e.getErrorMessage());
                    mOnDownloadListener.onDownloadFailed(e.getHandleCode(), scenicZipInfo);
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown state");
        }
    }

    /**
     * Missing network and low storage are raised as PAUSED rather than FAILED, so the record stays
     * resumable.
     */
    private void executeDownload() throws DownloadException {

        URL url = null;

        String urlstring = scenicZipInfo.getUrl();

        String fileName = scenicZipInfo.getFileName();


        if (!NetUtils.isConnected()) {
            throw new DownloadException(STATUS_PAUSED, DownloadException.ERROR_CODE_NETWORT_UNUASABLE);
        }

        // The threshold is 300 * 1024 * 1024 = 314,572,800 bytes.
        if (MemorySpaceUtil.getSDCardAllSize() < 300 * 1024 * 1024) {
            throw new DownloadException(STATUS_PAUSED, DownloadException.ERROR_CODE_LACK_SPACE);
        }


        // A partial file sets the resume offset. For example, 1,048,576 bytes on disk give a Range
        // starting at 1048576, and writing resumes at that offset. With no file, the record's
        // stored length is used as it is.
        File file = new File(scenicZipInfo.getFolder() + "/" + fileName);
        if (file.exists()) {
            long fileLength = file.length();

            scenicZipInfo.setLoadedFileLength(fileLength);
        }


        try {
            url = new URL(scenicZipInfo.getUrl());
        } catch (MalformedURLException e) {
            throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_MALFORMED_URL);
        }
        String loga = "DownLL--" + url;

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10 seconds; a read that stalls longer raises IOException, which
            // ends as a FAILED I/O error.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            connection.setRequestMethod("GET");

            Map<String, String> headers = getHttpHeaders(scenicZipInfo);
            setHttpHeader(headers, connection);

            int responseCode = connection.getResponseCode();
            loga = "DownLL--111==" + responseCode;

            // Only the code from getResponseCode, 206 here, is accepted, so a server that ignores
            // Range and answers 200 with the full body is treated as a failure.
            if (responseCode == getResponseCode()) {
                transferData(connection);

            } else {
                throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_UNSPORTED_RESPONSE_CODE);
            }
        } catch (DownloadException e) {
            // pause, cancel and failure codes from the transfer are passed on unchanged
            throw e;
        } catch (ProtocolException e) {
            // ProtocolException is a subclass of IOException, so it must be caught first to keep
            // its own error code.
            throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_PROTOCAL_ERROR);
        } catch (IOException e) {
            e.printStackTrace();
            throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_IO_EXCEPTION);
        } catch (Exception e) {
            throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_UNUASABLE);
        } finally {

            // Runs on every path, including pause and cancel thrown from the copy loop.
            if (connection != null) {
                connection.disconnect();
            }

        }
    }

    private void setHttpHeader(Map<String, String> headers, URLConnection connection) {
        // A null map sets no headers; otherwise every entry becomes a request property.
        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                String loga = "HHead--key--" + key + ",  value--" + headers.get(key);

                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    private void transferData(HttpURLConnection connection) throws DownloadException {
        InputStream input = null;
        RandomAccessFile output = null;


        try {
            input = connection.getInputStream();
            // The file is opened at the loaded length, so new bytes are appended after the partial
            // data already on disk.
            output = getFile(new File(scenicZipInfo.getFolder()), scenicZipInfo.getFileName(), scenicZipInfo.getLoadedFileLength());

            transferData(input, output);
        } catch (IOException e) {
            throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_IO_EXCEPTION);
        } finally {
            // Errors while closing are only printed, so they never replace the outcome already
            // thrown from the try block.
            try {
                close(input);
                close(output);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void transferData(InputStream input, RandomAccessFile out)
            throws DownloadException {

        // 32 KiB chunks; each chunk is one pass of the command check, write and progress update.
        byte[] buffer = new byte[32 * 1024];
        int size;

        while (true) {
            // Checked before every read, so a pause or cancel takes effect within one chunk.
            checkPausedOrCanceled();
            try {
                size = input.read(buffer);
            } catch (IOException e) {
                throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_IO_EXCEPTION);
            }
            // End of stream is a normal return; nothing here compares the loaded length with the
            // original length.
            if (size == -1) {
                return;
            }
            try {
                out.write(buffer, 0, size);

                synchronized (mOnDownloadListener) {
                    // Progress is derived from the running total. For example, 1,000,000 bytes
                    // loaded plus a 32,768-byte chunk of a 2,000,000-byte file gives 51.6384,
                    // which HALF_UP rounding to one decimal turns into 51.6. An original length of
                    // 0 leaves the progress at 0.
                    long loaded = scenicZipInfo.getLoadedFileLength();
                    scenicZipInfo.setLoadedFileLength(loaded + size);
                    float percent = 0.0F;
                    if (scenicZipInfo.getOriginalFileLength() != 0) {
                        percent = (loaded + size) * 100.0F / scenicZipInfo.getOriginalFileLength();
                    }
                    float persetageFloat = new BigDecimal(percent).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                    scenicZipInfo.setProgress(persetageFloat);

                    String string = percent + "#" + persetageFloat;

                    // Starting the clock at the first chunk means the first database write waits
                    // until more than a second has passed.
                    if (lastTime == 0) {
                        lastTime = System.currentTimeMillis();
                    }
                    long currentTime = System.currentTimeMillis();
                    // Database and listener updates happen at most about once per second; "kudan"
                    // rows are keyed by file id, all others by scenic id.
                    if (currentTime - lastTime > 1000) {
                        if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
                            updateDB_kudan(scenicZipInfo);
                        } else {
                            updateDB(scenicZipInfo);
                        }

                        mOnDownloadListener.onDownloadProgress(scenicZipInfo);
                        lastTime = System.currentTimeMillis();
                    }
                    // Gives "kudan" files a final progress write and event at 100%, since run
                    // returns before any completed callback for them.
                    if (persetageFloat >= 100) {
                        if ("kudan".equals(scenicZipInfo.getFileType())) {
                            updateDB_kudan(scenicZipInfo);
                            mOnDownloadListener.onDownloadProgress(scenicZipInfo);
                        }

                    }
                }

                // Losing the network mid-transfer is a failure, unlike before connecting, where it
                // is a pause.
                if (!NetUtils.isConnected()) {
                    throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_NETWORT_UNUASABLE);
                }
            } catch (IOException e) {
                throw new DownloadException(STATUS_FAILED, DownloadException.ERROR_CODE_IO_EXCEPTION);
            }
        }
    }

    /**
     * A cancel on a non-"kudan" file deletes its database row and the partial file before
     * stopping; a "kudan" file just stops. A pause saves the current progress first so the
     * download can resume from it.
     */
    private void checkPausedOrCanceled() throws DownloadException {
        if (mCommend == STATUS_CANCELED) {

            if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
                throw new DownloadException(STATUS_CANCELED, "Download canceled!");
            } else {
                deleteDB(scenicZipInfo);
                File file = new File(scenicZipInfo.getFolder() + "/" + scenicZipInfo.getFileName());
                if (file.exists()) {
                    file.delete();
                }
                throw new DownloadException(STATUS_CANCELED, "Download canceled!");
            }
        } else if (mCommend == STATUS_PAUSED) {
            if (scenicZipInfo.getFileType() != null && scenicZipInfo.getFileType().equals("kudan")) {
                updateDB_kudan(scenicZipInfo);
                throw new DownloadException(STATUS_PAUSED, "Download paused!");
            } else {
                updateDB(scenicZipInfo);
                throw new DownloadException(STATUS_PAUSED, "Download paused!");
            }

        }
    }

    /**
     * Stores the current progress in the "scenic" table, keyed by scenic id.
     */
    protected void updateDB(ScenicZipInfo info) {
        ScenicZipDao.getInstance().updateFileProgress("scenic", info.getScenicId(), info.getProgress());

    }

    protected void updateDB_kudan(ScenicZipInfo info) {
        ScenicZipDao.getInstance().updateFileProgress("kudan", info.getFileId(), info.getProgress());

    }

    /**
     * Removes the record's "scenic" row by scenic id.
     */
    protected void deleteDB(ScenicZipInfo info) {
        ScenicZipDao.getInstance().delete("scenic", info.getScenicId(), null);

    }

    /**
     * Asks for bytes from the loaded length up to the original length. For example, with 1,000
     * bytes loaded and a 5,000-byte file, the header is "bytes=1000-5000"; with the length unknown
     * (0) it is "bytes=1000-", the rest of the file.
     */
    protected Map<String, String> getHttpHeaders(ScenicZipInfo info) {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("Range", "bytes="+info.getLoadedFileLength()+"-"+ (info.getOriginalFileLength() > 0 ? info.getOriginalFileLength() : ""));
        return headers;


    }

    /**
     * Creates missing parent folders and the file, then positions the write pointer at length;
     * bytes already past that point are overwritten as new data arrives.
     */
    protected RandomAccessFile getFile(File folder, String fileName, long length) throws IOException {
        File file = new File(folder, fileName);

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();


        RandomAccessFile output = new RandomAccessFile(file, "rw");
        output.seek(length);
        return output;
    }

    protected String getTag() {
        return DownloadTask.class.getSimpleName();
    }

    /**
     * Closes under a lock on the class, which is shared by every task.
     */
    public void close(Closeable stream) throws IOException {
        if (stream != null) {
            synchronized (DownloadTask.class) {
                stream.close();
            }
        }
    }

    /**
     * The response code a download must return before its body is copied; subclasses can change
     * it.
     */
    protected int getResponseCode() {
        return 206;
    }


    /**
     * Callbacks for each outcome. This class calls all of them except onDownloadDelete.
     */
    public interface OnDownloadListener {

        void onDownloadProgress(ScenicZipInfo scenicZipInfo);

        void onDownloadCompleted(ScenicZipInfo scenicZipInfo);

        void onDownloadPaused(ScenicZipInfo scenicZipInfo);

        void onDownloadDelete(String string);

        void onDownloadCanceled(ScenicZipInfo scenicZipInfo);

        void onDownloadFailed(int errorCode, ScenicZipInfo scenicZipInfo);
    }
}
