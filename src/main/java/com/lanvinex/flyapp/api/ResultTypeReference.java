package com.lanvinex.flyapp.api;

import com.lanvinex.flyapp.model.Result;

/**
 * Subclass that fixes the type argument to Result<Object>. parseResult passes an instance of it.
 */
final class ResultTypeReference extends
		com.alibaba.fastjson.TypeReference<Result<Object>> {
}
