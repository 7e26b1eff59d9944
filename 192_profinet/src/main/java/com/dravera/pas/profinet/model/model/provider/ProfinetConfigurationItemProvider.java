/*
 * Item provider of the PROFINET configuration node. It adds the modules reference to the parent
 * provider's children features, shows a fixed image and a localized label, and turns model changes
 * into viewer refreshes. Its strings are looked up through ProfinetEditPlugin.
 */
package com.dravera.pas.profinet.model.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.profinet.model.model.ProfinetConfiguration}
 * object: the PROFINET entry of a device in the project view, with its modules as children.
 */
public class ProfinetConfigurationItemProvider extends ChildSideOfReferenceItemProvider {

	public ProfinetConfigurationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The features list is built once and cached in the field. The super call creates it, so
		// the add must come after it and run only once, or modules would be listed twice.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ProfinetPackage.Literals.PROFINET_CONFIGURATION__MODULES);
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
		// Every configuration shows the same label from this resource key, whatever its content.
		return getString("ProfinetNavigatorName"); //$NON-NLS-1$
	}

	@Override
	public void notifyChanged(Notification notification) {
		// The provider's children are brought up to date before any viewer refresh is fired.
		updateChildren(notification);

		switch (notification.getFeatureID(ProfinetConfiguration.class)) {
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				// A cycle time change alters only the label, so the viewer gets label update true
				// and content refresh false.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				// A change to modules or the diagnostic group alters the children, so the viewer
				// refreshes content and skips the label update.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Features not handled above go to the parent provider.
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ProfinetEditPlugin.INSTANCE;
	}
}
