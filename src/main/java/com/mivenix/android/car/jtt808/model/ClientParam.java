package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClientParam implements JTT808Body {

    /**
     * Keyed by parameter type; setting the same type twice keeps only the last value.
     */
    private Map<Integer,Object> mValueMap = new HashMap<>();

    public void set(int type,Object obj) {
        mValueMap.put(type,obj);
    }

    /**
     * Returns the live key set of the map, so removing from it drops values too; order is not
     * defined.
     */
    public Set<Integer> getParamSet() {
        return mValueMap.keySet();
    }

    public Object getValue(int paramType) {
        return mValueMap.get(paramType);
    }
}
