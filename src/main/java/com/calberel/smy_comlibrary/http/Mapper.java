package com.calberel.smy_comlibrary.http;

/**
 * 映射接口
 */
public interface Mapper<T> {
    /**
     * 转换为另一数据类型
     *
     * @return T
     */
    T transform();
}
