// Part of the Tencent LBS search SDK stand-in (no class of the SDK): the small built-in place list TencentSearch
// answers from, since the Tencent web service can't be had here. Provinces and cities are named as the app's area rows
// name them ("广东", "深圳").
package com.tencent.lbssearch;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class PlaceTable {

    static final class Place {
        final String title;
        final String address;
        final String category;
        final LatLng latLng;
        final String province;
        final String city;
        final String district;
        final String adcode;

        Place(String[] p) {
            title = p[0];
            category = p[2];
            latLng = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            province = p[5];
            city = p[6];
            district = p[7];
            adcode = p[8];
            address = (province.equals(city) ? "" : province) + city + district + p[1];
        }

        AdInfo adInfo() {
            AdInfo info = new AdInfo();
            info.nation_code = "156";
            info.adcode = adcode;
            info.city_code = "156" + adcode.substring(0, 4) + "00";
            info.name = "中国," + province + "," + city + "," + district;
            info.province = province;
            info.city = city;
            info.district = district;
            return info;
        }
    }

    // name, street address, category, latitude, longitude, province, city, district, adcode
    private static final String[][] ROWS = {
            {"广州火车站", "环市西路159号", "交通设施:火车站", "23.1491", "113.2572", "广东", "广州", "越秀区", "440104"},
            {"越秀公园", "解放北路988号", "旅游景点:公园", "23.1394", "113.2698", "广东", "广州", "越秀区", "440104"},
            {"中山纪念堂", "东风中路259号", "旅游景点:纪念馆", "23.1337", "113.2646", "广东", "广州", "越秀区", "440104"},
            {"花园酒店", "环市东路368号", "酒店宾馆:星级酒店", "23.1411", "113.2830", "广东", "广州", "越秀区", "440104"},
            {"广东省人民医院", "中山二路106号", "医疗保健:综合医院", "23.1262", "113.2866", "广东", "广州", "越秀区", "440104"},
            {"广州起义烈士陵园", "中山二路92号", "旅游景点:纪念馆", "23.1268", "113.2843", "广东", "广州", "越秀区", "440104"},
            {"黄花岗公园", "先烈中路79号", "旅游景点:公园", "23.1443", "113.2952", "广东", "广州", "越秀区", "440104"},
            {"广州动物园", "先烈中路120号", "旅游景点:动物园", "23.1456", "113.3061", "广东", "广州", "越秀区", "440104"},
            {"北京路步行街", "北京路", "购物:商业街", "23.1257", "113.2692", "广东", "广州", "越秀区", "440104"},
            {"天河城", "天河路208号", "购物:综合商场", "23.1325", "113.3234", "广东", "广州", "天河区", "440106"},
            {"广州东站", "东站路1号", "交通设施:火车站", "23.1509", "113.3247", "广东", "广州", "天河区", "440106"},
            {"广州塔", "阅江西路222号", "旅游景点:观景台", "23.1064", "113.3245", "广东", "广州", "海珠区", "440105"},
            {"中山大学", "新港西路135号", "教育学校:大学", "23.0963", "113.2983", "广东", "广州", "海珠区", "440105"},
            {"深圳北站", "致远中路28号", "交通设施:火车站", "22.6096", "114.0295", "广东", "深圳", "龙华区", "440309"},
            {"深圳湾公园", "滨海大道", "旅游景点:公园", "22.5140", "113.9460", "广东", "深圳", "南山区", "440305"},
            {"天安门", "东长安街", "旅游景点:风景名胜", "39.9087", "116.3975", "北京", "北京", "东城区", "110101"},
            {"三里屯", "三里屯路", "购物:商业街", "39.9330", "116.4540", "北京", "北京", "朝阳区", "110105"},
            {"北京南站", "永外大街车站路12号", "交通设施:火车站", "39.8652", "116.3786", "北京", "北京", "丰台区", "110106"},
            {"外滩", "中山东一路", "旅游景点:风景名胜", "31.2400", "121.4900", "上海", "上海", "黄浦区", "310101"},
            {"上海虹桥站", "申贵路1500号", "交通设施:火车站", "31.1942", "121.3203", "上海", "上海", "闵行区", "310112"},
            {"西湖", "龙井路1号", "旅游景点:风景名胜", "30.2450", "120.1400", "浙江", "杭州", "西湖区", "330106"},
            {"春熙路", "春熙路", "购物:商业街", "30.6570", "104.0810", "四川", "成都", "锦江区", "510104"},
    };

    static final Place[] PLACES = new Place[ROWS.length];

    static {
        for (int i = 0; i < ROWS.length; i++) {
            PLACES[i] = new Place(ROWS[i]);
        }
    }

    private PlaceTable() {
    }

    // the region may be a city name with or without 市, or an adcode
    static boolean inRegion(Place p, String region) {
        String name = region.endsWith("市") ? region.substring(0, region.length() - 1) : region;
        return p.city.startsWith(name) || p.adcode.startsWith(region);
    }

    // great-circle distance in metres (haversine)
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
