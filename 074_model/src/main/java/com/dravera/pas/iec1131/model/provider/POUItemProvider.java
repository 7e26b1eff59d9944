/*
 * Supplies the tree label, property sheet and change handling that all POU kinds share.
 * getPropertyDescriptors builds the list once: first the base descriptors, then the five hooks in
 * a fixed order. Each hook is a no-op here and is filled in by a subclass. notifyChanged turns
 * changes to some POU features into label refreshes of the tree.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of the POUs: the properties every kind of POU has (language, type, source
 * files, hidden); the subclasses give the descriptors of those their kind has.
 */
public class POUItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public POUItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only while the inherited field is null; later calls return the same
		// list, whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addLanguagePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addSourceFileLocationPropertyDescriptor(object);
			addVarFileLocationPropertyDescriptor(object);
			addHiddenPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/** The language of the POU; added by the kinds of POU that have one. */
	protected void addLanguagePropertyDescriptor(Object object) {
	}

	/** The type of the POU; added by the kinds of POU that have one. */
	protected void addTypePropertyDescriptor(Object object) {
	}

	/** The code file of the POU; added by the kinds of POU that have one. */
	protected void addSourceFileLocationPropertyDescriptor(Object object) {
	}

	/** The declaration file of the POU; added by the kinds of POU that have one. */
	protected void addVarFileLocationPropertyDescriptor(Object object) {
	}

	/** Whether the POU is hidden; added by the kinds of POU that have it. */
	protected void addHiddenPropertyDescriptor(Object object) {
	}

	@Override
	public String getText(Object object) {
		String label = ((POU) object).getName();
		// When the name is null or empty, the localized type name _UI_POU_type is shown instead,
		// looked up through getResourceLocator.
		return label == null || label.length() == 0 ? getString("_UI_POU_type") : label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// A change to features 11 to 17 of POU fires a viewer notification with content refresh
		// off and label update on, so only the label is redrawn, and handling stops there; any
		// other feature goes to the base class.
		switch (notification.getFeatureID(POU.class)) {
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		default:
			super.notifyChanged(notification);
		}
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Texts and images asked of this provider, such as _UI_POU_type, are resolved through the
		// IEC 61131-3 edit plug-in.
		return ProgEditPlugin.INSTANCE;
	}
}
