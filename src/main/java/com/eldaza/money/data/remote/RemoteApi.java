/*
 * Wraps each remote endpoint in the same pipeline: the Retrofit service call emits a
 * ResultProto.Result, resultCallback checks it, and a ResultMapper turns its payload into the
 * requested type. checkResult first saves any user state carried in the response to the app
 * preferences. It then turns a nonzero code into a ServerException, and a 401 while logged in also
 * logs the session out. parseResult picks a decoding from the result's T field and parses the JSON
 * with Gson. syncUpload is the one blocking call and runs the same check and parse on the calling
 * thread.
 */
package com.eldaza.money.data.remote;

import android.content.SharedPreferences;
import android.util.Base64;

import com.eldaza.money.App;
import com.eldaza.money.sync.MS;

import app.session.SessionManager;
import util.CompressUtils;
import app.util.LogUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;

import app.data.ServerException;

public class RemoteApi {

    /**
     * Creates a fresh service proxy on every call; the shared Retrofit instance holds the base URL
     * and converters.
     */
    private final Retrofit serviceFactory;

    public RemoteApi(Retrofit serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * The empty braces make an anonymous subclass, so the type argument such as LG is kept in the
     * class's generic superclass where ResultMapper.resultType reads it. A plain new
     * ResultMapper<LG>() could not work because the class is abstract and the type would be
     * erased. doOnNext runs before map, so a failing result raises an error before any parsing.
     */
    public Observable<LG> login(UserService.LP params) {
        return serviceFactory.create(UserService.class).login(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<LG>() {
                });
    }

    /**
     * For Void results the mapper returns null when the payload is empty, and for Void that is the
     * only value parseResult can usefully give.
     */
    public Observable<Void> registerUser(UserService.RP params) {
        return serviceFactory.create(UserService.class).registerUser(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }
    
    public Observable<Void> resetPassword(UserService.RS params) {
        return serviceFactory.create(UserService.class).resetPassword(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    public Observable<PI> fetchUser() {
        return serviceFactory.create(UserService.class).fetchUser()
                .doOnNext(resultCallback)
                .map(new ResultMapper<PI>() {
                });
    }


    /**
     * Calls the service's fetchPlans endpoint and parses its payload as PI, the same type
     * fetchUser returns.
     */
    public Observable<PI> refreshUser() {
        return serviceFactory.create(UserService.class).fetchPlans()
                .doOnNext(resultCallback)
                .map(new ResultMapper<PI>() {
                });
    }


    public Observable<Point> fetchPoints() {
        return serviceFactory.create(UserService.class).fetchPoints()
                .doOnNext(resultCallback)
                .map(new ResultMapper<Point>() {
                });
    }

    public Observable<String> getAlipayConfig() {
        return serviceFactory.create(UserService.class).getAlipayConfig()
                .doOnNext(resultCallback)
                .map(new ResultMapper<String>() {
                });
    }

    public Observable<String> getWxPayConfig() {
        return serviceFactory.create(UserService.class).getWxPayConfig()
                .doOnNext(resultCallback)
                .map(new ResultMapper<String>() {
                });
    }

    public Observable<CC> getCloudConfig() {
        return serviceFactory.create(UserService.class).getCloudConfig()
                .doOnNext(resultCallback)
                .map(new ResultMapper<CC>() {
                });
    }


    public Observable<WDR> fetchWalletData(UserService.WDP param) {
        return serviceFactory.create(UserService.class).fetchWalletData(param)
                .doOnNext(resultCallback)
                .map(new ResultMapper<WDR>() {
                });
    }

    public Observable<MS> initSync(UserService.SP params) {
        return serviceFactory.create(UserService.class).initSync(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<MS>() {
                });
    }

    /**
     * Uses StateService instead of UserService, but runs the same check and mapping steps.
     */
    public Observable<Integer> postState(StateService.StateParams params) {
        return serviceFactory.create(StateService.class).uploadState(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Integer>() {
                });
    }

    /**
     * Blocking request; checks and parses the result on the calling thread.
     */
    public MS syncUpload(UserService.SSP params) throws Exception {
        // execute() runs the request synchronously, so this must not be called on the main thread.
        Response<?> response = serviceFactory.create(UserService.class).syncUpload(params).execute();
        ResultProto.Result r = (ResultProto.Result) response.body();
        // Retrofit gives a null body for non-2xx HTTP responses, so the HTTP status code becomes
        // the ServerException code here.
        if (r == null) {
            throw new ServerException(response.code());
        }
        // Checked before parsing so that a server error code throws rather than returning a
        // half-parsed MS.
        checkResult(r);
        return parseResult(r, MS.class);
    }


    public Observable<PI> savePayment(PP payParams) {
        return serviceFactory.create(UserService.class).savePayment(payParams)
                .doOnNext(resultCallback)
                .map(new ResultMapper<PI>() {
                });
    }

    public Observable<Void> savePoints(Point points) {
        return serviceFactory.create(UserService.class).savePoints(points)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }


    public Observable<Void> uploadWalletData(UserService.WDP params) {
        return serviceFactory.create(UserService.class).uploadWalletData(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    public Observable<Void> updateUserInfo(UserService.UU params) {
        return serviceFactory.create(UserService.class).updateUserInfo(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }


    public Observable<Void> updateUserSetting(UserService.US params) {
        return serviceFactory.create(UserService.class).updateUserSetting(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    public Observable<Void> sendRegisterCode(UserService.RC params) {
        return serviceFactory.create(UserService.class).sendRegisterCode(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    public Observable<Void> checkBindCode(UserService.RC params) {
        return serviceFactory.create(UserService.class).checkBindCode(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }


    public Observable<Void> verifyCode(UserService.RC params) {
        return serviceFactory.create(UserService.class).verifyCode(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }


    public Observable<CR> createOrder(UserService.CP params) {
        return serviceFactory.create(UserService.class).createOrder(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<CR>() {
                });
    }

    public Observable<CR> createUserOrder(UserService.CP params) {
        return serviceFactory.create(UserService.class).createUserOrder(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<CR>() {
                });
    }

    public Observable<Void> mergeBook(UserService.BMP params) {
        return serviceFactory.create(UserService.class).mergeBook(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    public Observable<Void> bindWallet(UserService.WC params) {
        return serviceFactory.create(UserService.class).bindWallet(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    public Observable<LG> unbindWallet(UserService.WC params) {
        return serviceFactory.create(UserService.class).unbindWallet(params)
                .doOnNext(resultCallback)
                .map(new ResultMapper<LG>() {
                });
    }


    public Observable<Void> submitFeedback(Feedback feedback) {
        return serviceFactory.create(UserService.class).submitFeedback(feedback)
                .doOnNext(resultCallback)
                .map(new ResultMapper<Void>() {
                });
    }

    /**
     * 校验结果
     */
    Action1<ResultProto.Result> resultCallback = new Action1<ResultProto.Result>() {
        @Override
        public void call(ResultProto.Result result) {
            // Action1 cannot throw checked exceptions; Exceptions.propagate wraps the
            // ServerException in a RuntimeException, which the Observable delivers to the
            // subscriber's onError.
            try {
                checkResult(result);
            } catch (ServerException e) {
                throw Exceptions.propagate(e);
            }
        }
    };


    /**
     * User state is stored before the code is checked, so it is saved even from a response that
     * then fails. The save only happens when SessionManager.hasSavedFlag() is true.
     */
    private void checkResult(ResultProto.Result result) throws ServerException {
        SharedPreferences preferences = App.getInstance().getPreferences();
        // Store the user state sent along with the response
        if (!result.getUs().isEmpty() && SessionManager.hasSavedFlag()) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                // The us bytes are Base64 text; after decoding they are JSON, read into AU by
                // Jackson. The String is built with the platform default charset.
                String decoded = new String(Base64.decode(result.getUs().toByteArray(), Base64.NO_WRAP));
                AU user = mapper.readValue(decoded, AU.class);
                String nickname = user.nk;
                String desc = user.ds;
                // nk and ds are blanked inside the JSON saved under "au" and kept in the separate
                // keys "nick" and "desc" instead. The apply() write is asynchronous.
                user.nk = "";
                user.ds = "";
                String decodedUserString = mapper.writeValueAsString(user);
                preferences.edit()
                        .putString("au", decodedUserString)
                        .putString("nick", nickname)
                        .putString("desc", desc)
                        .apply();
            } catch (Exception ex) {
                // Any decode or parse failure is only printed, so a bad us field never stops the
                // code check below.
                ex.printStackTrace();
            }
        }

        // Zero means success. Any other code throws. For example, code 401 with a logged-in
        // session first calls SessionManager.logout() and then throws ServerException(401).
        if (result.getCode() != 0) {
            if(result.getCode() == 401 && SessionManager.isLoggedIn()){
                SessionManager.logout();
            }
            throw new ServerException(result.getCode());
        }
    }

    /**
     * Subclasses must be anonymous with a concrete type argument, because resultType casts the
     * generic superclass to ParameterizedType.
     */
    private static abstract class ResultMapper<T> implements Func1<ResultProto.Result, T> {

        @Override
        public T call(ResultProto.Result result) {
            return parseResult(result, resultType());
        }

        /**
         * For new ResultMapper<PI>(){} this yields PI, and for ResultMapper<Void> it yields Void.
         * canonicalize puts the Type into the form Gson expects.
         */
        private Type resultType() {
            return $Gson$Types.canonicalize(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }
    }

    /**
     * Payload encoding: 1 and 2 are compressed, 3 is Base64, anything else is plain text.
     */
    private static <T> T parseResult(ResultProto.Result result, Type type) {
        // A null result or an empty payload gives null instead of a parse, which is what Void
        // endpoints emit.
        if (result == null) return null;
        if (result.getM().isEmpty()) return null;

        Gson parser = new Gson();
        // T = 1 means gzip, 2 means zlib, 3 means Base64, and any other value is read as raw
        // bytes. Each branch ends with a JSON string for Gson.
        int T = result.getT();
        if (T == 1) {
            long t = System.currentTimeMillis();
            byte[] data = CompressUtils.decompressGzip(result.getM().toByteArray());
            // Logs compressed size, decompressed size and elapsed milliseconds, for example "b:
            // 1200 -> 5400, 3".
            LogUtil.info("NW", "b: " + result.getM().size() + " -> " + data.length + ", " + (System.currentTimeMillis() - t));
            return parser.fromJson(new String(data, StandardCharsets.UTF_8), type);
        } else if (T == 2) {
            long t = System.currentTimeMillis();
            byte[] data = CompressUtils.decompressZlib(result.getM().toByteArray());
            LogUtil.info("NW", "g: " + result.getM().size() + " -> " + data.length + ", " + (System.currentTimeMillis() - t));
            return parser.fromJson(new String(data, StandardCharsets.UTF_8), type);
        } else if (T == 3) {
            // Unlike the compressed branches, this one and the raw branch build the String with
            // the default charset instead of UTF-8.
            return parser.fromJson(new String(Base64.decode(result.getM().toByteArray(), Base64.NO_WRAP)), type);
        } else {
            return parser.fromJson(new String(result.getM().toByteArray()), type);
        }
    }

}
