/*
 * Maps numeric account type codes, custom icon codes and bank codes to a drawable, a display label
 * and a color resource, then binds them onto an icon view and a name view. The lookups return
 * small positional arrays: getFundIcon gives {drawable, color} ints, getAccountDisplay gives
 * {drawable, label, color} as Objects, and getBankInfo gives {drawable, label}. The bind methods
 * choose a path by type. Types 2 and 3 go through bindBankView, which shows a bank logo when a
 * bank code is set and otherwise the type's generic icon. Every other type draws its
 * getAccountDisplay drawable tinted. All members are static and hold no state.
 */
package app.fund;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import res.ColorRes;
import app.util.AppUtils;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;

public class FundIconHelper {

    // Returns {drawable, color} for a custom account icon, or {0, 0} if unknown.
    public static int[] getFundIcon(int icon) {
        // Both ids start at zero, so any code outside 1 to 12, including 0, passes through the
        // switch untouched. getAccountDisplay tests slot 0 against zero to choose its fallback.
        int iconRes = 0;
        int colorRes = 0;
        switch (icon) {
            case 1:
                iconRes = R.drawable.ic_svg_fund_c1;
                colorRes = R.color.color60;
                break;
            case 2:
                iconRes = R.drawable.ic_svg_fund_c2;
                colorRes = R.color.category_red;
                break;
            case 3:
                iconRes = R.drawable.ic_svg_fund_c3;
                colorRes = R.color.category_sport;
                break;
            case 4:
                iconRes = R.drawable.ic_svg_fund_c4;
                colorRes = R.color.category_food;
                break;
            case 5:
                iconRes = R.drawable.ic_svg_fund_c5;
                colorRes = R.color.category_baby;
                break;
            case 6:
                iconRes = R.drawable.ic_svg_fund_c6;
                colorRes = R.color.category_fix;
                break;
            case 7:
                iconRes = R.drawable.ic_svg_fund_c7;
                colorRes = R.color.category_shop;
                break;
            case 8:
                iconRes = R.drawable.ic_svg_fund_c8;
                colorRes = R.color.category_study;
                break;
            case 9:
                iconRes = R.drawable.ic_svg_fund_c9;
                colorRes = R.color.color32;
                break;
            case 10:
                iconRes = R.drawable.ic_svg_fund_c10;
                colorRes = R.color.color62;
                break;
            case 11:
                iconRes = R.drawable.ic_svg_fund_c11;
                colorRes = R.color.category_paper;
                break;
            case 12:
                iconRes = R.drawable.ic_svg_fund_c12;
                colorRes = R.color.category_hospital;
                break;
        }
        return new int[]{iconRes, colorRes};
    }

    /**
     * Passes icon 0, which getFundIcon never matches, so custom types 100 and 101 get the generic
     * fallback drawable and color here. Other types ignore the icon argument.
     */
    public static Object[] getFundDisplay(int fundType) {
        return getAccountDisplay(fundType, 0);
    }

    // Returns {drawable, name, color} for the given account type.
    public static Object[] getAccountDisplay(int fundType, int icon) {
        // Slots stay null for any fund type not matched below, such as negative codes or 18 to 99.
        Object[] result = new Object[3];
        // Slots 0 and 2 hold resource ids boxed as Integer and slot 1 holds a String label. The
        // bind methods cast them back to these types.
        switch (fundType) {
            case 0:
                result[0] = R.drawable.ic_svg_fund_alipay;
                result[1] = "支付宝";
                result[2] = R.color.color53;
                break;
            case 1:
                result[0] = R.drawable.ic_svg_fund_weixin;
                result[1] = "微信钱包";
                result[2] = R.color.color62;
                break;
            case 2:
                result[0] = R.drawable.ic_svg_fund_credit_card;
                result[1] = "信用卡";
                result[2] = R.color.category_study;
                break;
            case 3:
                result[0] = R.drawable.ic_svg_fund_bank;
                result[1] = "银行卡";
                result[2] = R.color.color26;
                break;
            case 4:
                result[0] = R.drawable.ic_svg_fund_hua;
                result[1] = "花呗";
                result[2] = R.color.color63;
                break;
            case 5:
                result[0] = R.drawable.ic_svg_fund_jd;
                result[1] = "京东白条";
                result[2] = R.color.category_vip;
                break;
            case 6:
                result[0] = R.drawable.ic_svg_fund_cash;
                result[1] = "现金钱包";
                result[2] = R.color.category_baby;
                break;
            case 7:
                result[0] = R.drawable.ic_svg_fund_market;
                result[1] = "购物卡";
                result[2] = R.color.category_hospital;
                break;
            case 8:
                result[0] = R.drawable.ic_svg_fund_food;
                result[1] = "饭卡";
                result[2] = R.color.category_fruit;
                break;
            case 9:
                result[0] = R.drawable.ic_svg_fund_bus;
                result[1] = "公交卡";
                result[2] = R.color.category_hair;
                break;
            case 10:
                result[0] = R.drawable.ic_svg_fund_jiebei;
                result[1] = "借呗";
                result[2] = R.color.category_dog;
                break;
            case 11:
                result[0] = R.drawable.ic_svg_fund_wld;
                result[1] = "微粒贷";
                result[2] = R.color.category_breakfast;
                break;
            case 12:
                result[0] = R.drawable.ic_svg_fund_lqt;
                result[1] = "零钱通";
                result[2] = R.color.color14;
                break;
            case 13:
                result[0] = R.drawable.ic_svg_fund_qq;
                result[1] = "QQ钱包";
                result[2] = R.color.category_vip;
                break;
            case 14:
                result[0] = R.drawable.ic_svg_fund_mt;
                result[1] = "美团月付";
                result[2] = R.color.color76;
                break;
            case 15:
                result[0] = R.drawable.ic_svg_fund_dy;
                result[1] = "抖音月付";
                result[2] = R.color.color78;
                break;
            case 16:
                result[0] = R.drawable.ic_svg_fund_dd;
                result[1] = "多多钱包";
                result[2] = R.color.color79;
                break;
            case 17:
                result[0] = R.drawable.ic_svg_fund_yeb2;
                result[1] = "余额宝";
                result[2] = R.color.color80;
                break;
            // Types 101 and 100 share the same logic and differ only in label and fallback color.
            // A known icon code supplies both drawable and color from getFundIcon; otherwise a
            // generic drawable with a fixed color is used. Example: type 100 with icon 3 gives
            // ic_svg_fund_c3 with category_sport, and with icon 0 gives ic_svg_fund_other with
            // category_love.
            case 101:
                int[] iconResult = getFundIcon(icon);
                // A zero drawable here means getFundIcon matched none of its cases.
                if (iconResult[0] == 0) {
                    result[0] = R.drawable.ic_svg_fund_other;
                    result[1] = "自定义负债账户";
                    result[2] = R.color.category_vip;
                } else {
                    result[0] = iconResult[0];
                    result[1] = "自定义负债账户";
                    result[2] = iconResult[1];
                }
                break;
            case 100:
                int[] result2 = getFundIcon(icon);
                if (result2[0] == 0) {
                    result[0] = R.drawable.ic_svg_fund_other;
                    result[1] = "自定义资金账户";
                    result[2] = R.color.category_love;
                } else {
                    result[0] = result2[0];
                    result[1] = "自定义资金账户";
                    result[2] = result2[1];
                }
                break;
        }
        return result;
    }

    /**
     * True only for types 2 and 3. Every bind method routes these through bindBankView, so a bank
     * logo can replace the generic icon.
     */
    public static boolean isCreditCardType(int fundType) {
        return fundType == 2 || fundType == 3;
    }

    /**
     * True for 100 and 101, the two codes whose display also depends on the separate icon code.
     */
    public static boolean isCustomAccountType(int fundType) {
        return fundType == 100 || fundType == 101;
    }

    /**
     * True for 2, 4, 5, 10, 11, 14, 15 and 101. Of the two custom codes, only 101 counts here.
     */
    public static boolean isLoanType(int fundType) {
        return fundType == 2 || fundType == 4 || fundType == 5 || fundType == 10 || fundType == 11 || fundType == 14 || fundType == 15 || fundType == 101;
    }

    /**
     * Only type 2 counts, unlike isCreditCardType, which also accepts 3. A bank code of 0 is the
     * value bindBankView treats as no bank, falling back to the generic type icon.
     */
    public static boolean hasBankType(Fund f) {
        return f.getType() == 2 && f.getBankType() != 0;
    }

    /**
     * With bank code 0 this shows the fund type's generic drawable. If tinted is true, the glyph
     * is drawn in color5, centered, over a white circle tinted with the type color. If tinted is
     * false, the drawable itself is tinted with the type color and the background and scale type
     * are left unchanged. A non-zero code shows the bank's own drawable untinted, fit to center,
     * over the same circle made transparent. bankIcon may be null, in which case only the name is
     * set; nameText is always dereferenced.
     */
    public static void bindBankView(Context context, ImageView bankIcon, TextView nameText, int bankType, boolean tinted, int fundType) {
        Object name;
        if (bankType == 0) {
            Object[] fundDisplay = FundIconHelper.getFundDisplay(fundType);
            if (bankIcon != null) {
                if (tinted) {
                    bankIcon.setImageDrawable(AppUtils.getTintedDrawable(context, ((Integer) fundDisplay[0]), R.color.color5));
                    bankIcon.setScaleType(ImageView.ScaleType.CENTER);
                    bankIcon.setBackgroundResource(R.drawable.bg_circle_white);
                    // The background tint recolors bg_circle_white, so the circle takes the type
                    // color while the glyph stays color5.
                    bankIcon.setBackgroundTintList(ColorStateList.valueOf(ColorRes.getColor(context, ((Integer) fundDisplay[2]))));
                } else {
                    bankIcon.setImageDrawable(AppUtils.getTintedDrawable(context, ((Integer) fundDisplay[0]), ((Integer) fundDisplay[2])));
                }
            }
            name = fundDisplay[1];
        } else {
            // getBankInfo returns drawable 0 and a notice label for any code outside 1 to 53.
            Object[] result = getBankInfo(bankType);
            if (bankIcon != null) {
                bankIcon.setImageResource(((Integer) result[0]));
                bankIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                bankIcon.setBackgroundResource(R.drawable.bg_circle_white);
                // A transparent tint replaces any type color the tinted branch may have left on
                // the same view's background.
                bankIcon.setBackgroundTintList(ColorStateList.valueOf(ColorRes.getColor(context, android.R.color.transparent)));
            }
            name = result[1];
        }
        // The name comes from the lookup table. bindFundWithColor and bindFund overwrite it
        // afterwards with the account's own name.
        nameText.setText(((String) name));
    }

    /**
     * Shows a custom icon code as a color5 glyph on a white circle tinted with the code's paired
     * color. Example: code 2 gives ic_svg_fund_c2 on category_red. For a code outside 1 to 12,
     * both ids passed on are 0.
     */
    public static void setFundIcon(ImageView icon, int fundIcon) {
        int[] result2 = getFundIcon(fundIcon);
        icon.setImageDrawable(AppUtils.getTintedDrawable(icon.getContext(), result2[0], R.color.color5));
        icon.setBackgroundResource(R.drawable.bg_circle_white);
        icon.setBackgroundTintList(ColorStateList.valueOf(ColorRes.getColor(icon.getContext(), result2[1])));
    }

    /**
     * Binds by type alone, with no bank code or custom icon. Types 2 and 3 take bindBankView's
     * tinted generic path, and every other type uses getFundDisplay, so custom types show the
     * fallback icon and the shown name is the type label. Unlike that tinted path, the else branch
     * does not set the white circle background, so its tint applies to whatever background the
     * view already has.
     */
    public static void bindFundType(Context context, ImageView bankIcon, TextView nameText, int fundType) {
        if (isCreditCardType(fundType)) {
            bindBankView(context, bankIcon, nameText, 0, true, fundType);
        } else {
            Object[] result = getFundDisplay(fundType);
            // The label is set before the null check, so nameText is needed even when bankIcon is
            // null.
            nameText.setText(((String) result[1]));
            if (bankIcon != null) {
                bankIcon.setScaleType(ImageView.ScaleType.CENTER);
                bankIcon.setImageDrawable(AppUtils.getTintedDrawable(context, ((Integer) result[0]), R.color.color5));
                bankIcon.setBackgroundTintList(ColorStateList.valueOf(ColorRes.getColor(context, ((Integer) result[2]))));
            }
        }
    }

    /**
     * Works like bindFundType but uses the account's own bank code and custom icon, and always
     * ends with the account's name rather than the type label.
     */
    public static void bindFundWithColor(Context context, ImageView bankIcon, TextView nameText, Fund fund) {
        if (isCreditCardType(fund.getType())) {
            bindBankView(context, bankIcon, nameText, fund.getBankType(), true, fund.getType());
            // Runs after bindBankView so the account name replaces the bank or type label it set.
            nameText.setText(fund.getName());
        } else {
            // Passing the stored icon lets custom types 100 and 101 show their chosen glyph and
            // color.
            Object[] result = getAccountDisplay(fund.getType(), fund.getIcon());
            nameText.setText(fund.getName());
            if (bankIcon != null) {
                bankIcon.setScaleType(ImageView.ScaleType.CENTER);
                bankIcon.setImageDrawable(AppUtils.getTintedDrawable(context, ((Integer) result[0]), R.color.color5));
                bankIcon.setBackgroundTintList(ColorStateList.valueOf(ColorRes.getColor(context, ((Integer) result[2]))));
            }
        }
    }

    /**
     * Variant without a tinted background. Bank-capable types go through bindBankView with tinted
     * false, and other types get their drawable tinted directly with the type color, leaving the
     * view's background and scale type alone. The else branch uses bankIcon without a null check,
     * so callers pass a view here.
     */
    public static void bindFund(Context context, ImageView bankIcon, TextView nameText, Fund fund) {
        if (isCreditCardType(fund.getType())) {
            bindBankView(context, bankIcon, nameText, fund.getBankType(), false, fund.getType());
            nameText.setText(fund.getName());
        } else {
            Object[] result = getAccountDisplay(fund.getType(), fund.getIcon());
            nameText.setText(fund.getName());
            bankIcon.setImageDrawable(AppUtils.getTintedDrawable(context, ((Integer) result[0]), ((Integer) result[2])));
        }
    }

    // Returns {drawable, name} for the given bank; unknown banks get no icon.
    public static Object[] getBankInfo(int bankType) {
        Object[] result = new Object[2];
        // Codes 1 to 53 each map to one bank drawable and name. Any other code, including 0 and
        // negatives, reaches default.
        switch (bankType) {
            case 1:
                result[0] = R.drawable.ic_svg_bank_gongshang;
                result[1] = "工商银行";
                break;
            case 2:
                result[0] = R.drawable.ic_svg_bank_jianshe;
                result[1] = "建设银行";
                break;
            case 3:
                result[0] = R.drawable.ic_svg_bank_nongye;
                result[1] = "农业银行";
                break;
            case 4:
                result[0] = R.drawable.ic_svg_bank_jiaotong;
                result[1] = "交通银行";
                break;
            case 5:
                result[0] = R.drawable.ic_svg_bank_zhaoshang;
                result[1] = "招商银行";
                break;
            case 6:
                result[0] = R.drawable.ic_svg_bank_guangfa;
                result[1] = "广发银行";
                break;
            case 7:
                result[0] = R.drawable.ic_svg_bank_pufa;
                result[1] = "浦发银行";
                break;
            case 8:
                result[0] = R.drawable.ic_svg_bank_yz;
                result[1] = "邮政银行";
                break;
            case 9:
                result[0] = R.drawable.ic_svg_bank_guangda;
                result[1] = "光大银行";
                break;
            case 10:
                result[0] = R.drawable.ic_svg_bank_zhongguo;
                result[1] = "中国银行";
                break;
            case 11:
                result[0] = R.drawable.ic_svg_bank_mingsheng;
                result[1] = "民生银行";
                break;
            case 12:
                result[0] = R.drawable.ic_svg_bank_huaxia;
                result[1] = "华夏银行";
                break;
            case 13:
                result[0] = R.drawable.ic_svg_bank_zx;
                result[1] = "中信银行";
                break;
            case 14:
                result[0] = R.drawable.ic_svg_bank_bj;
                result[1] = "北京银行";
                break;
            case 15:
                result[0] = R.drawable.ic_svg_bank_nxs;
                result[1] = "农商银行";
                break;
            case 16:
                result[0] = R.drawable.ic_svg_bank_xy;
                result[1] = "兴业银行";
                break;
            case 17:
                result[0] = R.drawable.ic_svg_bank_pa;
                result[1] = "平安银行";
                break;
            case 18:
                result[0] = R.drawable.ic_svg_bank_lj;
                result[1] = "龙江银行";
                break;
            case 19:
                result[0] = R.drawable.ic_svg_bank_ws;
                result[1] = "网商银行";
                break;
            case 20:
                result[0] = R.drawable.ic_svg_bank_hrxj;
                result[1] = "华融湘江银行";
                break;
            case 21:
                result[0] = R.drawable.ic_svg_bank_sh;
                result[1] = "上海银行";
                break;
            case 22:
                result[0] = R.drawable.ic_svg_bank_cd;
                result[1] = "成都银行";
                break;
            case 23:
                result[0] = R.drawable.ic_svg_bank_gy;
                result[1] = "贵阳银行";
                break;
            case 24:
                result[0] = R.drawable.ic_svg_bank_cs;
                result[1] = "长沙银行";
                break;
            case 25:
                result[0] = R.drawable.ic_svg_bank_bh;
                result[1] = "渤海银行";
                break;
            case 26:
                result[0] = R.drawable.ic_svg_bank_hb;
                result[1] = "河北银行";
                break;
            case 27:
                result[0] = R.drawable.ic_svg_bank_cqns;
                result[1] = "重庆农商银行";
                break;
            case 28:
                result[0] = R.drawable.ic_svg_bank_gz;
                result[1] = "广州银行";
                break;
            case 29:
                result[0] = R.drawable.ic_svg_bank_js;
                result[1] = "江苏银行";
                break;
            case 30:
                result[0] = R.drawable.ic_svg_bank_bjns;
                result[1] = "北京农商银行";
                break;
            case 31:
                result[0] = R.drawable.ic_svg_bank_gs;
                result[1] = "甘肃银行";
                break;
            case 32:
                result[0] = R.drawable.ic_svg_bank_zs;
                result[1] = "浙商银行";
                break;
            case 33:
                result[0] = R.drawable.ic_svg_bank_wz;
                result[1] = "温州银行";
                break;
            case 34:
                result[0] = R.drawable.ic_svg_bank_nb;
                result[1] = "宁波银行";
                break;
            case 35:
                result[0] = R.drawable.ic_svg_bank_wzyh;
                result[1] = "微众银行";
                break;
            case 36:
                result[0] = R.drawable.ic_svg_bank_zy;
                result[1] = "中原银行";
                break;
            case 37:
                result[0] = R.drawable.ic_svg_bank_nj;
                result[1] = "南京银行";
                break;
            case 38:
                result[0] = R.drawable.ic_svg_bank_hz;
                result[1] = "杭州银行";
                break;
            case 39:
                result[0] = R.drawable.ic_svg_bank_sz;
                result[1] = "苏州银行";
                break;
            case 40:
                result[0] = R.drawable.ic_svg_bank_hn;
                result[1] = "湖南银行";
                break;
            case 41:
                result[0] = R.drawable.ic_svg_bank_shns;
                result[1] = "上海农商银行";
                break;
            case 42:
                result[0] = R.drawable.ic_svg_bank_szns;
                result[1] = "深圳农商银行";
                break;
            case 43:
                result[0] = R.drawable.ic_svg_bank_jsns;
                result[1] = "江苏农商银行";
                break;
            case 44:
                result[0] = R.drawable.ic_svg_bank_fjhx;
                result[1] = "福建海峡银行";
                break;
            case 45:
                result[0] = R.drawable.ic_svg_bank_jl;
                result[1] = "吉林银行";
                break;
            case 46:
                result[0] = R.drawable.ic_svg_bank_ql;
                result[1] = "齐鲁银行";
                break;
            case 47:
                result[0] = R.drawable.ic_svg_bank_hs;
                result[1] = "徽商银行";
                break;
            case 48:
                result[0] = R.drawable.ic_svg_bank_xm;
                result[1] = "厦门银行";
                break;
            case 49:
                result[0] = R.drawable.ic_svg_bank_sc;
                result[1] = "四川银行";
                break;
            case 50:
                result[0] = R.drawable.ic_svg_bank_cq;
                result[1] = "重庆银行";
                break;
            case 51:
                result[0] = R.drawable.ic_svg_bank_gl;
                result[1] = "桂林银行";
                break;
            case 52:
                result[0] = R.drawable.ic_svg_bank_sj;
                result[1] = "盛京银行";
                break;
            case 53:
                result[0] = R.drawable.ic_svg_bank_hf;
                result[1] = "恒丰银行";
                break;
            // Slot 0 is the int 0 boxed as Integer, so the cast in bindBankView still succeeds,
            // and the label becomes a notice string instead of a bank name.
            default:
                result[0] = 0;
                result[1] = "当前版本版本不支持该银行";
                break;
        }
        return result;
    }
}
