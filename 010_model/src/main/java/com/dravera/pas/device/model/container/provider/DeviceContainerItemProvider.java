package com.dravera.pas.device.model.container.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of a project's device container: its children are the devices of the
 * project (the container's children link, loaded from the device files of its folder).
 *
 * @generated
 */
public class DeviceContainerItemProvider extends PVersionObjectItemProvider {

	public DeviceContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(FrameworkPackage.Literals.PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK);
		}
		return childrenFeatures;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(ContainerEditPlugin.IMAGE_DEVICE_CONTAINER));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_DeviceContainer_type");
	}

	/**
	 * A device added to or removed from the container refreshes the container's children.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		if (notification.getFeatureID(ParentSideOfReference.class) == FrameworkPackage.PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ContainerEditPlugin.INSTANCE;
	}
}
