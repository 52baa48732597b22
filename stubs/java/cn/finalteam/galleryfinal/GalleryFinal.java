// Stand-in for the GalleryFinal picker (cn.finalteam.galleryfinal): opens the system's image
// picker or camera through GalleryHelperActivity and hands the picture, copied to a file, to the
// callback.
package cn.finalteam.galleryfinal;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    static CoreConfig core;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        core = config;
    }

    /** Picks one picture from the device. */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(GalleryHelperActivity.GALLERY, requestCode, config, callback);
    }

    /** Takes one picture with the camera. */
    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(GalleryHelperActivity.CAMERA, requestCode, core == null ? null : core.functionConfig, callback);
    }

    private static void open(int mode, int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (core == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialized");
            }
            return;
        }
        GalleryHelperActivity.pick(core.context, mode, requestCode,
                config != null ? config : core.functionConfig, callback);
    }
}
