/*
 * Fixes the category of the shared safe/standard block creation action to hardware points, so only
 * the safety type and the data type vary from one instance to the next.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

/**
 * Creates the input or output block (in the selected container of a component page) that an I/O
 * point is mapped to: a hardware point block of the point's safety and data type.
 */
public class CreateBlockAction extends AbstractCreateSafeStandardBlockAction {

	public CreateBlockAction(Safetytype safetyType, AIfaceDataType dataType) {
		super(safetyType, InterfaceCategory.HARDWARE_POINTS, dataType);
	}
}
