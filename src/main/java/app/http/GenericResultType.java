/*
 * Supplies fastjson with the full generic type Result<Object>, which a class literal cannot carry,
 * and keeps a ResponseParser next to it.
 */
package app.http;

import com.alibaba.fastjson.TypeReference;

public class GenericResultType extends TypeReference<com.lanvinex.flyapp.httprequest.Result<Object>> {

    public final ResponseParser wrapper;

    public GenericResultType(ResponseParser wrapper) {
        this.wrapper = wrapper;
    }
}
