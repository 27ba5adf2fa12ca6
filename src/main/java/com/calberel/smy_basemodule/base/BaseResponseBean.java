package com.calberel.smy_basemodule.base;

import java.io.Serializable;

/**
 * Base of the LiteHttp and local list responses (DownloadScenicBean, DownloadListBean,
 * MyDataResponse), whose payload is in "result". Serializable because SmdownloadManager keeps a
 * DownloadListBean with SharedPreference.saveObject.
 */
public class BaseResponseBean implements Serializable {
}
