package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.base.JTT808Body;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClientParam implements JTT808Body {

    /**
     * Keyed by parameter id; setting the same id twice keeps only the last value.
     */
    private Map<Integer,Object> mValueMap = new HashMap<>();

    public void set(int paramId,Object obj) {
        mValueMap.put(paramId,obj);
    }

    /**
     * Returns the live key set of the map, so removing from it drops values too; order is not
     * defined.
     */
    public Set<Integer> getParamSet() {
        return mValueMap.keySet();
    }

    public Object getValue(int paramId) {
        return mValueMap.get(paramId);
    }
}
