package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.resources.IFolder;

/**
 * Common base for interface model elements: each is a PBaseObject, can take a visitor, and has a
 * link.
 */
public interface IMInterface extends PBaseObject, IMVisitable, ILinkable {
	String getInterfaceName();
	void setInterfaceName(String arg0);
	int getAspectID();
	void setAspectID(int arg0);
	Safetytype getSafetytype();
	void setSafetytype(Safetytype arg0);
	String getDisplayName();
	void setDisplayName(String arg0);
	Object getInstanceTree();
	void setInstanceTree(Object arg0);
	/**
	 * An overload that selects whether instances are included in the tree.
	 */
	Object getInstanceTree(boolean includeInstances);
	boolean isInLibrary();
	void setInLibrary(boolean arg0);
	IFolder getFolder();
}
