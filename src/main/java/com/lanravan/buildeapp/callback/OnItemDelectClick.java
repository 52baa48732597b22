/*
 * Callback carrying only the position of the item that was acted on.
 */
package com.lanravan.buildeapp.callback;

public interface OnItemDelectClick {
    void onItemDelectClick(int pos);
}
