// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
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
 * The item provider of {@link HwconfigIMVariable}: its properties, children and label.
 */
public class HwconfigIMVariableItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The factory is cast to ComposeableAdapterFactory by the descriptor methods, so it must
	 * implement it.
	 */
	public HwconfigIMVariableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds and caches the list once: the PObject descriptors, then the namespace and PAS
	 * application descriptors.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Must run before the adds so the inherited list exists.
			super.getPropertyDescriptors(object);
			addDefinedNameNamespacePropertyDescriptor(object);
			addDefinedNamePASApplicationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Settable single-line descriptor whose values are resolved through the root composed factory.
	 */
	protected void addDefinedNameNamespacePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HwconfigIMVariable_definedNameNamespace_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HwconfigIMVariable_definedNameNamespace_feature", "_UI_HwconfigIMVariable_type"),
				HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_NAMESPACE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Settable single-line descriptor for the defined name of the PAS application, built like the
	 * namespace one.
	 */
	protected void addDefinedNamePASApplicationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HwconfigIMVariable_definedNamePASApplication_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HwconfigIMVariable_definedNamePASApplication_feature", "_UI_HwconfigIMVariable_type"),
				HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_PAS_APPLICATION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Exposes the nested variables as tree children, so a variable can hold further variables to
	 * any depth the model holds. The list is cached after the first call.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__SUB_HWCONFIG_IM_VARIABLES);
		}
		return childrenFeatures;
	}

	/**
	 * Gives the localized type name for an unnamed variable, or the type name, a space, and the
	 * name otherwise ("V3" yields the type string plus " V3").
	 */
	@Override
	public String getText(Object object) {
		String label = ((HwconfigIMVariable) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_HwconfigIMVariable_type") : getString("_UI_HwconfigIMVariable_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Updates child wrappers before the feature checks, which matters when the nested variable
		// list changes.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// The two defined-name attributes affect only labels, so a label update is fired with no
		// content refresh.
		if (feature == HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_NAMESPACE || feature == HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_PAS_APPLICATION) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// A change to the nested variables list alters the tree, so a content refresh is fired
		// instead.
		if (feature == HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__SUB_HWCONFIG_IM_VARIABLES) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Inherited PObject features are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * Resolves the _UI_HwconfigIMVariable_* keys used above.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
