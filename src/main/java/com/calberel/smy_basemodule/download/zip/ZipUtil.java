/*
 * Extracts zip archives into a folder with zip4j and returns the extracted regular files. Entry
 * names are read as GBK, and each entry's resolved path is checked against the destination folder
 * before anything is written. One variant extracts entry by entry and can post an UnzipBean
 * progress event through EventBus after each entry. The other checks every entry first and then
 * extracts the whole archive in one call.
 */
package com.calberel.smy_basemodule.download.zip;

import com.calberel.smy_basemodule.download.bean.UnzipBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.greenrobot.eventbus.EventBus;

public class ZipUtil {

    /**
     * 解压zip
     *
     * @param zipFilePath 指要解压的zip路径
     * @param filePath    指解压到哪个文件夹下
     * @param pwd         密码
     */
    public static File[] unzip(String zipFilePath, String filePath,
                               String pwd, int scenicId) throws ZipException {
        File zipFile = new File(zipFilePath);
        return unzip(zipFile, filePath, pwd, scenicId);
    }

    /**
     * 解压zip到指定路径
     */
    public static File[] unzip(String zipFilePath, String filePath)
            throws ZipException {
        File zipFile = new File(zipFilePath);
        return unzipAll(zipFile, filePath);
    }

    /**
     * 解压文件
     *
     * @param zipFile  指要解压的zip文件对象
     * @param destPath 指解压到的文件夹
     * @param pwd      密码
     */
    public static File[] unzip(File zipFile, String destPath, String pwd, int scenicId)
            throws ZipException {
        // Entry names are decoded as GBK, so archives built with Chinese file names come out with
        // readable names.
        ZipFile zFile = new ZipFile(zipFile);
        zFile.setFileNameCharset("GBK");
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }

        File destDir = new File(destPath);
        if (destDir.isDirectory() && !destDir.exists()) {
            destDir.mkdir();
        }


        if (zFile.isEncrypted()) {
            zFile.setPassword(pwd.toCharArray());
        }
        // Progress counts every header, directories included, so for 3 files in 1 folder the
        // events run current = 1..4 with total = 4.
        List<FileHeader> fileList = zFile.getFileHeaders();
        List<File> extractedFileList = new ArrayList<File>();
        int total = fileList.size();
        int current = 1;
        // The same UnzipBean instance is reused and mutated for every post.
        UnzipBean event = new UnzipBean();
        event.setScenicId(scenicId);
        event.setTotal(total);
        for (FileHeader fileHeader : fileList) {
            // The check runs per entry, so entries before a rejected one are already on disk when
            // the exception is thrown.
            checkEntryInDestDir(destDir, fileHeader);
            zFile.extractFile(fileHeader, destPath);
            if (!fileHeader.isDirectory()) {
                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
            // A scenicId of zero or less turns progress events off.
            if ( scenicId > 0 ) {
                event.setCurrent(current);
                EventBus.getDefault().post(event);
            }
            current++;
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);

        return extractedFiles;
    }

    /**
     * Every header is checked before extractAll runs, so one bad entry stops the whole extraction
     * before any file is written.
     */
    public static File[] unzipAll(File zipFile, String destPath) throws ZipException {
        ZipFile zFile = new ZipFile(zipFile);
        zFile.setFileNameCharset("GBK");
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }

        File destDir = new File(destPath);
        if (destDir.isDirectory() && !destDir.exists()) {
            destDir.mkdir();
        }

        List<FileHeader> headerList = zFile.getFileHeaders();
        for (FileHeader fileHeader : headerList) {
            checkEntryInDestDir(destDir, fileHeader);
        }

        zFile.extractAll(destPath);
        List<File> extractedFileList = new ArrayList<File>();
        for (FileHeader fileHeader : headerList) {
            if (!fileHeader.isDirectory()) {
                extractedFileList.add(new File(destDir, fileHeader.getFileName()));
            }
        }
        File[] extractedFiles = new File[extractedFileList.size()];
        extractedFileList.toArray(extractedFiles);

        return extractedFiles;
    }

    /**
     * Canonical paths resolve ".." and links. For example, base /data/out with entry ../x resolves
     * to /data/x, which lacks the prefix /data/out/ and is rejected.
     */
    private static void checkEntryInDestDir(File destDir, FileHeader fileHeader) throws ZipException {
        try {
            String base = destDir.getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/outX from passing as a child of
            // /data/out.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String target = new File(destDir, fileHeader.getFileName()).getCanonicalPath();
            if (!target.equals(base) && !target.startsWith(prefix)) {
                throw new ZipException("压缩文件条目路径不合法: " + fileHeader.getFileName());
            }
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }
}
