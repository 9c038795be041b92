package com.lanvinex.flyapp.presenter.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model of an MVP screen from the type arguments its class gives to
 * BaseMvpActivity / BaseMvpFragment, e.g. index 0 of {@code extends BaseMvpFragment<P, M>} is P.
 */
public class ArgumentResolver {

    /**
     * Returns a new instance of type argument {@code index} of the nearest generic superclass of
     * {@code o}, made with its no-argument constructor, or null when there is none or it cannot be
     * created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T instantiate(Object o, int index) {
        Class<?> c = o.getClass();
        // Generated subclasses (X_) are not generic themselves, so the search goes up the chain.
        while (c != null && !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type[] args = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
        if (index >= args.length || !(args[index] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) args[index]).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            return null;
        }
    }
}
