package com.dravera.pas.device.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.gui.util.PlatformIconUtil;
import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * This is the central singleton for the Container edit plugin.
 */
public final class ContainerEditPlugin extends EMFPlugin {

	/**
	 * Image keys
	 */
	public static final String IMAGE_URL_FOLDER = "full/obj16/folder"; //$NON-NLS-1$
	public static final String IMAGE_URL_LOCK = "gif/lock"; //$NON-NLS-1$
	public static final String IMAGE_URL_EDIT = "gif/edit"; //$NON-NLS-1$
	public static final String IMAGE_ZZZ = "gif/zzz"; //$NON-NLS-1$
	
	public static final String IMAGE_DEVICE_CONTAINER = "full/obj16/DeviceContainer"; //$NON-NLS-1$
	/**
	 * Unlike the keys above, these keys carry their file extension.
	 */
	public static final String IMAGE_ERROR_OVERLAY = "full/device/error.gif";//$NON-NLS-1$
	public static final String IMAGE_ERROR_INHERITED_OVERLAY = "full/device/error_inherited.gif";//$NON-NLS-1$
	public static final String IMAGE_DEFAULT_DEVICE = "full/device/default_Device";

	public static final String IMAGE_GENERIC_DEVICE = "full/device/generic_Device.png";
	
	public static final String IMAGE_STANDARD_CONFIG = "full/general/standardConfig.png";
	public static final String IMAGE_SAFE_CONFIG = "full/general/safeConfig.png";

	/**
	 * Images
	 */
	public static final String IMAGE_ERROR = "full/obj16/error.gif"; //$NON-NLS-1$
	public static final String IMAGE_warning = "full/obj16/warning.gif";//$NON-NLS-1$

	/**
	 * Keep track of the singleton.
	 */
	public static final ContainerEditPlugin INSTANCE = new ContainerEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public ContainerEditPlugin() {
		// The three locators are consulted for resource keys this plugin does not define itself,
		// in the order given.
		super(new ResourceLocator[] { FrameworkEditPlugin.INSTANCE, InterfaceDataTypesEditPlugin.INSTANCE, InterfaceModelEditPlugin.INSTANCE});
	}

	/**
	 * Returns the plugin resource locator.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Null until the Eclipse runtime has constructed Implementation, so callers outside a
		// running workbench get no locator.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			// Constructed by the Eclipse runtime on bundle start; that constructor call is the
			// only place the static plugin field is set.
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

	/**
	 * getDeviceImage
	 * Returns a device image based on the properties of the device 
	 */
	public Image getDeviceImage(Object object) {
		Image retImage = null;
		
		// check type
		if (! DevicePackage.eINSTANCE.getDevice().isInstance(object) ) {
			// Non-device input, including null, yields null rather than an exception.
			return null;
		}
		
		Device device = (Device)object;
		
		// ask the service for the corresponding icon
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// Unknown order numbers are tested first, so such a device gets the lock image even if it
		// would also count as PC or PMI.
		if (ddfService.isUnknownDevice(device.getOrderNo())) {
			// unknown device: lock image
			Object imageObject = this.getImage(IMAGE_URL_LOCK);
			retImage = ExtendedImageRegistry.getInstance().getImage(imageObject);
		} else if ( ddfService.isPC(device.getOrderNo()) ) {
			retImage = PlatformIconUtil.getImage("/icons/full/device/pc.png");
		} else if ( ddfService.isPMIDevice(device.getOrderNo()) ) {
			retImage = PlatformIconUtil.getImage("/icons/full/device/pmi.png");
		} else {
			// Any known device that is neither PC nor PMI falls back to the PLC icon.
			retImage = PlatformIconUtil.getImage("/icons/full/device/plc.png");
		}
		
		return retImage;
	}
	
	/**
	 * getBundledImage
	 * Returns an image from bundle in an SWT manner
	 */
	public Image getBundledImage(String imgKey) {
		// Goes through the static plugin, so this fails with a NullPointerException before
		// Implementation has been constructed.
		Object bundleImageDesc = ContainerEditPlugin.getPlugin().getImage(imgKey);
		Image image = ExtendedImageRegistry.getInstance().getImage(bundleImageDesc);
		return image;
	}
}
