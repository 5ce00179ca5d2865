package com.evdatix.qtt.mvvm._base;

import java.util.List;

/**
 * A page under "data". Written with Java getters because callers read both data.count and
 * data.getCount().
 */
public class DataListCountEntity<T> extends BaseEntity {
    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {
        private int count;
        private List<T> list;

        public int getCount() {
            return count;
        }

        public List<T> getList() {
            return list;
        }
    }
}
