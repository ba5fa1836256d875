package com.dalvinex.lemon.ui.huitou.history;

import java.util.List;

/**
 * One page of a paged log: the "list" key of the response data.
 */
public class ListWrapper<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
