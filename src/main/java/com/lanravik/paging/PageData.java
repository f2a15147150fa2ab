/*
 * Holds a mutable item list; getItems returns Kotlin's toList over that list instead of the list
 * itself.
 */
package com.lanravik.paging;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PageData<T> {
    public final List<T> items = new ArrayList();

    public PageData(Object unused) {
    }

    public PageData() {
        this(null);
    }

    public final List<T> getItems() {
        return CollectionsKt.toList(items);
    }
}
