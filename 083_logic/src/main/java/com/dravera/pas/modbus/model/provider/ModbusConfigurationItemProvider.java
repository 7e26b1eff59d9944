/*
 * Builds the project-view node of a Modbus configuration: a fixed label and image, with the
 * configuration's connections listed as its children. Structural changes to the connections or the
 * server table refresh the node's subtree. Any other change goes to the inherited reference-side
 * handling. Strings and images come from the Modbus edit plugin's resource locator.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.modbus.model.ModbusConfiguration}
 * object: the Modbus entry of a device in the project view, with its connections as children.
 */
public class ModbusConfigurationItemProvider extends ChildSideOfReferenceItemProvider {

	public ModbusConfigurationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The feature list is built once and cached in the inherited field. The parent's features
		// are filled in first and the connections are appended after them, so connections come
		// last among the children.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the standard configuration image.
	 */
	@Override
	public Object getImage(Object object) {
		return ContainerEditPlugin.INSTANCE.getImage("full/general/standardConfig.png"); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		// Every configuration gets the same label, read from the resource locator under this key;
		// no value of the object is used.
		return getString("ModbusNavigatorName"); //$NON-NLS-1$
	}

	@Override
	public void notifyChanged(Notification notification) {
		// The cached children must be brought up to date before listeners are told, or a viewer
		// refreshing now would still see the old child list.
		updateChildren(notification);

		// For the connections and the server table the notification signals a content change but
		// not a label change, and the early return keeps it from also reaching the superclass
		// handler.
		switch (notification.getFeatureID(ModbusConfiguration.class)) {
			case ModbusPackage.MODBUS_CONFIGURATION__CONNECTIONS:
			case ModbusPackage.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ModbusEditPlugin.INSTANCE;
	}
}
