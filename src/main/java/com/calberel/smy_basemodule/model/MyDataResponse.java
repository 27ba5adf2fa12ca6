/*
 * Maps the nested response of the user's data to plain getters. Callers walk
 * getResult().getScenic_order().getResult().getItems(). No field has a default, so any level is
 * null when the JSON lacks it.
 */
package com.calberel.smy_basemodule.model;

import com.calberel.smy_basemodule.base.BaseResponseBean;

import java.util.List;

/**
 * The user's own data for MyDataManager (DownLoadActivity reads the ordered scenic areas):
 * {"result":{"scenic_order":{"result":{"items":[SimpleScenicOrderBean...]}}}}.
 */
public class MyDataResponse extends BaseResponseBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The nested classes are static, so they can be created without an outer instance.
     */
    public static class Result implements java.io.Serializable {
        private Scenic_order scenic_order;

        public Scenic_order getScenic_order() {
            return scenic_order;
        }
    }

    public static class Scenic_order implements java.io.Serializable {
        private Order_result result;

        public Order_result getResult() {
            return result;
        }
    }

    public static class Order_result implements java.io.Serializable {
        private List<SimpleScenicOrderBean> items;

        public List<SimpleScenicOrderBean> getItems() {
            return items;
        }
    }
}
