package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.ethip.model.EthipConfiguration} object.
 */
public class EthipConfigurationItemProvider
	extends ChildSideOfReferenceItemProvider
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public EthipConfigurationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// As with the property descriptors, the list is built on the first call and cached; the
		// object passed later is not consulted again.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds inherited features; the local
			// descriptors are appended after it.
			super.getPropertyDescriptors(object);

			addAutoCalcCycleTimeEnabledPropertyDescriptor(object);
			addConfigCycleTimePropertyDescriptor(object);
			addProductDefaultPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Auto Calc Cycle Time Enabled feature.
	 */
	protected void addAutoCalcCycleTimeEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EthipConfiguration_autoCalcCycleTimeEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EthipConfiguration_autoCalcCycleTimeEnabled_feature", "_UI_EthipConfiguration_type"),
				 EthipPackage.Literals.ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Config Cycle Time feature.
	 */
	protected void addConfigCycleTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EthipConfiguration_configCycleTime_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EthipConfiguration_configCycleTime_feature", "_UI_EthipConfiguration_type"),
				 EthipPackage.Literals.ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Product Default feature.
	 */
	protected void addProductDefaultPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EthipConfiguration_productDefault_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EthipConfiguration_productDefault_feature", "_UI_EthipConfiguration_type"),
				 EthipPackage.Literals.ETHIP_CONFIGURATION__PRODUCT_DEFAULT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The features are cached after the first call. The two assembly list features are added
		// after the inherited children features, and they decide which feature add, remove and
		// move commands use for a child.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST);
			childrenFeatures.add(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// This only delegates, so the superclass's choice of feature for a child applies
		// unchanged.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the standard configuration image.
	 */
	@Override
	public Object getImage(Object object) {
		// The image comes from the container plugin rather than this plugin's locator, so the path
		// must exist in that plugin's resources.
		return ContainerEditPlugin.INSTANCE.getImage("full/general/standardConfig.png");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is one fixed resource string that does not depend on the object or its name,
		// so all configurations show the same text.
		return getString("EthipNavigatorName");
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs 12, 13 and 16 refresh only the label. IDs 14 and 15 also refresh content (both flags
		// true), which matches the two assembly list features being children here. Other IDs go to
		// the superclass.
		switch (notification.getFeatureID(EthipConfiguration.class)) {
			case 12:
			case 13:
			case 16:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 14:
			case 15:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createEthipConfiguration()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createEthipModule()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createEthipIOPoint()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createStInputAssembly()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createStOutputAssembly()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createEthipIMVariable()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				EthipFactory.eINSTANCE.createEthipIMVariableExtension()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
		
		// Input and output assemblies are offered twice, once under the generic children feature
		// and once under their own list feature. getCreateChildText qualifies the label with the
		// feature name so the menu entries can be told apart.
		newChildDescriptors.add(createChildParameter(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST,
				EthipFactory.eINSTANCE.createStInputAssembly()));
		newChildDescriptors.add(createChildParameter(EthipPackage.Literals.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST,
				EthipFactory.eINSTANCE.createStOutputAssembly()));
	}

	/**
	 * Uses the qualified create-child text for the children, input assembly list and output assembly list features.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// The features are compared by identity with the package literals, which are single
		// instances, so == is enough.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == EthipPackage.Literals.ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST
				|| childFeature == EthipPackage.Literals.ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST;

		if (qualify) {
			// The arguments are the child type, the feature name and the owner type, in that
			// order, matching the placeholders of the qualified text.
			return getString("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return EthipEditPlugin.INSTANCE;
	}

}
