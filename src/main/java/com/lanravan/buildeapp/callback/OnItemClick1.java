/*
 * Callback reporting a click by group index, position and bean.
 */
package com.lanravan.buildeapp.callback;

public interface OnItemClick1 {
    void onItemClick(int group, int pos, Object bean);
}
