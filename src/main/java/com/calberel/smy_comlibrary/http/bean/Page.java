/*
 * Mutable holder for one page of a list, filled through its setters: the page number, the number
 * of pages, the page size, the total item count and the items of this page. It carries no envelope
 * code, unlike PageResponse, whose PageInfo holds the same four counts and names the page number
 * curPage.
 */
package com.calberel.smy_comlibrary.http.bean;

import java.util.List;

/**
 * One page of a list as the app uses it.
 */
public class Page<T> {
    private int currentPage;
    private int pageCount;
    private int pageSize;
    private int total;
    /**
     * Null until setData is called.
     */
    private List<T> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
