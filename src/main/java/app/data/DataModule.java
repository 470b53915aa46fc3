/*
 * Builds the app's shared infrastructure: a Gson that drops default-valued fields, a Retrofit
 * client, and the greenDAO session. Every HTTP request passes through an interceptor that merges
 * the POST body with parameters from the current session value and signs them into headers. The
 * session value is read from SharedPreferences key "n" before each request. It is written back
 * whenever a response's Set-Cookie carries an "n" entry, so the session survives across calls
 * without an OkHttp cookie jar. Request bodies go out as JSON, and responses are parsed as
 * protobuf messages through GsonProtoConverterFactory.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldaza.money.App;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.RequestSigner;
import app.util2.EmailSuffixes;

import dao.DaoMaster;

import session.DaoSession;

import text.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

public class DataModule {

    /**
     * Only fields marked with Gson's Expose annotation are serialized. Each registered serializer
     * returns null for 0, false or an empty string. Gson writes that as JSON null, which it drops
     * from objects unless null serialization is enabled, so default-valued fields are left out.
     */
    public Gson createGson() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Long.class, new JsonSerializer<Long>() {
                    @Override
                    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src == 0) {
                            return null;
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }
                }).registerTypeAdapter(String.class, new JsonSerializer<String>() {

                    @Override
                    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
                        if (StringUtils.isEmpty(src)) {
                            return null;
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }
                }).registerTypeAdapter(Integer.class, new JsonSerializer<Integer>() {
                    @Override
                    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src == 0) {
                            return null;
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }

                }).registerTypeAdapter(Boolean.class, new JsonSerializer<Boolean>() {
                    @Override
                    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src == false) {
                            return null;
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }
                }).registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type type, JsonSerializationContext context) {
                        if (src == 0) {
                            return null;
                        } else {
                            return new JsonPrimitive(src);
                        }
                    }
                })
                .create();

        return gson;
    }

    public Retrofit createRetrofit() {

        // The same preferences instance is shared by every request the interceptor handles, both
        // for reading the session and for storing the updated one.
        final SharedPreferences preferences = App.getInstance().getPreferences();
        // No cookie storage in OkHttp; the one cookie needed is pulled out by hand in the
        // interceptor below.
        CookieJar cookieJar = CookieJar.NO_COOKIES;

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {

                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException, NullPointerException {

                        Request original = chain.request();
                        String method = original.method();

                        SortedMap<String, Object> params = new TreeMap<>();

                        Request.Builder requestBuilder = original.newBuilder();
                        // The body is read fully into a buffer and decoded as UTF-8 so its encoded
                        // form can be part of the signed parameters under key "p".
                        if (method.equals("POST")) {
                            RequestBody requestBody = original.body();
                            if (requestBody != null) {
                                Buffer buffer = new Buffer();
                                requestBody.writeTo(buffer);
                                String body = buffer.readUtf8();
                                params.put("p", StringUtils.encode(body));
                                // The original body object is set again on the builder, so the
                                // server receives the same bytes that were signed.
                                requestBuilder.post(requestBody);
                            }
                        }

                        // An empty string is used when no session has been stored yet, and it is
                        // passed both to the parameter builder and to the "n" header.
                        String currentSession = preferences.getString("n", "");

                        SortedMap<String, Object> optionParams = AppUtils.buildParams(currentSession);
                        try {

                            // The TreeMap keeps keys sorted, so the signed payload has a fixed key
                            // order whatever order the parameters were put in. "s" signs the body
                            // plus the options, while "t" signs only the options.
                            params.putAll(optionParams);
                            requestBuilder.header("s", RequestSigner.signPayload(params));
                            requestBuilder.header("t", RequestSigner.signEncoded(optionParams));
                            requestBuilder.header("n", currentSession);
                            requestBuilder.header("b", AppUtils.getUserObjectId());
                            requestBuilder.header("r", AppUtils.getEmptyText());
                            requestBuilder.header("m", "3");
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new IOException(e);
                        }

                        Request request = requestBuilder.build();

                        Response response = chain.proceed(request);

                        // OkHttp's header() returns a single value, the last one if several
                        // Set-Cookie headers are present.
                        String cookies = response.header("Set-Cookie");
                        if (!StringUtils.isEmpty(cookies)) {
                            // For example "n=abc; Path=/" splits into "n=abc" and "Path=/", and
                            // only "n" is stored, giving "abc" as the session for the next
                            // request.
                            String[] cs = StringUtils.split(cookies, "; ");
                            for (String c : cs) {
                                // The limit of 2 splits only at the first "=", so values that
                                // contain "=" stay whole, and parts without "=" are ignored.
                                String[] temp = c.split("=", 2);
                                if (temp.length == 2) {
                                    if (temp[0].equals("n")) {
                                        preferences.edit().putString("n", temp[1]).apply();
                                    }
                                }

                            }
                        }

                        return response;

                    }
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(cookieJar).build();

        // Lenient parsing here is separate from createGson's serializer rules; this instance only
        // serializes request bodies through the converter factory.
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit calls are turned into RxJava observables that run on the io scheduler.
        return new Retrofit.Builder()
                .baseUrl(EmailSuffixes.emptySuffix)
                .client(client)
                .addConverterFactory(GsonProtoConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

    }

    public DaoSession createDatabase(Context context) {
        // getWritableDb opens the file, which runs the helper's create or onUpgrade before the
        // session is built.
        AppDbHelper helper = new AppDbHelper(context, "money-db");
        Database db = helper.getWritableDb();

        return new DaoMaster(db).newSession();
    }

}
