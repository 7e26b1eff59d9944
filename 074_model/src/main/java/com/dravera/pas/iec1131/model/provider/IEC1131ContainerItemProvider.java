/*
 * Supplies the tree view of POU and data type containers and their folders. getChildren filters
 * the container's own children, and hasChildren relies on that same filtered list, so the expand
 * arrow and the shown children always agree. The icon comes from ModelIconsUtils by container
 * kind, the labels come from ResourceMessages or the folder name, and images are loaded through
 * ProgEditPlugin.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The item provider of the POU and data type containers and their folders: the folders, POUs and
 * data types stored in the container's folder are its children; hidden programs are left out.
 */
public class IEC1131ContainerItemProvider extends PVersionObjectItemProvider {

	public IEC1131ContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<?> getChildren(Object object) {
		// A new list on each call; the container's own list is never changed.
		List<PBaseObject> children = new ArrayList<PBaseObject>();
		for (PBaseObject child : ((IEC1131Container) object).getChildren()) {
			// Only Program objects with the hidden flag set are dropped; every other child,
			// including a visible program, is kept.
			if (!(child instanceof Program) || !((Program) child).isHidden()) {
				children.add(child);
			}
		}
		return children;
	}

	@Override
	public boolean hasChildren(Object object) {
		// Uses the filtered list, so a container holding only hidden programs shows no expand
		// arrow.
		return !getChildren(object).isEmpty();
	}

	@Override
	public Object getImage(Object object) {
		// The image key depends on the kind of container, and overlayImage adds any decoration for
		// the object.
		return overlayImage(object, getResourceLocator().getImage(ModelIconsUtils.getFolderImageKey((IEC1131Container) object)));
	}

	/**
	 * The project's POU container is "POUs", its data type container "Data Types"; a folder shows
	 * its name.
	 */
	@Override
	public String getText(Object object) {
		// A TypeContainerFolderImpl is also a TypeContainer through its parent class, so the
		// folder test is needed here; without it every folder would show the root label instead of
		// its name.
		if (object instanceof POUContainer && !(object instanceof POUContainerFolder)) {
			return ResourceMessages.POUS_FOLDER;
		}
		if (object instanceof TypeContainer && !(object instanceof TypeContainerFolder)) {
			return ResourceMessages.DERIVED_TYPES_FOLDER_LABEL;
		}
		return ((IEC1131Container) object).getName();
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ProgEditPlugin.INSTANCE;
	}
}
