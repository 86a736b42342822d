package com.drasarex.asset.mananger.statusMananger;

/**
 * 状态语 点击 监听
 */
public interface StatusClickListener {

    /**
     * Receives the tag string of the clicked status.
     */
    void click(String tag);
}
