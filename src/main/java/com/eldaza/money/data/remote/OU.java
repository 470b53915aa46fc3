/*
 * Wraps a single object id returned by the server.
 */
package com.eldaza.money.data.remote;

import androidx.annotation.Keep;

@Keep
public class OU {
    /**
     * 对象Id
     */
    public String objectId;


}
