package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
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
	/**
	 * The ICM interface whose contained domain object this is, or null. The link is held by the
	 * ICM interface; this side finds it among the objects that refer to this one.
	 */
	default ICMInterface getContainingICMInterface() {
		return ICMInterfaceImpl.getContainingICMInterface(this);
	}
	/**
	 * Makes the given ICM interface contain this object; null releases this object from the ICM
	 * interface that contains it.
	 */
	default void setContainingICMInterface(ICMInterface value) {
		ICMInterfaceImpl.setContainingICMInterface(this, value);
	}
}
