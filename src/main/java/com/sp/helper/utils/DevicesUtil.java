package com.sp.helper.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sp.helper.http.RetrofitManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device facts for the legacy SDK server's request parameters.
 */
public class DevicesUtil {

    public static String getPhoneModel() {
        return RetrofitManager.getDeviceMesg();
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The SIM's carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or other.
     */
    public static int getCarrierType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * The "Hardware" line of /proc/cpuinfo, or Build.HARDWARE when it cannot be read.
     */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            L.e("DevicesUtil", "cpuinfo: " + e.getMessage());
        }
        return Build.HARDWARE;
    }

    /**
     * The network type as the REST client names it: wifi, 2G/3G/4G, ETHERNET, NO or UNKNOWN.
     */
    public static String buildNetworkState(Context context) {
        return RetrofitManager.getNetType();
    }
}
