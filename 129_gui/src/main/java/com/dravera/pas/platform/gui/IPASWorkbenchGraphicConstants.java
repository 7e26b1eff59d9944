package com.dravera.pas.platform.gui;

/**
 * Icon paths are relative to the plug-in root, and each path must match a file shipped in the
 * bundle.
 */
public interface IPASWorkbenchGraphicConstants {
	
	/**
	 * new toolbar icon
	 */
	public static final String IMG_ETOOL_NEW= "/icons/full/etool16/new.gif"; //$NON-NLS-1$
	
	/**
	 * open toolbar icon
	 */
	public static final String IMG_ETOOL_OPEN= "/icons/full/etool16/open.gif"; //$NON-NLS-1$
	
	/**
	 * print preview toolbar icon
	 */
	public static final String IMG_ETOOL_PRINT_PREVIEW= "/icons/full/etool16/print_preview.gif"; //$NON-NLS-1$
	
	/**
	 * Application Logo image for PRE_RELEASE
	 */
	public static final String IMG_PRE_RELEASE_LOGO= "/icons/full/pre_release/logo.jpg"; //$NON-NLS-1$
	
	/**
	 * Project image
	 */
	public static final String IMG_WIZBAN_NEWPROJECT= "/icons/full/wizban/newproject_wiz.png"; //$NON-NLS-1$
	
	/**
	 * Application image
	 */
	public static final String IMG_WIZBAN_NEWAPPLICATION= "/icons/full/wizban/newapplication_wiz.png"; //$NON-NLS-1$
	
	/**
	 * Folder image
	 */
	public static final String IMG_WIZBAN_NEWFOLDER= "/icons/full/wizban/newfolder_wiz.png"; //$NON-NLS-1$
	
	/**
	 * Component image
	 */
	public static final String IMG_WIZBAN_NEWCOMPONENT= "/icons/full/wizban/newcomponent_wiz.png"; //$NON-NLS-1$
	/**
	 * Icons used for the safe, standard and generic user objects.
	 */
	public static final String IMG_OBJ_SAFE= "/icons/full/obj16/safeuser.gif"; //$NON-NLS-1$
	public static final String IMG_OBJ_STANDARD= "/icons/full/obj16/standarduser.gif"; //$NON-NLS-1$
	public static final String IMG_OBJ_USER= "/icons/full/obj16/UserIcon.png"; //$NON-NLS-1$
	
	/**
	 * Build Project Icon
	 */
	public final static String IMG_ETOOL_BUILDPROJECT = "/icons/full/etool16/build_project.gif";
	
	/**
	 * Search Icon
	 */
	public final static String IMG_SEARCH = "/icons/full/etool16/line_match.gif";
	
	/**
	 * Report Icon
	 */
	public final static String IMG_ETOOL_REPORT = "/icons/full/etool16/report.gif";
	
	/**
	 * Inactive project image
	 */
	public static final String IMG_INACTIVE_PROJECT = "/icons/full/obj16/InactiveProject.gif";
	
	/**
	 * Closed project image
	 */
	public static final String IMG_CLOSED_PROJECT = "/icons/full/obj16/ClosedProject.gif";

	/**
	 * Active project image
	 */
	public static final String IMG_ACTIVE_PROJECT = "/icons/full/obj16/Project.gif";
	
	/**
	 * Call Tree View
	 */
	public static final String IMG_CALL_TREE_VIEW = "/icons/full/etool16/call_tree_view.gif";
	
	/**
	 * Instance Tree View
	 */
	public static final String IMG_INSTANCE_TREE_VIEW = "/icons/full/etool16/instance_tree_view.gif";
	
	/**
	 * Check Box Icon
	 */
	public static final String IMG_CHECKED= "/icons/full/etool16/tic.gif"; //$NON-NLS-1$ 
	 
	/**
	 * Not Checked Icon
	 */
	public static final String IMG_NOT_CHECKED= "/icons/full/etool16/xcross.gif"; //$NON-NLS-1$
	
	/** 
	 * ERROR IMAGE */
	public final static String IMG_ERROR = "/icons/full/eview16/error_tsk.gif"; //$NON-NLS-1$
	
	/** 
	 * POWER FLOW IMAGE */
	public final static String IMG_POWERFLOW = "/icons/full/etool16/powerflow.gif"; //$NON-NLS-1$
	
	/** 
	 * VARIABLE WATCH IMAGE */
	public final static String IMG_VAR_WATCH = "/icons/full/etool16/variable_watch.gif"; //$NON-NLS-1$
	
	/**
	 * Caller Tree View
	 */
	public static final String IMG_CALLER_TREE_VIEW = "/icons/full/etool16/caller_tree_view.gif";
	
	/**
	 * Image Descriptor to Show that a Unit is Online
	 */
	public static final String IMG_ONLINE_STATUS_OK = "/icons/full/etool16/connect.gif";
	
	/**
	 * Image Descriptor to Show that a Unit is Offline
	 */
	public static final String IMG_ONLINE_STATUS_ERROR = "/icons/full/etool16/disconnect.gif";
	/**
	 * Price List Image
	 */
	public static final String IMG_OBJ_PRICELIST = "/icons/full/obj16/pricelist.gif";
	/**
	 * Finalise Image
	 */
	public static final String IMG_OBJ_FINALISE = "/icons/full/obj16/finalise.gif";
	/**
	 * Refresh Image
	 */
	public static final String IMG_OBJ_REFRESH = "/icons/full/obj16/refresh.gif";
	/**
	 * Purchase PAS Units Image
	 */
	public static final String IMG_OBJ_PURCHASE = "/icons/full/obj16/PurchasePASunits.gif";
	/**
	 * Error Warning Image
	 */
	public final static String IMG_WARNING = "/icons/full/eview16/warning.gif";
	/**
	 * The large help icon comes from the obj24 set and the small one from etool16.
	 */
	public static final String IMG_HELP= "/icons/full/obj24/help.gif"; //$NON-NLS-1$
	public static final String IMG_HELP_SMALL= "/icons/full/etool16/help_contents.gif"; //$NON-NLS-1$
	
}
