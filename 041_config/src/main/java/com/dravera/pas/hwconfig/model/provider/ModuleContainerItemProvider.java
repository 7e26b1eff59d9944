// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import java.util.Collection;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of {@link ModuleContainer}: its properties, children and label.
 */
public class ModuleContainerItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ModuleContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the property list once and caches it in the inherited itemPropertyDescriptors field,
	 * so every later call returns that same list. Nothing is added here, so a container shows only
	 * the descriptors that the superclass call puts in.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Caches the features whose values show up as the container's children in trees. The list is
	 * created on the first call and then kept for all later calls.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Modules is the only extra child feature. A change to it must therefore refresh
			// content in notifyChanged; keep the two in step when adding another.
			childrenFeatures.add(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES);
		}
		return childrenFeatures;
	}

	@Override
	public String getText(Object object) {
		String label = ((ModuleContainer) object).getName();
		// A null or empty name gives only the localized type word. A name of "R1" gives the type
		// word, one space, then "R1".
		return label == null || label.length() == 0 ? getString("_UI_ModuleContainer_type") : getString("_UI_ModuleContainer_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs before any viewer notification, so the provider's child bookkeeping already matches
		// the model when viewers rebuild.
		updateChildren(notification);
		Object feature = notification.getFeature();
		if (feature == HwconfigPackage.Literals.MODULE_CONTAINER__MODULES) {
			// Content refresh true, label update false: the container's child rows are rebuilt but
			// its own label is kept. Returning here stops the superclass from handling the same
			// change again.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key in this class is looked up in this plugin's resources.
		return HwconfigEditPlugin.INSTANCE;
	}
}
