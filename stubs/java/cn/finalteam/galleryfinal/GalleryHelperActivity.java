// Stand-in part of GalleryFinal (cn.finalteam.galleryfinal): an invisible activity that asks for
// runtime permissions for EasyPermissions, or opens the system's image picker or camera for
// GalleryFinal, copies the picture to a file in the app's cache dir and calls the callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

public class GalleryHelperActivity extends Activity {
    static final int PERMISSIONS = 0, GALLERY = 1, CAMERA = 2;

    // The request being served (one at a time): what the activity reports to.
    private static Object target;
    private static int requestCode;
    private static String[] perms;
    private static FunctionConfig config;
    private static GalleryFinal.OnHanlderResultCallback callback;

    private int mode;
    private Uri cameraUri;

    public static void requestPermissions(Activity activity, int code, String[] permissions) {
        target = activity;
        requestCode = code;
        perms = permissions;
        activity.startActivity(new Intent(activity, GalleryHelperActivity.class).putExtra("mode", PERMISSIONS));
    }

    static void pick(Context context, int pickMode, int code, FunctionConfig cfg, GalleryFinal.OnHanlderResultCallback cb) {
        requestCode = code;
        config = cfg;
        callback = cb;
        context.startActivity(new Intent(context, GalleryHelperActivity.class)
                .putExtra("mode", pickMode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", PERMISSIONS);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        if (mode == PERMISSIONS) {
            ActivityCompat.requestPermissions(this, perms, 1);
            return;
        }
        Intent intent;
        if (mode == GALLERY) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                cameraUri = null;
            }
            // Without a place to write, the camera returns only a small picture in the result.
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finishWith(null, mode == GALLERY ? "No picture app found" : "No camera app found");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        Object receiver = target;
        target = null;
        finish();
        if (receiver != null) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver);
        }
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (resultCode != RESULT_OK) {
            // Cancelled: the empty camera entry goes, and the callback is not called.
            if (cameraUri != null) {
                getContentResolver().delete(cameraUri, null, null);
            }
            callback = null;
            finish();
            return;
        }
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri source = mode == GALLERY ? (data == null ? null : data.getData()) : cameraUri;
            if (source != null) {
                try (InputStream in = getContentResolver().openInputStream(source);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                save((Bitmap) data.getExtras().get("data"), file);
            } else {
                finishWith(null, "No picture was returned");
                return;
            }
            // Square crop is done here by cutting out the centre, with no crop screen;
            // GalleryFinal itself lets the user place the crop square in its own edit screen.
            if (config != null && config.cropSquare) {
                Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                if (bm != null) {
                    int side = Math.min(bm.getWidth(), bm.getHeight());
                    save(Bitmap.createBitmap(bm, (bm.getWidth() - side) / 2, (bm.getHeight() - side) / 2, side, side), file);
                }
            }
            finishWith(file, null);
        } catch (Exception e) {
            finishWith(null, "Cannot read the picture: " + e.getMessage());
        }
    }

    private static void save(Bitmap bm, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private void finishWith(File file, String error) {
        GalleryFinal.OnHanlderResultCallback cb = callback;
        callback = null;
        finish();
        if (cb == null) {
            return;
        }
        if (file != null) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(file.getAbsolutePath());
            cb.onHanlderSuccess(requestCode, new ArrayList<>(Collections.singletonList(info)));
        } else {
            cb.onHanlderFailure(requestCode, error);
        }
    }
}
