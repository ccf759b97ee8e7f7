package net.lanbezo.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Device parameters the app sends with its requests.
 */
public class AndroidSysParam {

	private static String sImei;

	public static void initialize(Context context) {
		sImei = readDeviceId(context.getApplicationContext());
	}

	/**
	 * The phone's device id where the system hands it out, else the Android id, else "".
	 */
	public static String getImei(Context context) {
		if (TextUtils.isEmpty(sImei) && context != null) {
			sImei = readDeviceId(context.getApplicationContext());
		}
		return sImei == null ? "" : sImei;
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	private static String readDeviceId(Context context) {
		String id = null;
		try {
			if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null)
					id = tm.getDeviceId();
			}
		} catch (Exception e) {
			// Android 10 and later refuse the device id to ordinary apps.
			id = null;
		}
		if (TextUtils.isEmpty(id)) {
			try {
				id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
				id = null;
			}
		}
		return id == null ? "" : id;
	}
}
