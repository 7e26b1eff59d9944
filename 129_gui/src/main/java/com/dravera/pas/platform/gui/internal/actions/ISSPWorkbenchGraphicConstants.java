package com.dravera.pas.platform.gui.internal.actions;

/**
 * Provides constants related to images
 *
 */
public interface ISSPWorkbenchGraphicConstants {

	/**
	 * The "new" toolbar image.
	 */
	public static final String IMG_ETOOL_NEW = "/icons/full/etool16/new.gif";//$NON-NLS-1$

	/**
	 * The "open" toolbar image.
	 */
	public static final String IMG_ETOOL_OPEN = "/icons/full/etool16/open.gif";//$NON-NLS-1$

	/**
	 * The "Print Preview" toolbar image.
	 */
	public static final String IMG_ETOOL_PRINT_PREVIEW = "/icons/full/etool16/print_preview.gif";//$NON-NLS-1$

	/**
	 * Path of the logo image under the plugin root, looked up the same way as the toolbar images.
	 */
	public static final String IMG_PRE_RELEASE_LOGO = "/icons/full/pre_release/logo.jpg"; //$NON-NLS-1$

	/**
	 * Banner image paths for the wizards; these are PNG files, while the toolbar icons are GIF.
	 */
	public static final String IMG_WIZBAN_NEWPROJECT = "/icons/full/wizban/newproject_wiz.png"; //$NON-NLS-1$

	public static final String IMG_WIZBAN_NEWAPPLICATION = "/icons/full/wizban/newapplication_wiz.png"; //$NON-NLS-1$

	public static final String IMG_WIZBAN_NEWFOLDER = "/icons/full/wizban/newfolder_wiz.png"; //$NON-NLS-1$

	public static final String IMG_WIZBAN_NEWCOMPONENT = "/icons/full/wizban/newcomponent_wiz.png"; //$NON-NLS-1$

	/**
	 * Toolbar image paths, resolved relative to the plugin through
	 * PlatformUIPlugin.getImageDescriptor.
	 */
	public static final String IMG_ETOOL_BUILDPROJECT = "/icons/full/etool16/build_project.gif";//$NON-NLS-1$

	public static final String IMG_ETOOL_REPORT = "/icons/full/etool16/report.gif";//$NON-NLS-1$

	public static final String IMG_ETOOL_GOTO = "/icons/full/etool16/goto.gif";//$NON-NLS-1$

}
