/*
 * Works out how connecting an output to an input affects generic typing. The will... methods are
 * side-effect-free queries for conflicts, and commit() writes the resulting data types. Types are
 * compared as strings from DatatypeUtilities, case-insensitively. An interface's declared type
 * (getType) is kept apart from its current data type (getDatatype). Checks and commit both consult
 * the other interfaces of the input's block that share its declared generic type, and the first
 * other connected input among them fixes the block's type.
 */
package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The data types of a block's generic (ANY) interfaces follow the connections of its inputs: a
 * connected input of a declared ANY type takes the type of the output wired to it, and so do the
 * block's other interfaces declared with the same ANY type. This class tells what a connection
 * between an output and an input would result in, and updates the types when a connection is
 * made or removed.
 */
public class ConnectionOutputTypeUpdater {

	private final InputInterface _input;

	private final OutputInterface _output;

	/** true when the connection is being made, false when it is being removed */
	private final boolean _connecting;

	/**
	 * @param input the input interface of the connection
	 * @param output the output interface of the connection
	 * @param connecting true when the connection is made, false when it is removed
	 */
	public ConnectionOutputTypeUpdater(InputInterface input, OutputInterface output, boolean connecting) {
		_input = input;
		_output = output;
		_connecting = connecting;
	}

	/**
	 * @return true if both ends are arrays of different array types
	 */
	public boolean willResultInMismatchArrayConnection() {
		AIfaceDataType src = _output.getDatatype();
		AIfaceDataType trg = _input.getDatatype();
		if (src instanceof IfaceDataTypeArray && trg instanceof IfaceDataTypeArray) {
			// Both array types are compared as whole type strings; when either side is not an
			// array, no array mismatch is reported.
			return !typeString(src).equalsIgnoreCase(typeString(trg));
		}
		return false;
	}

	/**
	 * @return true if the output's elementary type does not fit into the input's type without loss
	 */
	public boolean willConnectionResultInLossyConnection() {
		String src = typeString(_output.getDatatype());
		// Uses the input's type after connection, so a generic input takes the output's type,
		// compares equal and is never lossy.
		String trg = getResultingInputType();
		// Generic types on either side are left out of the loss check.
		if (src.equalsIgnoreCase(trg) || DatatypeUtilities.isAnyType(src) || DatatypeUtilities.isAnyType(trg)) {
			return false;
		}
		// A size of 0 on either side ends the check with no loss reported.
		if (DatatypeUtilities.getSizeOfElementryDataType(src) == 0
				|| DatatypeUtilities.getSizeOfElementryDataType(trg) == 0) {
			return false;
		}
		// Lossy only when both compatibility tests fail.
		return !DatatypeUtilities.isCompatible(src, trg) && !DatatypeUtilities.isCompatibleOrNotLossy(src, trg);
	}

	/**
	 * @return true if the input is of a generic type that the output's type does not belong to, or
	 *         that another input of the block has already fixed to a different type
	 */
	public boolean willResultInMismatchAnyConnection() {
		String declared = declaredType(_input);
		String src = typeString(_output.getDatatype());
		// Only inputs declared with a generic type can mismatch here.
		if (declared == null || !DatatypeUtilities.isAnyType(declared)) {
			return false;
		}
		if (DatatypeUtilities.isAnyType(src)) {
			// A generic output fits when it is the same generic type or one that the input's
			// declared generic type contains.
			return !declared.equals(src) && !DatatypeUtilities.isFirstAnyContainSecondAny(declared, src);
		}
		if (!DatatypeUtilities.isCompatible(src, declared)) {
			return true;
		}
		// Even a fitting type conflicts when another connected input of the group already fixed a
		// different one: if that input is wired from INT, a DINT output here mismatches.
		String fixed = getTypeFixedByOtherInputs();
		return fixed != null && !fixed.equalsIgnoreCase(src);
	}

	/**
	 * @return true if a REAL output would feed a safe input
	 */
	public boolean willConnectionBeFromREALToSafe() {
		return DatatypeUtilities.isRealType(typeString(_output.getDatatype()))
				&& _input.getSafetytype() == Safetytype.SAFE;
	}

	/**
	 * @return true if a safe output would feed a REAL input
	 */
	public boolean willConnectionBeFromSafeToREAL() {
		return _output.getSafetytype() == Safetytype.SAFE && DatatypeUtilities.isRealType(getResultingInputType());
	}

	/**
	 * @return true if a standard output would feed a safe input
	 */
	public boolean willConnectionWireAStandardOutToASafeInput() {
		return _output.getSafetytype() == Safetytype.STANDARD && _input.getSafetytype() == Safetytype.SAFE;
	}

	/**
	 * Updates the types of the input's block: when connecting, its interfaces declared with the
	 * input's ANY type take the output's type; when the connection is removed and no other input
	 * of that ANY type stays connected, they go back to their declared type.
	 */
	public void commit() {
		String declared = declaredType(_input);
		// A non-generic input keeps its type, and nothing is written.
		if (declared == null || !DatatypeUtilities.isAnyType(declared)) {
			return;
		}
		String newType;
		if (_connecting) {
			newType = typeString(_output.getDatatype());
		} else {
			// getTypeFixedByOtherInputs skips this input, so the connection being removed never
			// counts as keeping the type.
			newType = getTypeFixedByOtherInputs();
			if (newType == null) {
				newType = declared;
			}
		}
		List<BlockInterface> interfaces = getSameGenericInterfaces(declared);
		// The group lookup leaves this input out, so it is appended here to be retyped with the
		// rest.
		interfaces.add(_input);
		for (BlockInterface iface : interfaces) {
			// Interfaces already at the new type get no set call.
			if (!newType.equalsIgnoreCase(typeString(iface.getDatatype()))) {
				// The datatype is looked up per interface and marked safe from that interface's
				// own safety type, so safe and standard members of one group keep their safety.
				AIfaceDataType datatype = DatatypeUtilities.getDatatypeForString(newType);
				datatype.setSafe(iface.getSafetytype() == Safetytype.SAFE);
				iface.setDatatype(datatype);
			}
		}
	}

	/**
	 * The type the input has once connected: the output's type for a generic input, else its own.
	 */
	private String getResultingInputType() {
		String declared = declaredType(_input);
		// Applies only while connecting; on removal the input's current type is used.
		if (declared != null && DatatypeUtilities.isAnyType(declared) && _connecting) {
			return typeString(_output.getDatatype());
		}
		return typeString(_input.getDatatype());
	}

	/**
	 * @return the type that a connected input of the same generic type (other than this input)
	 *         gives the block, or null
	 */
	private String getTypeFixedByOtherInputs() {
		String declared = declaredType(_input);
		// A null declared type gives an empty group, so the result is null.
		for (BlockInterface iface : getSameGenericInterfaces(declared)) {
			if (iface instanceof InputInterface && iface != _input) {
				InputInterface other = (InputInterface) iface;
				// A connection with no output end counts as unconnected; the first connected input
				// in block order wins.
				if (other.getConnection() != null && other.getConnection().getOutputInterface() != null) {
					return typeString(other.getConnection().getOutputInterface().getDatatype());
				}
			}
		}
		return null;
	}

	/**
	 * @return the other interfaces of the input's block declared with the given generic type
	 */
	private List<BlockInterface> getSameGenericInterfaces(String declared) {
		List<BlockInterface> result = new ArrayList<BlockInterface>();
		PBaseObject parent = _input.getParent();
		// A null declared type, or an input not owned by an AbstractBlock, gives an empty list.
		if (declared == null || !(parent instanceof AbstractBlock)) {
			return result;
		}
		AbstractBlock block = (AbstractBlock) parent;
		for (InputInterface ii : block.getInputInterfaces()) {
			// Only this input is skipped; all outputs with the same declared type are taken.
			if (ii != _input && declared.equals(declaredType(ii))) {
				result.add(ii);
			}
		}
		for (OutputInterface oi : block.getOutputInterfaces()) {
			if (declared.equals(declaredType(oi))) {
				result.add(oi);
			}
		}
		return result;
	}

	private static String declaredType(BlockInterface iface) {
		return iface.getType();
	}

	private static String typeString(AIfaceDataType type) {
		// A missing datatype becomes an empty string, so callers compare strings rather than null.
		if (type == null) {
			return ""; //$NON-NLS-1$
		}
		return DatatypeUtilities.getStringForDatatype(type);
	}
}
