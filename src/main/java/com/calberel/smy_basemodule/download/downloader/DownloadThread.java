/*
 * Fetches one byte range of a file over HTTP and writes it at the same offset of a local file, so
 * several threads can fill one file in parallel. After each read it reports the thread's new count
 * through Downloader.update and the bytes just read through append. It checks Downloader.isStop
 * before every read, and getFileSize bounds the last block. The owner reads isFinished and
 * getDownloadedLength from another thread, which is why those fields are volatile.
 */
package com.calberel.smy_basemodule.download.downloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one block of the file for Downloader: thread n writes bytes
 * blockSize*(n-1) .. blockSize*n-1, continuing after the bytes it already has. It stops when the
 * downloader is stopped; on an error its length becomes -1 so the downloader starts it again.
 */
public class DownloadThread extends Thread {

    private static final int BUFFER_SIZE = 8 * 1024;

    private final Downloader downloader;
    private final URL url;
    private final File file;
    private final int blockSize;
    private final int threadId;
    private volatile int downloadedLength;
    private volatile boolean finished = false;

    public DownloadThread(Downloader downloader, URL url, File file, int blockSize, Integer downloadedLength, int threadId) {
        this.downloader = downloader;
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;
        this.downloadedLength = downloadedLength;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // Example: with blockSize 1000, thread 2 and 300 bytes already logged, start is 1300. For
        // an 1800-byte file, end is min(2000, 1800) - 1 = 1799.
        int start = blockSize * (threadId - 1) + downloadedLength;
        int end = Math.min(blockSize * threadId, downloader.getFileSize()) - 1;
        // Either the block is already complete or it lies past the end of a small file, so no
        // request is made.
        if (start > end) {
            finished = true;
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestMethod("GET");
            // HTTP Range bounds are inclusive, which is why end has the -1.
            connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Mode rw opens or creates the file without truncating it, so other threads'
                // blocks stay intact. Seeking to start puts these bytes at their own offset.
                out.seek(start);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                // When the downloader stops, the loop ends early and the thread still reaches
                // finished = true with a partial count.
                while (!downloader.isStop() && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    downloadedLength += len;
                    downloader.update(threadId, downloadedLength);
                    downloader.append(len);
                }
            }
            finished = true;
        } catch (IOException e) {
            e.printStackTrace();
            // The bytes already written stay in the file; only the count is replaced.
            downloadedLength = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Bytes of the block written so far, or -1 after a failure.
     */
    public int getDownloadedLength() {
        return downloadedLength;
    }
}
