// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Output;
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
 * The item provider of {@link Output}: its properties, children and label.
 */
public class OutputItemProvider extends IOPointItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * Passes the factory to IOPointItemProvider and keeps it as adapterFactory. Each descriptor
	 * casts it to ComposeableAdapterFactory, so the factory must be of that kind.
	 */
	public OutputItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the Output descriptors once, on the first call, and caches them in
	 * itemPropertyDescriptors. Later calls return the cached list whatever object they pass.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// IOPointItemProvider must run first, because it is relied on to create the list and
			// add the inherited descriptors. The twenty-four add calls below assume the list is
			// already non-null.
			super.getPropertyDescriptors(object);
			// The descriptors are appended in this order after the inherited ones, and the
			// returned list keeps that order.
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addMappingVariablePropertyDescriptor(object);
			addDACRawValuePropertyDescriptor(object);
			addFormationOfMagnitudePropertyDescriptor(object);
			addManufacturerScalingPropertyDescriptor(object);
			addManufacturerScalingGainPropertyDescriptor(object);
			addManufacturerScalingOffsetPropertyDescriptor(object);
			addManufacturerSwitchonValuePropertyDescriptor(object);
			addSignPresentationPropertyDescriptor(object);
			addSwitchonValuePropertyDescriptor(object);
			addUserScalingPropertyDescriptor(object);
			addUserScalingGainPropertyDescriptor(object);
			addUserScalingOffsetPropertyDescriptor(object);
			addUserSwitchonValuePropertyDescriptor(object);
			addActivateFuncSTOPropertyDescriptor(object);
			addActivatedPropertyDescriptor(object);
			addDelayTimeSTOPropertyDescriptor(object);
			addFastSwitchOffEnabledPropertyDescriptor(object);
			addListResultLogicOpPropertyDescriptor(object);
			addOffTestPropertyDescriptor(object);
			addOnTestPropertyDescriptor(object);
		}
		// After the first call, the null check is false and only this return runs.
		return itemPropertyDescriptors;
	}

	/**
	 * EquipmentID is editable, single-line, unsorted and shown with the generic icon. Its name and
	 * description come from the _UI_Output_EquipmentID_feature key; the description fills the
	 * _UI_PropertyDescriptor_description pattern with the feature and type names.
	 */
	protected void addEquipmentIDPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that the whole composed factory supplies labels
		// for values. The trailing nulls mean no category and no filter flags, and the object
		// parameter plays no part.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_EquipmentID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_EquipmentID_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * LocationDescription follows the same pattern with the generic icon.
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_LocationDescription_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_LocationDescription_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The comment attribute uses the lower-case key _UI_Output_comment_feature. The string keys
	 * keep each feature's own capitalization, so the properties file must match it exactly.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_comment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_comment_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__COMMENT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * deviceName is a settable text-style property with the generic icon.
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_deviceName_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__DEVICE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * mappingVariable is also shown with the generic icon.
	 */
	protected void addMappingVariablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_mappingVariable_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_mappingVariable_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * DACRawValue gets the boolean icon, as do the other on/off features of this class; the icon
	 * changes only how the value is shown, not how it is stored.
	 */
	protected void addDACRawValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_DACRawValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_DACRawValue_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * FormationOfMagnitude is another boolean-icon property.
	 */
	protected void addFormationOfMagnitudePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_FormationOfMagnitude_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_FormationOfMagnitude_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * ManufacturerScaling has a boolean icon, while its gain and offset below use the integral
	 * icon.
	 */
	protected void addManufacturerScalingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_ManufacturerScaling_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_ManufacturerScaling_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * ManufacturerScalingGain is shown with the integral-value icon.
	 */
	protected void addManufacturerScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_ManufacturerScalingGain_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_ManufacturerScalingGain_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * ManufacturerScalingOffset follows the same integral-icon pattern as the gain.
	 */
	protected void addManufacturerScalingOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_ManufacturerScalingOffset_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_ManufacturerScalingOffset_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * ManufacturerSwitchonValue is integral as well.
	 */
	protected void addManufacturerSwitchonValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_ManufacturerSwitchonValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_ManufacturerSwitchonValue_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * SignPresentation is shown with the boolean icon.
	 */
	protected void addSignPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_SignPresentation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_SignPresentation_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * SwitchonValue uses the generic icon, unlike ManufacturerSwitchonValue and UserSwitchonValue,
	 * which use the integral icon.
	 */
	protected void addSwitchonValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_SwitchonValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_SwitchonValue_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * UserScaling, UserScalingGain, UserScalingOffset and UserSwitchonValue mirror the
	 * manufacturer group: a boolean icon for the first and integral icons for the rest.
	 */
	protected void addUserScalingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_UserScaling_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_UserScaling_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__USER_SCALING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addUserScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_UserScalingGain_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_UserScalingGain_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addUserScalingOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_UserScalingOffset_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_UserScalingOffset_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addUserSwitchonValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_UserSwitchonValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_UserSwitchonValue_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * activateFuncSTO is shown with the boolean icon.
	 */
	protected void addActivateFuncSTOPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_activateFuncSTO_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_activateFuncSTO_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * activated is another boolean-icon property.
	 */
	protected void addActivatedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_activated_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_activated_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__ACTIVATED, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * delayTimeSTO is shown with the integral icon.
	 */
	protected void addDelayTimeSTOPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_delayTimeSTO_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_delayTimeSTO_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * fastSwitchOffEnabled and listResultLogicOp are boolean-icon properties.
	 */
	protected void addFastSwitchOffEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_fastSwitchOffEnabled_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_fastSwitchOffEnabled_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addListResultLogicOpPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_listResultLogicOp_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_listResultLogicOp_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * offTest and onTest are the last two boolean-icon properties, and onTest ends the list.
	 */
	protected void addOffTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_offTest_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_offTest_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__OFF_TEST, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addOnTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Output_onTest_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Output_onTest_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__ON_TEST, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Labels an Output as the localized _UI_Output_type string. When the name is non-empty, a
	 * space and the name follow; for the name "Q1" the label is the type string and " Q1".
	 */
	@Override
	public String getText(Object object) {
		// The object must be an Output, or the cast throws ClassCastException.
		String label = ((Output) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Output_type") : getString("_UI_Output_type") + " " + label;
	}

	/**
	 * Handles a model change. A change to one of the twenty-four Output attributes triggers only a
	 * label update; other features, including those inherited, are left to IOPointItemProvider.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Stored children are updated for every notification before the feature is checked.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Identity comparison is enough because each HwconfigPackage literal is a single shared
		// feature instance. The list has to mirror the descriptors added above.
		if (feature == HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID || feature == HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION || feature == HwconfigPackage.Literals.OUTPUT__COMMENT || feature == HwconfigPackage.Literals.OUTPUT__DEVICE_NAME || feature == HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE || feature == HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE || feature == HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE || feature == HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING || feature == HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN || feature == HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET || feature == HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE || feature == HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION || feature == HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE || feature == HwconfigPackage.Literals.OUTPUT__USER_SCALING || feature == HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN || feature == HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET || feature == HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE || feature == HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO || feature == HwconfigPackage.Literals.OUTPUT__ACTIVATED || feature == HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO || feature == HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED || feature == HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP || feature == HwconfigPackage.Literals.OUTPUT__OFF_TEST || feature == HwconfigPackage.Literals.OUTPUT__ON_TEST) {
			// The flags mean no content refresh (false) and a label update (true), since a change
			// to one of these attributes adds or removes no children in the tree.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// The early return keeps these features away from IOPointItemProvider's handling.
			return;
		}
		// Every feature not listed above is delegated here.
		super.notifyChanged(notification);
	}

	/**
	 * All string keys and descriptors here are resolved against HwconfigEditPlugin's resources, so
	 * a missing _UI_Output key would show up in every property label.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
