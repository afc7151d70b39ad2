package com.pelvobex.friend.sincerely.friend.utils;

import java.util.List;

public class ListUtils {
    /**
     * 判断是否为null或内容为空
     *
     * @param data null或元素个数=0
     */
    public static boolean isEntry(List<?> data) {
        return isNull(data) || isSizeEntry(data);
    }

    /**
     * 判断元素个数是否=0
     */
    public static boolean isSizeEntry(List<?> data) {
        // A null list counts as empty, so this never throws.
        if (isNull(data)) return true;
        return data.size() == 0;
    }
    public static void removeFrom(List list,int i){
        // Keeps the first i elements; i must be between 0 and size.
        list.subList(i,list.size()).clear();
    }
    public static boolean isNull(List<?> data){
        return data == null;
    }
}
