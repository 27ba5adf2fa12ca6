/*
 * Rewrites a ScenicDetailBean in place so its stored coordinates, tile indexes and locked text
 * become usable, and returns the same instance. Every coordinate pass uses one offset derived from
 * the bean's city id and id, and branches on map type: type 1 goes through map conversion helpers,
 * and any other type only has the offset subtracted. decryptData chains decodeCoordinate and then
 * unLockSpots on the shared bean, while decryptCoordinate is a separate pass that converts spots
 * with PositionUtil and, for paid content, also decodes audio URLs. The coordinate passes subtract
 * the offset again on every call, so each must run once per freshly loaded bean.
 */
package com.calberel.smy_homepage.helper;

import com.amap.api.location.DPoint;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.model.AudioBean;
import com.calberel.smy_basemodule.model.BroadCastPointBean;
import com.calberel.smy_basemodule.model.CenterPointBean;
import com.calberel.smy_basemodule.model.Gps;
import com.calberel.smy_basemodule.model.MarkersBean;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_basemodule.model.Route;
import com.calberel.smy_basemodule.model.RouteNode;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.model.TileBean;
import com.calberel.smy_basemodule.utils.AMapUtil;
import com.calberel.smy_basemodule.utils.DESUtil;
import com.calberel.smy_basemodule.utils.PositionUtil;

import java.util.List;

public class DataHandle {
    /**
     * Caller must pass a non-null bean whose center point, markers, spot, broadcast point, audio,
     * route, node, poi and tile lists are all non-null, since nothing here checks them. Steps run
     * as center, spots with their broadcast points, routes, pois, bean position, then tiles.
     */
    public static ScenicDetailBean decryptCoordinate(ScenicDetailBean scenicDetailBean) {
        // Offset shared by every coordinate and tile step; for example city id 3 and id 5 give 3 +
        // 3 * 5 = 18. It is int arithmetic, so very large ids wrap around.
        final int x = scenicDetailBean.getCity_id() + scenicDetailBean.getCity_id() * scenicDetailBean.getId();
        if (scenicDetailBean.getMap_type() == 1) {
            //高德
            CenterPointBean centerPointBean = scenicDetailBean.getCenter_point();
            // The offset is removed before conversion, so AMapUtil.getDPoint receives the shifted
            // values and its result replaces the originals.
            DPoint dPoint = AMapUtil.getDPoint(BaseApplication.app, centerPointBean.getCenter_lat() - x, centerPointBean.getCenter_lng() - x);
            centerPointBean.setCenter_lat(dPoint.getLatitude());
            centerPointBean.setCenter_lng(dPoint.getLongitude());


        } else {

            CenterPointBean centerPointBean = scenicDetailBean.getCenter_point();
            centerPointBean.setCenter_lat(centerPointBean.getCenter_lat() - x);
            centerPointBean.setCenter_lng(centerPointBean.getCenter_lng() - x);

        }
        // One DESUtil instance is reused for every audio URL in this pass.
        DESUtil desUtil = new DESUtil();
        List<ScenicSpotsBean> spots = scenicDetailBean.getMarkers().getSpots();

        for (ScenicSpotsBean spotsBean : spots) {

            // For map type 1, spots go straight to PositionUtil.gps84_To_Gcj02 without subtracting
            // the offset; for other types only the offset is subtracted and broadcast points are
            // left alone.
            if (scenicDetailBean.getMap_type() == 1) {
                //高德
                Gps gps = PositionUtil.gps84_To_Gcj02(spotsBean.getLat(), spotsBean.getLng());
                spotsBean.setLat(gps.getLat());
                spotsBean.setLng(gps.getLng());
                List<BroadCastPointBean> broadcast_points = spotsBean.getBroadcast_points();
                for (BroadCastPointBean point : broadcast_points) {

                    Gps g = PositionUtil.gps84_To_Gcj02(point.getLat(), point.getLng());
                    // A null conversion result leaves this broadcast point's coordinates
                    // unchanged.
                    if (g != null) {
                        point.setLat(g.getLat());
                        point.setLng(g.getLng());
                    }


                    // Audio URLs are decoded only when the product's pay status is 1, and only
                    // inside the map type 1 branch.
                    if (scenicDetailBean.getProduct_info().getPay_status() == 1) {

                        List<AudioBean> audios = point.getAudios();

                        for (AudioBean audioBean : audios) {
                            // Null URLs are skipped; a decoding failure is printed, that URL keeps
                            // its stored value, and the loop moves on.
                            if (audioBean.getAudio_url() == null) {
                                continue;
                            }
                            try {
                                String url = desUtil.decrypt(audioBean.getAudio_url());
                                audioBean.setAudio_url(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            } else {
                spotsBean.setLat(spotsBean.getLat() - x);
                spotsBean.setLng(spotsBean.getLng() - x);
            }

        }

        for (Route route : scenicDetailBean.getRoutes()) {
            List<RouteNode> nodes = route.getNodes();
            for (RouteNode node : nodes) {
                // Node coordinates are strings, so they are parsed with Double.parseDouble, which
                // throws on null or non-numeric text, and written back with String.valueOf; other
                // map types leave nodes untouched.
                if (scenicDetailBean.getMap_type() == 1) {
                    //高德
                    Gps g2 = PositionUtil.gps84_To_Gcj02(Double.parseDouble(node.getLat()), Double.parseDouble(node.getLng()));
                    node.setLat(String.valueOf(g2.getLat()));
                    node.setLng(String.valueOf(g2.getLng()));
                }
            }

        }


        List<MarkersBean.ScenicPoint> pois = scenicDetailBean.getMarkers().getPois();
        for (MarkersBean.ScenicPoint poi : pois) {

            List<MarkersBean.ScenicPointData> poiDataList = poi.getPois_data();
            for (MarkersBean.ScenicPointData poiData : poiDataList) {

                if (scenicDetailBean.getMap_type() == 1) {
                    //高德
                    DPoint dPoint2 = AMapUtil.getDPoint(BaseApplication.app, poiData.getLat() - x, poiData.getLng() - x);
                    poiData.setLat(dPoint2.getLatitude());
                    poiData.setLng(dPoint2.getLongitude());
                } else {
                    poiData.setLat(poiData.getLat() - x);
                    poiData.setLng(poiData.getLng() - x);
                }

            }

        }
        if (scenicDetailBean.getMap_type() == 1) {

            DPoint lngLat = AMapUtil.getDPoint(BaseApplication.app, scenicDetailBean.getLat() - x, scenicDetailBean.getLng() - x);
            scenicDetailBean.setLat(lngLat.getLatitude());
            scenicDetailBean.setLng(lngLat.getLongitude());
        } else {
            scenicDetailBean.setLng(scenicDetailBean.getLng() - x);
            scenicDetailBean.setLat(scenicDetailBean.getLat() - x);
        }

        List<TileBean> tilesBeanList = scenicDetailBean.getTiles();

        for (TileBean tileBean : tilesBeanList) {

            // Tile indexes are shifted by twice the offset plus the tile level; with offset 18,
            // level 16 and row 100 the new row is 100 - 36 - 16 = 48, and columns use the same
            // formula.
            tileBean.setRow(tileBean.getRow() - x * 2 - tileBean.getLevel());
            tileBean.setCol(tileBean.getCol() - x * 2 - tileBean.getLevel());
        }

        return scenicDetailBean;

    }

    /**
     * Runs the same center, poi, bean position and tile steps as decryptCoordinate, but spots are
     * shifted by the offset before AMapUtil conversion, broadcast points and audio are not
     * touched, and a null bean returns null.
     */
    public static ScenicDetailBean decodeCoordinate(ScenicDetailBean scenicDetailBean) {
        if (scenicDetailBean == null) return null;
        final int x = scenicDetailBean.getCity_id() + scenicDetailBean.getCity_id() * scenicDetailBean.getId();
        if (scenicDetailBean.getMap_type() == 1) {
            //高德
            CenterPointBean centerPointBean = scenicDetailBean.getCenter_point();
            DPoint dPoint = AMapUtil.getDPoint(BaseApplication.app, centerPointBean.getCenter_lat() - x, centerPointBean.getCenter_lng() - x);
            centerPointBean.setCenter_lat(dPoint.getLatitude());
            centerPointBean.setCenter_lng(dPoint.getLongitude());


        } else {

            CenterPointBean centerPointBean = scenicDetailBean.getCenter_point();
            centerPointBean.setCenter_lat(centerPointBean.getCenter_lat() - x);
            centerPointBean.setCenter_lng(centerPointBean.getCenter_lng() - x);

        }
        List<ScenicSpotsBean> spots = scenicDetailBean.getMarkers().getSpots();
        for (ScenicSpotsBean spotsBean : spots) {

            if (scenicDetailBean.getMap_type() == 1) {
                //高德
                DPoint dPoint = AMapUtil.getDPoint(BaseApplication.app, spotsBean.getLat() - x, spotsBean.getLng() - x);
                spotsBean.setLat(dPoint.getLatitude());
                spotsBean.setLng(dPoint.getLongitude());
            } else {
                spotsBean.setLat(spotsBean.getLat() - x);
                spotsBean.setLng(spotsBean.getLng() - x);
            }

        }


        for (Route route : scenicDetailBean.getRoutes()) {
            List<RouteNode> nodes = route.getNodes();
            for (RouteNode node : nodes) {
                // Route nodes for map type 1 get AMapUtil conversion of their parsed values with
                // no offset applied.
                if (scenicDetailBean.getMap_type() == 1) {
                    //高德
                    DPoint g2 = AMapUtil.getDPoint(BaseApplication.app, Double.parseDouble(node.getLat()), Double.parseDouble(node.getLng()));
                    node.setLat(String.valueOf(g2.getLatitude()));
                    node.setLng(String.valueOf(g2.getLongitude()));
                }
            }

        }


        List<MarkersBean.ScenicPoint> pois = scenicDetailBean.getMarkers().getPois();
        for (MarkersBean.ScenicPoint poi : pois) {

            List<MarkersBean.ScenicPointData> poiDataList = poi.getPois_data();
            for (MarkersBean.ScenicPointData poiData : poiDataList) {

                if (scenicDetailBean.getMap_type() == 1) {
                    //高德
                    DPoint dPoint = AMapUtil.getDPoint(BaseApplication.app, poiData.getLat() - x, poiData.getLng() - x);
                    poiData.setLat(dPoint.getLatitude());
                    poiData.setLng(dPoint.getLongitude());
                } else {
                    poiData.setLat(poiData.getLat() - x);
                    poiData.setLng(poiData.getLng() - x);
                }

            }

        }
        if (scenicDetailBean.getMap_type() == 1) {

            DPoint lngLat = AMapUtil.getDPoint(BaseApplication.app, scenicDetailBean.getLat() - x, scenicDetailBean.getLng() - x);
            scenicDetailBean.setLat(lngLat.getLatitude());
            scenicDetailBean.setLng(lngLat.getLongitude());
        } else {
            scenicDetailBean.setLng(scenicDetailBean.getLng() - x);
            scenicDetailBean.setLat(scenicDetailBean.getLat() - x);
        }

        // Same tile formula as decryptCoordinate, so running both passes on one bean shifts tiles
        // twice.
        List<TileBean> tilesBeanList = scenicDetailBean.getTiles();

        for (TileBean tileBean : tilesBeanList) {

            tileBean.setRow(tileBean.getRow() - x * 2 - tileBean.getLevel());
            tileBean.setCol(tileBean.getCol() - x * 2 - tileBean.getLevel());
        }

        return scenicDetailBean;

    }

    /**
     * Decodes the name, broadcast point names and intros, picture URLs and audio URLs of every
     * spot whose can_listen is 0, and marks those broadcast points unlocked; spots with any other
     * value are left as they are.
     */
    public static ScenicDetailBean unLockSpots(ScenicDetailBean scenicDetailBean) {
        // Any exception outside the intro decode ends the whole pass: spots already handled stay
        // decoded, later ones stay encoded, and the bean is still returned. A null bean also lands
        // in the catch, so null comes back.
        try {
            DESUtil desUtil = new DESUtil();

            for (ScenicSpotsBean spotsBean : scenicDetailBean.getMarkers().getSpots()) {
                //解密未解锁节点文本信息
                if (spotsBean.getCan_listen() == 0) {

                    spotsBean.setName(desUtil.decrypt(spotsBean.getName()));
                    List<BroadCastPointBean> broadCastPointBeans = spotsBean.getBroadcast_points();

                    for (BroadCastPointBean broadCastPointBean : broadCastPointBeans) {
                        //解密文本
                        broadCastPointBean.setName(desUtil.decrypt(broadCastPointBean.getName()));
                        // The intro has its own try, so a bad intro skips only that field and the
                        // point is still unlocked with its pics and audio decoded.
                        try {
                            broadCastPointBean.setIntro(desUtil.decrypt(broadCastPointBean.getIntro()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        broadCastPointBean.setIsLock(false);
                        List<PicBean> pics = broadCastPointBean.getPics();

                        for (PicBean pic : pics) {
                            pic.setPic_url(desUtil.decrypt(pic.getPic_url()));
                        }
                        for (AudioBean audio : broadCastPointBean.getAudios()) {

                            audio.setAudio_url(desUtil.decrypt(audio.getAudio_url()));

                        }
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return scenicDetailBean;
    }

    /**
     * Runs the coordinate pass before the text pass on the same object; return values are ignored
     * because both mutate in place, and a null bean comes back as null.
     */
    public static ScenicDetailBean decryptData(ScenicDetailBean scenicDetailBean) {

        decodeCoordinate(scenicDetailBean);

        unLockSpots(scenicDetailBean);


        return scenicDetailBean;
    }

}
