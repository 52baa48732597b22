package com.lanravan.buildeapp.Utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat profiles of other users, kept in memory for the chat screens' profile provider.
 */
public class HxHelper {
    private static final HxHelper INSTANCE = new HxHelper();
    private final Map<String, EaseUser> users = new HashMap<>();

    public static HxHelper getInstance() {
        return INSTANCE;
    }

    /** The cached profile; a new one with just the username when none is known yet. */
    public synchronized EaseUser getUser(String username) {
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
