// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): start-up options; the stand-in keeps
// them but nothing depends on them.
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true, autoTransferAttachments, autoDownloadThumbnail, autoLogin = true;

    public void setAcceptInvitationAlways(boolean value) { acceptInvitationAlways = value; }

    public void setAutoTransferMessageAttachments(boolean value) { autoTransferAttachments = value; }

    public void setAutoDownloadThumbnail(boolean value) { autoDownloadThumbnail = value; }

    public void setAutoLogin(boolean value) { autoLogin = value; }
}
