/*
 * Holds the full detail record of one scenic area (names in several languages, intro texts,
 * prices, contact data, map geometry and tiles, audio, routes, areas and nested info objects) and
 * moves it between Android components through a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, using the matching read and write method for each
 * field, and CREATOR is the entry point that calls that constructor. The getters for audios,
 * markers and center_point create an empty object on first call when the field is null. The nested
 * TilesLevel and metaData types describe a tile level range and per-key row and column bounds, and
 * travel inside the Parcel as Serializable.
 */
package com.calberel.smy_basemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.smy_basemodule.base.BaseEntity;
import com.calberel.smy_basemodule.download.bean.ZipInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Most getters return the stored object or list itself, not a copy, so a caller that changes a
 * returned list changes this bean too. Field declarations sit mostly near the end of the class,
 * below the accessors.
 */
public class ScenicDetailBean extends BaseEntity {
    /**
     * Starts as an empty list so getRoute and getRoutes return a non-null list on a freshly built
     * bean, though either setter can still store null.
     */
    private ArrayList<Route> route = new ArrayList<>();
    private String country_name;
    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }


    /**
     * Parceled between audio_total_time and new_scenic_info, not next to the other picture fields,
     * and not included in toString.
     */
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Neither of these two strings appears in toString, but both are written to and read from the
     * Parcel.
     */
    private String audio_total_time;
    private String intro_for_homepage;

    public String getAudio_total_time() {
        return audio_total_time;
    }

    public void setAudio_total_time(String audio_total_time) {
        this.audio_total_time = audio_total_time;
    }

    public String getIntro_for_homepage() {
        return intro_for_homepage;
    }

    public void setIntro_for_homepage(String intro_for_homepage) {
        this.intro_for_homepage = intro_for_homepage;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of most fields for logging. Nested beans and lists print through
        // their own toString. pic, audio_total_time and intro_for_homepage are not part of the
        // output.
        return "ScenicDetailBean{" +
                "id=" + id +
                ", pics=" + pics +
                ", route=" + route +
                ", country_name='" + country_name + '\'' +
                ", goods=" + goods +
                ", in_china='" + in_china + '\'' +
                ", city_id=" + city_id +
                ", map_type=" + map_type +
                ", lat=" + lat +
                ", lng=" + lng +
                ", name='" + name + '\'' +
                ", en_name='" + en_name + '\'' +
                ", th_name='" + th_name + '\'' +
                ", thumbnail_id='" + thumbnail_id + '\'' +
                ", short_intro='" + short_intro + '\'' +
                ", intro='" + intro + '\'' +
                ", intro_pic_id='" + intro_pic_id + '\'' +
                ", normal_price='" + normal_price + '\'' +
                ", ticket_price='" + ticket_price + '\'' +
                ", sequence='" + sequence + '\'' +
                ", tel='" + tel + '\'' +
                ", address='" + address + '\'' +
                ", en_address='" + en_address + '\'' +
                ", th_address='" + th_address + '\'' +
                ", level='" + level + '\'' +
                ", map_thumbnail='" + map_thumbnail + '\'' +
                ", map_level='" + map_level + '\'' +
                ", enter_spot_id=" + enter_spot_id +
                ", unlock=" + unlock +
                ", price='" + price + '\'' +
                ", map_pic='" + map_pic + '\'' +
                ", zoom=" + zoom +
                ", kudan_info=" + kudan_info +
                ", is_kudan_available='" + is_kudan_available + '\'' +
                ", is_fm_story=" + is_fm_story +
                ", is_museum='" + is_museum + '\'' +
                ", audio_time='" + audio_time + '\'' +
                ", audio_id='" + audio_id + '\'' +
                ", bpots_cnt='" + bpots_cnt + '\'' +
                ", intro_broadcast_point=" + intro_broadcast_point +
                ", inside_scenics=" + inside_scenics +
                ", has_pay=" + has_pay +
                ", zip_info=" + zip_info +
                ", new_scenic_info=" + new_scenic_info +
                ", share_info=" + share_info +
                ", is_museum_online='" + is_museum_online + '\'' +
                ", cate=" + cate +
                ", has_fav=" + has_fav +
                ", website='" + website + '\'' +
                ", pics_count=" + pics_count +
                ", vods=" + vods +
                ", is_simple_scenic=" + is_simple_scenic +
                ", recruit_guider='" + recruit_guider + '\'' +
                ", knowledge=" + knowledge +
                ", guider_scenic_info=" + guider_scenic_info +
                ", product_info=" + product_info +
                ", recruit_actor='" + recruit_actor + '\'' +
                ", qj_url='" + qj_url + '\'' +
                ", trial_spots=" + trial_spots +
                ", country=" + country +
                ", city=" + city +
                ", audios=" + audios +
                ", areas=" + areas +
                ", spots_count=" + spots_count +
                ", info=" + info +
                ", markers=" + markers +
                ", tiles=" + tiles +
                ", map_height=" + map_height +
                ", map_width=" + map_width +
                ", right_bottom_lat=" + right_bottom_lat +
                ", right_bottom_lng=" + right_bottom_lng +
                ", left_top_lat=" + left_top_lat +
                ", left_top_lng=" + left_top_lng +
                ", is_ai_available='" + is_ai_available + '\'' +
                ", is_fav=" + is_fav +
                ", tiles_level=" + tiles_level +
                ", is_auto_nav=" + is_auto_nav +
                ", center_point=" + center_point +
                ", lable_name='" + lable_name + '\'' +
                '}';
    }

    /**
     * Returns the field directly with no lazy creation, so it is null until setZip_info runs or
     * the Parcel held a non-null value.
     */
    public ZipInfoBean getZip_info() {
        return zip_info;
    }

    /**
     * Returns the same list instance as getRoutes. Both getters read the single route field.
     */
    public ArrayList<Route> getRoute() {
        return route;
    }

    public void setRoute(ArrayList<Route> route) {
        this.route = route;
    }

    /**
     * Tile level range plus a map of per-key bounds. It travels through the Parcel by
     * writeSerializable, so everything it holds, including the meta map and its values, must be
     * Serializable for the write at 1135 to succeed.
     */
    public static class TilesLevel implements Serializable {
        @Override
        public String toString() {
            return "TilesLevel{" +
                    "max_level=" + max_level +
                    ", min_level=" + min_level +
                    ", host='" + host + '\'' +
                    ", meta=" + meta +
                    '}';
        }

        /**
         * Defaults to 0, like min_level, when the data never set it.
         */
        private int max_level;

        public void setMax_level(int max_level) {
            this.max_level = max_level;
        }

        public int getMin_level() {
            return min_level;
        }

        public void setMin_level(int min_level) {
            this.min_level = min_level;
        }

        private int min_level;
        private String host;

        /**
         * Paired with setMax_level above. Together with getMin_level it gives the level range.
         */
        public int getMax_level(){return max_level;}

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        /**
         * May be null, because meta has no initializer and no getter creates it.
         */
        public Map<String,metaData> getMeta() {
            return meta;
        }

        public void setMeta(Map<String,metaData> meta) {
            this.meta = meta;
        }

        private Map<String,metaData> meta;
    }

    /**
     * Row and column bounds for one meta entry of TilesLevel. All four ints default to 0 when
     * absent, and the class is Serializable so it can travel inside TilesLevel.
     */
    public static class metaData implements Serializable{
        public int getMin_row() {
            return min_row;
        }

        public void setMin_row(int min_row) {
            this.min_row = min_row;
        }

        public int getMin_col() {
            return min_col;
        }

        public void setMin_col(int min_col) {
            this.min_col = min_col;
        }

        public int getMax_row() {
            return max_row;
        }

        public void setMax_row(int max_row) {
            this.max_row = max_row;
        }

        public int getMax_col() {
            return max_col;
        }

        public void setMax_col(int max_col) {
            this.max_col = max_col;
        }

        /**
         * No check keeps min values at or below max values. The bean stores whatever the data or
         * the setters give it.
         */
        private  int min_row;
        private  int min_col;
        private  int max_row;
        private  int max_col;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public String getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getMap_thumbnail() {
        return map_thumbnail;
    }

    public void setMap_thumbnail(String map_thumbnail) {
        this.map_thumbnail = map_thumbnail;
    }

    public String getMap_level() {
        return map_level;
    }

    public void setMap_level(String map_level) {
        this.map_level = map_level;
    }

    /**
     * Reads the same field as getUnlock further down. The two getters always agree.
     */
    public boolean isUnlock() {
        return unlock;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Returns the live list, which starts empty. After a Parcel round trip it is whatever
     * createTypedArrayList produced, and that can be null if null was written.
     */
    public ArrayList<Knowledge> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(ArrayList<Knowledge> knowledge) {
        this.knowledge = knowledge;
    }

    public void setMarkers(MarkersBean markers) {
        this.markers = markers;
    }

    public int getMap_height() {
        return map_height;
    }

    public void setMap_height(int map_height) {
        this.map_height = map_height;
    }

    public int getMap_width() {
        return map_width;
    }

    public void setMap_width(int map_width) {
        this.map_width = map_width;
    }

    public void setRight_bottom_lat(double right_bottom_lat) {
        this.right_bottom_lat = right_bottom_lat;
    }

    public void setRight_bottom_lng(double right_bottom_lng) {
        this.right_bottom_lng = right_bottom_lng;
    }

    public void setLeft_top_lat(double left_top_lat) {
        this.left_top_lat = left_top_lat;
    }

    public void setLeft_top_lng(double left_top_lng) {
        this.left_top_lng = left_top_lng;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }


    /**
     * Stores the reference as given. getTiles_level does no lazy creation, so null here stays null
     * for readers.
     */
    public void setTiles_level(TilesLevel tiles_level) {
        this.tiles_level = tiles_level;
    }

    public void setIs_auto_nav(int is_auto_nav) {
        this.is_auto_nav = is_auto_nav;
    }

    /**
     * Passing null is allowed. The next getCenter_point call then replaces it with a new empty
     * CenterPointBean.
     */
    public void setCenter_point(CenterPointBean center_point) {
        this.center_point = center_point;
    }

    public String getLable_name() {
        return lable_name;
    }

    public void setLable_name(String lable_name) {
        this.lable_name = lable_name;
    }

    public String getQj_url() {
        return qj_url;
    }

    public void setQj_url(String qj_url) {
        this.qj_url = qj_url;
    }

    public String getRecruit_actor() {
        return recruit_actor;
    }

    public void setRecruit_actor(String recruit_actor) {
        this.recruit_actor = recruit_actor;
    }

    public GoodInfo getProduct_info() {
        return product_info;
    }

    public void setProduct_info(GoodInfo product_info) {
        this.product_info = product_info;
    }

    public GuiderBean getGuider_scenic_info() {
        return guider_scenic_info;
    }

    public void setGuider_scenic_info(GuiderBean guider_scenic_info) {
        this.guider_scenic_info = guider_scenic_info;
    }

    /**
     * Null on a fresh bean because the field has no initializer. After a Parcel round trip it is a
     * list, empty when null was written.
     */
    public List<ScenicSpotsBean> getTrial_spots() {
        return trial_spots;
    }

    public void setTrial_spots(List<ScenicSpotsBean> trial_spots) {
        this.trial_spots = trial_spots;
    }

    public String getRecruit_guider() {
        return recruit_guider;
    }

    public void setRecruit_guider(String recruit_guider) {
        this.recruit_guider = recruit_guider;
    }

    public ShareInfoAll getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoAll share_info) {
        this.share_info = share_info;
    }

    public MuseumResultResponse getNew_scenic_info() {
        return new_scenic_info;
    }

    public void setNew_scenic_info(MuseumResultResponse new_scenic_info) {
        this.new_scenic_info = new_scenic_info;
    }

    public void setZip_info(ZipInfoBean zip_info) {
        this.zip_info = zip_info;
    }

    public int getHas_pay() {
        return has_pay;
    }

    public void setHas_pay(int has_pay) {
        this.has_pay = has_pay;
    }

    public String getIs_museum() {
        return is_museum;
    }

    public void setIs_museum(String is_museum) {
        this.is_museum = is_museum;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public String getBpots_cnt() {
        return bpots_cnt;
    }

    public void setBpots_cnt(String bpots_cnt) {
        this.bpots_cnt = bpots_cnt;
    }

    public BroadCastPointBean getIntro_broadcast_point() {
        return intro_broadcast_point;
    }

    public void setIntro_broadcast_point(BroadCastPointBean intro_broadcast_point) {
        this.intro_broadcast_point = intro_broadcast_point;
    }

    public List<InsideScenicBean> getInside_scenics() {
        return inside_scenics;
    }

    public void setInside_scenics(List<InsideScenicBean> inside_scenics) {
        this.inside_scenics = inside_scenics;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Same value as isUnlock. The field is a plain boolean, so it defaults to false.
     */
    public boolean getUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public int getEnter_spot_id() {
        return enter_spot_id;
    }

    public void setEnter_spot_id(int enter_spot_id) {
        this.enter_spot_id = enter_spot_id;
    }

    public String getIn_china() {
        return in_china;
    }

    public void setIn_china(String in_china) {
        this.in_china = in_china;
    }

    public SingleCityBean getCity() {
        return city;
    }

    public void setCity(SingleCityBean city) {
        this.city = city;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public int getSpots_count() {
        return spots_count;
    }

    public void setSpots_count(int spots_count) {
        this.spots_count = spots_count;
    }

    public ScenicInfoBean getInfo() {
        return info;
    }

    public void setInfo(ScenicInfoBean info) {
        this.info = info;
    }

    public int getIs_auto_nav() {
        return is_auto_nav;
    }

    public String getIs_ai_available() {
        return is_ai_available;
    }

    /**
     * Starts as an empty list. After a Parcel round trip it comes from createTypedArrayList, which
     * gives null when null was written.
     */
    public List<TileBean> getTiles() {
        return tiles;
    }

    public void setTiles(List<TileBean> tiles) {
        this.tiles = tiles;
    }

    public void setIs_ai_available(String is_ai_available) {
        this.is_ai_available = is_ai_available;
    }

    public int getId() {
        return id;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getMap_type() {
        return map_type;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getTh_name() {
        return th_name;
    }

    public void setTh_name(String th_name) {
        this.th_name = th_name;
    }

    public String getThumbnail_id() {
        return thumbnail_id;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public String getMap_pic() {
        return map_pic;
    }

    public void setMap_pic(String map_pic) {
        this.map_pic = map_pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEn_address() {
        return en_address;
    }

    public void setEn_address(String en_address) {
        this.en_address = en_address;
    }

    public String getTh_address() {
        return th_address;
    }

    public void setTh_address(String th_address) {
        this.th_address = th_address;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Creates and stores an empty list on first call when the field is null, so later calls return
     * that same instance and anything a caller adds to it stays in the bean.
     */
    public List<AudioBean> getAudios() {
        if (audios==null)
            audios = new ArrayList<>();
        return audios;
    }

    /**
     * Lazily creates an empty MarkersBean and keeps it. After this call the field is no longer
     * null, so a later writeToParcel serializes the empty object instead of null.
     */
    public MarkersBean getMarkers() {
        if (markers == null)
            markers = new MarkersBean();

        return markers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setThumbnail_id(String thumbnail_id) {
        this.thumbnail_id = thumbnail_id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }

    public double getRight_bottom_lat() {
        return right_bottom_lat;
    }

    public double getRight_bottom_lng() {
        return right_bottom_lng;
    }

    public double getLeft_top_lat() {
        return left_top_lat;
    }

    public double getLeft_top_lng() {
        return left_top_lng;
    }

    /**
     * Same lazy pattern as getMarkers: the first call on a null field stores a new
     * CenterPointBean, and every later call returns that instance.
     */
    public CenterPointBean getCenter_point() {
        if (center_point == null) {
            center_point = new CenterPointBean();
        }
        return center_point;
    }

    /**
     * No lazy creation, so callers must handle null.
     */
    public TilesLevel getTiles_level() {
        return tiles_level;
    }

    public SingleCountryBean getCountry() {
        return country;
    }

    public void setCountry(SingleCountryBean country) {
        this.country = country;
    }

    /**
     * Alias of getRoute. Both return the one route list, and setRoutes and setRoute replace that
     * same field.
     */
    public ArrayList<Route> getRoutes() {
        return route;
    }

    public void setRoutes(ArrayList<Route> route) {
        this.route = route;
    }

    public Good getGoods() {
        return goods;
    }

    public void setGoods(Good goods) {
        this.goods = goods;
    }

    public int getZoom() {
        return zoom;
    }


    /**
     * Leaves every field at its declared initializer: route, inside_scenics, cate, knowledge,
     * areas and tiles start as empty lists, is_museum_online starts as "0", and the rest start
     * null or zero.
     */
    public ScenicDetailBean() {
    }

    public MuseumBean getKudan_info() {
        return kudan_info;
    }

    public void setKudan_info(MuseumBean kudan_info) {
        this.kudan_info = kudan_info;
    }

    public String getIs_kudan_available() {
        return is_kudan_available;
    }

    public void setIs_kudan_available(String is_kudan_available) {
        this.is_kudan_available = is_kudan_available;
    }

    public int getIs_fm_story() {
        return is_fm_story;
    }

    public void setIs_fm_story(int is_fm_story) {
        this.is_fm_story = is_fm_story;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public int getHas_fav() {
        return has_fav;
    }

    public void setHas_fav(int has_fav) {
        this.has_fav = has_fav;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getPics_count() {
        return pics_count;
    }

    public void setPics_count(int pics_count) {
        this.pics_count = pics_count;
    }

    public VideoBean getVods() {
        return vods;
    }

    public void setVods(VideoBean vods) {
        this.vods = vods;
    }

    public int getIs_simple_scenic() {
        return is_simple_scenic;
    }

    public void setIs_simple_scenic(int is_simple_scenic) {
        this.is_simple_scenic = is_simple_scenic;
    }

    /**
     * Numeric fields default to 0 and reference fields to null unless an initializer is shown.
     * Many yes/no style values are kept as int or String, so callers compare them in those types.
     */
    private int id;
    private List<PicBean> pics;
    private Good goods;
    private String in_china;
    private int city_id;
    private int map_type;
    private double lat;
    private double lng;
    private String name;
    private String en_name;
    private String th_name;
    private String thumbnail_id;
    private String short_intro;
    private String intro;
    private String intro_pic_id;
    private String normal_price;
    private String ticket_price;
    private String sequence;
    private String tel;
    private String address;
    private String en_address;
    private String th_address;
    private String level;
    private String map_thumbnail;
    private String map_level;
    private int enter_spot_id;
    /**
     * Carried through the Parcel as one byte, because this code writes it with writeByte rather
     * than as a boolean.
     */
    private boolean unlock;
    private String price;
    private String map_pic;
    private int zoom;

    /**
     * These fields, and the others declared without a modifier, are package-private. Code in the
     * same package can set them directly without going through the setters.
     */
    MuseumBean kudan_info;
    String is_kudan_available;
    int is_fm_story;

    private String is_museum;
    private String audio_time;
    private String audio_id;
    private String bpots_cnt;
    private BroadCastPointBean intro_broadcast_point;
    /**
     * Starts empty, like cate, knowledge, areas and tiles below. The Parcel constructor replaces
     * each of these with a newly read list.
     */
    private List<InsideScenicBean> inside_scenics = new ArrayList<>();
    int has_pay;
    private ZipInfoBean zip_info;
    MuseumResultResponse new_scenic_info;
    /**
     * Public, so any class can assign it directly as well as through setShare_info.
     */
    public ShareInfoAll share_info;
    /**
     * Defaults to "0" only for beans built with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever string was written, which may be null.
     */
    private String is_museum_online = "0";
    private List<CateBean> cate = new ArrayList<>();
    int has_fav;
    private String website;
    int pics_count;
    private VideoBean vods;
    int is_simple_scenic;
    private String recruit_guider;
    /**
     * Kept as an ArrayList because the Parcel code writes it with writeTypedList and reads it back
     * with createTypedArrayList using Knowledge.CREATOR.
     */
    private ArrayList<Knowledge> knowledge = new ArrayList<>();
    GuiderBean guider_scenic_info;
    GoodInfo product_info;
    String recruit_actor;
    private String qj_url;
    private List<ScenicSpotsBean> trial_spots;    //体验导览项目
    private SingleCountryBean country;
    private SingleCityBean city;
    private List<AudioBean> audios;    //景区音频list
    private List<AreaBean> areas = new ArrayList<>();    //该景区对应的所有展区
    private int spots_count;//包含景点的数量
    private ScenicInfoBean info;
    private MarkersBean markers;
    /**
     * Like knowledge, parceled as a typed list through TileBean.CREATOR, so each element is
     * written without its class name.
     */
    private List<TileBean> tiles = new ArrayList<>();
    private int map_height;
    private int map_width;
    /**
     * The two corner coordinates of the map, stored separately from map_height and map_width in
     * pixels. Nothing here links the two sets of values.
     */
    private double right_bottom_lat;
    private double right_bottom_lng;
    private double left_top_lat;
    private double left_top_lng;
    private String is_ai_available;
    private int is_fav;
    private TilesLevel tiles_level;
    private int is_auto_nav;
    private CenterPointBean center_point;
    private String lable_name;

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. Each read must match the write at
     * the same position in type and order. Inserting, removing or reordering one field on only one
     * side shifts every later read and corrupts or breaks the rest.
     */
    protected ScenicDetailBean(Parcel in) {
        id = in.readInt();
        // readList appends into an existing list, so a fresh list is created first. A null list
        // written by writeList is stored as length -1, and readList then adds nothing, so a null
        // pics comes back as an empty list.
        pics = new ArrayList<PicBean>();
        in.readList(this.pics,PicBean.class.getClassLoader());
        route = new ArrayList<Route>();
        in.readList(this.route,Route.class.getClassLoader());
        country_name = in.readString();
        // readSerializable returns null when null was written, so each cast like this one passes
        // null through. A stream holding a different class would fail at the cast.
        goods = (Good) in.readSerializable();
        in_china = in.readString();
        city_id = in.readInt();
        map_type = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        name = in.readString();
        en_name = in.readString();
        th_name = in.readString();
        thumbnail_id = in.readString();
        short_intro = in.readString();
        intro = in.readString();
        intro_for_homepage = in.readString();
        intro_pic_id = in.readString();
        normal_price = in.readString();
        ticket_price = in.readString();
        sequence = in.readString();
        tel = in.readString();
        address = in.readString();
        en_address = in.readString();
        th_address = in.readString();
        level = in.readString();
        map_thumbnail = in.readString();
        map_level = in.readString();
        enter_spot_id = in.readInt();
        // Reverses the byte encoding in writeToParcel. For example, unlock true is written as 1,
        // read back as 1, and 1 != 0 gives true. Any nonzero byte counts as true.
        unlock = in.readByte() != 0;
        price = in.readString();
        map_pic = in.readString();
        zoom = in.readInt();
        kudan_info = (MuseumBean) in.readSerializable();
        is_kudan_available = in.readString();
        is_fm_story = in.readInt();
        is_museum = in.readString();
        audio_time = in.readString();
        audio_id = in.readString();
        bpots_cnt = in.readString();
        intro_broadcast_point = (BroadCastPointBean) in.readSerializable();
        inside_scenics = new ArrayList<InsideScenicBean>();
        in.readList(this.inside_scenics,InsideScenicBean.class.getClassLoader());
        has_pay = in.readInt();
        // The ZipInfoBean class loader lets the Parcel find the concrete Parcelable class of
        // zip_info. A null zip_info comes back as null.
        zip_info = in.readParcelable(ZipInfoBean.class.getClassLoader());
        // Read here, after zip_info, because writeToParcel writes audio_total_time and pic in this
        // same place.
        audio_total_time = in.readString();
        pic = in.readString();
        new_scenic_info = (MuseumResultResponse) in.readSerializable();
        share_info = (ShareInfoAll) in.readSerializable();
        is_museum_online = in.readString();
        cate = new ArrayList<CateBean>();
        in.readList(this.cate,CateBean.class.getClassLoader());
        has_fav = in.readInt();
        website = in.readString();
        pics_count = in.readInt();
        vods = (VideoBean) in.readSerializable();
        is_simple_scenic = in.readInt();
        recruit_guider = in.readString();
        // Pairs with writeTypedList at 1113. If knowledge was null when written, the length is -1
        // and this returns null, not an empty list.
        knowledge = in.createTypedArrayList(Knowledge.CREATOR);
        guider_scenic_info = (GuiderBean) in.readSerializable();
        product_info = (GoodInfo) in.readSerializable();
        recruit_actor = in.readString();
        qj_url = in.readString();
        trial_spots = new ArrayList<ScenicSpotsBean>();
        in.readList(this.trial_spots,ScenicSpotsBean.class.getClassLoader());
        country = (SingleCountryBean) in.readSerializable();
        city = (SingleCityBean) in.readSerializable();
        // audios becomes non-null here even if null was written, so after a Parcel round trip
        // getAudios no longer needs its lazy creation.
        audios = new ArrayList<AudioBean>();
        in.readList(this.audios,AudioBean.class.getClassLoader());
        areas = new ArrayList<AreaBean>();
        in.readList(areas,AreaBean.class.getClassLoader());
        spots_count = in.readInt();
        info = (ScenicInfoBean) in.readSerializable();
        markers = (MarkersBean) in.readSerializable();
        // Uses TileBean.CREATOR to rebuild each element. It must match the writeTypedList call at
        // 1126.
        tiles = in.createTypedArrayList(TileBean.CREATOR);
        map_height = in.readInt();
        map_width = in.readInt();
        right_bottom_lat = in.readDouble();
        right_bottom_lng = in.readDouble();
        left_top_lat = in.readDouble();
        left_top_lng = in.readDouble();
        is_ai_available = in.readString();
        is_fav = in.readInt();
        tiles_level = (TilesLevel) in.readSerializable();
        is_auto_nav = in.readInt();
        center_point = (CenterPointBean) in.readSerializable();
        lable_name = in.readString();
    }

    /**
     * Returns 0 because none of the written fields are marked as carrying file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every parceled field in the fixed order that the Parcel constructor reads back.
     * Fields are read directly, not through the lazy getters, so a null audios, markers or
     * center_point is written as null rather than as an empty object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeList writes each element with writeValue, so every element must be of a type the
        // Parcel can write, such as Parcelable or Serializable. Otherwise the write throws at run
        // time.
        dest.writeList(pics);
        dest.writeList(route);
        dest.writeString(country_name);
        dest.writeSerializable(goods);
        dest.writeString(in_china);
        dest.writeInt(city_id);
        dest.writeInt(map_type);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(name);
        dest.writeString(en_name);
        dest.writeString(th_name);
        dest.writeString(thumbnail_id);
        dest.writeString(short_intro);
        dest.writeString(intro);
        dest.writeString(intro_for_homepage);
        dest.writeString(intro_pic_id);
        dest.writeString(normal_price);
        dest.writeString(ticket_price);
        dest.writeString(sequence);
        dest.writeString(tel);
        dest.writeString(address);
        dest.writeString(en_address);
        dest.writeString(th_address);
        dest.writeString(level);
        dest.writeString(map_thumbnail);
        dest.writeString(map_level);
        dest.writeInt(enter_spot_id);
        // Encodes the boolean as 1 or 0 to match the readByte() != 0 check in the constructor.
        dest.writeByte((byte) (unlock ? 1 : 0));
        dest.writeString(price);
        dest.writeString(map_pic);
        dest.writeInt(zoom);
        dest.writeSerializable(kudan_info);
        dest.writeString(is_kudan_available);
        dest.writeInt(is_fm_story);
        dest.writeString(is_museum);
        dest.writeString(audio_time);
        dest.writeString(audio_id);
        dest.writeString(bpots_cnt);
        dest.writeSerializable(intro_broadcast_point);
        dest.writeList(inside_scenics);
        dest.writeInt(has_pay);
        // Passes the caller's flags on to ZipInfoBean's own writeToParcel.
        dest.writeParcelable(zip_info, flags);
        dest.writeString(audio_total_time);
        dest.writeString(pic);
        dest.writeSerializable(new_scenic_info);
        dest.writeSerializable(share_info);
        dest.writeString(is_museum_online);
        dest.writeList(cate);
        dest.writeInt(has_fav);
        dest.writeString(website);
        dest.writeInt(pics_count);
        dest.writeSerializable(vods);
        dest.writeInt(is_simple_scenic);
        dest.writeString(recruit_guider);
        // Typed lists skip the per-element class name, which saves space but ties the read side to
        // Knowledge.CREATOR.
        dest.writeTypedList(knowledge);
        dest.writeSerializable(guider_scenic_info);
        dest.writeSerializable(product_info);
        dest.writeString(recruit_actor);
        dest.writeString(qj_url);
        dest.writeList(trial_spots);
        dest.writeSerializable(country);
        dest.writeSerializable(city);
        dest.writeList(audios);
        dest.writeList(areas);
        dest.writeInt(spots_count);
        dest.writeSerializable(info);
        dest.writeSerializable(markers);
        dest.writeTypedList(tiles);
        dest.writeInt(map_height);
        dest.writeInt(map_width);
        dest.writeDouble(right_bottom_lat);
        dest.writeDouble(right_bottom_lng);
        dest.writeDouble(left_top_lat);
        dest.writeDouble(left_top_lng);
        dest.writeString(is_ai_available);
        dest.writeInt(is_fav);
        // writeSerializable serializes the whole TilesLevel graph, including the meta map and its
        // metaData values. A value that is not Serializable makes this call throw.
        dest.writeSerializable(tiles_level);
        dest.writeInt(is_auto_nav);
        dest.writeSerializable(center_point);
        dest.writeString(lable_name);
    }

    /**
     * Used by the Android Parcel machinery to rebuild instances. createFromParcel forwards to the
     * protected Parcel constructor, so field order is set only there and in writeToParcel.
     */
    public static final Parcelable.Creator<ScenicDetailBean> CREATOR = new Parcelable.Creator<ScenicDetailBean>() {
        @Override
        public ScenicDetailBean createFromParcel(Parcel in) {
            return new ScenicDetailBean(in);
        }

        @Override
        public ScenicDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the Parcel code
            // fills when it reads arrays of this type.
            return new ScenicDetailBean[size];
        }
    };
}
