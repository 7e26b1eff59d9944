/*
 * Adapts a single model object for workbench views, and every method ignores its object argument.
 * The label and image come from the ModelObjectItemProvider singleton, the children from a
 * PBaseObject's child list, and the parent from the EMF container.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Workbench adapter of one model object (a container, a root or a project tree node). Name and
 * image come from the contributed {@link IModelObjectItemProvider}s, children and parent from the
 * model itself. Nodes whose label is fixed override {@link #getLabel(Object)}.
 */
public class WorkbenchAdapter implements IWorkbenchAdapter {

	/**
	 * Shared by all adapters, since an empty array cannot change.
	 */
	private static final Object[] NO_CHILDREN = new Object[0];

	/**
	 * The model object this adapter was made for; the object passed to the methods is ignored, as
	 * one adapter serves exactly one object.
	 */
	private final Object modelObject;

	public WorkbenchAdapter(Object modelObject) {
		this.modelObject = modelObject;
	}

	/**
	 * @return the model object this adapter stands for
	 */
	protected Object getModelObject() {
		return modelObject;
	}

	@Override
	public Object[] getChildren(Object o) {
		if (modelObject instanceof PBaseObject) {
			// The array is a snapshot, so later edits to the child list do not show in it.
			return ((PBaseObject) modelObject).getChildren().toArray();
		}
		return NO_CHILDREN;
	}

	@Override
	public ImageDescriptor getImageDescriptor(Object object) {
		Image image = ModelObjectItemProvider.getInstance().getModelObjectImage(modelObject);
		return image == null ? null : ImageDescriptor.createFromImage(image);
	}

	@Override
	public String getLabel(Object o) {
		String name = ModelObjectItemProvider.getInstance().getModelObjectName(modelObject);
		// The label is never null: a missing name gives the empty string.
		return name == null ? "" : name; //$NON-NLS-1$
	}

	@Override
	public Object getParent(Object o) {
		if (modelObject instanceof EObject) {
			// A top-level object has no container, so this returns null for it too.
			return ((EObject) modelObject).eContainer();
		}
		// Objects outside EMF have no parent that can be found.
		return null;
	}
}
