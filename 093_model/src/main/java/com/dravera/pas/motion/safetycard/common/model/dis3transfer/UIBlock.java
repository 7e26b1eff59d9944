package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

/**
 * EMF object placing one block by integer row and col, with string id, type and equipId;
 * Tool.getBlocks holds these entries.
 */
public interface UIBlock extends EObject {
	String getId();

	void setId(String value);

	int getRow();

	void setRow(int value);

	int getCol();

	void setCol(int value);

	String getType();

	void setType(String value);

	String getEquipId();

	void setEquipId(String value);

} // UIBlock
