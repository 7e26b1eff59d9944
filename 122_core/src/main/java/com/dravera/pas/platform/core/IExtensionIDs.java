package com.dravera.pas.platform.core;

/**
 * IDs of the extension points of the platform core.
 */
public interface IExtensionIDs {

	/**
	 * Contributions verify and store the checksums of loaded and saved model resources; each one
	 * names an IModelCRCProvider in its "modelCRCProviderClass" attribute.
	 */
	public static final String MODEL_CRC_PROVIDER = PlatformCorePlugin.PLUGIN_ID + ".modelCRCProvider";

	/**
	 * The contribution hands out the display of the user interface thread; it names an
	 * IGuiThreadProvider in its "class" attribute.
	 */
	public static final String GUI_THREAD_PROVIDER = PlatformCorePlugin.PLUGIN_ID + ".guiThreadProvider";
}
