/*
 * Returns a per-install identifier: the MD5 of a random UUID, made on the first call and kept in
 * private preferences so later calls return it.
 */
package com.brirarix.llk;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirarix.lib.base.Config;
import com.brirarix.tools.Utils;

import java.util.UUID;

public class UUIDHelp {
	public static String getUUID(Context context) {
		SharedPreferences sp = context.getSharedPreferences(Config.PREFER, Context.MODE_PRIVATE);
		String uuidMd5 = sp.getString("pref.uuid.key", null);
		// commit writes synchronously, so the value is saved before it is returned.
		if (uuidMd5 == null) {
			uuidMd5 = Utils.MD5(UUID.randomUUID().toString());
			sp.edit().putString("pref.uuid.key", uuidMd5).commit();
		}
		return uuidMd5;
	}
}
