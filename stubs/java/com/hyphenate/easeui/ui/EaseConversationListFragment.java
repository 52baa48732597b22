// Stand-in for the EaseUI chat kit (com.hyphenate.easeui): the conversation list fragment; only its
// item-click interface is used (the app's own fragment.EaseConversationListFragment shows the list).
package com.hyphenate.easeui.ui;

import android.support.v4.app.Fragment;

import com.hyphenate.chat.EMConversation;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
