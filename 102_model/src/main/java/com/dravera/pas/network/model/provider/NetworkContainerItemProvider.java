package com.dravera.pas.network.model.provider;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.network.model.NetworkContainer} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 */
public class NetworkContainerItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public NetworkContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass adds the versioned-object descriptors and creates the list; the seven
			// calls below append after them, in display order.
			super.getPropertyDescriptors(object);

			addMinSIDRangePropertyDescriptor(object);
			addMaxSIDRangePropertyDescriptor(object);
			addMinPIDInternalRangePropertyDescriptor(object);
			addMaxPIDInternalRangePropertyDescriptor(object);
			addMinPIDInterfaceRangePropertyDescriptor(object);
			addMaxPIDInterfaceRangePropertyDescriptor(object);
			// Unlike the range properties, this reference is sortable and has no value icon, so it
			// appears as a chosen object and not as a number.
			addHbConfigurationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Min SID Range feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addMinSIDRangePropertyDescriptor(Object object) {
		// Min and max are separate, independent integer properties; nothing here checks that the
		// minimum stays at or below the maximum.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_minSIDRange_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_minSIDRange_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__MIN_SID_RANGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max SID Range feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addMaxSIDRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_maxSIDRange_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_maxSIDRange_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__MAX_SID_RANGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Min PID Internal Range feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addMinPIDInternalRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_minPIDInternalRange_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_minPIDInternalRange_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__MIN_PID_INTERNAL_RANGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max PID Internal Range feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addMaxPIDInternalRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_maxPIDInternalRange_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_maxPIDInternalRange_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__MAX_PID_INTERNAL_RANGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Min PID Interface Range feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addMinPIDInterfaceRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_minPIDInterfaceRange_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_minPIDInterfaceRange_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__MIN_PID_INTERFACE_RANGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max PID Interface Range feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addMaxPIDInterfaceRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_maxPIDInterfaceRange_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_maxPIDInterfaceRange_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__MAX_PID_INTERFACE_RANGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Hb Configuration feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	protected void addHbConfigurationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NetworkContainer_hbConfiguration_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NetworkContainer_hbConfiguration_feature", "_UI_NetworkContainer_type"),
				 NetworkPackage.Literals.NETWORK_CONTAINER__HB_CONFIGURATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// The superclass list must exist before the network group feature is appended, and the
			// guard keeps it from being added again on later calls.
			super.getChildrenFeatures(object);
			childrenFeatures.add(NetworkPackage.Literals.NETWORK_CONTAINER__NETWORK_GROUP);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates the choice of the child feature to the superclass.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the NetworkContainer image.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/NetworkContainer"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public String getText(Object object) {
		String label = ((NetworkContainer)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_NetworkContainer_type") :
			getString("_UI_NetworkContainer_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Case 11 is a structural change, so the viewer refreshes content and not labels; features
		// 12 to 17 change only what is shown for the container itself, so only the label is
		// refreshed. Any other feature goes to the superclass.
		switch (notification.getFeatureID(NetworkContainer.class)) {
			// content change of the contained children
			case 11:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// label change of the container's own attributes
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited children come first, then the six network types under the generic children
		// feature, then a network group under its own feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createNetworkGroup()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createNetworkNode()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createNetworkContainer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createHBConfigurationElement()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createHBConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 NetworkFactory.eINSTANCE.createHBElement()));

		// A network group is offered twice, once under the generic children feature and once under
		// the dedicated one; the two menu entries can only be told apart because
		// getCreateChildText names the feature.
		newChildDescriptors.add
			(createChildParameter
				(NetworkPackage.Literals.NETWORK_CONTAINER__NETWORK_GROUP,
				 NetworkFactory.eINSTANCE.createNetworkGroup()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return NetworkEditPlugin.INSTANCE;
	}

	/**
	 * Returns the text for creating a proper description of the returned objects.
	 * 
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// These locals only rename the parameters; the feature check below compares against the
		// same two references.
		Object childFeature = feature;
		Object childObject = child;

		// Both child features can hold a network group, so their entries have to carry the feature
		// name as well as the owner type.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == NetworkPackage.Literals.NETWORK_CONTAINER__NETWORK_GROUP;

		// Qualified text puts three values into the message: the child's type, the feature name
		// and the owner's type, in that order.
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}

		// Features other than the two children features keep the superclass wording.
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
