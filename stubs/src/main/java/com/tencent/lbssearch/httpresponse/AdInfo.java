// Stand-in for the Tencent LBS search SDK's AdInfo: the administrative area of a place. city_code is the nation code
// followed by the city's adcode; name joins nation, province, city and district with commas.
package com.tencent.lbssearch.httpresponse;

public class AdInfo {

    public String nation_code;
    public String adcode;
    public String city_code;
    public String name;
    public String province;
    public String city;
    public String district;
}
