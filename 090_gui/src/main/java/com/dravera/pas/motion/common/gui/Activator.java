/*
 * Eclipse UI plug-in activator that, on bundle start, publishes itself as the shared instance and
 * queues registration of the bundle's icons and overlay images in the plug-in image registry. It
 * also fetches the connection-handler and project-tree observer singletons and installs a default
 * mission-progress listener on the core logic. Images are registered either under their own bundle
 * path or under a separate dotted key, so callers look icons up through the public key constants.
 * Registration runs asynchronously on the UI thread and finishes only after start has returned.
 * Stop clears the shared instance before the superclass shuts the plug-in down.
 */
package com.dravera.pas.motion.common.gui;

import com.dravera.pas.motion.common.gui.comm.GlobalDefaultMissionEventProgressListener;
import com.dravera.pas.motion.common.gui.connections.GlobalConnectionsHandler;
import com.dravera.pas.motion.common.gui.projecttree.CommLogicMapObserver;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Bundle symbolic name; addToImageRegistry passes it to imageDescriptorFromPlugin so every
	 * registered path is resolved inside this bundle.
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.motion.common.gui";

	public static final String PROJECT_TREE_VIEW_ID = "com.dravera.pas.motion.common.gui.projecttree.view";

	/**
	 * These path constants also serve as their own registry keys: start registers each with key
	 * equal to path, so getImageRegistry().get(IMAGE_MESSAGE_INFO_16) returns that icon.
	 */
	public static final String IMAGE_MESSAGE_INFO_16 = "/images/icons/status/message_info.gif";
	public static final String IMAGE_MESSAGE_WARN_16 = "/images/icons/status/message_warning.gif";
	public static final String IMAGE_MESSAGE_ERROR_16 = "/images/icons/status/message_error.gif";
	public static final String TABLE_24_ICO = "/images/ConnectionWizard/table_24.png";
	public static final String SERIAL_24_ICO = "/images/ConnectionWizard/serial_24.png";
	public static final String TELNET_24_ICO = "/images/ConnectionWizard/telnet_24.png";
	public static final String DETECT_DEVICE_16x16 = "/images/ScanMotionDevice.png";

	public static final String EDIT_TABLE_ITEM_BUTTON = "/images/write_obj.gif";
	public static final String ADD_ICO = "/images/icons/add_att.gif";
	public static final String COMPLETE_ICO = "/images/icons/complete_status.gif";
	public static final String DELETE_ICO = "/images/icons/delete_edit.gif";
	public static final String WARNING_ICO = "/images/icons/warn_tsk.gif";

	/**
	 * Overlay image paths are private; callers reach them only through the matching IMAGE_KEY_*
	 * constants that start registers.
	 */
	private static final String CONNECTED_OVERLAY_IMAGE = "/images/OnlineDecorator.png";
	private static final String SAFETY_CARD_OVERLAY_IMAGE = "/images/SafetyCardDecorator.png";

	private static final String PRIMO_OVERLAY_IMAGE = "/images/PrimoDecorator.png";
	private static final String IMAGE_CONNECTED_ROOT_DEVICE_16X16 = "/images/OnlineRootDeviceDecorator_16x16.png";
	private static final String IMAGE_CONNECITION_NOT_PERMITTED_16X16 = "/images/ConnectionNotPermittedDecorator_16x16.png";
	private static final String TRANSPARENT_IMAGE_16X16 = "/images/TransparentOverlay.png";

	/**
	 * Registry keys for images whose bundle path differs from the key; start pairs each one with a
	 * path constant, for example TELNET_16_ICO_KEY with TELNET_ICO_PATH.
	 */
	public static final String TELNET_16_ICO_KEY = "images.ConnectionWizard.telnet_16.png";
	public static final String SERIAL_16_ICO_KEY = "images.ConnectionWizard.serial_16.png";
	public static final String EDIT_ICO_KEY = "images.ConnectionWizard.table-edit_16.png";
	public static final String DELETE_ICO_KEY = "images.ConnectionWizard.table-delete_16.png";
	public static final String IMAGE_KEY_CONNECTION_SETTINGS_SMALL = "images.ConnectionWizard.settings_small.png";
	public static final String IMAGE_KEY_CONNECTION_TELNET_SMALL = "images.ConnectionWizard.telnet_small.png";
	public static final String IMAGE_KEY_CONNECTED_16X16 = "images.connected16x16.png";
	public static final String IMAGE_KEY_DISCONNECTED_16X16 = "images.disconnected16x16";
	public static final String IMAGE_KEY_CONNECTED_OVERLAY_16X16 = "images.connectedoverlay16x16";
	public static final String IMAGE_KEY_SAFETY_CARD_OVERLAY_16X16 = "images.safetycardoverlay16x16";
	public static final String IMAGE_KEY_PRIMO_OVERLAY_16X16 = "images.primooverlay16x16";
	public static final String IMAGE_KEY_CONNECTED_ROOT_DEVICE_16X16 = "images.connectedrootoverlay16x16";
	public static final String IMAGE_KEY_CONNECTION_NOT_PERMITTED_16X16 = "images.connectionnotpermittedoverlay16x16";
	public static final String IMAGE_KEY_TRANSPARENT_IMAGE_16X16 = "images.transparentoverlay16x16";
	public static final String IMAGE_KEY_DETECT_DEVICE_16X16 = "images.detectdevice_16x16";
	public static final String IMAGE_KEY_EDIT_TABLE_ITEM_BUTTON = "images.write_obj";

	public static final String IMG_GAUGE = "/icons/gauge.png"; 
	public static final String IMG_PROJECT_SAVEAS = "/images/wizard/saveas_wiz.png";
	
	/**
	 * Bundle paths behind the dotted keys above; lookups in the registry go through the keys, not
	 * these paths.
	 */
	private static final String TELNET_ICO_PATH = "/images/ConnectionWizard/telnet_16.png";
	private static final String SERIAL_ICO_PATH = "/images/ConnectionWizard/serial_16.png";
	private static final String EDIT_ICO_PATH = "/images/ConnectionWizard/table-edit_16.png";
	private static final String DELETE_ICO_PATH = "/images/ConnectionWizard/table-delete_16.png";
	public static final String IMAGES_CONNECTION_SETTINGS_SMALL = "images/ConnectionWizard/settings_small.png";
	public static final String IMAGES_CONNECTION_TELNET_SMALL = "images/ConnectionWizard/telnet_small.png";
	private static final String CONNECTED_IMAGE_PATH = "/images/online.png";
	private static final String DISCONNECTED_IMAGE_PATH = "/images/offline.png";

	public static final String PROJECT_TREE_MOTIONDEVICE_ICON = "/images/MotionDevice.gif";
	public static final String PROJECT_TREE_MODULE_ICON = "/images/module.png";
	public static final String PROJECT_TREE_AXIS_1_ICON = "/images/axisInfo_Axis_1.png";
	public static final String PROJECT_TREE_AXIS_2_ICON = "/images/axisInfo_Axis_2.png";

	// The shared instance
	private static Activator plugin;
	public static final String CONNECT_TO_DEVICE_ETHERNET = "images/icons/EthernetConnection.png";
	public static final String CONNECT_TO_DEVICE_SERIAL = "images/icons/SerialConnection.png";
	public static final String IMG_DEVICE_CONNECTED = "/images/Connected.png";

	public static final String NETWORK_CARD_PREF = "NetworkCardPref";

	/**
	 * Filled from the singletons' getInstance calls in start and left set by stop.
	 */
	private GlobalConnectionsHandler _globalConnectonsHandler;
	private CommLogicMapObserver _projectTreeCommLogicMapObserver;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.
	 * BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The superclass starts first, and then the instance is published so getDefault is
		// non-null for the rest of start-up and for anything it triggers.
		super.start(context);
		plugin = this;

		// Each call only queues the put on the UI thread, so none of these images is in the
		// registry yet when start returns; the queued runnables run in call order.
		addToImageRegistry(TABLE_24_ICO, TABLE_24_ICO);
		addToImageRegistry(SERIAL_24_ICO, SERIAL_24_ICO);
		addToImageRegistry(TELNET_24_ICO, TELNET_24_ICO);
		addToImageRegistry(ADD_ICO, ADD_ICO);
		addToImageRegistry(COMPLETE_ICO, COMPLETE_ICO);
		addToImageRegistry(DELETE_ICO, DELETE_ICO);
		addToImageRegistry(WARNING_ICO, WARNING_ICO);
		addToImageRegistry(TELNET_16_ICO_KEY, TELNET_ICO_PATH);
		addToImageRegistry(SERIAL_16_ICO_KEY, SERIAL_ICO_PATH);
		addToImageRegistry(EDIT_ICO_KEY, EDIT_ICO_PATH);
		addToImageRegistry(DELETE_ICO_KEY, DELETE_ICO_PATH);
		addToImageRegistry(IMAGE_KEY_CONNECTION_SETTINGS_SMALL, IMAGES_CONNECTION_SETTINGS_SMALL);
		addToImageRegistry(IMAGE_KEY_CONNECTION_TELNET_SMALL, IMAGES_CONNECTION_TELNET_SMALL);
		addToImageRegistry(IMAGE_KEY_CONNECTED_16X16, CONNECTED_IMAGE_PATH);
		addToImageRegistry(IMAGE_KEY_DISCONNECTED_16X16, DISCONNECTED_IMAGE_PATH);
		addToImageRegistry(IMAGE_KEY_CONNECTED_OVERLAY_16X16, CONNECTED_OVERLAY_IMAGE);
		addToImageRegistry(IMAGE_KEY_SAFETY_CARD_OVERLAY_16X16, SAFETY_CARD_OVERLAY_IMAGE);
		addToImageRegistry(IMAGE_KEY_PRIMO_OVERLAY_16X16, PRIMO_OVERLAY_IMAGE);
		addToImageRegistry(IMAGE_KEY_CONNECTED_ROOT_DEVICE_16X16, IMAGE_CONNECTED_ROOT_DEVICE_16X16);
		addToImageRegistry(IMAGE_KEY_CONNECTION_NOT_PERMITTED_16X16, IMAGE_CONNECITION_NOT_PERMITTED_16X16);
		addToImageRegistry(IMAGE_KEY_TRANSPARENT_IMAGE_16X16, TRANSPARENT_IMAGE_16X16);
		addToImageRegistry(IMAGE_KEY_DETECT_DEVICE_16X16, DETECT_DEVICE_16x16);
		addToImageRegistry(IMAGE_KEY_EDIT_TABLE_ITEM_BUTTON, EDIT_TABLE_ITEM_BUTTON);
		// Same pattern as above: the save-as wizard image path is used as its own key.
		addToImageRegistry(com.dravera.pas.motion.common.gui.Activator.IMG_PROJECT_SAVEAS, com.dravera.pas.motion.common.gui.Activator.IMG_PROJECT_SAVEAS);

		addToImageRegistry(IMAGE_MESSAGE_INFO_16, IMAGE_MESSAGE_INFO_16);
		addToImageRegistry(IMAGE_MESSAGE_WARN_16, IMAGE_MESSAGE_WARN_16);
		addToImageRegistry(IMAGE_MESSAGE_ERROR_16, IMAGE_MESSAGE_ERROR_16);
		
		// Obtains the shared connections handler and project-tree map observer during start-up and
		// keeps references to them for the plug-in's lifetime.
		_globalConnectonsHandler = GlobalConnectionsHandler.getInstance();
		_projectTreeCommLogicMapObserver = CommLogicMapObserver.getInstance();

		// Gives the core logic singleton a GUI-side listener for mission progress events; a new
		// listener object is created on every start.
		MotionCoreLogic.getInstance().setGlobalDefaultMissionEventProgressListener(new GlobalDefaultMissionEventProgressListener());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.
	 * BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault already returns null while the plug-in is
		// shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null before start has run and after stop.
		return plugin;
	}

	/**
	 * Registers the descriptor for the bundle-relative path under key; the work is posted to the
	 * display thread because a JFace image registry is tied to a display, and the method returns
	 * immediately from any thread.
	 */
	public void addToImageRegistry(final String key, final String path) {
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				// getImageRegistry creates the registry on first use, and
				// imageDescriptorFromPlugin resolves path against this bundle's root.
				getImageRegistry().put(key, imageDescriptorFromPlugin(PLUGIN_ID, path));
			}
		});
	}

}
