/*
 * Parses JSON text with fastjson into Result wrappers; ListTypeReference types list elements as
 * Object, so E is not checked during parsing.
 */
package app.http;

import com.alibaba.fastjson.JSON;
import com.lanvinex.flyapp.httprequest.Result;

import java.util.List;

/**
 * Parses JSON text into Result wrappers.
 */
public class ResponseParser<E> {
    public Result<List<E>> parseList(String s) {
        return (Result) JSON.parseObject(s, new ListTypeReference(this));
    }

    public Result<E> parseItem(String s) {
        return (Result) JSON.parseObject(s, new GenericResultType(this));
    }
}
