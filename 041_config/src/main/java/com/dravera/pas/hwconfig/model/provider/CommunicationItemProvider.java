// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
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
 * The item provider of {@link Communication}: its properties, children and label.
 */
public class CommunicationItemProvider extends IOPointItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * The factory must be a ComposeableAdapterFactory, because the descriptor methods cast it to
	 * reach the root factory.
	 */
	public CommunicationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Creates the descriptor list only on the first call, then returns the cached list. The
	 * IOPoint descriptors added by the superclass come first, followed by the five Communication
	 * ones in the order shown.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first so the shared list exists before the add calls
			// below write to it.
			super.getPropertyDescriptors(object);
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addDefinedNamePASApplicationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The descriptor uses the root of the composed factory, so values are adapted by whichever
	 * registered factory handles them. Its name and description come from the _UI_Communication_*
	 * keys through getResourceLocator. The flags true, false, false mean the property is editable,
	 * single-line and without sorted choices.
	 */
	protected void addEquipmentIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Communication_EquipmentID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Communication_EquipmentID_feature", "_UI_Communication_type"),
				HwconfigPackage.Literals.COMMUNICATION__EQUIPMENT_ID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Editable single-line descriptor with a generic icon for the location description.
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Communication_LocationDescription_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Communication_LocationDescription_feature", "_UI_Communication_type"),
				HwconfigPackage.Literals.COMMUNICATION__LOCATION_DESCRIPTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Editable single-line descriptor with a generic icon for the comment. It is not multi-line,
	 * so long comments are edited on one line.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Communication_comment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Communication_comment_feature", "_UI_Communication_type"),
				HwconfigPackage.Literals.COMMUNICATION__COMMENT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Editable single-line descriptor with a generic icon for the device name.
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Communication_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Communication_deviceName_feature", "_UI_Communication_type"),
				HwconfigPackage.Literals.COMMUNICATION__DEVICE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Editable single-line descriptor with a generic icon for the defined name of the PAS
	 * application.
	 */
	protected void addDefinedNamePASApplicationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Communication_definedNamePASApplication_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Communication_definedNamePASApplication_feature", "_UI_Communication_type"),
				HwconfigPackage.Literals.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Gives the localized Communication type name alone when getName() is null or "". Otherwise it
	 * appends a space and the name, so a name of "C7" yields the _UI_Communication_type string
	 * plus " C7".
	 */
	@Override
	public String getText(Object object) {
		String label = ((Communication) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Communication_type") : getString("_UI_Communication_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Called before any early return so child wrappers are refreshed for every notification.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Only these five features are handled here. A change to one of them fires a label update
		// without a content refresh, because the tree structure is unchanged.
		if (feature == HwconfigPackage.Literals.COMMUNICATION__EQUIPMENT_ID || feature == HwconfigPackage.Literals.COMMUNICATION__LOCATION_DESCRIPTION || feature == HwconfigPackage.Literals.COMMUNICATION__COMMENT || feature == HwconfigPackage.Literals.COMMUNICATION__DEVICE_NAME || feature == HwconfigPackage.Literals.COMMUNICATION__DEFINED_NAME_PAS_APPLICATION) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// Changes to IOPoint and other inherited features are passed up so the superclass can
		// decide how viewers refresh.
		super.notifyChanged(notification);
	}

	/**
	 * Resolves every _UI_Communication_* key used above.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}
}
