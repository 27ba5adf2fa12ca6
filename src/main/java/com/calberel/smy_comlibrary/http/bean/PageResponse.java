/*
 * Holder for a paged reply: the envelope code and msg of Response, the list items, and a nested
 * PageInfo with the paging counts. The outer fields have only getters, so app code can read them
 * but not set them.
 */
package com.calberel.smy_comlibrary.http.bean;

import java.util.List;

/**
 * The server's envelope for a page of a list, with its paging information.
 */
public class PageResponse<T> {
    private int code;
    private String msg;
    private List<T> data;
    /**
     * Stays null until it is filled, so a reply without a paging block leaves it null and callers
     * must check it before reading the counts.
     */
    private PageInfo pageInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Static, so it can be built without an outer PageResponse, and unlike the outer fields its
     * counts have setters.
     */
    public static class PageInfo {
        private int curPage;
        private int pageCount;
        private int pageSize;
        private int total;

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
