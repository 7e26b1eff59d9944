/*
 * One shared item provider serves every Modbus object except the configuration. It labels each
 * object from its model values. Every change it sees is reported to viewers as a label update,
 * after the cached children have been refreshed. Strings are resolved through the Modbus edit
 * plugin.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of the Modbus connections, server table, server ranges and data accesses: a
 * connection is labelled by its connection name, the others by their name.
 */
public class ModbusItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ModbusItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		// Connections are tested first, so a connection is always labelled by its connection name,
		// and a null connection name is returned as is rather than falling through to the other
		// cases.
		if (object instanceof Connection) {
			return ((Connection) object).getConnectionName();
		}
		if (object instanceof PObject && ((PObject) object).getName() != null) {
			return ((PObject) object).getName();
		}
		// Objects with a null name, such as an unnamed server range, are labelled by their class
		// name. This line assumes the object is an EObject.
		return ((EObject) object).eClass().getName();
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// Every notification is reported as a label change (false, true) with no content refresh,
		// whatever feature changed.
		fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ModbusEditPlugin.INSTANCE;
	}
}
