/*
 * Callback contract for a clerk list row: each method receives the row position and its clerk
 * item, so the listener can modify it, delete it or open a dialog for it.
 */
package com.braridex.yirongma.member.listener;

import com.braridex.data.bean.QueryClerkListBean;

//自定义监听器接口interface Listener
public interface OnButtonClickListener {
    void onModify(int position, QueryClerkListBean.ObjBean objBean);
    void onDeleteClerk(int position, QueryClerkListBean.ObjBean objBean);
    void onDialog(int position, QueryClerkListBean.ObjBean objBean);
}
