package com.dravera.pas.device.model.device.provider;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * The item provider of a device's SNTP configuration: its properties, which the device's
 * properties show in their SNTP category (they are set through the project's SNTP settings).
 *
 * @generated
 */
public class SntpConfigurationItemProvider extends ItemProviderAdapter implements IItemPropertySource {

	public SntpConfigurationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addPropertyDescriptor(DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED, "sntpClientEnabled"); //$NON-NLS-1$
			addPropertyDescriptor(DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS, "sntpClientIpv4Address"); //$NON-NLS-1$
			addPropertyDescriptor(DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_CLIENT_PORT, "sntpClientPort"); //$NON-NLS-1$
			addPropertyDescriptor(DevicePackage.Literals.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED, "sntpServerEnabled"); //$NON-NLS-1$
		}
		return itemPropertyDescriptors;
	}

	private void addPropertyDescriptor(EAttribute feature, String name) {
		String key = "_UI_SntpConfiguration_" + name + "_feature"; //$NON-NLS-1$ //$NON-NLS-2$
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString(key),
				getString("_UI_PropertyDescriptor_description", key, "_UI_SntpConfiguration_type"), //$NON-NLS-1$ //$NON-NLS-2$
				feature, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ContainerEditPlugin.INSTANCE;
	}
}
