// Part of the AMap search SDK stand-in (no class of the SDK): the small built-in place list that PoiSearch,
// GeocodeSearch and DistrictSearch answer from, since the AMap web service can't be had here. Matching is by keyword
// (name, address or category), category, city and great-circle distance. Provinces and cities are named as the app's
// area rows name them ("广东", "深圳"); a name given with 省 or 市 matches too.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {

    // name, address, category, latitude, longitude, province, pcode, city, citycode, district, adcode
    private static final String[][] PLACES = {
            {"广州火车站", "环市西路159号", "交通设施服务;火车站", "23.1491", "113.2572", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"越秀公园", "解放北路988号", "风景名胜;公园", "23.1394", "113.2698", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"中山纪念堂", "东风中路259号", "风景名胜;纪念馆", "23.1337", "113.2646", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"花园酒店", "环市东路368号", "住宿服务;宾馆酒店", "23.1411", "113.2830", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"广东省人民医院", "中山二路106号", "医疗保健服务;综合医院", "23.1262", "113.2866", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"广州起义烈士陵园", "中山二路92号", "风景名胜;纪念馆", "23.1268", "113.2843", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"黄花岗公园", "先烈中路79号", "风景名胜;公园", "23.1443", "113.2952", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"广州动物园", "先烈中路120号", "风景名胜;动物园", "23.1456", "113.3061", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"北京路步行街", "北京路", "购物服务;商业步行街", "23.1257", "113.2692", "广东", "440000", "广州", "020", "越秀区", "440104"},
            {"天河城", "天河路208号", "购物服务;购物中心", "23.1325", "113.3234", "广东", "440000", "广州", "020", "天河区", "440106"},
            {"广州东站", "东站路1号", "交通设施服务;火车站", "23.1509", "113.3247", "广东", "440000", "广州", "020", "天河区", "440106"},
            {"广州塔", "阅江西路222号", "风景名胜;观景点", "23.1064", "113.3245", "广东", "440000", "广州", "020", "海珠区", "440105"},
            {"中山大学", "新港西路135号", "科教文化服务;高等院校", "23.0963", "113.2983", "广东", "440000", "广州", "020", "海珠区", "440105"},
            {"深圳北站", "致远中路28号", "交通设施服务;火车站", "22.6096", "114.0295", "广东", "440000", "深圳", "0755", "龙华区", "440309"},
            {"深圳湾公园", "滨海大道", "风景名胜;公园", "22.5140", "113.9460", "广东", "440000", "深圳", "0755", "南山区", "440305"},
            {"天安门", "东长安街", "风景名胜;风景名胜", "39.9087", "116.3975", "北京", "110000", "北京", "010", "东城区", "110101"},
            {"三里屯", "三里屯路", "购物服务;商业步行街", "39.9330", "116.4540", "北京", "110000", "北京", "010", "朝阳区", "110105"},
            {"北京南站", "永外大街车站路12号", "交通设施服务;火车站", "39.8652", "116.3786", "北京", "110000", "北京", "010", "丰台区", "110106"},
            {"外滩", "中山东一路", "风景名胜;风景名胜", "31.2400", "121.4900", "上海", "310000", "上海", "021", "黄浦区", "310101"},
            {"上海虹桥站", "申贵路1500号", "交通设施服务;火车站", "31.1942", "121.3203", "上海", "310000", "上海", "021", "闵行区", "310112"},
            {"西湖", "龙井路1号", "风景名胜;风景名胜", "30.2450", "120.1400", "浙江", "330000", "杭州", "0571", "西湖区", "330106"},
            {"春熙路", "春熙路", "购物服务;商业步行街", "30.6570", "104.0810", "四川", "510000", "成都", "028", "锦江区", "510104"},
    };

    private PlaceTable() {
    }

    /**
     * Places whose name, address or category holds the keyword (any when empty), whose category holds one of the
     * '|'-separated types (any when empty), inside the city when one is given, and within radius metres of the centre
     * when there is one; those with a centre come nearest first.
     */
    public static List<PoiItem> find(String keyword, String types, String city, LatLonPoint center, int radius) {
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!isEmpty(keyword) && !(p[0].contains(keyword) || p[1].contains(keyword) || p[2].contains(keyword))) {
                continue;
            }
            if (!isEmpty(types) && !hasType(p[2], types)) {
                continue;
            }
            if (!isEmpty(city) && !inCity(p, city)) {
                continue;
            }
            PoiItem item = toItem(p);
            if (center != null) {
                double m = distance(center.getLatitude(), center.getLongitude(),
                        item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                if (m > radius) {
                    continue;
                }
                item.setDistance((int) Math.round(m));
            }
            found.add(item);
        }
        if (center != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        return found;
    }

    /**
     * The place nearest to the point, if one lies within maxMeters; otherwise null.
     */
    public static PoiItem nearest(double latitude, double longitude, double maxMeters) {
        PoiItem best = null;
        double bestMeters = maxMeters;
        for (String[] p : PLACES) {
            double m = distance(latitude, longitude, Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            if (m <= bestMeters) {
                bestMeters = m;
                best = toItem(p);
            }
        }
        return best;
    }

    /**
     * One place of each district, city or province whose name holds the keyword.
     */
    public static List<PoiItem> areas(String keyword) {
        keyword = plain(keyword);
        List<PoiItem> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!isEmpty(keyword) && (p[9].contains(keyword) || p[7].contains(keyword) || p[5].contains(keyword))
                    && !seen.contains(p[10])) {
                seen.add(p[10]);
                found.add(toItem(p));
            }
        }
        return found;
    }

    private static PoiItem toItem(String[] p) {
        return new PoiItem(p[0], p[1], new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])),
                p[5], p[6], p[7], p[8], p[9], p[10]);
    }

    private static boolean hasType(String category, String types) {
        for (String t : types.split("\\|")) {
            if (!t.trim().isEmpty() && category.contains(t.trim())) {
                return true;
            }
        }
        return false;
    }

    /** A province or city name without its 省 or 市. */
    public static String plain(String name) {
        return name == null ? null : name.replaceFirst("[省市]$", "");
    }

    // the city may be given by name (with or without 市), city code or adcode
    private static boolean inCity(String[] p, String city) {
        String name = plain(city);
        return p[7].startsWith(name) || p[8].equals(city) || p[10].startsWith(city);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // great-circle distance in metres (haversine)
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
