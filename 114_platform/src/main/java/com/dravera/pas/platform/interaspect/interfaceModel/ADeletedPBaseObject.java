/*
 * Holds a missing object's id from construction, a display name set later, and a live list of its
 * files; getAdapter exposes its icon and label to the workbench, and toString falls back from the
 * name to the id.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Stands in for a domain object whose model can no longer be loaded (deleted, renamed or moved),
 * while files that belonged to it are still listed, e.g. as changed or conflicting in the team
 * views. Its id is the folder path of the missing object; its name is derived from that folder by
 * {@link AModelObjectProvider} once all its resources are known, and each domain supplies its icon.
 */
public abstract class ADeletedPBaseObject extends PBaseObjectImpl implements IAdaptable {

	private static final long serialVersionUID = 1L;

	/**
	 * The display name, derived from the folder of the first resource.
	 */
	private String name;

	/**
	 * The files that still belong to the missing object.
	 */
	private final transient List<IResource> resources = new ArrayList<>();

	/**
	 * @param id the id of the missing object, its folder path
	 */
	protected ADeletedPBaseObject(String id) {
		super();
		// The id is set here so the object has a label in toString before any name is derived.
		setId(id);
	}

	/**
	 * @return the display name, or null while none has been derived
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the display name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The file by which the missing object was found.
	 */
	private transient IResource resource;

	/**
	 * @param resource the file by which the missing object was found
	 */
	public void setResource(IResource resource) {
		this.resource = resource;
	}

	/**
	 * @return the live list of the files that belong to the missing object
	 */
	public List<IResource> getResources() {
		// Callers fill the object by adding to this list directly, because no copy is made.
		return resources;
	}

	/**
	 * @return the icon shown for the missing object, or null
	 */
	protected abstract Image getImage();

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == Image.class) {
			// The icon is passed through unchanged, so this adapter request can return null.
			return getImage();
		}
		if (adapter == IWorkbenchAdapter.class) {
			// A new adapter is built on each call; its label and icon are read at call time, so a
			// name set later still shows.
			return new WorkbenchAdapter(this) {
				@Override
				public String getLabel(Object o) {
					return getName();
				}

				@Override
				public ImageDescriptor getImageDescriptor(Object object) {
					Image image = getImage();
					// A missing icon stays null instead of being handed to createFromImage.
					return image == null ? null : ImageDescriptor.createFromImage(image);
				}
			};
		}
		// Any other adapter type gets null.
		return null;
	}

	@Override
	public String toString() {
		// For example, before setName runs, this returns the folder path id.
		return getName() != null ? getName() : getId();
	}
}
