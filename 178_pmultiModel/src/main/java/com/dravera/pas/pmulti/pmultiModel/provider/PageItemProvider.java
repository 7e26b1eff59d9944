package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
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
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.Page} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PageItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PageItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReviewerNamePropertyDescriptor(object);
			addReviewDatePropertyDescriptor(object);			
		}
		return itemPropertyDescriptors;
	}

	// Pages show no creation date property.
	protected void addCreationDatePropertyDescriptor(Object object) {
	}

	/**
	 * This adds a property descriptor for the Rows feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRowsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Page_rows_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Page_rows_feature", "_UI_Page_type"),
						PmultiPackage.Literals.PAGE__ROWS, true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Columns feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addColumnsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Page_columns_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Page_columns_feature", "_UI_Page_type"),
						PmultiPackage.Literals.PAGE__COLUMNS, true, false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Author feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAuthorPropertyDescriptor(Object object) {
		
		ItemPropertyDescriptor itemPropertyDescriptor = new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
														.getRootAdapterFactory(),
												getResourceLocator(),
												getString("_UI_PVersionObject_author_feature"),
												getString("_UI_PropertyDescriptor_description",
														"_UI_PVersionObject_author_feature",
														"_UI_PVersionObject_type"),
												FrameworkPackage.Literals.PVERSION_OBJECT__AUTHOR,
												true,
												true,
												false,
												ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
												null,
												null);
		
		PlatformPropertyDescriptor authorPropertyDescriptor = new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
		
		itemPropertyDescriptors.add(authorPropertyDescriptor);
	}

	/**
	 * This adds a property descriptor for the Zoom feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addZoomPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Page_zoom_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Page_zoom_feature", "_UI_Page_type"),
						PmultiPackage.Literals.PAGE__ZOOM, true, false, false,
						ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Width Between Columns feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addWidthBetweenColumnsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Page_widthBetweenColumns_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Page_widthBetweenColumns_feature",
								"_UI_Page_type"),
						PmultiPackage.Literals.PAGE__WIDTH_BETWEEN_COLUMNS,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Cb Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCbTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Page_cbType_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Page_cbType_feature", "_UI_Page_type"),
						PmultiPackage.Literals.PAGE__CB_TYPE, true, false,
						true, null, null, null));
	}

	/** 
	 * This adds a property descriptor for the Reviewer Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReviewerNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Page_reviewerName_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Page_reviewerName_feature", "_UI_Page_type"),
						PmultiPackage.Literals.PAGE__REVIEWER_NAME, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Review Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReviewDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new PObjectItemProvider.DatePropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), 
				getResourceLocator(), 
				getString("_UI_Page_reviewDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_reviewDate_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__REVIEW_DATE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}


	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			childrenFeatures = new ArrayList<>();
			childrenFeatures.add(PmultiPackage.Literals.PAGE__BLOCK_POSITION_MAP);
			childrenFeatures.add(PmultiPackage.Literals.PAGE__INPUT_MAP);
			childrenFeatures.add(PmultiPackage.Literals.PAGE__OUTPUT_MAP);
			childrenFeatures.add(PmultiPackage.Literals.PAGE__CONNECTIONS);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the user defined block image for pages of a component block type, otherwise the worksheet image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		if(((Page) object).getCbType() instanceof ComponentBlockType) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/newPalette_UserDefinedBlock_16"));
		}
		else {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/Worksheet"));
		}
	}
	
	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		String pageName = "";
		String label = ((Page) object).getName();
		if (label != null) {
			pageName = label;
		}
		return pageName;
	}
	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Page.class)) {
		case 11:
		case 12:
		case 13:
		case 14:
		case 16:
		case 17:
		case 18:
		case 19:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		case 24:
		case 25:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createPasMultiProgram()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createAspectBlock()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createComponentBlockTypesContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createComponentBlockType()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createCompoundBlock()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createProgramsContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createPageDefinitionType()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createPageDefinition()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createPage()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createGridPosition()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, 
															PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createInputContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createOutputContainer()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createFunctionBlock()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createSensorBlock()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createInputMulti()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createOutputMulti()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createIMBlockInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createInputInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createOutputInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
															PmultiFactory.eINSTANCE.createConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.PAGE__FUNCTION_BLOCK_CONTAINERS, 
				PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.PAGE__INPUT_CONTAINERS,
				PmultiFactory.eINSTANCE.createInputContainer()));

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.PAGE__OUTPUT_CONTAINERS,
				PmultiFactory.eINSTANCE.createOutputContainer()));

		newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.PAGE__CONNECTIONS,
				PmultiFactory.eINSTANCE.createConnection()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == PmultiPackage.Literals.PAGE__FUNCTION_BLOCK_CONTAINERS
				|| childFeature == PmultiPackage.Literals.PAGE__INPUT_CONTAINERS
				|| childFeature == PmultiPackage.Literals.PAGE__OUTPUT_CONTAINERS
				|| childFeature == PmultiPackage.Literals.PAGE__CONNECTIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
				new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}

	// Setting the reviewer name also sets the review date to now, or clears it for a blank name.
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		
		if(feature.getFeatureID() == 24) {
			CompoundCommand result = new CompoundCommand();
			result.append(new SetCommand(domain, owner, feature, value));
			
			Date today = (value != null && !value.toString().trim().isEmpty()) ? new Date() : null;
			result.append(new SetCommand(domain, owner, PmultiPackage.eINSTANCE.getPage_ReviewDate(), today));
			
			return result;
		}
		
		return super.createSetCommand(domain, owner, feature, value);
	}
}
