// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.Dimension;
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
 * The item provider of {@link Dimension}: its properties, children and label.
 */
public class DimensionItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The adapter factory must be a ComposeableAdapterFactory, because the descriptor methods cast
	 * it.
	 */
	public DimensionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The list is built lazily once and cached in itemPropertyDescriptors. The PObject descriptors
	 * come first, then width, height and depth in that order.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Must precede the adds, so the inherited descriptors are present and the cached list
			// exists.
			super.getPropertyDescriptors(object);
			addWidthPropertyDescriptor(object);
			addHeightPropertyDescriptor(object);
			addDepthPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Uses the real value icon, marking width as a decimal value. Like the others, it is settable
	 * and single-line, has no sorted choices, and resolves values through the root factory.
	 */
	protected void addWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Dimension_width_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Dimension_width_feature", "_UI_Dimension_type"),
				HwconfigPackage.Literals.DIMENSION__WIDTH, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Real-valued, settable descriptor for height, built the same way as width.
	 */
	protected void addHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Dimension_height_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Dimension_height_feature", "_UI_Dimension_type"),
				HwconfigPackage.Literals.DIMENSION__HEIGHT, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Real-valued, settable descriptor for depth, built the same way as width.
	 */
	protected void addDepthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Dimension_depth_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Dimension_depth_feature", "_UI_Dimension_type"),
				HwconfigPackage.Literals.DIMENSION__DEPTH, true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * The localized Dimension type name, with " " plus the name appended only when the name is
	 * non-null and non-empty. A null name gives just the type string.
	 */
	@Override
	public String getText(Object object) {
		String label = ((Dimension) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Dimension_type") : getString("_UI_Dimension_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Keeps child wrappers current before the feature-specific branch can return.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Changes to any of the three measurements only alter what is displayed, so viewers get a
		// label update and no structural refresh.
		if (feature == HwconfigPackage.Literals.DIMENSION__WIDTH || feature == HwconfigPackage.Literals.DIMENSION__HEIGHT || feature == HwconfigPackage.Literals.DIMENSION__DEPTH) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Anything else goes to the PObject superclass.
		super.notifyChanged(notification);
	}

	/**
	 * Source of the _UI_Dimension_* strings used above.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
