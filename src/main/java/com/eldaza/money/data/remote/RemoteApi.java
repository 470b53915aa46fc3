package com.eldaza.money.data.remote;

import android.content.SharedPreferences;
import android.util.Base64;

import com.eldaza.money.App;
import com.eldaza.money.sync.MS;

import app.session.SessionManager;
import util.CompressUtils;
import app.util.LogUtil;

import ga.t_2;

import ja.d_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import na.a_2;

import s6.e_2;

import app.data.ServerException;

import y3.r_2;

/**
 * Each call chains resultCallback, which runs checkResult on the raw result, and an anonymous
 * ResultMapper whose type argument sets the type the payload is parsed into.
 */
public class RemoteApi {

    private final t_2 serviceFactory;

    public RemoteApi(t_2 serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    public d_2<LG> login(UserService.LP params) {
        return serviceFactory.a(UserService.class).login(params)
                .e(resultCallback)
                .q(new ResultMapper<LG>() {
                });
    }

    public d_2<Void> registerUser(UserService.RP params) {
        return serviceFactory.a(UserService.class).registerUser(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }
    
    public d_2<Void> resetPassword(UserService.RS params) {
        return serviceFactory.a(UserService.class).resetPassword(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    public d_2<PI> fetchUser() {
        return serviceFactory.a(UserService.class).fetchUser()
                .e(resultCallback)
                .q(new ResultMapper<PI>() {
                });
    }


    public d_2<PI> refreshUser() {
        return serviceFactory.a(UserService.class).refreshUser()
                .e(resultCallback)
                .q(new ResultMapper<PI>() {
                });
    }


    public d_2<Point> fetchPoints() {
        return serviceFactory.a(UserService.class).fetchPoints()
                .e(resultCallback)
                .q(new ResultMapper<Point>() {
                });
    }

    public d_2<String> getAlipayConfig() {
        return serviceFactory.a(UserService.class).getAlipayConfig()
                .e(resultCallback)
                .q(new ResultMapper<String>() {
                });
    }

    public d_2<String> getWxPayConfig() {
        return serviceFactory.a(UserService.class).getWxPayConfig()
                .e(resultCallback)
                .q(new ResultMapper<String>() {
                });
    }

    public d_2<CC> getCloudConfig() {
        return serviceFactory.a(UserService.class).getCloudConfig()
                .e(resultCallback)
                .q(new ResultMapper<CC>() {
                });
    }


    public d_2<WDR> fetchWalletData(UserService.WDP param) {
        return serviceFactory.a(UserService.class).fetchWalletData(param)
                .e(resultCallback)
                .q(new ResultMapper<WDR>() {
                });
    }

    public d_2<MS> initSync(UserService.SP params) {
        return serviceFactory.a(UserService.class).initSync(params)
                .e(resultCallback)
                .q(new ResultMapper<MS>() {
                });
    }

    public d_2<Integer> postState(StateService.StateParams params) {
        return serviceFactory.a(StateService.class).postState(params)
                .e(resultCallback)
                .q(new ResultMapper<Integer>() {
                });
    }

    /**
     * Blocking request; checks and parses the result on the calling thread.
     */
    public MS syncUpload(UserService.SSP params) throws Exception {
        // Unlike the chained calls, a non-zero code surfaces here directly as a checked
        // ServerException from checkResult.
        ResultProto.Result r = (ResultProto.Result) serviceFactory.a(UserService.class).syncUpload(params).a().ا();
        checkResult(r);
        // An empty payload makes this return null, so callers must handle a null MS.
        return parseResult(r, MS.class);
    }


    public d_2<PI> savePayment(PP payParams) {
        return serviceFactory.a(UserService.class).savePayment(payParams)
                .e(resultCallback)
                .q(new ResultMapper<PI>() {
                });
    }

    public d_2<Void> savePoints(Point points) {
        return serviceFactory.a(UserService.class).savePoints(points)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }


    public d_2<Void> uploadWalletData(UserService.WDP params) {
        return serviceFactory.a(UserService.class).uploadWalletData(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    public d_2<Void> updateUserInfo(UserService.UU params) {
        return serviceFactory.a(UserService.class).updateUserInfo(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }


    public d_2<Void> updateUserSetting(UserService.US params) {
        return serviceFactory.a(UserService.class).updateUserSetting(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    public d_2<Void> sendRegisterCode(UserService.RC params) {
        return serviceFactory.a(UserService.class).sendRegisterCode(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    public d_2<Void> checkBindCode(UserService.RC params) {
        return serviceFactory.a(UserService.class).checkBindCode(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }


    public d_2<Void> verifyCode(UserService.RC params) {
        return serviceFactory.a(UserService.class).verifyCode(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }


    public d_2<CR> createOrder(UserService.CP params) {
        return serviceFactory.a(UserService.class).createOrder(params)
                .e(resultCallback)
                .q(new ResultMapper<CR>() {
                });
    }

    public d_2<CR> createUserOrder(UserService.CP params) {
        return serviceFactory.a(UserService.class).createUserOrder(params)
                .e(resultCallback)
                .q(new ResultMapper<CR>() {
                });
    }

    public d_2<Void> mergeBook(UserService.BMP params) {
        return serviceFactory.a(UserService.class).mergeBook(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    public d_2<Void> bindWallet(UserService.WC params) {
        return serviceFactory.a(UserService.class).bindWallet(params)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    public d_2<LG> unbindWallet(UserService.WC params) {
        return serviceFactory.a(UserService.class).unbindWallet(params)
                .e(resultCallback)
                .q(new ResultMapper<LG>() {
                });
    }


    public d_2<Void> submitFeedback(Feedback feedback) {
        return serviceFactory.a(UserService.class).submitFeedback(feedback)
                .e(resultCallback)
                .q(new ResultMapper<Void>() {
                });
    }

    /**
     * 校验结果
     */
    a_2<ResultProto.Result> resultCallback = new a_2<ResultProto.Result>() {
        @Override
        public void a(ResultProto.Result result) {
            try {
                checkResult(result);
            } catch (ServerException e) {
                throw ma.a_2.b(e);
            }
        }
    };


    /**
     * The user state is stored before the code is checked, so even a failing response can update
     * the saved user.
     */
    private void checkResult(ResultProto.Result result) throws ServerException {
        SharedPreferences preferences = App.getInstance().getPreferences();
        // Store the user state sent along with the response
        if (!result.getUs().isEmpty() && SessionManager.hasSavedFlag()) {
            r_2 mapper = new r_2();
            try {
                String decoded = new String(Base64.decode(result.getUs().H(), Base64.NO_WRAP));
                AU user = mapper.r(decoded, AU.class);
                String nickname = user.nk;
                String desc = user.ds;
                // Nickname and description are blanked in the "au" JSON and kept under their own
                // "nick" and "desc" keys.
                user.nk = "";
                user.ds = "";
                String decodedUserString = mapper.u(user);
                // apply() writes asynchronously, so a read right after this call may not see it on
                // disk yet.
                preferences.edit()
                        .putString("au", decodedUserString)
                        .putString("nick", nickname)
                        .putString("desc", desc)
                        .apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (result.getCode() != 0) {
            // A 401 logs out only when a session exists, then still throws, so the caller sees the
            // error either way.
            if(result.getCode() == 401 && SessionManager.isLoggedIn()){
                SessionManager.logout();
            }
            throw new ServerException(result.getCode());
        }
    }

    /**
     * The type argument must be concrete, as in the empty anonymous subclasses above. resultType()
     * reads getGenericSuperclass(), and a type variable there would reach the parser unresolved.
     */
    private static abstract class ResultMapper<T> implements na.d_2<ResultProto.Result, T> {

        @Override
        public T a(ResultProto.Result result) {
            return parseResult(result, resultType());
        }

        private Type resultType() {
            return u6.a_2.a(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        }
    }

    /**
     * Payload encoding: 1 and 2 are compressed, 3 is Base64, anything else is plain text.
     */
    private static <T> T parseResult(ResultProto.Result result, Type type) {
        if (result == null) return null;
        if (result.getM().isEmpty()) return null;

        e_2 parser = new e_2();
        // Types 1 and 2 are decoded as UTF-8 explicitly; type 3 and plain text use the default
        // charset of new String(byte[]).
        int T = result.getT();
        if (T == 1) {
            long t = System.currentTimeMillis();
            byte[] data = CompressUtils.decompressGzip(result.getM().H());
            // The log line holds the payload size, the decompressed size and the decompression
            // time in milliseconds.
            LogUtil.info("NW", "b: " + result.getM().size() + " -> " + data.length + ", " + (System.currentTimeMillis() - t));
            return parser.h(new String(data, StandardCharsets.UTF_8), type);
        } else if (T == 2) {
            long t = System.currentTimeMillis();
            byte[] data = CompressUtils.decompressZlib(result.getM().H());
            LogUtil.info("NW", "g: " + result.getM().size() + " -> " + data.length + ", " + (System.currentTimeMillis() - t));
            return parser.h(new String(data, StandardCharsets.UTF_8), type);
        } else if (T == 3) {
            return parser.h(new String(Base64.decode(result.getM().H(), Base64.NO_WRAP)), type);
        } else {
            return parser.h(new String(result.getM().H()), type);
        }
    }

}
