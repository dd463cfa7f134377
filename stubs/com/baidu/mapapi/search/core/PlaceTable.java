// Not a Baidu class: the small table of places that the stand-ins of Baidu's map server (GeoCoder,
// SuggestionSearch) and of the location device (LocationClient's address) answer from. Positions are BD-09
// latitude/longitude, near the stand-in server's seeded parks in central Beijing, plus a few other cities.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {

    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String address;
        public final LatLng location;

        Place(String name, String province, String city, String district, String address, double lat, double lng) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.address = address;
            this.location = new LatLng(lat, lng);
        }

        /** Full address text: city, district and street address run together. */
        public String fullAddress() {
            return city + district + address;
        }
    }

    private static final List<Place> PLACES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Place("天安门", "北京市", "北京市", "东城区", "东长安街", 39.915, 116.404),
            new Place("王府井", "北京市", "北京市", "东城区", "王府井大街", 39.916, 116.418),
            new Place("北京站", "北京市", "北京市", "东城区", "毛家湾胡同甲13号", 39.910, 116.434),
            new Place("前门", "北京市", "北京市", "东城区", "前门大街", 39.900, 116.404),
            new Place("国家大剧院", "北京市", "北京市", "西城区", "西长安街2号", 39.910, 116.396),
            new Place("西单", "北京市", "北京市", "西城区", "西单北大街", 39.913, 116.380),
            new Place("北海公园", "北京市", "北京市", "西城区", "文津街1号", 39.932, 116.395),
            new Place("国贸", "北京市", "北京市", "朝阳区", "建国门外大街1号", 39.915, 116.466),
            new Place("三里屯", "北京市", "北京市", "朝阳区", "三里屯路", 39.938, 116.461),
            new Place("北京南站", "北京市", "北京市", "丰台区", "永外大街车站路12号", 39.871, 116.385),
            new Place("中关村", "北京市", "北京市", "海淀区", "中关村大街", 39.989, 116.316),
            new Place("北京首都国际机场", "北京市", "北京市", "顺义区", "机场西路", 40.086, 116.604),
            new Place("上海火车站", "上海市", "上海市", "静安区", "秣陵路303号", 31.256, 121.462),
            new Place("西安钟楼", "陕西省", "西安市", "碑林区", "东大街", 34.265, 108.954)));

    private PlaceTable() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    /** The place closest to point. */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distance(point, place.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /**
     * Places whose name or address contains keyword, limited to city when one is given, nearest to near first
     * (table order without near). A blank keyword matches nothing.
     */
    public static List<Place> search(String keyword, String city, final LatLng near) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim();
        for (Place place : PLACES) {
            boolean keyMatch = place.name.contains(key) || place.address.contains(key);
            boolean cityMatch = city == null || city.isEmpty() || place.city.contains(city) || city.contains(place.city);
            if (keyMatch && cityMatch) {
                found.add(place);
            }
        }
        if (near != null) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(distance(near, a.location), distance(near, b.location));
                }
            });
        }
        return found;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
