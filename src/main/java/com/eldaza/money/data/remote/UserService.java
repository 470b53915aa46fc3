/*
 * Declares the Retrofit endpoints for accounts, codes, orders, payments, wallet data, points,
 * plans, feedback and data sync; each posts to a relative path and yields the server's
 * ResultProto.Result. All but syncUpload return an RxJava Observable, which sends nothing until
 * subscribed; syncUpload returns a Call that the caller runs or enqueues itself. The nested
 * classes are request bodies kept through shrinking with their field names.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import java.util.List;

public interface UserService {


    // 发送注册验证码
    @POST("u/rc")
    Observable<ResultProto.Result> sendRegisterCode(@Body RC params);

    // 密码重置
    @POST("u/rs")
    Observable<ResultProto.Result> resetPassword(@Body RS params);

    // 注册用户
    @POST("u/r")
    Observable<ResultProto.Result> registerUser(@Body RP params);

    // 用户登录
    @POST("u/l")
    Observable<ResultProto.Result> login(@Body LP params);

    // 用户资料
    @POST("u/fu")
    Observable<ResultProto.Result> fetchUser();

    // 更新用户资料
    @POST("u/ui")
    Observable<ResultProto.Result> updateUserInfo(@Body UU params);

    // 更新用户设置
    @POST("u/us")
    Observable<ResultProto.Result> updateUserSetting(@Body US params);

    // 钱包绑定
    @POST("u/wb")
    Observable<ResultProto.Result> bindWallet(@Body WC params);

    // 钱包解绑
    @POST("u/wl")
    Observable<ResultProto.Result> unbindWallet(@Body WC params);

    /**
     * Posts the same RC body as sendRegisterCode and checkBindCode, carrying only a phone number.
     */
    @POST("u/c")
    Observable<ResultProto.Result> verifyCode(@Body RC params);

    // 用户绑定
    @POST("u/bc")
    Observable<ResultProto.Result> checkBindCode(@Body RC params);

    // 创建订单
    @POST("c/cos")
    Observable<ResultProto.Result> createOrder(@Body CP params);

    // 创建用户订单
    @POST("c/u/cos")
    Observable<ResultProto.Result> createUserOrder(@Body CP params);

    /**
     * Its BMP body reuses the pm, pc and ps names of RP and RS.
     */
    @POST("u/bm")
    Observable<ResultProto.Result> mergeBook(@Body BMP params);

    /**
     * These config calls post no body, like fetchUser, fetchPoints and fetchPlans.
     */
    @POST("c/ap")
    Observable<ResultProto.Result> getAlipayConfig();

    @POST("c/wp")
    Observable<ResultProto.Result> getWxPayConfig();

    @POST("c/cc")
    Observable<ResultProto.Result> getCloudConfig();

    @POST("p/s")
    Observable<ResultProto.Result> savePayment(@Body PP params);

    // 获取用户钱包数据
    @POST("w/f")
    Observable<ResultProto.Result> fetchWalletData(@Body WDP params);

    // 上传用户钱包数据
    @POST("w/u")
    Observable<ResultProto.Result> uploadWalletData(@Body WDP params);

    // 保存积分
    @POST("po/s")
    Observable<ResultProto.Result> savePoints(@Body Point point);

    // 拉取积分
    @POST("po/f")
    Observable<ResultProto.Result> fetchPoints();

    //拉取套餐
    @POST("p/f")
    Observable<ResultProto.Result> fetchPlans();

    //提交反馈
    @POST("f/s")
    Observable<ResultProto.Result> submitFeedback(@Body Feedback feedback);

    // 初始化数据
    @POST("mo/sy/i")
    Observable<ResultProto.Result> initSync(@Body SP params);

    // 同步数据上传
    @POST("mo/sy/u")
    Call<ResultProto.Result> syncUpload(@Body SSP params);

    /**
     * Order body: book id, a URL, a remark and two flags; the flags read false unless set.
     */
    @Keep
    class CP {

        public String b; // 账本Id

        public String url;

        public String r; // 备注

        public boolean isU;

        public boolean isPreview;
    }

    /**
     * Sync upload batch: a sync time, a start point, and one list per local entity type; a list
     * left unset is null, not empty.
     */
    @Keep
    class SSP {

        public long sT; // 同步时间

        public long sS; // 同步起点

        public List<Book> tSBL;

        public List<Budget> tSBUL;

        public List<Category> tSCL;

        public List<Fund> tSFL;

        public List<Lend> tSLL;

        public List<Trade> tSTL;
    }

    @Keep
    class BMP {
        public String pm;
        public String pc;
        public String ps;
    }

    @Keep
    class RC {

        public String pm; // 手机号

    }

    /**
     * Holds the same three fields as RP in another order.
     */
    @Keep
    class RS {

        public String pc; // 验证码

        public String ps; // 密码

        public String pm; // 手机号
    }

    /**
     * Init sync body; mf carries the default config built through MF's constructor.
     */
    @Keep
    class SP {
        public long ot;

        public String po;

        public int pt;

        public int ptp;

        public long ps;

        public MF mf; // 默认配置
    }

    @Keep
    class RP {

        public String pm; // 手机号

        public String pc; // 验证码

        public String ps; // 密码

    }

    /**
     * MF declares only an all-fields constructor, so it cannot be built empty and every value is
     * passed in order: out fund, in fund, book background, book name, config time.
     */
    @Keep
    class MF {

        public String defaultOutFund;

        public String defaultInFund;

        public String defaultBookBg;

        public String defaultBookName;

        public long configTime;

        /**
         * The four String parameters share a type, so swapped arguments still compile.
         */
        public MF(String defaultOutFund, String defaultInFund, String defaultBookBg, String defaultBookName, long configTime) {
            this.defaultOutFund = defaultOutFund;
            this.defaultInFund = defaultInFund;
            this.defaultBookBg = defaultBookBg;
            this.defaultBookName = defaultBookName;
            this.configTime = configTime;
        }
    }

    @Keep
    class LP {

        public String la; // 账号

        public String ls; // 密码
    }

    @Keep
    class US {

        public String psn; // 设置名称

        public String pso; // 设置选项
    }

    @Keep
    class UU {

        public String pn; // 名称

        public String pd; // 描述
    }

    /**
     * Shared by bindWallet and unbindWallet.
     */
    @Keep
    class WC {

        public String pc;
    }

    /**
     * Used by both fetchWalletData and uploadWalletData; fields not set stay 0 or null.
     */
    @Keep
    class WDP {

        public String pu;

        public int pt;

        public String po;

        public String pa;

        public int pat;

        public int pd;

        public int sty;

        public String pp;

    }
}
