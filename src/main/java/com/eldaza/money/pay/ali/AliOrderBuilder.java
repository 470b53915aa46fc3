package com.eldaza.money.pay.ali;

import android.util.Base64;

import com.google.gson.Gson;

import org.apache.commons.lang3.time.DateFormatUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Builds the order string that PayTask.payV2 takes for an Alipay app payment: the request
 * parameters in key order as key=value pairs with URL-encoded values, then "sign=" and the RSA
 * signature of the same pairs unencoded, made with the private key the server hands out.
 */
public class AliOrderBuilder {

    /**
     * rsa2 picks RSA2 (SHA256withRSA) over RSA (SHA1withRSA); sign must be called with the same
     * value. The amount is written with two decimals, e.g. 29.0 as "29.00".
     */
    public static Map<String, String> build(String appId, boolean rsa2, double amount, String title) {
        Map<String, String> bizContent = new LinkedHashMap<>();
        bizContent.put("timeout_express", "30m");
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        bizContent.put("total_amount", String.format(Locale.US, "%.2f", amount));
        bizContent.put("subject", title);
        bizContent.put("body", title);
        bizContent.put("out_trade_no", UUID.randomUUID().toString().replace("-", ""));

        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("biz_content", new Gson().toJson(bizContent));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        params.put("version", "1.0");
        return params;
    }

    public static String toQueryString(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * privateKey is a Base64 PKCS#8 RSA key; anything else throws, and the payment stops there.
     */
    public static String sign(Map<String, String> params, String privateKey, boolean rsa2)
            throws GeneralSecurityException, UnsupportedEncodingException {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
        signature.initSign(key);
        signature.update(content.toString().getBytes(StandardCharsets.UTF_8));
        String signed = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        return "sign=" + URLEncoder.encode(signed, "UTF-8");
    }
}
