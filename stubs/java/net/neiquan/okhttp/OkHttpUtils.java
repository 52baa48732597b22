// Stand-in for the private net.neiquan.okhttp library: the app's network layer over OkHttp 3.
// Posts forms, JSON and multipart uploads with the user's token in the header "token", parses the
// answer {"status","msg","data"} with fastjson and calls back on the main thread. Requests for the
// app's server host go to the base URL in the system property "buildeapp.server".
package net.neiquan.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.neiquan.okhttp.listener.Progress;
import net.neiquan.okhttp.listener.UploadListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final String HOST = "https://www.host.example";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static String token = "";
    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /** Form post; a Collection value posts its key once per item, null values are left out. */
    public void postAnsy(String url, Map<String, Object> map, NetCallBack callBack, Class cls) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getValue() instanceof Collection) {
                for (Object item : (Collection<?>) e.getValue()) {
                    addField(form, e.getKey(), item);
                }
            } else {
                addField(form, e.getKey(), e.getValue());
            }
        }
        call(url, form.build(), callBack, cls);
    }

    public void postJsonAnsy(String url, String json, NetCallBack callBack, Class cls) {
        call(url, RequestBody.create(JSON_TYPE, json), callBack, cls);
    }

    public void postJsonAnsy(String url, Map<String, Object> map, NetCallBack callBack, Class cls) {
        postJsonAnsy(url, JSON.toJSONString(map), callBack, cls);
    }

    /** Multipart post of the form fields and one file (part name file.first). */
    public void postFile(String url, Pair<String, File> file, Map<String, String> map, final UploadListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() != null) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        String type = URLConnection.guessContentTypeFromName(file.second.getName());
        body.addFormDataPart(file.first, file.second.getName(),
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file.second));
        final long length = file.second.length();
        client.newCall(request(url, body.build())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main(() -> listener.onUIFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String text = response.body().string();
                    main(() -> {
                        listener.onUIProgress(new Progress(length, length));
                        listener.onUISuccess(text);
                    });
                } catch (final IOException e) {
                    main(() -> listener.onUIFailure(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void addField(FormBody.Builder form, String key, Object value) {
        if (value != null) {
            form.add(key, value instanceof String ? (String) value : value instanceof JSON
                    ? ((JSON) value).toJSONString() : String.valueOf(value));
        }
    }

    private static Request request(String url, RequestBody body) {
        String base = System.getProperty("buildeapp.server");
        if (base != null && url.startsWith(HOST)) {
            url = base.replaceAll("/+$", "") + url.substring(HOST.length());
        }
        Request.Builder b = new Request.Builder().url(url).post(body);
        if (token != null) {
            b.header("token", token);
        }
        return b.build();
    }

    private void call(String url, RequestBody body, final NetCallBack callBack, final Class cls) {
        client.newCall(request(url, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, "网络连接失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(response.body().string(), callBack, cls);
                } catch (Exception e) {
                    fail(callBack, "数据解析失败: " + e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliver(String text, final NetCallBack callBack, Class cls) {
        JSONObject answer = JSON.parseObject(text);
        final String status = answer.getString("status");
        final String msg = answer.getString("msg");
        Object data = answer.get("data");
        final String dataText = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
        if (!"1".equals(status)) {
            main(() -> { if (callBack != null) callBack.onFail(status, dataText, msg); });
            return;
        }
        final ResultModel model = new ResultModel();
        if (cls == null || cls == String.class) {
            model.model = dataText;
        } else if (data instanceof JSONArray) {
            model.modelList = ((JSONArray) data).toJavaList(cls);
        } else if (data instanceof JSONObject) {
            model.model = ((JSONObject) data).toJavaObject(cls);
        }
        main(() -> { if (callBack != null) callBack.onSuccess(status, msg, model); });
    }

    private static void fail(final NetCallBack callBack, final String msg) {
        main(() -> { if (callBack != null) callBack.onFail("-1", null, msg); });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
