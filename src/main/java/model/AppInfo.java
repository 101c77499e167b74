/*
 * Gson model whose fields map to the PackageName, AppName and Description JSON keys.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
	@SerializedName("PackageName")
	public String packageName;
	@SerializedName("AppName")
	public String appName;
	@SerializedName("Description")
	public String description;
}
