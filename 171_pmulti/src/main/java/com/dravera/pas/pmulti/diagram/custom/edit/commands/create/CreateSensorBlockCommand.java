/*
 * Reuses every step of CreateFunctionBlockCommand and changes only the element type to the sensor
 * block type. The same free-cell check, cancel path, naming and comment handling therefore apply
 * to sensor blocks.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Places a sensor block of a library type at a cell of the page, as the palette does; the
 * command's result is the block.
 */
public class CreateSensorBlockCommand extends CreateFunctionBlockCommand {

	public CreateSensorBlockCommand(TransactionalEditingDomain domain, Page page, String typeName, String instanceName,
			String comment, GridPosition position) {
		// The protected base constructor is the only place where the element type differs.
		super(domain, page, typeName, instanceName, comment, position, PmultiElementTypes.SensorBlock_2005);
	}
}
