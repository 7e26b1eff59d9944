package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.ethip.model.EthipAssembly} object.
 */
public class EthipAssemblyItemProvider
	extends PObjectItemProvider
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public EthipAssemblyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached, so later calls return the same list; the
		// object passed on the first call is the only one consulted.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited descriptors, so it must
			// run before the local add calls, which append to that list.
			super.getPropertyDescriptors(object);

			addInstanceNbrPropertyDescriptor(object);
			addEndianessPropertyDescriptor(object);
			addBytesRemainingPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Instance Nbr feature.
	 */
	protected void addInstanceNbrPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EthipAssembly_instanceNbr_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EthipAssembly_instanceNbr_feature", "_UI_EthipAssembly_type"),
				 EthipPackage.Literals.ETHIP_ASSEMBLY__INSTANCE_NBR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}
	
	/**
	 * This adds a property descriptor for the Endianess feature.
	 */
	protected void addEndianessPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EthipAssembly_endianess_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EthipAssembly_endianess_feature", "_UI_EthipAssembly_type"),
				 EthipPackage.Literals.ETHIP_ASSEMBLY__ENDIANESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}
	
	/**
	 * This adds a property descriptor for the Bytes Remaining feature.
	 */
	protected void addBytesRemainingPropertyDescriptor(Object object) {
		// Bytes Remaining is registered as not settable (the first boolean is false), so the
		// property sheet shows it read-only, unlike Instance Nbr and Endianess.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EthipAssembly_bytesRemaining_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EthipAssembly_bytesRemaining_feature", "_UI_EthipAssembly_type"),
				 EthipPackage.Literals.ETHIP_ASSEMBLY__BYTES_REMAINING,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((EthipAssembly)object).getName();
		// A null or empty name falls back to the bare type label; otherwise the name follows the
		// type label after one space.
		return label == null || label.length() == 0 ?
			getString("_UI_EthipAssembly_type") :
			getString("_UI_EthipAssembly_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so listeners see
		// the current child list.
		updateChildren(notification);

		// Feature IDs 6, 7 and 8 refresh only this item's label (content flag false, label flag
		// true); any other feature goes to the superclass handler.
		switch (notification.getFeatureID(EthipAssembly.class)) {
			case 6:
			case 7:
			case 8:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
		// Every entry targets the inherited children feature, so the same nine child kinds are
		// offered as under a configuration.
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

	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings such as the feature labels and the type label are looked up in this plugin's
		// resources.
		return EthipEditPlugin.INSTANCE;
	}

}
