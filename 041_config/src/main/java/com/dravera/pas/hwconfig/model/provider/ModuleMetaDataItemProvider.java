// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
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
 * The item provider of {@link ModuleMetaData}: its properties, children and label.
 */
public class ModuleMetaDataItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * Stores the factory in the inherited adapterFactory field. Every descriptor below casts that
	 * field to ComposeableAdapterFactory, so any other kind of factory fails with a
	 * ClassCastException the first time properties are requested.
	 */
	public ModuleMetaDataItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the property descriptors of a ModuleMetaData. The list is built on the first call
	 * and cached in itemPropertyDescriptors, so later calls return that same list whatever object
	 * they pass.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first, because it is relied on to create the list and
			// fill in the inherited descriptors. Each add method below calls add on
			// itemPropertyDescriptors directly and would throw on a null list.
			super.getPropertyDescriptors(object);
			// These twelve descriptors are appended after the inherited ones in this fixed order,
			// which is the order anyone iterating the returned list sees them in.
			addDeviceIdPropertyDescriptor(object);
			addModuleNamePropertyDescriptor(object);
			addOrderNumberPropertyDescriptor(object);
			addModuleTypePropertyDescriptor(object);
			addSlotWeightPropertyDescriptor(object);
			addMaxPeripheryCurrentConsumptionPropertyDescriptor(object);
			addLocationPropertyDescriptor(object);
			addScopeRefPropertyDescriptor(object);
			addTextRefPropertyDescriptor(object);
			addPrioRefPropertyDescriptor(object);
			addActionPackRefPropertyDescriptor(object);
			addModuleImagePropertyDescriptor(object);
		}
		// Once the list has been built, this is the only step a call performs.
		return itemPropertyDescriptors;
	}

	/**
	 * Adds an editable, single-line descriptor for deviceId with the integral-value icon. The
	 * display name and description are looked up in the plugin's string table; the description is
	 * built by putting the feature and type names into the _UI_PropertyDescriptor_description
	 * pattern.
	 */
	protected void addDeviceIdPropertyDescriptor(Object object) {
		// The root adapter factory is passed, not this provider's own, so the whole composed
		// factory supplies labels for the value. The trailing nulls give no category and no filter
		// flags, and the object parameter plays no part in the result.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_deviceId_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_deviceId_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__DEVICE_ID, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * moduleName gets the generic-value icon. Like every descriptor in this class it is settable
	 * (true), not multi-line and does not sort its choices.
	 */
	protected void addModuleNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_moduleName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_moduleName_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * orderNumber uses the same settings and icon as moduleName.
	 */
	protected void addOrderNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_orderNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_orderNumber_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * moduleType is also shown with the generic-value icon.
	 */
	protected void addModuleTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_moduleType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_moduleType_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__MODULE_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * slotWeight gets the integral-value icon. Only deviceId, slotWeight and
	 * maxPeripheryCurrentConsumption use it; the rest use the generic icon.
	 */
	protected void addSlotWeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_slotWeight_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_slotWeight_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__SLOT_WEIGHT, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * maxPeripheryCurrentConsumption uses a longer string key, but otherwise it follows the same
	 * pattern as slotWeight.
	 */
	protected void addMaxPeripheryCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_maxPeripheryCurrentConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_maxPeripheryCurrentConsumption_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__MAX_PERIPHERY_CURRENT_CONSUMPTION, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * location is a settable, single-line property with the generic icon.
	 */
	protected void addLocationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_location_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_location_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__LOCATION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * scopeRef, textRef, prioRef and actionPackRef repeat the same pattern, each with its own
	 * HwconfigPackage feature literal and string key.
	 */
	protected void addScopeRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_scopeRef_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_scopeRef_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__SCOPE_REF, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addTextRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_textRef_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_textRef_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__TEXT_REF, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addPrioRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_prioRef_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_prioRef_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__PRIO_REF, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addActionPackRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_actionPackRef_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_actionPackRef_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__ACTION_PACK_REF, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * moduleImage is appended last, so it ends the descriptor list.
	 */
	protected void addModuleImagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModuleMetaData_moduleImage_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModuleMetaData_moduleImage_feature", "_UI_ModuleMetaData_type"),
				HwconfigPackage.Literals.MODULE_META_DATA__MODULE_IMAGE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Builds the label from the localized _UI_ModuleMetaData_type string. A null or empty name
	 * gives that string alone; a name such as "M1" gives the type string, a space and "M1".
	 */
	@Override
	public String getText(Object object) {
		// The cast requires object to be a ModuleMetaData; any other object throws
		// ClassCastException.
		String label = ((ModuleMetaData) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_ModuleMetaData_type") : getString("_UI_ModuleMetaData_type") + " " + label;
	}

	/**
	 * Handles a model change. The twelve attributes described above need only a label refresh;
	 * every other notification is passed to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs for every notification before the feature is checked, so stored children are
		// updated even when the method returns early.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Comparing with == works because each feature literal is one shared instance held by
		// HwconfigPackage.
		if (feature == HwconfigPackage.Literals.MODULE_META_DATA__DEVICE_ID || feature == HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME || feature == HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER || feature == HwconfigPackage.Literals.MODULE_META_DATA__MODULE_TYPE || feature == HwconfigPackage.Literals.MODULE_META_DATA__SLOT_WEIGHT || feature == HwconfigPackage.Literals.MODULE_META_DATA__MAX_PERIPHERY_CURRENT_CONSUMPTION || feature == HwconfigPackage.Literals.MODULE_META_DATA__LOCATION || feature == HwconfigPackage.Literals.MODULE_META_DATA__SCOPE_REF || feature == HwconfigPackage.Literals.MODULE_META_DATA__TEXT_REF || feature == HwconfigPackage.Literals.MODULE_META_DATA__PRIO_REF || feature == HwconfigPackage.Literals.MODULE_META_DATA__ACTION_PACK_REF || feature == HwconfigPackage.Literals.MODULE_META_DATA__MODULE_IMAGE) {
			// The flags request no content refresh (false) but a label update (true). A change to
			// one of these attributes adds or removes no children in the tree.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here means the superclass never sees these features. A new descriptor
			// added above must also be added to this condition, or its changes fall through to
			// super.notifyChanged.
			return;
		}
		// Any feature not listed, including inherited ones, goes to PObjectItemProvider.
		super.notifyChanged(notification);
	}

	/**
	 * Every getString lookup and every descriptor here resolves through this locator, so each _UI_
	 * key used in the class must exist in HwconfigEditPlugin's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
