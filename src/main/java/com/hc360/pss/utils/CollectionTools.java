/*
 * Static helpers for lists, arrays and maps: cutting a list into fixed-size chunks in two ways,
 * counting and prefixing ids built from 3-character groups, dropping duplicate array elements and
 * copying map values into a list. The methods share no state and can be called in any order.
 */
package com.hc360.pss.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionTools <T>{
	
	/**
	 * 将一个集合进行分页
	 * @param list
	 * @param pageSize
	 * @return
	 */
	public static <T>List<List<T>> splitList(List<T> list ,int pageSize){  
        int listSize=list.size();
        // Ceiling division: 5 items with pageSize 2 give 3 pages, while pageSize 0 throws
        // ArithmeticException.
        int page=(listSize+(pageSize-1))/pageSize;  
        List<List<T>> listArray =new ArrayList<List<T>>();  
        for(int i=0;i<page;i++){    
            List<T> subList=new ArrayList<T>();    
            for(int j=0;j<listSize;j++){    
                // pageIndex is the 1-based page of item j, so with pageSize 2, j=2 and j=3 fall on
                // page 2; each page rescans from index 0 and stops at its own last item.
                int pageIndex = (j+1+(pageSize-1))/pageSize;    
                if(pageIndex == (i+1)){    
                    subList.add(list.get(j));                
                }    
                if((j+1)==((i+1)*pageSize)){    
                    break;    
                }    
            }    
            listArray.add(subList);    
        }    
        return listArray;    
    }
	
	
	
	
	/**
	 * 根据给定的size大小进行拆分集合
	 * 将一个List集合拆分为按给定长度的多个list集合
	 * @param list
	 * @param size
	 * @return
	 */
	public static List splitList2(List list,int size){
		int back = 0;
	    List<List> result = new ArrayList<List>();
	    if (list == null || list.isEmpty()) {
	      return result;
	    }        
	    List result1 = null;
	    // Each chunk is a new ArrayList filled from subList: 5 items with size 2 give [0,2),
	    // [2,4), [4,5).
	    for (int i = 0; i < list.size(); i += size) {
	      result1 = new ArrayList();
	      back = i + size;
	      if (list.size() < back) {
	        back = list.size();
	      }
	      result1.addAll(list.subList(i, back));
	      result.add(result1);
	    }
	    return result;
	}
		
		
	/**
	 * 统计每一个集合对象的字符串长度进行统计分离
	 */
	public static int[] countNumber(List<String> supcatList){
		int[] supcat = null;
    	if(supcatList != null && !supcatList.isEmpty()){
    		// The first id sets the slot count, so it must be the longest; an id of length L goes
    		// to slot maxI-L/3, e.g. a 9-character first id gives 3 slots and a 3-character id
    		// lands in slot 2.
    		int maxI = supcatList.get(0).length()/3;
    		supcat = new int[maxI];
    		for(String supcatId :supcatList){
    			supcat[maxI-supcatId.length()/3]++;
    		}
    	}
		return supcat;
	}
	
	
/**
	 * 根据整串SupCatId的字符串分离以3个字符串拼成的String[]
	 * @param supcatid
	 * @return
	 */
	public static String[] splitSupcatidByArr(String supcatid) {
		if(supcatid == null||"".equals(supcatid))
			return new String[0];
		int pos = 3;
		// Characters past the last full group of 3 are dropped; "001002003" yields "001",
		// "001002", "001002003".
		int limitMax = supcatid.length() / pos;
		String[] arr = new String[limitMax];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = supcatid.substring(0, pos * (i + 1));
		}
		return arr;
	}
	
	/**
	 * 剔除数组里相同的元素(剔除重复的元素)
	 * @param classT
	 * @param arrs
	 * @return
	 */
	public static <T>T[] excludeRepeatArr(Class<T> classT,T[] arrs) {
		// HashSet drops duplicates by equals but keeps no order, so the output order may differ
		// from the input.
		Set<T> set = new HashSet<T>();
		set.addAll(Arrays.asList(arrs));
		T[] notRepeatArrs = set.toArray((T[])Array.newInstance(classT,0));
		return notRepeatArrs;
	}
	
	/**
	 * 将Map转变成List
	 * @param map
	 * @param list
	 */
	public static void convertMapToList(Map map, List list) {
		if (map != null && !map.isEmpty()) {
			if (list != null) {
				// Only values are copied, in the map's iteration order; a null list or an empty
				// map changes nothing.
				Iterator it = map.entrySet().iterator();
				while (it.hasNext()) {
					list.add(((Map.Entry) it.next()).getValue());
				}
			}
		}
	}
	
	
	public static void main(String[] args) {
		String[] arr = {"1","2","3","3","1","2"};
		arr =  excludeRepeatArr(String.class,arr);
		System.out.println(Arrays.toString((String[])arr));
	}
}
