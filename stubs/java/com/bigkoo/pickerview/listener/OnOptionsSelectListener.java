// Stand-in for the options picker's listener (com.bigkoo.pickerview.listener): gets the chosen
// index of each list (0 for lists not shown) and the confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
