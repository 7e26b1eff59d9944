package com.dravera.pas.device.gui;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator that caches device icons and palette colours, and fans out device change
 * events to registered property change listeners.
 */
public class DeviceGUIPlugin extends AbstractUIPlugin {

	/**
	 * Each constant carries the key under which its colour is put into the colour registry, so a
	 * new constant also needs a matching put in initializeImageRegistry.
	 */
	public static enum DeviceColorPalette  {
		
		lightBlue(LIGHTBLUE),
		parchment(PARCHMENT),
		colonialWhite(COLONIAL_WHITE);
		
		private String _name;
		
		DeviceColorPalette(String name) {
			_name = name;
		}
		
		public String getName() {
			return _name;
		}
	}
	
	private static final java.lang.String LIGHTBLUE = "lightblue"; //$NON-NLS-1$
	private static final java.lang.String PARCHMENT = "parchment"; //$NON-NLS-1$
	private static final java.lang.String COLONIAL_WHITE = "colonialWhite"; //$NON-NLS-1$

	private static final java.lang.String ICONS_16_X16_NETWORK_PNG = "/icons/16x16/Network.png"; //$NON-NLS-1$
	private static final java.lang.String ICONS_16_X16_ST_RESOURCE_ICON_GIF = "/icons/16x16/ST_Resource.gif"; //$NON-NLS-1$
	private static final java.lang.String ICONS_16_X16_FS_RESOURCE_ICON_GIF = "/icons/16x16/FS_Resource.gif"; //$NON-NLS-1$
	
	public static final String PLUGIN_ID = "com.dravera.pas.device.gui"; //$NON-NLS-1$
	private static DeviceGUIPlugin plugin;

	public final static String DEVICECONTAINER_PROPERTY_ICON = "icons.16X16.Network.png"; //$NON-NLS-1$
	public final static String ST_RESOURCE_PROPERTY_ICON = "icons.16X16.ST_Resource.gif"; //$NON-NLS-1$
	public final static String FS_RESOURCE_PROPERTY_ICON = "icons.16X16.FS_Resource.gif"; //$NON-NLS-1$
	
	public static final String DEVICE_VERSION_CHANGE = "DEVICE_VERSION_CHANGE" ; //$NON-NLS-1$
	public static final String DEVICE_MUTUAL_EX_CHANGE = "DEVICE_MUTUAL_EX_CHANGE" ; //$NON-NLS-1$
	public static final String DEVICE_NAME_CHANGE = "DEVICE_NAME_CHANGE" ; //$NON-NLS-1$
	
	private ColorRegistry _colorRegistry;
	
	public DeviceGUIPlugin() {
		super();
		// The singleton is set both here and in start, and cleared in stop, so getDefault returns
		// null once the bundle has stopped.
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Touching the image registry runs initializeImageRegistry, which also creates the colour
		// registry; without a running workbench neither exists yet.
		if (PlatformUI.isWorkbenchRunning()) {
			getImageRegistry();
		}
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops so that callers no longer get an instance that is
		// shutting down.
		plugin = null;		
		super.stop(context);
	}

	public static DeviceGUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Called lazily on the first getImageRegistry call; the colour registry is built here as a
	 * side effect, so getCachedColor depends on this having run.
	 */
	protected void initializeImageRegistry(ImageRegistry registry) {
		registry.put(DEVICECONTAINER_PROPERTY_ICON, imageDescriptorFromPlugin(
				PLUGIN_ID, ICONS_16_X16_NETWORK_PNG));
		registry.put(ST_RESOURCE_PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID, ICONS_16_X16_ST_RESOURCE_ICON_GIF));
		registry.put(FS_RESOURCE_PROPERTY_ICON, imageDescriptorFromPlugin(PLUGIN_ID, ICONS_16_X16_FS_RESOURCE_ICON_GIF));
		
		// Colors of the DeviceColorPalette enum, registered under their names
		_colorRegistry=new ColorRegistry();		
		_colorRegistry.put(LIGHTBLUE, new RGB(165,180,235));
		_colorRegistry.put(PARCHMENT, new RGB(245,214,196));
		_colorRegistry.put(COLONIAL_WHITE, new RGB(244,237,218));
	}

	// property change support instance
	ListenerList _listeners = new ListenerList();

	/**
	 * Adds a listener to notify in case a device has changed.
	 * 
	 * @param listener
	 *            listener to register
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		_listeners.add(listener);
	}

	/**
	 * Removes a listener from the notification list.
	 * 
	 * @param listener
	 *            listener to remove
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * Notifies all listeners when the device version has changed.
	 * 
	 * @param device
	 *            the changed device
	 */
	public void notifyDeviceVersionUpdate(Device device) {
		// Iterates over a snapshot, so listeners may add or remove themselves during notification
		// without disturbing the loop.
		Object[] listeners = _listeners.getListeners();
		for (Object listener : listeners) {
			((IPropertyChangeListener) listener)
					.propertyChange(new PropertyChangeEvent(this, DEVICE_VERSION_CHANGE,
							device, device));
		}
	}
	
	/**
	 * Notifies all listeners when the device name has changed.
	 * 
	 * @param device
	 *            the changed device
	 */
	public void notifyDeviceNameUpdate(Device device) {
		Object[] listeners = _listeners.getListeners();
		for (Object listener : listeners) {
			((IPropertyChangeListener) listener)
					.propertyChange(new PropertyChangeEvent(this, DEVICE_NAME_CHANGE,
							device, device));
		}
	}
	
	/**
	 * Notifies all listeners when the mutual exclusives between devices start to exist or no longer exist
	 * 
	 * Also triggers an update of the whole device tree
	 * 
	 * @param device
	 *            the changed device
	 */
	public void notifyDeviceMutualExlusiveRefreshUI(Device device) {
		Object[] listeners = _listeners.getListeners();
		for (Object listener : listeners) {
			((IPropertyChangeListener) listener)
					.propertyChange(new PropertyChangeEvent(this, DEVICE_MUTUAL_EX_CHANGE,
							device, device));
		}
		
		// The tree refresh runs after every listener has been notified, and it runs even when no
		// listener is registered.
		DeviceUiUtils.refreshDeviceTree(PlatformLogicPlugin.getProjectManager().getPasProject(device));
	}
	
	/*
	 * Returns the registered color for one of the predefined colors of the enum DeviceColorPalette
	 */
	public Color getCachedColor(DeviceColorPalette key) {
		// Fails when the image registry was never requested, because the colour registry is only
		// created together with it.
		Assert.isNotNull(_colorRegistry);
		// Colours are created and disposed by the registry; callers must not dispose the returned
		// colour.
		return _colorRegistry.get(key.getName());
	}
}
