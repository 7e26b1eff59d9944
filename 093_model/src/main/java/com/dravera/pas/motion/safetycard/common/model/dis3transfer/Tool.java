package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * EMF object with integer page and column counts that have setters, while blocks and
 * logicalConnections are exposed only as ELists through getters.
 */
public interface Tool extends EObject {
	EList<UIBlock> getBlocks();

	int getPages();

	void setPages(int value);

	int getColumns();

	void setColumns(int value);

	EList<String> getLogicalConnections();

} // Tool
