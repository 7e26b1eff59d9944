/*
 * Adapts a ProfibusConfiguration model object for EMF editors. It supplies a property descriptor
 * list and a children feature list, each built on first use and cached per provider instance.
 * getImage and getText both call getDevice and deviceSupportsProfisafe, so the icon and the label
 * depend on whether the Device that holds the configuration's parent reports the PROFISAFE
 * capability through IDDFService. notifyChanged turns model changes into label-only or
 * content-only viewer refreshes. collectNewChildDescriptors and getCreateChildText together define
 * which children can be created and how their menu text reads.
 */
package com.dravera.pas.profibus.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.fieldbus.model.ModelFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.profibus.model.ProfibusConfiguration} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class ProfibusConfigurationItemProvider extends ChildSideOfReferenceItemProvider {

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ProfibusConfigurationItemProvider(AdapterFactory adapterFactory) {
		// Each add*PropertyDescriptor method later casts this factory to ComposeableAdapterFactory
		// to reach the root factory, so the factory passed here must be of that type or building
		// descriptors fails with a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is null only until the first call; the superclass call creates it and adds the
		// inherited descriptors, and later calls return the same cached list for every object this
		// provider adapts.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The call order here, not the order in which the methods are declared, fixes the
			// order of the descriptors in the list: modules, the two cycle-time settings, the
			// flags, then the byte and module limits and remaining counts.
			addModulesPropertyDescriptor(object);
			addAutoCalcCycleTimeEnabledPropertyDescriptor(object);
			addConfigCycleTimePropertyDescriptor(object);
			addByteSwapPropertyDescriptor(object);
			addDiagnosticsPropertyDescriptor(object);
			addMaxInputBytesPropertyDescriptor(object);
			addMaxOutputBytesPropertyDescriptor(object);
			addInputBytesRemainingPropertyDescriptor(object);
			addOutputBytesRemainingPropertyDescriptor(object);
			addMaxModulesPropertyDescriptor(object);
			addModulesRemainingPropertyDescriptor(object);
			addFModulesRemainingPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addModulesPropertyDescriptor(Object object) {
		// Arguments after the feature are: settable true, multiLine false, sortChoices true, no
		// static image, no category and no filter flags; this is the only descriptor here that
		// sorts its choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_modules_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_modules_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__MODULES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Byte Swap feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addByteSwapPropertyDescriptor(Object object) {
		// BOOLEAN_VALUE_IMAGE gives the property a boolean icon in the property sheet; the choices
		// are not sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_byteSwap_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_byteSwap_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__BYTE_SWAP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Diagnostics feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDiagnosticsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_diagnostics_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_diagnostics_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__DIAGNOSTICS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max Input Bytes feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMaxInputBytesPropertyDescriptor(Object object) {
		// Integer-valued descriptors here use INTEGRAL_VALUE_IMAGE and pass settable true; whether
		// a value can really be edited also depends on the model feature itself.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_maxInputBytes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_maxInputBytes_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__MAX_INPUT_BYTES,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max Output Bytes feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMaxOutputBytesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_maxOutputBytes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_maxOutputBytes_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__MAX_OUTPUT_BYTES,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Input Bytes Remaining feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addInputBytesRemainingPropertyDescriptor(Object object) {
		// The remaining-count descriptors are built the same way as the maximum-count ones; only
		// the feature and the label keys differ.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_inputBytesRemaining_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_inputBytesRemaining_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__INPUT_BYTES_REMAINING,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Output Bytes Remaining feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addOutputBytesRemainingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_outputBytesRemaining_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_outputBytesRemaining_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__OUTPUT_BYTES_REMAINING,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMaxModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_maxModules_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_maxModules_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__MAX_MODULES,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Modules Remaining feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addModulesRemainingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_modulesRemaining_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_modulesRemaining_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__MODULES_REMAINING,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the FModules Remaining feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addFModulesRemainingPropertyDescriptor(Object object) {
		// The label key spells the feature as fModulesRemaining, while the package literal is
		// FMODULES_REMAINING; the key text must match the plugin properties file for the label to
		// resolve.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_fModulesRemaining_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_fModulesRemaining_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__FMODULES_REMAINING,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Auto Calc Cycle Time Enabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addAutoCalcCycleTimeEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_autoCalcCycleTimeEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_autoCalcCycleTimeEnabled_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Config Cycle Time feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addConfigCycleTimePropertyDescriptor(Object object) {
		// Added third in getPropertyDescriptors, right after the auto-calc flag, although it is
		// declared last.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProfibusConfiguration_configCycleTime_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProfibusConfiguration_configCycleTime_feature", "_UI_ProfibusConfiguration_type"),
				 ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__CONFIG_CYCLE_TIME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once like the descriptor list; the two containment features added here make their
		// contents appear as tree children and let Add, Remove and Move commands infer their
		// target feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__DIAGNOSTICS_CONFIG);
			childrenFeatures.add(ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__VALID_BITS);
		}
		return childrenFeatures;
	}

	/**
	 * Returns the feature used to add the given child, as determined by the superclass.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Pure delegation, kept as an explicit override; changing the feature chosen for a child
		// would go here.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label icon symbol support for the adapted object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
  @Override
  public Object getImage(Object object)
  {
  	// The type check guards the cast below; any other object goes straight to the standard icon.
  	if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(object))
  	{
  		ProfibusConfiguration pconfig = (ProfibusConfiguration) object;
  		// Null when the configuration has no parent or its parent's container is not a Device.
  		Device device = getDevice(pconfig);

  		if (device != null)
  		{
  			// A null order number must be caught here, because deviceSupportsProfisafe asserts it
  			// is non-null; in that case a warning is logged and the standard icon is used.
  			if (device.getOrderNo() != null)
  			{
  				if (deviceSupportsProfisafe(device))
  				{
  					// Chosen only when the service reports the capability for this device.
  					return ContainerEditPlugin.INSTANCE.getImage("full/general/safeConfig.png");
  				}
  			}else
  			{
  				PlatformCorePlugin.getLogger(ProfibusConfigurationItemProvider.class)
  				.warn("The order number is null!! for Device - "
  						+ device);
  			}
  		}
  	}
		// Reached for every other case: not a configuration, no Device found, null order number,
		// or capability not supported.
		return ContainerEditPlugin.INSTANCE.getImage("full/general/standardConfig.png");
  }

	/**
	 * This returns the label text for the adapted object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
  @Override
  public String getText(Object object)
  {
  	// Mirrors getImage step by step, so the label and the icon always agree on the safe versus
  	// standard variant.
  	if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(object))
  	{
  		ProfibusConfiguration pconfig = (ProfibusConfiguration) object;
  		Device device = getDevice(pconfig);

  		if (device != null)
  		{
  			if (device.getOrderNo() != null)
  			{
  				if (deviceSupportsProfisafe(device))
  				{
  					// The true argument asks the plugin for the translated string; the key with
  					// the _withProfisafe suffix must exist in the plugin's resources.
  					return ProfibusEditPlugin.getPlugin().getString(
  					    "_UI_ProfibusConfiguration_type_withProfisafe", true);
  				}
  			}
  			else
  			{
  				// As in getImage, a missing order number only logs a warning and falls through to
  				// the plain label, instead of letting the assertion in deviceSupportsProfisafe
  				// fail.
  				PlatformCorePlugin.getLogger(ProfibusConfigurationItemProvider.class)
  				.warn("The order number is null!! for Device - " + device);
  			}
  		}
  	}
		// Default label for every case that does not return the PROFISAFE variant above.
		return ProfibusEditPlugin.getPlugin().getString(
	      "_UI_ProfibusConfiguration_type", true);
  }

  /**
   * Returns the device of the ProfibusConfig.
   * @param pconfig - ProfibusConfiguration for which Device is requested.
   * @return Device to which instance of ProfibusConfiguration belongs to.
   */
  private Device getDevice(ProfibusConfiguration pconfig)
  {
  	// The short-circuit chain reads pconfig, then its parent, then the parent's eContainer, and
  	// stops at the first null. For example, if the parent sits directly inside a Device, that
  	// Device is returned; if it sits inside any other type, the result is null.
  	if ((pconfig != null) && (pconfig.getParent() != null)
  	    && (pconfig.getParent().eContainer() != null)
  	    && DevicePackage.eINSTANCE.getDevice().isInstance(
  	        pconfig.getParent().eContainer()))
  	{
  		return (Device) pconfig.getParent().eContainer();
  	}
  	return null;
  }

  /**
   * @param device
   *          - Given device for which Profisafe support is to be checked.
   * @return True - if device supports profisafe, else false.
   */
  private boolean deviceSupportsProfisafe(Device device)
  {
  	// Eclipse Assert.isNotNull throws an AssertionFailedException; both callers check the device
  	// and its order number first, so these only fire on a direct call without those checks.
  	Assert.isNotNull(device,
  	    "Device was found to be 'null' - however this should not occur!");
  	Assert.isNotNull(device.getOrderNo(),
  	    "The order number is null!! for Device - " + device);

		// The service is looked up by interface class name on every call, so each getImage or
		// getText call on a configuration with an order number performs one lookup and one
		// capability query.
		IDDFService iddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		// Fails with an assertion if no IDDFService is registered, instead of a
		// NullPointerException on the next line.
		Assert.isNotNull(iddfService);
		// The answer depends on the pair of order number and release cycle number, so two devices
		// with the same order number but different release cycles can get different icons and
		// labels.
		return iddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(),IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so cached children are updated for every notification, including
		// those that return early below.
		updateChildren(notification);

		// Feature IDs are resolved relative to the ProfibusConfiguration class; the listed IDs are
		// answered here and return without calling the superclass.
		switch (notification.getFeatureID(ProfibusConfiguration.class)) {
			// Label update only
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 23:
			case 25:
				// ViewerNotification arguments are (notification, element, contentRefresh,
				// labelUpdate); here only the notifier's label is refreshed, not its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// Content refresh only
			case 22:
			case 24:
				// For these two IDs the notifier's content is refreshed but its label is not
				// updated.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every feature ID not listed above, including inherited ones, is handled by the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited creation options come first; the entries below are appended after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs a feature with a fresh prototype object; the generic children feature
		// accepts many types, including another ProfibusConfiguration nested under this one.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusIMVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusIOPoint()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusOutput()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusInput()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusIMVariableExtension()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ProfibusFactory.eINSTANCE.createProfibusFailsafeModule()));

		// Types from the fieldbus and interface model factories are also offered under the same
		// generic children feature.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModelFactory.eINSTANCE.createProcessImage()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModelFactory.eINSTANCE.createStructure()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModelFactory.eINSTANCE.createFieldbusIMVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// ProfibusDiagnosticGroup is offered only under the diagnostics configuration feature.
		newChildDescriptors.add
			(createChildParameter
				(ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__DIAGNOSTICS_CONFIG,
				 ProfibusFactory.eINSTANCE.createProfibusDiagnosticGroup()));

		// ProfibusIMVariableExtension is offered both here and under the generic children feature,
		// so the same type appears twice in the creation choices.
		newChildDescriptors.add
			(createChildParameter
				(ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__VALID_BITS,
				 ProfibusFactory.eINSTANCE.createProfibusIMVariableExtension()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and descriptor in this provider is resolved through this locator.
		return ProfibusEditPlugin.INSTANCE;
	}

	/**
	 * Returns the create-child text, qualified with feature and owner type for
	 * features that can hold children of the same type.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?>  selection) {
		Object childFeature = feature;
		Object childObject = child;

		// True for the generic children feature and for valid bits, where one child type can be
		// offered under more than one feature; the test compares object identity with the package
		// literals.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__VALID_BITS;

		if (qualify) {
			// The three arguments fill the pattern with child type, feature name and owner type,
			// so the two ProfibusIMVariableExtension entries get different texts.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}

		// Every other feature, such as the diagnostics configuration, uses the superclass text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
