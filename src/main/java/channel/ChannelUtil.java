package channel;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

/**
 * The distribution channel written into the package.
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    /** The channel, or null when the package carries none. */
    public static String getChannel(Context context) {
        return WalleChannelReader.getChannel(context);
    }

    /** The channel, or defaultChannel when the package carries none. */
    public static String getChannelTag(Context context, String defaultChannel) {
        return WalleChannelReader.getChannel(context, defaultChannel);
    }
}
