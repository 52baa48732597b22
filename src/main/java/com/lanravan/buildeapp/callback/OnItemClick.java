/*
 * Callback reporting a clicked item's position together with its bean.
 */
package com.lanravan.buildeapp.callback;

public interface OnItemClick {
    void onItemClick(int pos , Object bean);
}
