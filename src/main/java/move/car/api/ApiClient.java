package move.car.api;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class ApiClient {
    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    private ApiClient() {
    }

    /**
     * The server is ApiService.BASE_URL unless the system property api.base.url names another.
     */
    public static synchronized <T> T getApiService(Class<T> service, RetrofitManager.RetrofitType type) {
        String baseUrl = System.getProperty("api.base.url", ApiService.BASE_URL);
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            sBaseUrl = baseUrl;
        }
        return sRetrofit.create(service);
    }

    /**
     * One image/png part per file, in list order, each named key + "[]" with its own file name (the
     * key form EditPersonActivity uses). The index keeps the map keys apart.
     */
    public static Map<String, RequestBody> getImageParams(String key, List<String> filePaths) {
        Map<String, RequestBody> params = new LinkedHashMap<>();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            params.put(key + "[]\"; filename=\"" + i + "_" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        return params;
    }

    public static void pictureCompression(Context context, File file, OnCompressListener listener) {
        Luban.with(context).load(file).setCompressListener(listener).launch();
    }
}
