// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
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
 * The item provider of {@link Module}: its properties, children and label.
 */
public class ModuleItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the descriptor list once and caches it. The properties view gets the descriptors in
	 * the order of these calls. The superclass call must come first, because the list it leaves in
	 * itemPropertyDescriptors is what each add method appends to; without it the adds would fail
	 * on a null list.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addSlotNumberPropertyDescriptor(object);
			addSyncSlotNumberPropertyDescriptor(object);
			addLogicalPositionPropertyDescriptor(object);
			addProductClassPropertyDescriptor(object);
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addIPAddressPropertyDescriptor(object);
			addRecommendedBaseModulesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Every add method has the same shape. The label provider comes from the root of the composed
	 * adapter factory, so the cast throws ClassCastException if the constructor got a factory that
	 * is not composeable. The display name is the localized feature key. The description fills the
	 * shared template with the feature and type names. Then come the feature, settable true,
	 * multi-line false and sort choices false, then the image, with no category and no filter
	 * flags.
	 */
	protected void addSlotNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_slotNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_slotNumber_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__SLOT_NUMBER, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Like slot number, this property uses the integral-value image; only the label keys and the
	 * feature differ.
	 */
	protected void addSyncSlotNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_syncSlotNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_syncSlotNumber_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__SYNC_SLOT_NUMBER, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * The third and last property here with the integral-value image; the rest use the generic
	 * image.
	 */
	protected void addLogicalPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_logicalPosition_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_logicalPosition_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__LOGICAL_POSITION, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * From here on each descriptor uses the generic-value image; otherwise the arguments match the
	 * integral ones above.
	 */
	protected void addProductClassPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_productClass_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_productClass_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__PRODUCT_CLASS, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same pattern, with the equipment ID feature and its label key.
	 */
	protected void addEquipmentIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_equipmentID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_equipmentID_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__EQUIPMENT_ID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same pattern, with the location description feature and its label key.
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_locationDescription_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_locationDescription_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same pattern, with the comment feature and its label key.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_comment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_comment_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__COMMENT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same pattern, with the device name feature and its label key.
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_deviceName_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__DEVICE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The label key spells the feature as IPAddress, matching the method name rather than the
	 * lower-camel style of the other keys.
	 */
	protected void addIPAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_IPAddress_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_IPAddress_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__IP_ADDRESS, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Recommended base modules is edited as a property, while supported base modules and base
	 * module are child features in getChildrenFeatures. The two kinds of base-module reference are
	 * therefore shown in different places.
	 */
	protected void addRecommendedBaseModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Module_recommendedBaseModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_recommendedBaseModules_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__RECOMMENDED_BASE_MODULES, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * These five features give the module's children in trees; all other features are only
	 * properties. This list is created once and cached. Any feature added here must also be added
	 * to the content-refresh branch of notifyChanged, or the tree would not update when it
	 * changes.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__META_DATA);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__BASE_MODULE);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__SUPPORTED_BASE_MODULES);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__STRUCTURES);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__COMMUNICATIONS);
		}
		return childrenFeatures;
	}

	@Override
	public String getText(Object object) {
		String label = ((Module) object).getName();
		// With no name, or an empty one, the label is just the localized type word. A module named
		// "CPU1" is labelled with the type word, a space, then "CPU1".
		return label == null || label.length() == 0 ? getString("_UI_Module_type") : getString("_UI_Module_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs first, so the child bookkeeping reflects the change before any viewer is told to
		// refresh.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// These are exactly the ten features given descriptors in getPropertyDescriptors. A change
		// to one of them, such as a new slot number, relabels the module's row only: content
		// refresh false, label update true. Keep this list in step with the descriptors.
		if (feature == HwconfigPackage.Literals.MODULE__SLOT_NUMBER || feature == HwconfigPackage.Literals.MODULE__SYNC_SLOT_NUMBER || feature == HwconfigPackage.Literals.MODULE__LOGICAL_POSITION || feature == HwconfigPackage.Literals.MODULE__PRODUCT_CLASS || feature == HwconfigPackage.Literals.MODULE__EQUIPMENT_ID || feature == HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION || feature == HwconfigPackage.Literals.MODULE__COMMENT || feature == HwconfigPackage.Literals.MODULE__DEVICE_NAME || feature == HwconfigPackage.Literals.MODULE__IP_ADDRESS || feature == HwconfigPackage.Literals.MODULE__RECOMMENDED_BASE_MODULES) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// These are the five child features. A change rebuilds the module's child rows without
		// relabelling it. Returning stops the superclass from handling the same change again.
		if (feature == HwconfigPackage.Literals.MODULE__META_DATA || feature == HwconfigPackage.Literals.MODULE__BASE_MODULE || feature == HwconfigPackage.Literals.MODULE__SUPPORTED_BASE_MODULES || feature == HwconfigPackage.Literals.MODULE__STRUCTURES || feature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Features in neither list, including those the superclass defines, are left to the
		// superclass.
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// All getString keys in this class, including the description template, are looked up in
		// this plugin's resources.
		return HwconfigEditPlugin.INSTANCE;
	}
}
