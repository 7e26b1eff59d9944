// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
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
 * The item provider of {@link HeadModule}: its properties, children and label.
 */
public class HeadModuleItemProvider extends PowerModuleItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The factory must implement ComposeableAdapterFactory, which the descriptor methods rely on
	 * through a cast.
	 */
	public HeadModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Caches the descriptors on the first call. Whatever PowerModuleItemProvider adds comes first,
	 * followed by the two divisor descriptors.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Must run before the adds so the list exists and the inherited power-module
			// descriptors keep their place at the front.
			super.getPropertyDescriptors(object);
			addFsOverSamplingDivisorPropertyDescriptor(object);
			addStOverSamplingDivisorPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Uses the integral value icon, marking the divisor as a whole number. The descriptor is
	 * settable and single-line, and its values are adapted through the root composed factory.
	 */
	protected void addFsOverSamplingDivisorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HeadModule_fsOverSamplingDivisor_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_fsOverSamplingDivisor_feature", "_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral, settable descriptor for the st over-sampling divisor, built like the fs one.
	 */
	protected void addStOverSamplingDivisorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_HeadModule_stOverSamplingDivisor_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_stOverSamplingDivisor_feature", "_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Appends the dimension containment to the inherited child features, so a HeadModule shows its
	 * Dimension as a tree child after any children the superclass lists.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.HEAD_MODULE__DIMENSION);
		}
		return childrenFeatures;
	}

	/**
	 * The HeadModule type string alone when the name is null or "". Otherwise the type string, a
	 * space, and the name: "H1" gives the type string plus " H1".
	 */
	@Override
	public String getText(Object object) {
		String label = ((HeadModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_HeadModule_type") : getString("_UI_HeadModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Refreshes child wrappers before either early return.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// A change to either divisor fires a label update only.
		if (feature == HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR || feature == HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Replacing or clearing the dimension changes the tree, so it fires a content refresh
		// instead of a label update.
		if (feature == HwconfigPackage.Literals.HEAD_MODULE__DIMENSION) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Power-module and other inherited features go to PowerModuleItemProvider.
		super.notifyChanged(notification);
	}

	/**
	 * Source of the _UI_HeadModule_* strings.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
