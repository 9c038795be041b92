package app.http;

import com.alibaba.fastjson.TypeReference;

/**
 * Type reference for a Result holding a list.
 */
public class ListTypeReference extends TypeReference<com.lanvinex.flyapp.httprequest.Result<java.util.List<Object>>> {
    /**
     * Keeps the parser that created it; each parse call builds a new instance.
     */
    public final ResponseParser parser;

    public ListTypeReference(ResponseParser parser) {
        this.parser = parser;
    }

}
