/*
 * Holds one OkHttp client and two Retrofit instances built on it, one parsing bodies with Gson and
 * one returning them as String. Every request passes through addCommonParams, which copies the
 * parameters collected by addParams into the request at send time. Parameters added later
 * therefore apply to later requests, including those from services created earlier.
 */
package app.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit / OkHttp 单例。addParams 添加的公共参数由拦截器加到之后的每个请求上：
 * 表单 POST 加到表单里，其余请求加到 query 里。
 */
public final class ApiClient {

    /**
     * The volatile field lets the double-checked getInstance see a fully built client without
     * taking the lock on every call.
     */
    private static volatile ApiClient instance;

    /** Common parameters; guarded by this map's lock. */
    private final Map<String, String> commonParams = new LinkedHashMap<>();
    private final OkHttpClient client;
    private final Retrofit retrofit;
    private final Retrofit stringRetrofit;

    private ApiClient() {
        // Field initializers run before this body, so commonParams already exists when the
        // interceptor method reference is bound.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(this::addCommonParams)
                .build();
        // The base URL comes from a system property, with a built-in default when the property is
        // unset; both Retrofit instances share it and the client.
        String baseUrl = System.getProperty("discount.api.url", "http://api.shop.example:8022/");
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        stringRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 添加公共参数（如经纬度），同名参数会被覆盖
     */
    public void addParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        synchronized (commonParams) {
            commonParams.putAll(params);
        }
    }

    /** A service whose responses are parsed by Gson. */
    public <T> T create2(Class<T> service) {
        return retrofit.create(service);
    }

    /** A service whose responses are plain String bodies. */
    public <T> T createStringService(Class<T> service) {
        return stringRetrofit.create(service);
    }

    private okhttp3.Response addCommonParams(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params;
        synchronized (commonParams) {
            if (commonParams.isEmpty()) {
                return chain.proceed(request);
            }
            // The map is copied under its lock and the network call runs outside it, so addParams
            // never waits on a request in flight.
            params = new LinkedHashMap<>(commonParams);
        }
        // Only a POST whose body is a FormBody gets the parameters in its body; every other
        // request, including a POST with any other body, gets them in the query.
        if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < body.size(); i++) {
                builder.addEncoded(body.encodedName(i), body.encodedValue(i));
                // A form field of the same name wins: common lat=1 and lng=2 with form lat=5 sends
                // lat=5 and lng=2. Existing fields are copied already encoded, and new ones are
                // encoded by add.
                params.remove(body.name(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().post(builder.build()).build();
        } else {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The query follows the same rule: a parameter already in the URL is kept, and the
                // common one is skipped.
                if (request.url().queryParameter(entry.getKey()) == null) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            request = request.newBuilder().url(url.build()).build();
        }
        return chain.proceed(request);
    }

    /** Converts response bodies to String. */
    private static final class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            // Returning null tells Retrofit this factory cannot convert the type. stringRetrofit
            // has no other converter, so its services must declare String bodies, and string()
            // reads the whole body into memory.
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    }
}
