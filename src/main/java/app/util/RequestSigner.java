/*
 * Serializes sorted request parameters to JSON with Gson and encodes them, either through
 * ParamEncoder or by encrypting with CipherUtil and URL-encoding as UTF-8. The SortedMap keeps the
 * JSON keys in key order, so equal parameters give the same string.
 */
package app.util;

import java.net.URLEncoder;
import java.util.SortedMap;

import c7.CipherUtil;
import com.google.gson.Gson;

public class RequestSigner {

    public static String signPayload(SortedMap<String, Object> parameters) throws Exception {
        Gson gson = new Gson();
        String json = gson.toJson(parameters);
        return ParamEncoder.encode(json);
    }

    public static String signEncoded(SortedMap<String, Object> req) throws Exception {

        Gson serializer = new Gson();
        String queryString = serializer.toJson(req);

        return URLEncoder.encode(CipherUtil.encrypt("YOUR_CIPHER_KEY", queryString), "UTF-8");
    }
}
