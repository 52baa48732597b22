// Stand-in for the UMeng share SDK (com.umeng.socialize): share() hands the content to the system
// share sheet (ACTION_SEND in a chooser, started from the activity): a web link as text, a picture
// as an image stream. The listener hears onStart, then onResult once the sheet is open (onError if
// it can't be), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public ShareAction withMedia(UMWeb web) { this.web = web; return this; }

    public ShareAction withMedia(UMImage image) { this.image = image; return this; }

    public void share() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart(platform);
                Intent send = new Intent(Intent.ACTION_SEND);
                if (web != null) {
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                    send.putExtra(Intent.EXTRA_TEXT, web.toText());
                } else {
                    Uri uri = image == null ? null : image.toUri();
                    if (uri == null) {
                        if (listener != null) listener.onError(platform, new IllegalStateException("nothing to share"));
                        return;
                    }
                    send.setType("image/*");
                    send.putExtra(Intent.EXTRA_STREAM, uri);
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                try {
                    activity.startActivity(Intent.createChooser(send, "分享到"));
                } catch (ActivityNotFoundException e) {
                    if (listener != null) listener.onError(platform, e);
                    return;
                }
                if (listener != null) listener.onResult(platform);
            }
        });
    }
}
