/*
 * Downloads one URL into a folder using several threads that each fetch a fixed-size block, and
 * blocks the caller until the work ends. download() first makes one connection to read the file
 * size and pick a name. When resuming is enabled, it also loads each thread's saved progress from
 * DownloadLogDBUtils. It then pre-sizes a ".download" temporary file, starts a DownloadThread for
 * each unfinished block and polls them, reporting progress to the listener. The workers report
 * back through append() and update(), which are synchronized and share mData and mDownloadedSize
 * with the polling loop. When the byte count reaches the file size, the temporary file is renamed
 * to the final name and the log is cleared.
 */
package com.calberel.smy_basemodule.download.downloader;

import android.content.Context;

import com.calberel.smy_basemodule.download.database.DownloadLogDBUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Downloader {
    //Log tag
    private static final String TAG = "DOWNLOADER";
    //Server response succeeded
    private static final int RESPONSE_OK = 200;
    //Temporary file suffix during download
    private static final String TEMP_FILE_SUFFIX = ".download";

    private Context mContext;
    //Store download information (thread id -> downloaded length)
    private Map<Integer, Integer> mData = new ConcurrentHashMap<Integer, Integer>();
    //Size of each thread download block in bytes
    private int mBlockSize;
    private String mUrl;

    // Target file name; derived from the URL when empty
    private String mFileName;
    /**
     * Holds the temporary ".download" path once download() has appended the suffix, and that path
     * is what gets written to the database log.
     */
    private File mSavedFile;
    //Thread pool for downloading threads
    private DownloadThread[] mTheadPool;
    //The storage location of the target file to be downloaded, i.e. mSaveFolder+mFileName
    private File mDownloadedFile;
    //Use the temporary mSavedFile variable during download. After download completion, assign the mDownloadedFile variable
    //This completes the naming operation

    private File mSaveFolder;
    /**
     * Set false when download() starts and true by stop() or delete(); isStop() exposes it.
     */
    private boolean mStop = true;
    //Downloaded size
    private int mDownloadedSize = 0;
    //Total file size
    private int mFileSize = 0;

    /**
     * Milliseconds the polling loop sleeps between progress checks and listener callbacks.
     */
    private long mUpdateTime = 1000;

    private boolean mFinished = false;

    //Default breakpoint continuation
    private boolean mBreakPointSupported = true;

    /**
     * The thread count fixes the size of the worker pool, and the save folder is created here if
     * it does not exist.
     */
    public Downloader(Context context, String url, File folder, String fileName, int threadNum) {
        this.mContext = context;
        this.mUrl = url;
        this.mSaveFolder = folder;
        this.mTheadPool = new DownloadThread[threadNum];
        this.mFileName = fileName;
        checkDownloadFolder(folder);
    }


    /**
     * Passing false skips all loading, saving and updating of progress in the database.
     */
    public Downloader(Context context, String url, File folder, String fileName, int threadNum, boolean breakPointSupported) {
        this(context, url, folder, fileName, threadNum);
        mBreakPointSupported = breakPointSupported;
    }


    /**
     * Blocks until the download completes, is interrupted, or no thread is still running. Returns
     * the renamed file only when every byte has arrived, and otherwise returns mDownloadedFile as
     * it stands.
     */
    public File download(DownloadListener listener) throws Exception {
        mStop = false;
        HttpURLConnection connection = null;
        // Get connection, pass detailed error information through exception
        try {
            //Get connection
            connection = getConnection(this.mUrl);
            int responseCode = connection.getResponseCode();
            if (responseCode != RESPONSE_OK) {
                String error = "Server response error! Response code：" + responseCode + "Response message：" + connection.getResponseMessage();
                throw new RuntimeException("server response error, response code:" + connection.getResponseCode());
            }
            //Get file size
            this.mFileSize = connection.getContentLength();
            // getContentLength returns -1 when the length is unknown, so servers that omit
            // Content-Length are rejected.
            if (this.mFileSize <= 0) {
                throw new RuntimeException("Can't get file size ");
            }

            if (this.mFileName == null || this.mFileName.length() < 1) {
                //Get file name
                String filename = this.getFileName(connection);

                mSavedFile = new File(this.mSaveFolder, filename);
            }
            else {
                mSavedFile = new File(this.mSaveFolder, this.mFileName);
            }
            if (mBreakPointSupported) {
                //Load saved progress from the database
                Map<Integer, Integer> logs = DownloadLogDBUtils.getLogByUrl(this.mContext, this.mUrl);
                // Logged entries overwrite any ids already in mData, so a resumed run starts each
                // thread from its stored position.
                if (!logs.isEmpty()) {
                    for (Map.Entry<Integer, Integer> entry : logs.entrySet()) {
                        this.mData.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Returns 0 unless the log has exactly one entry per thread.
            this.mDownloadedSize = getDownloadedSize();
            //Each thread download block size (bytes)
            this.mBlockSize = getBlockSize(this.mFileSize, this.mTheadPool.length);
        } catch (Exception e) {
            String error = e.toString();
            // Every failure in this phase, including the bad-status and missing-size checks above,
            // is rewrapped with the URL in the message.
            throw new RuntimeException("Failed to connect the url:" + this.mUrl , e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (mSavedFile == null){
            mStop = true;
            return null;
        }
        // For example, "/sdcard/a.apk" becomes "/sdcard/a.apk.download" until the download
        // completes.
        this.mSavedFile = new File(this.mSavedFile.getAbsolutePath() + TEMP_FILE_SUFFIX);

        RandomAccessFile randOut = null;
        try {
            // The "rwd" mode makes each write to the file content go synchronously to storage.
            // Setting the full length lets each thread write at its own offset.
            randOut = new RandomAccessFile(this.mSavedFile, "rwd");
            if (this.mFileSize > 0) {
                //Pre-allocate the file to the full size
                randOut.setLength(this.mFileSize);
            }
            randOut.close();
            URL url = new URL(this.mUrl);

            // A log recorded with a different thread count cannot be mapped onto the current
            // blocks, so every thread restarts from 0.
            if (this.mData.size() != this.mTheadPool.length) {
                this.mData.clear();
                for (int i = 0; i < this.mTheadPool.length; i++) {
                    this.mData.put(i + 1, 0);
                }
                this.mDownloadedSize = 0;
            }
            //Start threads for unfinished blocks
            for (int i = 0; i < this.mTheadPool.length; i++) {
                // Get this thread's downloaded size
                int downloadedLength = this.mData.get(i + 1);
                //If a thread is not completed
                if (downloadedLength < mBlockSize && this.mDownloadedSize < this.mFileSize) {
                    // A thread is started only if its block is incomplete and the total is still
                    // short of the file size; finished slots stay null and are ignored by the
                    // polling loop.
                    this.mTheadPool[i] = new DownloadThread(this, url, this.mSavedFile, mBlockSize, this.mData.get(i + 1), (i + 1));
                    this.mTheadPool[i].setPriority(7);
                    this.mTheadPool[i].start();
                    this.mFinished = false;
                } else {
                    this.mTheadPool[i] = null;
                }
            }
            // The old rows are deleted before saving so the log holds exactly the current mData.
            if (mBreakPointSupported) {
                //Save the per-thread progress to the database.
                DownloadLogDBUtils.delete(this.mContext, this.mUrl);
                DownloadLogDBUtils.save(this.mContext, this.mUrl, mSavedFile.getAbsolutePath(), this.mData);
            }

            // Monitor download
            boolean notFinished;
            while (true) {
                notFinished = false;
                for (int i = 0; i < this.mTheadPool.length; i++) {
                    if (this.mTheadPool[i] != null && !this.mTheadPool[i].isFinished()) {
                        this.mFinished = false;
                        notFinished = true;
                        // A length of -1 is treated as a failed thread. It is replaced by a new
                        // one resuming from the position last recorded for that id in mData.
                        if (this.mTheadPool[i].getDownloadedLength() == -1) {
                            // If a thread fails to download, restart
                            this.mTheadPool[i] = new DownloadThread(this, url, this.mSavedFile, mBlockSize, this.mData.get(i + 1), (i + 1));
                            this.mTheadPool[i].setPriority(7);
                            this.mTheadPool[i].start();
                        }
                    }
                }
                if (listener != null) {
                    listener.onDownloadSize(this.mFileSize, this.mDownloadedSize);
                }

                // The loop sleeps only while bytes are missing; reaching the full size ends it at
                // once.
                if (this.mFileSize != this.mDownloadedSize) {
                    try {
                        Thread.sleep(mUpdateTime);
                    } catch (InterruptedException e) {
                        break;
                    }
                } else {
                    break;
                }
                // This check runs after the sleep, so the loop also ends when no thread is still
                // running even if the size is short.
                if (!notFinished) {
                    break;
                }

            }
            if (mDownloadedSize == this.mFileSize) {
                //Rename
                String path = mSavedFile.getAbsolutePath();
                // Strips the suffix, so "/sdcard/a.apk.download" becomes "/sdcard/a.apk".
                path = path.substring(0, path.indexOf(TEMP_FILE_SUFFIX));
                this.mDownloadedFile = new File(path);
                this.mSavedFile.renameTo(mDownloadedFile);
                if (mBreakPointSupported) {
                    //If the download is complete, delete the download log
                    DownloadLogDBUtils.delete(this.mContext, this.mUrl);
                }
                this.mFinished = true;
            }

        } catch (Exception e) {
            String error = e.toString();
            throw new Exception("Exception occured when downloading file\n",  e);
        }
        return this.mDownloadedFile;
    }


    public boolean isFinished() {
        return this.mFinished;
    }


    public int getThreadNum() {
        return this.mTheadPool.length;
    }


    public synchronized void stop() {
        this.mStop = true;
    }

    //Delete downloaded files
    public synchronized void delete() {
        this.mStop = true;
        // Removes the temporary ".download" file that download() set up.
        this.mSavedFile.delete();

    }

    public synchronized boolean isStop() {
        return this.mStop;
    }

    public int getFileSize() {
        return this.mFileSize;
    }

    public void setUpdateTime(long ms) {
        this.mUpdateTime = ms;
    }

    /**
     * Synchronized so that concurrent increments to the shared total are not lost.
     */
    protected synchronized void append(int size) {
        this.mDownloadedSize += size;
    }

    /**
     * Records a thread's position both in memory and, when resuming is enabled, in the database,
     * so a later run can resume from it.
     */
    protected synchronized void update(int threadId, int pos) {
        this.mData.put(threadId, pos);
        if (mBreakPointSupported) {
            //Update the thread's progress in the database (threadId, position)
            DownloadLogDBUtils.update(this.mContext, this.mUrl, this.mSavedFile.getAbsolutePath(), threadId, pos);
        }
    }

    //Get connection
    private HttpURLConnection getConnection(String mUrl) throws IOException {
        URL url = new URL(mUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Accept", "*/*");
        conn.setRequestProperty("Accept-Language", "zh-CN");
        conn.setRequestProperty("Referer", mUrl);
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322;.NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
        conn.setRequestProperty("Connection", "Keep-Alive");
        // Connects with a 5-second connect timeout, and then reading the headers fetches the
        // response.
        conn.connect();

        // Read the response headers
        getResponseHeader(conn);

        return conn;
    }

    private void checkDownloadFolder(File folder){
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    //Each thread download block size (bytes)
    private int getBlockSize(int fileSize, int threadNum) {
        // For example, 10 bytes over 3 threads gives n=1 and size=3, so it returns 4, and blocks
        // of 4, 4 and 4 cover all 10 bytes.
        int n = fileSize % threadNum;
        int size = fileSize / threadNum;
        return n == 0 ? size : (size + 1);
    }

    private int getDownloadedSize() {
        int size = 0;
        int loggedThreads = this.mData.size();
        int threadNum = this.mTheadPool.length;
        // Sums only a complete log; for example, 3 threads logged at 100, 200 and 50 give 350.
        if (loggedThreads == threadNum) {
            for (int key : this.mData.keySet()) {
                size += this.mData.get(key);
            }
            String logString = "Downloaded size " + size + " bytes";
        }
        return size;
    }

    // Get default file name of URL
    private String getFileName(HttpURLConnection con) {
        String filename = this.mUrl.substring(this.mUrl.lastIndexOf("/") + 1);
        if (filename == null || filename.length() < 1) {
            int pos = 0;
            String key;
            String value;

            do {
                // Header fields are read by index until one is null. If no Content-Disposition
                // header is found, a random ".tmp" name is used.
                value = con.getHeaderField(pos);
                if (value == null) {
                    return (UUID.randomUUID() + ".tmp");
                }
                key = con.getHeaderFieldKey(pos);
                if (key != null && "content-disposition".equals(key.toLowerCase(Locale.ENGLISH))) {
                    // The value is lowercased before matching, so "attachment;
                    // filename=Report.PDF" yields "report.pdf".
                    Matcher m = Pattern.compile(".*filename=(.*)").matcher(value.toLowerCase(Locale.ENGLISH));
                    if (m.find()) {
                        return (lastPathSegment(m.group(1)));
                    }
                }
                pos++;
            } while (true);
        }
        return (filename);
    }

    // Keep only the final name component of a header-supplied file name
    private static String lastPathSegment(String name) {
        // For example, "../../x.txt" gives "x.txt", while a name that is empty, "." or ".." after
        // the last separator gets a random ".tmp" name.
        int pos = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String segment = name.substring(pos + 1);
        if (segment.length() < 1 || ".".equals(segment) || "..".equals(segment)) {
            return (UUID.randomUUID() + ".tmp");
        }
        return segment;
    }

    private static Map<String, String> getHttpResponseHeader(HttpURLConnection http) {
        Map<String, String> header = new LinkedHashMap<String, String>();
        int i = 0;

        do {
            String mine = http.getHeaderField(i);
            if (mine == null) break;
            // The LinkedHashMap keeps header order, and a repeated key keeps only its last value.
            header.put(http.getHeaderFieldKey(i), mine);
            i++;
        } while (true);
        return (header);
    }

    private static String getResponseHeader(HttpURLConnection http) {
        Map<String, String> header = getHttpResponseHeader(http);
        StringBuilder sb = new StringBuilder();
        Map.Entry entry;
        String key;
        String value;

        // The update clause runs after the body, so each entry is appended as "key:value" with no
        // separator, or as just the value when the key is null.
        for (Iterator iterator = header.entrySet().iterator(); iterator.hasNext(); sb.append((key != null ? key + ":" : "") + value)) {
            entry = (Map.Entry) iterator.next();
            key = (String) entry.getKey();
            value = (String) entry.getValue();
        }

        return sb.toString();
    }
}
