package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldaza.money.App;

import ga.t_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.RequestSigner;
import app.util2.EmailSuffixes;

import dao.DaoMaster;
import dao.DaoSession;

import text.StringUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import s6.e_2;
import s6.f_2;
import s6.k_2;
import s6.p_2;
import s6.q_2;
import s6.r_2;

public class DataModule {

    /**
     * Serializers turn zero, false and empty strings into JSON null instead of a value. For
     * example, a Long of 0 and a Double of 0.0 or -0.0 all become null, and "" does too.
     */
    public e_2 createGson() {
        e_2 gson = new f_2()
                .b()
                .c(Long.class, new r_2<Long>() {
                    @Override
                    public k_2 serialize(Long src, Type typeOfSrc, q_2 context) {
                        if (src == 0) {
                            return null;
                        } else {
                            return new p_2(src);
                        }
                    }
                }).c(String.class, new r_2<String>() {

                    @Override
                    public k_2 serialize(String src, Type typeOfSrc, q_2 context) {
                        if (StringUtils.isEmpty(src)) {
                            return null;
                        } else {
                            return new p_2(src);
                        }
                    }
                }).c(Integer.class, new r_2<Integer>() {
                    @Override
                    public k_2 serialize(Integer src, Type typeOfSrc, q_2 context) {
                        if (src == 0) {
                            return null;
                        } else {
                            return new p_2(src);
                        }
                    }

                }).c(Boolean.class, new r_2<Boolean>() {
                    @Override
                    public k_2 serialize(Boolean src, Type typeOfSrc, q_2 context) {
                        if (src == false) {
                            return null;
                        } else {
                            return new p_2(src);
                        }
                    }
                }).c(Double.class, new r_2<Double>() {
                    @Override
                    public k_2 serialize(Double src, Type type, q_2 context) {
                        if (src == 0) {
                            return null;
                        } else {
                            return new p_2(src);
                        }
                    }
                })
                .a();

        return gson;
    }

    public t_2 createRetrofit() {

        // The session value is kept in preferences under key "n". It is read before each request
        // and replaced from the response.
        final SharedPreferences preferences = App.getInstance().getPreferences();
        k9.u627_2 cookieJar = new k9.u627_2();

        // Each request is signed and tagged with headers. Connect, read and write timeouts are
        // each 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .ا(new Interceptor() {

                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException, NullPointerException {

                        Request original = chain.request();
                        String method = original.method();

                        // Sorted keys give the signer a fixed order however the parameters were
                        // added.
                        SortedMap<String, Object> params = new TreeMap<>();

                        Request.Builder requestBuilder = original.newBuilder();
                        if (method.equals("POST")) {
                            RequestBody requestBody = original.body();
                            if (requestBody != null) {
                                l9.b_2 buffer = new l9.b_2();
                                // The POST body is copied out so its text can join the signed
                                // parameters under key "p". Requests without a body sign only the
                                // option parameters.
                                requestBody.writeTo(buffer);
                                String body = buffer.m0();
                                params.put("p", StringUtils.encode(body));
                                requestBuilder.g(requestBody);
                            }
                        }

                        // An empty string when no session has been stored yet.
                        String currentSession = preferences.getString("n", "");

                        SortedMap<String, Object> optionParams = AppUtils.buildParams(currentSession);
                        try {

                            // Option parameters are added after "p", so one with the same key
                            // replaces it.
                            params.putAll(optionParams);
                            // "s" signs the body together with the option parameters; "t" signs
                            // the option parameters alone.
                            requestBuilder.ا("s", RequestSigner.signPayload(params));
                            requestBuilder.ا("t", RequestSigner.signEncoded(optionParams));
                            requestBuilder.ا("n", currentSession);
                            requestBuilder.ا("b", AppUtils.getUserObjectId());
                            requestBuilder.ا("r", AppUtils.getEmptyText());
                            requestBuilder.ا("m", "3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Request request = requestBuilder.build();

                        Response response = chain.proceed(request);

                        // A single Set-Cookie value is read; cookies in any other Set-Cookie
                        // header are not seen here.
                        String cookies = response.header("Set-Cookie");
                        if (!StringUtils.isEmpty(cookies)) {
                            String[] cs = StringUtils.split(cookies, "; ");
                            for (String c : cs) {
                                // Limit 2 keeps '=' inside values; "n=ab=c" stores "ab=c". Parts
                                // without '=' are ignored.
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
                .b(60, TimeUnit.SECONDS)
                .i(60, TimeUnit.SECONDS)
                .k(60, TimeUnit.SECONDS)
                .ا(cookieJar).build();

        // Built separately, so it does not carry the zero-to-null serializers from createGson.
        e_2 gson = new f_2().d().a();

        return new t_2.a_2()
                .b(EmailSuffixes.emptySuffix)
                .f(client)
                .a(GsonProtoConverterFactory.create(gson))
                .ا(ha.h_2.c(wa.u627_2.b()))
                .d();

    }

    /**
     * Every session uses the file "money-db", upgraded through AppDbHelper.
     */
    public DaoSession createDatabase(Context context) {
        AppDbHelper helper = new AppDbHelper(context, "money-db");
        ba.u627_2 db = helper.a();

        return new DaoMaster(db).newSession();
    }

}
