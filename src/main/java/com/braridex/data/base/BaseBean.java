/*
 * Holds the top-level status, message and data of a reply; subclasses add their own fields, and
 * the type argument sets what data holds.
 */
package com.braridex.data.base;

/**
 * 接口返回的公共部分：status、message、data，按字段名解析
 * 状态码 "0" 表示成功，各 bean 自己的 success/msg/obj 字段另行声明
 */
public class BaseBean<T> {

    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
