// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.PowerModule;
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
 * The item provider of {@link PowerModule}: its properties, children and label.
 */
public class PowerModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public PowerModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the descriptor list once and caches it in itemPropertyDescriptors, which every power
	 * module served by this provider shares; later calls return the same list, so the object
	 * argument only matters on the first call.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// This call must come first: the parent creates the list and fills in the inherited
			// module descriptors, so the adds below find a non-null list and the power descriptors
			// come after the inherited ones.
			super.getPropertyDescriptors(object);
			// The six power descriptors are appended in this order, and reordering these calls
			// reorders them in the returned list.
			addPeripherySupplyConsumptionPropertyDescriptor(object);
			addModuleSupplyConsumptionPropertyDescriptor(object);
			addPeripheryCurrentProductionPropertyDescriptor(object);
			addPeripheryCurrentConsumptionIntegerTotalPropertyDescriptor(object);
			addModuleCurrentProductionPropertyDescriptor(object);
			addModuleCurrentConsumptionIntegerTotalPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addPeripherySupplyConsumptionPropertyDescriptor(Object object) {
		// The descriptor is editable, single-line and unsorted, with no category or filter flags.
		// The cast requires this provider's factory to be a ComposeableAdapterFactory. The root
		// factory is passed so that labels of values are looked up across the whole composed
		// factory. The description is built by filling the generic description pattern with the
		// texts of the feature key and the type key.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_peripherySupplyConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_peripherySupplyConsumption_feature", "_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	protected void addModuleSupplyConsumptionPropertyDescriptor(Object object) {
		// This follows the same pattern as the periphery supply descriptor. The two supply
		// consumption values get the real-number icon, and the four current values below get the
		// integral one.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_moduleSupplyConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_moduleSupplyConsumption_feature", "_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__MODULE_SUPPLY_CONSUMPTION, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	protected void addPeripheryCurrentProductionPropertyDescriptor(Object object) {
		// The integral icon only changes the image shown beside the value. It sets no limit on
		// what the feature accepts.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_peripheryCurrentProduction_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_peripheryCurrentProduction_feature", "_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addPeripheryCurrentConsumptionIntegerTotalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_peripheryCurrentConsumptionIntegerTotal_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_peripheryCurrentConsumptionIntegerTotal_feature", "_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addModuleCurrentProductionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_moduleCurrentProduction_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_moduleCurrentProduction_feature", "_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addModuleCurrentConsumptionIntegerTotalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_PowerModule_moduleCurrentConsumptionIntegerTotal_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PowerModule_moduleCurrentConsumptionIntegerTotal_feature", "_UI_PowerModule_type"),
				HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	@Override
	public String getText(Object object) {
		// For example, the name PM1 gives the type text, a space and PM1. A null or empty name
		// gives the type text alone, with no trailing space.
		String label = ((PowerModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_PowerModule_type") : getString("_UI_PowerModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// This runs before the feature check, so stored children are brought up to date for every
		// notification, including the ones that return early below.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// The features are compared by identity with the package literals. A change to any of the
		// six power values updates only this object's label, with no content refresh, and is not
		// passed on to the parent provider.
		if (feature == HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION || feature == HwconfigPackage.Literals.POWER_MODULE__MODULE_SUPPLY_CONSUMPTION || feature == HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION || feature == HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL || feature == HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION || feature == HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Every other feature, including the inherited module ones, is handled by the parent
		// provider.
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// All getString lookups in this class resolve through this plug-in, so every key used here
		// must exist in its resources.
		return HwconfigEditPlugin.INSTANCE;
	}
}
