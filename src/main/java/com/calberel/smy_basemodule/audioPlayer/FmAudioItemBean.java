/*
 * Serializable record for an audio program and, when it stands for an album, for the programs
 * inside it. It holds the title, ids, brief, audio URL and location names, with counts and
 * duration kept as strings. It also holds vote and favorite flags plus local download progress,
 * status and size. Related data hangs off it as lists of tags, categories, editors, images, child
 * items and related items, and as comment and scenic-spot holders in inner classes. getId falls
 * back to audio_id, and getAlbum_id falls back to the first album_info entry. The list fields are
 * public and start empty, but their setters accept null.
 */
package com.calberel.smy_basemodule.audioPlayer;

import com.calberel.smy_basemodule.model.ScenicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FmAudioItemBean implements Serializable {
    private String title;
    // 节目id
    private int id;
    // 音频id
    private int audio_id;
    // 说明文字
    private String brief;
    // 音频文件地址
    private String audio_url;
    private int country_id;
    private String country_name;
    private String city_name;
    /**
     * clicks, duration, upvote_cnt and comment_cnt are stored as strings, so any arithmetic on
     * them needs parsing first.
     */
    private String clicks;
    // 总时长
    private String duration;
    // 赞
    private int is_upvote;
    private String upvote_cnt;
    private String comment_cnt;
    // 是否收藏
    private int is_favorite;
    private int album_id;

    private int idx;
    // 文件下载进度
    private float downloadProcess;
    // 文件下载状态
    private int downloadStatus;
    // 文件大小
    private float audio_size;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public float getDownloadProcess() {
        return downloadProcess;
    }

    public void setDownloadProcess(float downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    // ==================目录信息================//
    // 目录下的音频列表
    public List<FmAudioItemBean> album_info = new ArrayList<>();

    public List<AudioCate> getCate() {
        return cate;
    }

    public void setCate(List<AudioCate> cate) {
        this.cate = cate;
    }

    public float getAudio_size() {
        return audio_size;
    }

    public void setAudio_size(float audio_size) {
        this.audio_size = audio_size;
    }

    /**
     * This list is separate from album_info; getAudios and getAlbum_info each return their own
     * list, not a merge of the two.
     */
    public List<FmAudioItemBean> audios = new ArrayList<>();
    public List<FmAudioItemBean> getAudios() {
        return audios;
    }

    public void setAudios(List<FmAudioItemBean> audios) {
        this.audios = audios;
    }
    public List<FmAudioItemBean> getAlbum_info() {
        return album_info;
    }

    // 类型
    public List<AudioTag> tags = new ArrayList<>();
    /**
     * cates and cate are two independent lists of the same type, read by getCates and getCate
     * respectively. Filling one leaves the other untouched.
     */
    public List<AudioCate> cates = new ArrayList<>();
    public List<AudioCate> cate = new ArrayList<>();
    public List<AudioTag> getTags() {
        return tags;
    }

    public void setTags(List<AudioTag> tags) {
        this.tags = tags;
    }

    public List<AudioCate> getCates() {
        return cates;
    }

    public void setCates(List<AudioCate> cates) {
        this.cates = cates;
    }
    // 作者
    public List<EditorItemBean> editors_script = new ArrayList<>();
    public List<EditorItemBean> getEditors_script() {
        return editors_script;
    }
    public void setEditors_script(List<EditorItemBean> editors_script) {
        this.editors_script = editors_script;
    }

    // 配音员
    public List<EditorItemBean> editors_voice = new ArrayList<>();
    public List<EditorItemBean> getEditors_voice() {
        return editors_voice;
    }
    public void setEditors_voice(List<EditorItemBean> editors_voice) {
        this.editors_voice = editors_voice;
    }

    public void setAlbum_info(List<FmAudioItemBean> album_info) {
        this.album_info = album_info;
    }
    /**
     * Each item here has the same type as the outer bean, so it can carry its own nested lists.
     */
    public List<FmAudioItemBean> relative_list = new ArrayList<>();
    public List<FmAudioItemBean> getRelative_list() {
        return relative_list;
    }

    public void setRelative_list(List<FmAudioItemBean> relative_list) {
        this.relative_list = relative_list;
    }


    public int getAlbum_id() {
        // Falls back when album_id is below 1 and album_info has entries: album_id 0 with a first
        // entry whose album id is 12 returns 12. That entry's own getAlbum_id can fall back again
        // to its own list. With album_info null or empty, the stored value, such as 0, is returned
        // as is.
        if (album_id < 1 && album_info!=null &&album_info.size()> 0){
            return album_info.get(0).getAlbum_id();
        }
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public int getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(int audio_id) {
        this.audio_id = audio_id;
    }


    public List<ImgsItem> imgs = new ArrayList<>();

    public List<ImgsItem> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsItem> imgs) {
        this.imgs = imgs;
    }

    public int getId() {
        // Only a positive id is used, so id 0 or a negative id with audio_id 35 returns 35.
        // Calling setId(0) therefore brings back the audio_id fallback.
        if (id > 0) {
            return id;
        }
        return audio_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIs_upvote() {
        return is_upvote;
    }

    public void setIs_upvote(int is_upvote) {
        this.is_upvote = is_upvote;
    }

    public String getUpvote_cnt() {
        return upvote_cnt;
    }

    public void setUpvote_cnt(String upvote_cnt) {
        this.upvote_cnt = upvote_cnt;
    }

    public String getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(String comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public Comment_list getComment_list() {
        return comment_list;
    }

    public void setComment_list(Comment_list comment_list) {
        this.comment_list = comment_list;
    }

    public Scenic_list getScenic_list() {
        return scenic_list;
    }

    public void setScenic_list(Scenic_list scenic_list) {
        this.scenic_list = scenic_list;
    }

    // 评论
    private Comment_list comment_list;

    // 相关景区
    private Scenic_list scenic_list;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * The inner classes here are not static. Each instance is created from an outer
     * FmAudioItemBean and holds a reference to it, so serializing one also serializes that outer
     * bean.
     */
    public class Comment_list implements Serializable {

        /**
         * Two separate holders, named for the user's own comments and for hot comments; either may
         * be null.
         */
        Comment_list_data my_comment_list;
        Comment_list_data hot_comment_list;

        public Comment_list_data getMy_comment_list() {
            return my_comment_list;
        }

        public void setMy_comment_list(Comment_list_data my_comment_list) {
            this.my_comment_list = my_comment_list;
        }

        public Comment_list_data getHot_comment_list() {
            return hot_comment_list;
        }

        public void setHot_comment_list(Comment_list_data hot_comment_list) {
            this.hot_comment_list = hot_comment_list;
        }
    }

    public class Comment_list_data implements Serializable {
        /**
         * Starts empty, but setItems can replace it with any list, including null.
         */
        public List<FmCommentItemBean> items = new ArrayList<>();

        public List<FmCommentItemBean> getItems() {
            return items;
        }

        public void setItems(List<FmCommentItemBean> items) {
            this.items = items;
        }
    }

    public class Scenic_list implements Serializable {

        /**
         * Unlike Comment_list_data, items here is private and can be reached only through its
         * accessors.
         */
        private List<ScenicBean> items = new ArrayList<>();

        public List<ScenicBean> getItems() {
            return items;
        }

        public void setItems(List<ScenicBean> items) {
            this.items = items;
        }
    }

    /**
     * One image entry: id, title, image URL and obj_id, each read and written through plain
     * accessors.
     */
    public class ImgsItem implements Serializable {

        private int id;

        private String title;

        private int obj_id;

        private String img_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getObj_id() {
            return obj_id;
        }

        public void setObj_id(int obj_id) {
            this.obj_id = obj_id;
        }
    }


    public class AudioCate implements Serializable {
        /**
         * Inside AudioCate the string field cate hides the outer bean's cate list, so an
         * unqualified cate in these methods always means this string.
         */
        private int audio_id;
        private int cate_id;
        private String cate;
        private String clicks;
        public int getAudio_id() {
            return audio_id;
        }

        public void setAudio_id(int audio_id) {
            this.audio_id = audio_id;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getClicks() {
            return clicks;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }
    }


    public class AudioTag implements Serializable {
        /**
         * Same shape as AudioCate, with tag_id and tag in place of cate_id and cate. Its audio_id
         * and clicks hide the outer bean's fields of the same names.
         */
        private int audio_id;
        private int tag_id;
        private String tag;
        private String clicks;

        public String getTag() {
            return tag;
        }

        public int getAudio_id() {
            return audio_id;
        }

        public void setAudio_id(int audio_id) {
            this.audio_id = audio_id;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getClicks() {
            return clicks;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }
    }
}
