// Stand-in for ArrayMapTools of the maker's common library, which no registry serves: only the members this project calls.
package com.jz.common.utils.collection;

import java.util.Collection;

public class ArrayMapTools {

    public static boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
