package wxpay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import exceptions.RuntimeExceptions;

/**
 * WeChat Pay app payments: the unified order XML posted for a prepay id, and the parameters of the
 * PayReq handed to the WeChat SDK with it. Both are signed with the merchant key: the MD5 of the
 * non-empty parameters as key=value pairs in key order, then "&key=" and the key, in upper-case hex.
 */
public class WxPayUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MCH_ID = "YOUR_WECHAT_MCH_ID";

    /**
     * totalFee is in fen (cents); orderId becomes out_trade_no.
     */
    public static String buildOrderXml(String title, int totalFee, String key, String orderId) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", APP_ID);
        params.put("body", title);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", nonce());
        params.put("out_trade_no", orderId);
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("total_fee", String.valueOf(totalFee));
        params.put("trade_type", "APP");
        params.put("sign", sign(params, key));

        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /**
     * Keys as PayActivity reads them: partnerid, package, noncestr, timestamp (seconds) and sign.
     */
    public static Map<String, Object> buildPayParams(String prepayId, String key) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", APP_ID);
        params.put("noncestr", nonce());
        params.put("package", "Sign=WXPay");
        params.put("partnerid", MCH_ID);
        params.put("prepayid", prepayId);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));

        Map<String, Object> payParams = new HashMap<String, Object>(params);
        payParams.put("sign", sign(params, key));
        return payParams;
    }

    private static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String sign(Map<String, String> params, String key) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty() || entry.getKey().equals("sign")) {
                continue;
            }
            content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        content.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw RuntimeExceptions.propagate(e);
        }
    }
}
