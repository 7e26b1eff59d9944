/*
 * Read-only view of a tree node: name, device type, serial number, parent, and children as an
 * array.
 */
package com.dravera.pas.motion.common.logic.tree.provider;

import com.dravera.pas.motion.common.model.DeviceType;

public interface ITreeViewerNode {

	String getName();

	DeviceType getType();

	String getSerialNumber();

	boolean hasChildren();

	ITreeViewerNode getParent();

	Object[] getChildrenObjectArray();

}
