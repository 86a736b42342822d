package com.drasarex.asset.mananger.statusMananger;

/**
 * 状态语 改变 监听
 */
public interface StatusChangeListener {

    void change(String status, String todo, StatusManager manager);
}
