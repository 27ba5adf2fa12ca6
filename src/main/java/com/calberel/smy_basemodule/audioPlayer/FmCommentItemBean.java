package com.calberel.smy_basemodule.audioPlayer;

import java.io.Serializable;

/**
 * One comment in FmAudioItemBean.Comment_list_data items. No member is read in this app.
 */
public class FmCommentItemBean implements Serializable {
}
