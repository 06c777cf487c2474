package com.hc360.pss.utils;

import java.util.Comparator;

/**
 * @description 比较SupCatId长度
 */
public class ComparatorLengthOfSupCatId<T> implements Comparator<T> {
    /**
     * Longer ids sort first. Ids of equal length sort in string order, and equal strings give 0.
     */
    public int compare(T o1, T o2) {
        String supcat1 =(String) o1;
        String supcat2 = (String)o2;
        int flag = 0;
        if(supcat1.length() > supcat2.length()){
            flag = -1;
        }else if(supcat1.length() < supcat2.length()){
            flag = 1;
        }else{
            flag = supcat1.compareTo(supcat2);
        }
        if(supcat1.equals(supcat2))
            flag = 0;
        return flag;
    }

}
