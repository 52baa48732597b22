// Stand-in for the EaseUI chat kit (com.hyphenate.easeui): holds the app's user profile provider
// (nicknames and avatars for chat user names).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI INSTANCE = new EaseUI();
    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() { return INSTANCE; }

    public boolean init(Context context, EMOptions options) { return true; }

    public void setUserProfileProvider(EaseUserProfileProvider provider) { userProvider = provider; }

    public EaseUserProfileProvider getUserProfileProvider() { return userProvider; }
}
