package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This code executor checks the DDT (Derived Data Type) Depth of whole types
 * and anonymous variables.
 * 
 * If the depth is higher than 16 an error will be generated per construction.
 * 
 *
 */
public class DDTDepthChecker extends ErrorSetter {

	/**
	 * The limit counts nesting levels; array dimensions use up part of it, see processArray.
	 */
	private static final int MAX_DEPTH = 16;

	public DDTDepthChecker(AstController ctrler) {
		super(ctrler);
	}

	/**
	 * Rechecks every user-defined structure and array type after the walk, so type-level errors
	 * follow changes in types they depend on.
	 */
	private void applyUnprocessedTypeErrors() {
		
		//for all types
		for (List<IType> types: _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().values()) {
			for (IType type: types) {
				// Only structure and array types can nest, so other types are skipped.
				if (type instanceof AStructureType || type instanceof AArrayType) {
					//get the node and remove the errors
					removeError(type.getNode(), ErrorCodes.TYPE_DDT_DEPTH_EXCEEDED);
					//reapply for an update
					type.getNode().apply(this);
				}
			}
			
		}
		
	}

	@Override
	protected void postIterate() {

		applyUnprocessedTypeErrors();
	}

	
	@Override
	public void setErrorsFromCollection() {
		
		// in case the operation is an incremental add/modification operation
		// and the error is no longer existing, continue.
		if (_opType == ErrorOpType.ADD_MODIFY_OP || checkErrorExistsAndDeleteOp(ErrorCodes.VAR_DDT_ANONARRAY_DEPTH_EXCEEDED)) {
			
			// Only variables changed since the last pass are rechecked, not every declaration.
			Collection<PVariable> vars =  _astCtrler.getDecorationManager().getChangedVars();
			for (PVariable var : vars) {
				
				IType type = var.getType();
				if (type instanceof AStructureType || type instanceof AArrayType) {
					
					//remove the error and apply again on the variable
					removeError(var.getType().getNode(), ErrorCodes.VAR_DDT_ANONARRAY_DEPTH_EXCEEDED);
					// The error is removed from the type node before reapplying, so a
					// still-exceeded variable gets exactly one fresh error.
					var.apply(this);
					
				}
			}
		}
	}

	@Override
	public void caseAStructureType(AStructureType node) {
		// decorate the whole type, it may be used in variable declarations
		if (isDDTDepthCheckExceeded(node, MAX_DEPTH)) {
			createError(node);
		}
	}

	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		// create an Array Visitor, which reaches down all nodes further on
		ArraySpecInitVisitor arrayVisitor = new ArraySpecInitVisitor(_astCtrler);
		// push the visitor further to get the information regreding the array
		// type
		node.getType().getNode().apply(arrayVisitor);
		// now process the array depth build
		processArray(arrayVisitor, node.getType());
	}

	@Override
	public void caseAArrayType(AArrayType node) {
		// create an Array Visitor, which reaches down all nodes further on
		ArraySpecInitVisitor arrayVisitor = new ArraySpecInitVisitor(_astCtrler);
		// push the visitor further to get the informatin regarding the array
		// type
		node.apply(arrayVisitor);
		// now process the array depth build
		processArray(arrayVisitor, node);
	}

	/**
	 * Process the array information that we got from the visitor. If the type,
	 * which was determined is a Structure or ARray and the visited depth
	 * highter then MAX_DEPTH, then we signal the error
	 * 
	 * @param nodeWithArrayType
	 *            the nodeWithArrayType: array<1..2,3..3> of CADO the DDT has
	 *            depth 3 with the DDT, but the array itself has only depth 2,
	 *            so it will be fine
	 * @param arrayVisitor
	 *            the visisitor which denotes how many levels there are in the
	 *            array build
	 */
	private void processArray(ArraySpecInitVisitor arrayVisitor, IType nodeWithArrayType) {
		if (arrayVisitor.getArrayType() != null) {
			IType decoratedVal = arrayVisitor.getArrayType();

			TextNode tdecorVal = decoratedVal.getNode();
			// Elementary element types cannot nest, so only structures and arrays are checked.
			if (tdecorVal instanceof AStructureType || tdecorVal instanceof AArrayType) {
				// Each subrange is one array level, so the element type gets the limit minus the
				// dimensions: array<1..2,3..3> of a depth-3 type checks against 16 - 2 = 14.
				if (isDDTDepthCheckExceeded(decoratedVal, MAX_DEPTH - arrayVisitor.getSubRanges().size())) {
					createError(nodeWithArrayType);
				}
			}
		}
	}

	/**
	 * Checks for the IType node if the structure depth of a structure is longer
	 * than the max depth
	 * 
	 * @param itWrapper
	 *            the {@link IType}
	 * @return true iff the structure is too deeply nested
	 */
	private boolean isDDTDepthCheckExceeded(IType itWrapper, int expectedDepth) {
		
		// With no instance tree node for the type, the check reports not exceeded and no error is
		// set.
		IITNode node = _astCtrler.getDegeneratedInstanceTreeProxy().getITFor(itWrapper.getNode(), false);
		return node != null ? ITUtils.isNestingDepthExceeded(node, expectedDepth) : false;
		
		
	}

	@Override
	public void caseAAspect(AAspect node) { /* discard */
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) { /* discard */
	}

	@Override
	public void caseACodeSection(ACodeSection node) { /* discard */
	}

	/**
	 * Creates an error on the TUserDefinedTypeType te for the case that a
	 * {@link AStructureType} AST Node is exceeding its DDT depth
	 * 
	 * @param te
	 *            the type
	 */
	private void createError(IType te) {

		ArrayList<String> arg = new ArrayList<>();
		String nbr = Integer.toString(MAX_DEPTH);
		TextPosition pos = Utilities.createTextPositionFromNode(te.getNode());
		// A named type gets the type-level code with name and limit; an anonymous array in a
		// declaration has no name and gets the variable code with the limit only.
		if (te.getTypeName() != null) {
			arg.add(te.getTypeName());
			arg.add(nbr);
			TextError te2 = new TextError(ErrorCodes.TYPE_DDT_DEPTH_EXCEEDED, arg, pos);
			te.getNode().addError(te2);
		} else {
			// we have an error on the type of a CADO in code
			arg.add(nbr);
			TextError te2 = new TextError(ErrorCodes.VAR_DDT_ANONARRAY_DEPTH_EXCEEDED, arg, pos);
			te.getNode().addError(te2);
		}
		
	}

}
