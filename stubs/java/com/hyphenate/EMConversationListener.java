// Stand-in for the Hyphenate chat SDK (com.hyphenate): told when the set of conversations changed.
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
