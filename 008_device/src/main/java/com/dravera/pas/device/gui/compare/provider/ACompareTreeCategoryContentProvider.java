/*
 * Base for tree content providers that each expose one compare category built from a model. The
 * constructor asks the subclass's createCategory for that category and keeps it. getDeviceChildren
 * offers the category as a device's sole child, and getElements and hasChildren both go through
 * the subclass's getChildren(Object). Parent lookup, disposal and input changes do nothing.
 */
package com.dravera.pas.device.gui.compare.provider;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.model.device.Device;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;

public abstract class ACompareTreeCategoryContentProvider implements
		ICompareTreeCategoryContentProvider {

	protected static final ILabelProvider LABEL_PROVIDER = new DeviceAdapterFactoryLabelProvider() ;
	
	protected DeviceCompareCategory _category;
	public static final Object NO_FOCUS_PROPERTY = null;
	
	public ACompareTreeCategoryContentProvider(EObject model) {
		// createCategory runs while this constructor executes, before any subclass field
		// initialisers, so an implementation must not rely on them.
		_category = createCategory(model);
	}

	protected final List<IDeviceCompareElement> getDeviceChildren(Device device) {
		List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
		// Yields a new list holding only the category, or an empty list when the device or the
		// category is null.
		if (device != null && _category != null) {
			children.add(_category);
		}
		return children;		
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public boolean hasChildren(Object element) {
		boolean hasChildren = false;
		if (element != null) {
			hasChildren = getChildren(element).length > 0;
		}
		return hasChildren;		
	}

	public DeviceCompareCategory getCategory() {
		return _category;
	}

	public Object getParent(Object element) {
		// no referencing
		return null;
	}
	
	public void dispose() {
		// nothing to dispose
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// no models to listen for
	}

}
