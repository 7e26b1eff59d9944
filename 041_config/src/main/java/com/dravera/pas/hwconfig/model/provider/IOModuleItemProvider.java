// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of {@link IOModule}: its properties, children and label.
 */
public class IOModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The base class keeps the factory. Every add method below casts it to
	 * ComposeableAdapterFactory, so a factory without that interface makes the first property
	 * request fail with a ClassCastException.
	 */
	public IOModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the descriptor list on the first call and caches it in the inherited
	 * itemPropertyDescriptors field. Every later call returns that same list, whatever object is
	 * passed in.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The test passes only while the field is null. The super call then still sees null,
		// creates the list and adds the inherited Module descriptors, so those always come before
		// the IOModule ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			// The calls append in exactly this order, and the property sheet shows them in this
			// order unless it sorts. A new feature needs an add method here and also its literal
			// in the label-refresh test of notifyChanged; otherwise its changes go to the
			// superclass.
			addSlidPropertyDescriptor(object);
			addPeripheryModuleCurrentConsumptionPropertyDescriptor(object);
			addEfaiTestValueEnabledPropertyDescriptor(object);
			addFcuModuleModePropertyDescriptor(object);
			addFilterTimeI00ToI03PropertyDescriptor(object);
			addFilterTimeI00ToI11PropertyDescriptor(object);
			addFilterTimeI00toI07PropertyDescriptor(object);
			addFilterTimeI08ToI11PropertyDescriptor(object);
			addModuleOperatingModePropertyDescriptor(object);
			addOverRunDistanceForProtectionAreaPropertyDescriptor(object);
			addPulseStretchingTimeI00ToI07PropertyDescriptor(object);
			addReceiverPositionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Appends the slid descriptor: settable, single-line, choices unsorted, generic value icon, no
	 * category and no filter flags. The object argument is not read, because the descriptor reads
	 * values from whatever object the property sheet later hands it.
	 */
	protected void addSlidPropertyDescriptor(Object object) {
		// The root of the composed factory is passed so that values of other model types get their
		// labels from their own item providers. The three-key getString resolves the feature and
		// type keys and puts both into the shared description template.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_slid_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_slid_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__SLID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Built the same way as the slid descriptor but with the integral value icon. The icon only
	 * decorates the value; the cell editor comes from the feature's own data type.
	 */
	protected void addPeripheryModuleCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_peripheryModuleCurrentConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_peripheryModuleCurrentConsumption_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Uses the boolean value icon. Because settable is true, a value typed in the property sheet
	 * is written back to the module, through the editing domain's commands when a domain is found.
	 */
	protected void addEfaiTestValueEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_efaiTestValueEnabled_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_efaiTestValueEnabled_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * fcuModuleMode descriptor with the generic icon. Its label and description keys are looked up
	 * through getResourceLocator, so they must exist in that plugin's resources.
	 */
	protected void addFcuModuleModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_fcuModuleMode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_fcuModuleMode_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * First of the four filter-time descriptors. They are appended as I00ToI03, I00ToI11,
	 * I00toI07, I08ToI11, the order getPropertyDescriptors calls them, and are not sorted by
	 * range.
	 */
	protected void addFilterTimeI00ToI03PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_filterTimeI00ToI03_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI00ToI03_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same settings as its filter-time siblings: editable, single line, generic icon, no category.
	 */
	protected void addFilterTimeI00ToI11PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_filterTimeI00ToI11_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI00ToI11_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The label key uses a lower-case "to", and the feature literal is
	 * IO_MODULE__FILTER_TIME_I0_0TO_I07. notifyChanged tests that same literal, so a rename must
	 * change both places.
	 */
	protected void addFilterTimeI00toI07PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_filterTimeI00toI07_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI00toI07_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Last filter-time descriptor. It sits before moduleOperatingMode in the sheet.
	 */
	protected void addFilterTimeI08ToI11PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_filterTimeI08ToI11_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI08ToI11_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * moduleOperatingMode descriptor with the generic icon and no filter flags, so no
	 * property-sheet filter hides it.
	 */
	protected void addModuleOperatingModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_moduleOperatingMode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_moduleOperatingMode_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This label key starts with an upper-case "OverRunDistance", unlike most keys here. The key
	 * must match the resource file exactly.
	 */
	protected void addOverRunDistanceForProtectionAreaPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_OverRunDistanceForProtectionArea_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_OverRunDistanceForProtectionArea_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. Apart from the icon, all IOModule descriptors share the same settable,
	 * single-line, unsorted settings.
	 */
	protected void addPulseStretchingTimeI00ToI07PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_pulseStretchingTimeI00ToI07_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_pulseStretchingTimeI00ToI07_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Last descriptor in the IOModule block, with the boolean icon. Subclasses that call super get
	 * their own descriptors after it.
	 */
	protected void addReceiverPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IOModule_receiverPosition_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_receiverPosition_feature", "_UI_IOModule_type"),
				HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Adds the inputs and outputs features after the inherited child features and caches the list
	 * like the descriptors. The order here is the order in which the tree walks the child groups.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// Calling super first is what creates the list. An add before it would run against a
			// null field.
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.IO_MODULE__INPUTS);
			childrenFeatures.add(HwconfigPackage.Literals.IO_MODULE__OUTPUTS);
		}
		return childrenFeatures;
	}

	@Override
	public String getText(Object object) {
		// Reads the name through the IOModule cast, so the object must be an IOModule.
		String label = ((IOModule) object).getName();
		// For a module named "DI04" the result is the type label, a space and "DI04". A null or
		// empty name gives the type label alone.
		return label == null || label.length() == 0 ? getString("_UI_IOModule_type") : getString("_UI_IOModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs first for every notification, so any stored child list is brought up to date before
		// viewers are told of the change.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// A change to any of the twelve IOModule attributes shown as properties needs only a label
		// and property refresh. The flags false, true mean no content refresh but a label update.
		if (feature == HwconfigPackage.Literals.IO_MODULE__SLID || feature == HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION || feature == HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED || feature == HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE || feature == HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03 || feature == HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11 || feature == HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07 || feature == HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11 || feature == HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE || feature == HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA || feature == HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07 || feature == HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Adding or removing inputs or outputs changes the tree below the module. This
		// notification asks for a content refresh and no label update.
		if (feature == HwconfigPackage.Literals.IO_MODULE__INPUTS || feature == HwconfigPackage.Literals.IO_MODULE__OUTPUTS) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Everything else, such as features declared above IOModule, is handled by the superclass.
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// getString and every descriptor above look up their texts through this locator.
		return HwconfigEditPlugin.INSTANCE;
	}

	/**
	 * A property descriptor of an I/O point of the module, shown among the module's properties:
	 * it answers for the I/O point (its true object) and carries the I/O point's name.
	 */
	public static class IOPointPropertyDescriptorDecorator extends ItemPropertyDescriptorDecorator {

		/**
		 * The base decorator also receives this object and answers the wrapped descriptor's calls
		 * for it instead of for the object the property sheet passes. This field keeps it readable
		 * through getTrueObject.
		 */
		private final Object trueObject;

		/**
		 * Set only by the caller. Nothing in this class derives it from trueObject.
		 */
		private final String ioPointName;

		public IOPointPropertyDescriptorDecorator(Object trueObject, IItemPropertyDescriptor itemPropertyDescriptor,
				String ioPointName) {
			// The wrapped descriptor does the real work; the decorator forwards each call to it
			// with trueObject.
			super(trueObject, itemPropertyDescriptor);
			this.trueObject = trueObject;
			this.ioPointName = ioPointName;
		}

		/** The I/O point the descriptor answers for. */
		public Object getTrueObject() {
			return trueObject;
		}

		/** The name the I/O point is shown under. */
		public String getIoPointName() {
			return ioPointName;
		}
	}
}
