package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Budget;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Lend;
import com.eldaza.money.data.local.Trade;

import ga.a_2;

import ia.n_2;
import ia.u627_2;

import ja.d_2;

import java.util.List;

public interface UserService {


    // 发送注册验证码
    @n_2("u/rc")
    d_2<ResultProto.Result> sendRegisterCode(@u627_2 RC params);

    // 密码重置
    @n_2("u/rs")
    d_2<ResultProto.Result> resetPassword(@u627_2 RS params);

    // 注册用户
    @n_2("u/r")
    d_2<ResultProto.Result> registerUser(@u627_2 RP params);

    // 用户登录
    @n_2("u/l")
    d_2<ResultProto.Result> login(@u627_2 LP params);

    // 用户资料
    @n_2("u/fu")
    d_2<ResultProto.Result> fetchUser();

    // 更新用户资料
    @n_2("u/ui")
    d_2<ResultProto.Result> updateUserInfo(@u627_2 UU params);

    // 更新用户设置
    @n_2("u/us")
    d_2<ResultProto.Result> updateUserSetting(@u627_2 US params);

    // 钱包绑定
    @n_2("u/wb")
    d_2<ResultProto.Result> bindWallet(@u627_2 WC params);

    // 钱包解绑
    @n_2("u/wl")
    d_2<ResultProto.Result> unbindWallet(@u627_2 WC params);

    /**
     * Uses the same RC as sendRegisterCode and checkBindCode, so it carries only pm.
     */
    @n_2("u/c")
    d_2<ResultProto.Result> verifyCode(@u627_2 RC params);

    // 用户绑定
    @n_2("u/bc")
    d_2<ResultProto.Result> checkBindCode(@u627_2 RC params);

    // 创建订单
    @n_2("c/cos")
    d_2<ResultProto.Result> createOrder(@u627_2 CP params);

    // 创建用户订单
    @n_2("c/u/cos")
    d_2<ResultProto.Result> createUserOrder(@u627_2 CP params);

    /**
     * BMP has the same three field names as RP and RS: pm, pc, ps.
     */
    @n_2("u/bm")
    d_2<ResultProto.Result> mergeBook(@u627_2 BMP params);

    /**
     * The three config calls take no request body.
     */
    @n_2("c/ap")
    d_2<ResultProto.Result> getAlipayConfig();

    @n_2("c/wp")
    d_2<ResultProto.Result> getWxPayConfig();

    @n_2("c/cc")
    d_2<ResultProto.Result> getCloudConfig();

    @n_2("p/s")
    d_2<ResultProto.Result> savePayment(@u627_2 PP params);

    // 获取用户钱包数据
    @n_2("w/f")
    d_2<ResultProto.Result> fetchWalletData(@u627_2 WDP params);

    // 上传用户钱包数据
    @n_2("w/u")
    d_2<ResultProto.Result> uploadWalletData(@u627_2 WDP params);

    // 保存积分
    @n_2("po/s")
    d_2<ResultProto.Result> savePoints(@u627_2 Point point);

    // 拉取积分
    @n_2("po/f")
    d_2<ResultProto.Result> fetchPoints();

    //拉取套餐
    @n_2("p/f")
    d_2<ResultProto.Result> fetchPlans();

    //提交反馈
    @n_2("f/s")
    d_2<ResultProto.Result> submitFeedback(@u627_2 Feedback feedback);

    // 初始化数据
    @n_2("mo/sy/i")
    d_2<ResultProto.Result> initSync(@u627_2 SP params);

    // 同步数据上传
    @n_2("mo/sy/u")
    a_2<ResultProto.Result> syncUpload(@u627_2 SSP params);

    /**
     * Both createOrder and createUserOrder send this class. isU and isPreview default to false.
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
     * Any list left unassigned stays null rather than empty. sT and sS default to 0.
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

    @Keep
    class RS {

        public String pc; // 验证码

        public String ps; // 密码

        public String pm; // 手机号
    }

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
     * Declaring this constructor removes Java's implicit no-arg one, so MF can only be built by
     * passing all five values.
     */
    @Keep
    class MF {

        public String defaultOutFund;

        public String defaultInFund;

        public String defaultBookBg;

        public String defaultBookName;

        public long configTime;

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

    @Keep
    class WC {

        public String pc;
    }

    /**
     * Both fetchWalletData and uploadWalletData send this class. The int fields read 0 when left
     * unset.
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
