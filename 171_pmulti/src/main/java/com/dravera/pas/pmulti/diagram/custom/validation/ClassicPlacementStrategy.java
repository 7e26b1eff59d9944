/*
 * Maps each element type to the one container kind that may hold it in the classic page layout;
 * the class keeps no state.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * The placement of the classic multi page: input variables in the rows of the input column,
 * output variables in the rows of the output column, every other block in a cell of the block
 * grid between them.
 */
public class ClassicPlacementStrategy implements IBlockPlacementStrategy {

	/**
	 * Types are compared by identity. An input or output type is refused everywhere except its own
	 * column, and any other type, null included, fits only a function block container.
	 */
	public boolean isPlacementAllowed(AbstractContainer container, IElementType elementType) {
		if (elementType == PmultiElementTypes.InputMulti_2001) {
			return container instanceof InputContainer;
		}
		if (elementType == PmultiElementTypes.OutputMulti_2003) {
			return container instanceof OutputContainer;
		}
		return container instanceof FunctionBlockContainer;
	}
}
