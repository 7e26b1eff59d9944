package com.dravera.pas.platform.lib.model.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.StringLibData;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Item provider for StringLibData nodes. Property descriptors, children and notification handling
 * come from LibraryDataItemProvider; this class adds the icon and the text for labels and table
 * columns.
 */
public class StringLibDataItemProvider extends LibraryDataItemProvider
		implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * @param adapterFactory the adapter factory
	 */
	public StringLibDataItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass call fills the inherited itemPropertyDescriptors field, so it runs only
		// on the first call and every later call returns the same cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the StringLibData image.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon key is looked up through the plugin's resource locator, so the image must exist
		// under that path in the edit plugin.
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/StringLibData"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Starts as empty text so that a stored value that cannot be decoded still gives a label
		// of the form "name : ".
		String dataObject = "";
		// A StringLibData is always a LibraryData, so the name comes from the shared base type.
		String name = ((LibraryData) object).getName();
		try {
			// The data is stored in encoded form and decoded here. A value that decodes to
			// something other than a String raises ClassCastException, which the catch below also
			// handles.
			dataObject = (String) Utils.toObject(((StringLibData) object)
					.getData());
		} catch (Exception e) {
			// The failure is logged to both loggers and the label keeps going with empty text, so
			// a bad value never stops the viewer from drawing the tree.
			ExceptionLogger.logException(e);
			PlatformLibEditPlugin.getLogger().error(
					"Error get text for string data ", e);
		}
		// For example, a name of "Title" and a stored value of "Pump" give "Title : Pump". A
		// decoded null is printed as the text "null".
		return name + " : " + dataObject;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passing the notification on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The cached children are brought up to date before the superclass forwards the
		// notification to the viewers, so listeners never see stale children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		// No child kinds are added beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * {@inheritDoc}
	 * @see com.dravera.pas.platform.lib.model.provider.LibraryDataItemProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object object, int columnIndex) {
		// Column 0 shows the element name. Every other index shows the decoded value, the same way
		// getText does.
		if (columnIndex == 0) {
			return ((LibraryData) object).getName();
		} else {
			String dataObject = "";
			try {
				// On a decode or cast failure the cell shows empty text instead of throwing, so
				// one broken entry does not break the whole table.
				dataObject = (String) Utils.toObject(((StringLibData) object)
						.getData());
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformLibEditPlugin.getLogger().error(
						"Error get text for string data ", e);
			}
			return dataObject;
		}
	}

}
