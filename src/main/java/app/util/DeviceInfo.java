/*
 * Reads device facts for display: a readable name for the model code, the first non-loopback IP
 * address of a chosen family, and a reflective status-bar dark-text flag. Each method is static
 * and independent, and none throws; failures show up as the raw model string, an empty string or
 * false.
 */
package app.util;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import android.os.Build;

public class DeviceInfo {
    /**
     * Maps a fixed set of Build.MODEL codes to readable names; any code not listed is returned
     * unchanged.
     */
    public static String getModelName() {
        String model = Build.MODEL;
        switch (model) {
            case "MHA-AL00":
                return "Mate 9";
            case "1505-A02":
                return "N4S";
            case "ONEPLUS A3010":
                return "ONEPLUS 3T";
            case "E6653":
                return "Xperia Z5";
            case "SCL-AL00":
                return "荣耀 4";
            case "H60-L01":
                return "荣耀 6";
            case "PLK-UL00":
                return "荣耀 7";
            case "8676-M01":
                return "大神 NOTE3";
            case "FRD-AL10":
                return "荣耀 8";
            case "DUK-AL20":
                return "荣耀 V9";
            case "NEM-AL10":
                return "荣耀畅玩5C";
            case "EVA-AL00":
                return "P9";
            case "SM901":
                return "Smartisan M1";
            case "SM919":
                return "Smartisan M1L";
            case "E6533":
                return "Xperia Z3+ Dual";
            default:
                return model;
        }
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * match of the requested family, so with several adapters the result depends on that order. A
     * string with no colon counts as IPv4. IPv6 results are upper-cased, e.g. fe80::1%wlan0
     * becomes FE80::1.
     */
    public static String getIpAddress(boolean useIpv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIpv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        } // exceptions are ignored
        // Reached when no address matches or the lookup threw.
        return "";
    }

    /**
     * Returns true only when the flag constant and setExtraFlags were both found by reflection and
     * the call went through; a null window or any exception, such as the
     * MiuiWindowManager$LayoutParams class being absent, gives false.
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {

            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class,
                        int.class);
                // setExtraFlags takes a value and a mask: passing the flag as both sets those
                // bits, while 0 with the flag as mask clears them and leaves the other extra flags
                // alone.
                if (dark) {
                    // 状态栏显示黑色字符
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    // 状态恢复为原来的 字体颜色
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }

        }

        return result;
    }
}
