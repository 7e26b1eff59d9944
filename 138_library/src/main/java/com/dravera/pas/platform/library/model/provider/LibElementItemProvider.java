/*
 * Adapts LibElement model objects for EMF-based editors by supplying their icon, tree label,
 * table-column text, editable properties and the kinds of child objects a user can create under
 * them. Property descriptors are built on the first request and kept in the inherited
 * itemPropertyDescriptors list. Every string and image is looked up through the locator returned
 * by getResourceLocator. notifyChanged turns changes to one feature into label-only viewer
 * refreshes and passes all other changes to the base provider. getColumnText lets a table show the
 * element name in column 0 and its data value in any other column.
 */
package com.dravera.pas.platform.library.model.provider;

import com.dravera.pas.platform.library.model.ILibData;
import com.dravera.pas.platform.library.model.LibBinary;
import com.dravera.pas.platform.library.model.LibBoolean;
import com.dravera.pas.platform.library.model.LibDouble;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.LibInteger;
import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

import java.util.Collection;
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
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link com.dravera.pas.platform.library.model.LibElement} object.
 * 
 */
public class LibElementItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, ITableItemLabelProvider {
	/**
	 * This constructs an instance from a factory.
	 * 
	 */
	public LibElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list starts out null, so only the first call builds it; later calls return the same
		// cached list.
		if (itemPropertyDescriptors == null) {
			// The base call has to run first, because the adds below append to
			// itemPropertyDescriptors and that list must be non-null by then.
			super.getPropertyDescriptors(object);

			// The call order here sets the order in which the properties appear: Name first, then
			// Data.
			addNamePropertyDescriptor(object);
			addDataPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * 
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// Name uses the inherited abstract-element name feature: settable, single-line, unsorted
		// choices, the generic value icon, and no category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString("_UI_LibElement_name_feature"),
				getString("_UI_PropertyDescriptor_description",
				"_UI_LibElement_name_feature", "_UI_LibElement_type"), PlatformLibraryPackage.Literals.ABSTRACT_LIB_ELEMENT__NAME,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Data feature.
	 * 
	 */
	protected void addDataPropertyDescriptor(Object object) {
		// Data is settable and single-line, its choice list is sorted, and it has no static icon,
		// category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), 
				getResourceLocator(), 
				getString("_UI_LibElement_data_feature"),
				getString("_UI_PropertyDescriptor_description",
				"_UI_LibElement_data_feature", "_UI_LibElement_type"), PlatformLibraryPackage.Literals.LIB_ELEMENT__DATA, true, false, true,
				null, null, null));
	}

	/**
	 * This returns the LibElement icon.
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		// The icon at full/obj16/LibElement goes through overlayImage so the base provider can add
		// overlays to it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/LibElement"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 */
	@Override
	public String getText(Object object) {
		// The label uses the element's name, not its id, and the cast assumes this provider only
		// adapts LibElement objects.
		String label = ((LibElement) object).getName();
		// A null or empty name gives the bare type string; a name such as pump1 gives the type
		// string, a space, then pump1.
		return label == null || label.length() == 0 ? getString("_UI_LibElement_type")
				: getString("_UI_LibElement_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which it
	 * passes to {@link #fireNotifyChanged}.
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification goes out, so listeners see
		// the current children.
		updateChildren(notification);

		// The feature ID is computed relative to LibElement, so the case numbers follow that
		// class's feature numbering.
		switch (notification.getFeatureID(LibElement.class)) {
		case 4:
			// Feature ID 4 gets a label update without a content refresh (false, true), and the
			// return skips the base handling.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// All other features, including ones this class does not know, are handled by the base
		// provider.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing
	 * the children that can be created under this object.
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The base provider's descriptors come first, and the ones below are appended after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs the inherited children feature with a new prototype from the factory,
		// covering library, string, integer, double, binary, element and reference children.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibrary()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibString()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibInteger()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibDouble()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibBinary()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibElement()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PlatformLibraryFactory.eINSTANCE
				.createLibReference()));

	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and image path above is resolved through this plugin instance.
		return LibraryModelEditPlugin.INSTANCE;
	}

	/*----- ITableItemLabelProvider ------------------------*/
	public Object getColumnImage(Object object, int columnIndex) {
		// No column shows an image.
		return null;
	}

	public String getColumnText(Object object, int columnIndex) {

		// Column 0 shows the name, and every other index shows the data.
		if (columnIndex == 0) {
			return ((LibElement) object).getName();
		} else {
			ILibData elm = ((LibElement) object).getData();
			// When the element has no data, the cell falls back to the element id.
			if (elm != null) {
				// check if element is an integer
				if (elm instanceof LibInteger) {
					// The integer value is shown through toString, so 42 becomes "42".
					return ((LibInteger) elm).getValue().toString();
				} else if (elm instanceof LibString) {
					return ((LibString)elm).getValue();
				} else if (elm instanceof LibDouble) {
					// Joining with an empty string turns the double into text, so 2.5 becomes
					// "2.5".
					return new String(((LibDouble)elm).getValue() + "");
				} else if (elm instanceof LibBoolean) {
					// Booleans are shown as "true" or "false".
					return new String(((LibBoolean)elm).isValue() + "");
				} else if (elm instanceof LibBinary) {
					return ((LibBinary)elm).getValue().toString();
				}
				// Any other data type returns null instead of the id fallback.
				return null; // data type unknown
			} else {
				// no data available, fall back to the element id
				return ((LibElement) object).getLibElementId();
			}
		}
	}
}
