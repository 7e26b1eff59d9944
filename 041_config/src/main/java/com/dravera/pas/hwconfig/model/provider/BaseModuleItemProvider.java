// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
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
 * The item provider of {@link BaseModule}: its properties, children and label.
 */
public class BaseModuleItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The factory passed in must implement ComposeableAdapterFactory, because every descriptor
	 * method below casts adapterFactory to that type to reach the root factory.
	 * HwconfigItemProviderAdapterFactory does, and it passes itself here.
	 */
	public BaseModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the descriptor list once and caches it in the inherited itemPropertyDescriptors
	 * field. Every later call returns that same list whatever object is passed, so descriptors
	 * must not depend on a particular BaseModule instance.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The inherited call must run first. It leaves the list in place with the PObject
			// descriptors, and the six BaseModule descriptors are then appended after them in this
			// order.
			super.getPropertyDescriptors(object);
			addBaseModuleNamePropertyDescriptor(object);
			addBaseModulePartNumberPropertyDescriptor(object);
			addBaseModuleImagePropertyDescriptor(object);
			addCrailPropertyDescriptor(object);
			addConnectorTypePropertyDescriptor(object);
			addExtendedTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Each descriptor is built against the root of the composed factory, so values of the feature
	 * are adapted through every registered factory and not only this one. The description is the
	 * _UI_PropertyDescriptor_description pattern filled with the localized feature and type names.
	 * The flags true, false, false make the property settable, single-line and without sorted
	 * choices, and the null category and filter flags leave it ungrouped.
	 */
	protected void addBaseModuleNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_BaseModule_baseModuleName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_baseModuleName_feature", "_UI_BaseModule_type"),
				HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same shape as the name descriptor, but uses the integral value icon instead of the generic
	 * one.
	 */
	protected void addBaseModulePartNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_BaseModule_baseModulePartNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_baseModulePartNumber_feature", "_UI_BaseModule_type"),
				HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_PART_NUMBER, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic-icon, settable, single-line descriptor for the image feature.
	 */
	protected void addBaseModuleImagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_BaseModule_baseModuleImage_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_baseModuleImage_feature", "_UI_BaseModule_type"),
				HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_IMAGE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic-icon, settable, single-line descriptor for the crail feature.
	 */
	protected void addCrailPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_BaseModule_crail_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_crail_feature", "_UI_BaseModule_type"),
				HwconfigPackage.Literals.BASE_MODULE__CRAIL, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic-icon, settable, single-line descriptor for the connector type feature.
	 */
	protected void addConnectorTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_BaseModule_connectorType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_connectorType_feature", "_UI_BaseModule_type"),
				HwconfigPackage.Literals.BASE_MODULE__CONNECTOR_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic-icon, settable, single-line descriptor for the extended type feature.
	 */
	protected void addExtendedTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_BaseModule_extendedType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_BaseModule_extendedType_feature", "_UI_BaseModule_type"),
				HwconfigPackage.Literals.BASE_MODULE__EXTENDED_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The label is the localized type name, followed by a space and the object's name when that
	 * name is non-empty. For a name of "X1" the result is the _UI_BaseModule_type string plus "
	 * X1". A null or empty name yields the type string alone, with no trailing space.
	 */
	@Override
	public String getText(Object object) {
		String label = ((BaseModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_BaseModule_type") : getString("_UI_BaseModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the feature test, so cached child wrappers stay current even when the method
		// returns early below.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Features are compared by identity, which works because the package Literals are single
		// shared feature objects. A change to any of the six BaseModule attributes fires a
		// label-only viewer update (no content refresh) and returns without reaching the
		// superclass.
		if (feature == HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_NAME || feature == HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_PART_NUMBER || feature == HwconfigPackage.Literals.BASE_MODULE__BASE_MODULE_IMAGE || feature == HwconfigPackage.Literals.BASE_MODULE__CRAIL || feature == HwconfigPackage.Literals.BASE_MODULE__CONNECTOR_TYPE || feature == HwconfigPackage.Literals.BASE_MODULE__EXTENDED_TYPE) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Any other feature, including the inherited PObject ones, is left for the superclass to
		// handle.
		super.notifyChanged(notification);
	}

	/**
	 * Every getString key used above is resolved through this locator, so the _UI_BaseModule_* and
	 * _UI_PropertyDescriptor_description keys must exist in that plug-in's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
