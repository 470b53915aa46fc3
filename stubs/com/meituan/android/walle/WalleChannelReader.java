// Stand-in for Walle's channel reader (not served by any registry): the app built here carries no
// channel block, so no channel is read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** Returns the channel written into the package, or null when it has none. */
    public static String getChannel(Context context) {
        return null;
    }

    /** Returns the channel written into the package, or defaultChannel when it has none. */
    public static String getChannel(Context context, String defaultChannel) {
        String channel = getChannel(context);
        return channel == null ? defaultChannel : channel;
    }
}
