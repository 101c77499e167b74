package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "more apps" list of the remote config, read by Gson like AppInfo.
 */
public class MoreApps {
	/**
	 * The JSON key has to be exactly "Apps". If it is absent, Gson leaves apps null.
	 */
	@SerializedName("Apps")
	public List<AppInfo> apps;

	public List<AppInfo> getApps() {
		return apps;
	}
}
