package com.dravera.pas.profinet.model.model.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * @generated NOT
 */
public class ProfinetModuleCCAItemProvider extends PObjectItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProfinetModuleCCAItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
	{
		if (itemPropertyDescriptors == null)
		{
			super.getPropertyDescriptors(object);

			itemPropertyDescriptors.clear();
			
			addSlaveNamePropertyDescriptor(object);
			addSlaveDescPropertyDescriptor(object);
			addMasterNamePropertyDescriptor(object);
			addMasterDescPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a read-only property descriptor for the Slave Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSlaveNamePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(), getString("Profinet_UI_ProfinetModule_moduleSlaveName"), 
						" ", ProfinetPackage.Literals.PROFINET_MODULE_CCA__SLAVE_NAME, 
						false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}
	
	protected void addSlaveDescPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(), getString("Profinet_UI_ProfinetModule_nameDataType"), 
						" ", ProfinetPackage.Literals.PROFINET_MODULE_CCA__SLAVE_DESC, 
						false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}
	
	protected void addMasterNamePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(), getString("Profinet_UI_ProfinetModule_moduleMasterName"), 
						" ", ProfinetPackage.Literals.PROFINET_MODULE_CCA__MASTER_NAME, 
						false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}
	
	protected void addMasterDescPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptorCategoryValue(((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(), getString("Profinet_UI_ProfinetModule_moduleMasterDesc"), 
						" ", ProfinetPackage.Literals.PROFINET_MODULE_CCA__MASTER_DESC, 
						false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCommentPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ProfinetModuleCCA_comment_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ProfinetModuleCCA_comment_feature",
						"_UI_ProfinetModuleCCA_type"),
				ProfinetPackage.Literals.PROFINET_MODULE_CCA__COMMENT, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Slid feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSlidPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ProfinetModuleCCA_slid_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ProfinetModuleCCA_slid_feature",
						"_UI_ProfinetModuleCCA_type"),
				ProfinetPackage.Literals.PROFINET_MODULE_CCA__SLID, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object)
	{
		if (childrenFeatures == null)
		{
			super.getChildrenFeatures(object);
			childrenFeatures.add(ProfinetPackage.Literals.PROFINET_MODULE_CCA__DATAPOINT);
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getChildFeature(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child)
	{
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the ProfinetModuleCCA image.
	 */
	@Override
	public Object getImage(Object object)
	{
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProfinetModuleCCA"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object)
	{
		String label = ((ProfinetModuleCCA) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_ProfinetModuleCCA_type")
				: getString("_UI_ProfinetModuleCCA_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any
	 * cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification)
	{
		updateChildren(notification);

		// feature IDs of ProfinetModuleCCA
		switch (notification.getFeatureID(ProfinetModuleCCA.class))
		{
			case 6:
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), true, false));
				return;
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object)
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfinetFactory.eINSTANCE.createProfinetConfiguration()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfinetFactory.eINSTANCE.createProfinetIMVariable()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfinetFactory.eINSTANCE.createProfinetIOPoint()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProfinetFactory.eINSTANCE.createProfinetModuleCCA()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		newChildDescriptors.add(createChildParameter(
				ProfinetPackage.Literals.PROFINET_MODULE_CCA__DATAPOINT,
				ProfinetFactory.eINSTANCE.createProfinetIOPoint()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ResourceLocator getResourceLocator()
	{
		return ProfinetEditPlugin.INSTANCE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection)
	{
		boolean qualify = feature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
			|| feature == ProfinetPackage.Literals.PROFINET_MODULE_CCA__DATAPOINT;

		if (qualify)
		{
			return getString(
						"_UI_CreateChild_text2",
						new Object[]
						{ getTypeText(child), getFeatureText(feature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
	
	protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags)
	{
		ProfinetItemPropertyDescriptor itemPropertyDescriptor = new ProfinetItemPropertyDescriptor(adapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags);

		return itemPropertyDescriptor;
	}
	
	private ItemPropertyDescriptor createItemPropertyDescriptorCategoryValue(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags)
	{
		return new ProfinetItemPropertyDescriptorCategoryValue(
				adapterFactory, resourceLocator, displayName,
				description, feature, isSettable, multiLine, sortChoices,
				staticImage, category, filterFlags);
	}
}
