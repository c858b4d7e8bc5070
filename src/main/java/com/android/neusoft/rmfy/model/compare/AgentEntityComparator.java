/*
 * Raw Comparator that orders AgentEntity objects by the natural order of their sid values.
 */
package com.android.neusoft.rmfy.model.compare;

import com.android.neusoft.rmfy.model.bean.AgentEntity;

import java.util.Comparator;

/**
 * 按 sid 排序 AgentEntity
 */
public class AgentEntityComparator implements Comparator{
    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments are cast, so any element that is not an AgentEntity throws
        // ClassCastException.
        return compareBySid((AgentEntity)lhs,(AgentEntity)rhs);
    }

    public int compareBySid(AgentEntity e1, AgentEntity e2){
        // A null sid on e1 throws NullPointerException.
        return e1.getSid().compareTo(e2.getSid());
    }


}
