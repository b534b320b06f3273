// Stand-in for the Fabric SDK, which can't be had here: keeps the registered kits.
package io.fabric.sdk.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
	private static final List<Kit> kits = new ArrayList<>();

	/**
	 * Each call adds more kits here, while the real Fabric.with takes effect only on its first
	 * call.
	 */
	public static void with(Context context, Kit... kits) {
		Fabric.kits.addAll(Arrays.asList(kits));
	}

	public static <T extends Kit> T getKit(Class<T> type) {
		for (Kit k : kits) {
			if (k.getClass() == type) return type.cast(k);
		}
		return null;
	}
}
