// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;
import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of {@link HardwareDevice}: its properties, children and label.
 */
public class HardwareDeviceItemProvider extends ChildSideOfReferenceItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The adapter factory is later cast to ComposeableAdapterFactory by the descriptor methods, so
	 * it must implement that interface.
	 */
	public HardwareDeviceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the list on the first call only. The superclass descriptors are followed by the three
	 * type-hint descriptors, and the cached list is returned on every later call.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addConnectorTypeHintPropertyDescriptor(object);
			addCrailTypeHintPropertyDescriptor(object);
			addExtendedTypeHintPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The descriptor is resolved through the root of the composed factory, so the hint's value can
	 * be adapted by any registered factory. It is settable and single-line, has no sorted choices,
	 * and shows a generic icon.
	 */
	protected void addConnectorTypeHintPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HardwareDevice_connectorTypeHint_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_connectorTypeHint_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__CONNECTOR_TYPE_HINT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Settable single-line descriptor for the crail type hint.
	 */
	protected void addCrailTypeHintPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HardwareDevice_crailTypeHint_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_crailTypeHint_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__CRAIL_TYPE_HINT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Settable single-line descriptor for the extended type hint.
	 */
	protected void addExtendedTypeHintPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HardwareDevice_extendedTypeHint_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_extendedTypeHint_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__EXTENDED_TYPE_HINT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Lists the containment features whose values appear as tree children of a HardwareDevice,
	 * cached after the first call. The superclass features come first, then device parts, LED bits
	 * and validity bits, which also sets their order in the tree.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Runs first so childrenFeatures exists and holds the inherited child features before
			// these three are appended.
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__DEVICE_PARTS);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__LED_BITS);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__VALIDITY_BITS);
		}
		return childrenFeatures;
	}

	/**
	 * Returns the localized HardwareDevice type name, plus a space and the name when one is set.
	 * For "D2" that is the type string followed by " D2", and with no name only the type string is
	 * returned.
	 */
	@Override
	public String getText(Object object) {
		String label = ((HardwareDevice) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_HardwareDevice_type") : getString("_UI_HardwareDevice_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Updates the cached child wrappers first. This matters for the three child features,
		// whose additions and removals change the tree.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Changes to the hint attributes alter only the displayed text, so they fire a label
		// update without a content refresh.
		if (feature == HwconfigPackage.Literals.HARDWARE_DEVICE__CONNECTOR_TYPE_HINT || feature == HwconfigPackage.Literals.HARDWARE_DEVICE__CRAIL_TYPE_HINT || feature == HwconfigPackage.Literals.HARDWARE_DEVICE__EXTENDED_TYPE_HINT) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// A change to one of the child lists fires a content refresh and no label update. The
		// viewer then rereads the children that getChildrenFeatures exposes.
		if (feature == HwconfigPackage.Literals.HARDWARE_DEVICE__DEVICE_PARTS || feature == HwconfigPackage.Literals.HARDWARE_DEVICE__LED_BITS || feature == HwconfigPackage.Literals.HARDWARE_DEVICE__VALIDITY_BITS) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Inherited features are left to ChildSideOfReferenceItemProvider.
		super.notifyChanged(notification);
	}

	/**
	 * Resolves the _UI_HardwareDevice_* keys used by the descriptors and the label.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
