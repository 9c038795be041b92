/*
 * Gives fastjson the full generic type Result<Object> for parseResult, which a plain class literal
 * cannot express.
 */
package app.http;

import com.alibaba.fastjson.TypeReference;
import com.lanvinex.flyapp.httprequest.Result;

public final class ResultTypeReference extends TypeReference<Result<Object>> {
}
