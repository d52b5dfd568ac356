// Stand-in for AMap's map service, the server behind its search and location SDKs, which can't be
// reached here: a small table of places that PoiSearch, GeocodeSearch and AMapLocationClient look
// up instead.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {
    /** name | address | province | city | city code | ad code | latitude | longitude */
    private static final String[] ROWS = {
            "人民公园|中山四路|广东省|广州市|020|440104|23.1289|113.2641",
            "中山纪念堂|东风中路259号|广东省|广州市|020|440104|23.1335|113.2647",
            "北京路步行街|北京路|广东省|广州市|020|440104|23.1255|113.2700",
            "广州塔|阅江西路222号|广东省|广州市|020|440105|23.1066|113.3245",
            "深圳市民中心|福中三路|广东省|深圳市|0755|440304|22.5431|114.0579",
            "天安门广场|东长安街|北京市|北京市|010|110101|39.9055|116.3976",
            "故宫博物院|景山前街4号|北京市|北京市|010|110101|39.9163|116.3972",
            "颐和园|新建宫门路19号|北京市|北京市|010|110108|39.9999|116.2755",
            "外滩|中山东一路|上海市|上海市|021|310101|31.2400|121.4900",
            "东方明珠|世纪大道1号|上海市|上海市|021|310115|31.2397|121.4998",
            "珠海渔女|情侣中路|广东省|珠海市|0756|440402|22.2701|113.5870",
            "佛山祖庙|祖庙路21号|广东省|佛山市|0757|440604|23.0359|113.1116",
            "可园|可园路32号|广东省|东莞市|0769|441900|23.0349|113.7425",
            "雷峰塔|南山路15号|浙江省|杭州市|0571|330106|30.2313|120.1488",
            "天一阁|天一街10号|浙江省|宁波市|0574|330203|29.8725|121.5408",
            "江心屿|江心屿|浙江省|温州市|0577|330302|28.0326|120.6454",
            "武侯祠|武侯祠大街231号|四川省|成都市|028|510107|30.6462|104.0478",
            "越王楼|临园路东段|四川省|绵阳市|0816|510703|31.4745|104.7452",
            "黄鹤楼|蛇山西山坡特1号|湖北省|武汉市|027|420106|30.5446|114.3024",
            "三峡大坝|三斗坪镇|湖北省|宜昌市|0717|420506|30.8230|111.0030",
    };

    /** Every place of the table, in its order. */
    public static final List<PoiItem> PLACES;

    static {
        List<PoiItem> places = new ArrayList<>();
        for (String row : ROWS) {
            places.add(new PoiItem(row.split("\\|")));
        }
        PLACES = Collections.unmodifiableList(places);
    }

    private PlaceTable() {
    }

    /** The places within range metres of the centre, the nearest first. */
    public static List<PoiItem> around(LatLonPoint centre, double range) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : PLACES) {
            if (centre.metresTo(place.getLatLonPoint()) <= range) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Float.compare(centre.metresTo(a.getLatLonPoint()), centre.metresTo(b.getLatLonPoint())));
        return found;
    }
}
