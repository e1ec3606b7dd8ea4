/*
 * Menu query reply whose data is a tree. Each MyData node has a text label and a children list of
 * the same type, so the reply alone decides the nesting depth.
 */
package com.braridex.yirongma.member.model;

import java.util.List;

/**
 * 员工菜单(权限)查询的返回：status "1" 有菜单，"3" 为主账户(全部权限)
 */
public class QueryEmployeeMenu {

    private String status;
    private List<MyData> data;

    public String getStatus() {
        return status;
    }

    public List<MyData> getData() {
        return data;
    }

    public static class MyData {
        private String text;
        /**
         * Null unless the reply supplies a children list for this node.
         */
        private List<MyData> children;

        public String getText() {
            return text;
        }

        public List<MyData> getChildren() {
            return children;
        }
    }
}
