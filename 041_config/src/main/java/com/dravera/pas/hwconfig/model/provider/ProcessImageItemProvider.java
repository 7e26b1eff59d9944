// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ProcessImage;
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
 * The item provider of {@link ProcessImage}: its properties, children and label.
 */
public class ProcessImageItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ProcessImageItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// No descriptors of its own are added. The cached list holds only those the parent
		// provider builds on the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The children features are the references whose values appear as this object's children and
	 * that child commands work on. The list is built once and then cached for all process images.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			// The parent call creates the list first. The four process image references are then
			// appended in this order, which is the order in which their values are listed as
			// children.
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__PII);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__PIO);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__STATUS);
			childrenFeatures.add(HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL);
		}
		return childrenFeatures;
	}

	@Override
	public String getText(Object object) {
		String label = ((ProcessImage) object).getName();
		// A null or empty name gives only the type text; otherwise the name follows the type text
		// after one space.
		return label == null || label.length() == 0 ? getString("_UI_ProcessImage_type") : getString("_UI_ProcessImage_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		Object feature = notification.getFeature();
		// A change in any of the four child references refreshes the content under the process
		// image but not its label. It returns here instead of reaching the parent provider.
		if (feature == HwconfigPackage.Literals.PROCESS_IMAGE__PII || feature == HwconfigPackage.Literals.PROCESS_IMAGE__PIO || feature == HwconfigPackage.Literals.PROCESS_IMAGE__STATUS || feature == HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Keys such as the type text resolve through this plug-in.
		return HwconfigEditPlugin.INSTANCE;
	}
}
