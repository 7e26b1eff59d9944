package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.util.InterfaceUpdater;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;
import java.util.Map;

/**
 * Temporary object for representing an interface connection during connection updates.
 * For internal use only.
 *
 */
class PendingConnection {

	private Safetytype _outInterfaceSafetyType;
	private String _outInterfacedatatype;
	private String _inputInterfaceEndDataType;
	private Safetytype _inputInterfaceEndSafetyType;
	private BlockInterface _inputInterface;
	private BlockInterface _outInterface;
	private Map<BlockInterface, InterfaceUpdater> _pendingChanges;

	/**
	 * Builds a pending connection
	 * @param pInputInterface : Input interface of the pending connection
	 * @param pOutputInterface : Output interface of the pending connection
	 * @param pConnectionIsAdded : True if the pending connection is added, false otherwise.
	 * @param pPendingChanges : Map of the pending interface changes
	 */
	PendingConnection(BlockInterface pInputInterface, BlockInterface pOutputInterface, boolean pConnectionIsAdded, Map<BlockInterface, InterfaceUpdater> pPendingChanges) {
		_pendingChanges = pPendingChanges;
		_inputInterface = pInputInterface;
		// Types and safety types are captured once here; later changes to the interfaces are not
		// seen by the checks, except through the pending-changes map in isUpdatableAnyType.
		_inputInterfaceEndDataType = _inputInterface.getType();
		_inputInterfaceEndSafetyType = _inputInterface.getSafetytype();
		_outInterfaceSafetyType = pOutputInterface.getSafetytype();
		_outInterfacedatatype = pOutputInterface.getType();
		_outInterface = pOutputInterface;
	}

	/**
	 * Checks if a standard output is connected to a safe input
	 * -> The input must be of safety type "safe", while the output cannot be "safe" 
	 * @return False if no standard output is wired to a safe input, True if the conditions are met.
	 */
	public boolean doesConnectionWireAStandardOutputToASafeInput() {
		// Any non-SAFE output type counts as standard, including types other than a plain standard
		// one.
		if (_outInterfaceSafetyType != Safetytype.SAFE && _inputInterfaceEndSafetyType == Safetytype.SAFE) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if there is a loss of information occurring on the given pending
	 * connections regarding the data structure of the items that are transported
	 * by the connection.
	 * @return : <b>true</b> iff there information is lost.
	 */
	public boolean isLossyConnection() {
		// First check some special cases that are never considered lossy

		if ((DatatypeUtilities.isAnyType(_inputInterfaceEndDataType) && DatatypeUtilities.isCompatible(_inputInterfaceEndDataType, _outInterfacedatatype))
				|| (DatatypeUtilities.isAnyType(_outInterfacedatatype)&&DatatypeUtilities.isCompatible(_inputInterfaceEndDataType, _outInterfacedatatype))) {
			// None of these cases are lossy.
			return false;

		} else if (((_outInterfacedatatype.equalsIgnoreCase("USINT")
				|| _outInterfacedatatype.equalsIgnoreCase("UINT")
				|| _outInterfacedatatype.equalsIgnoreCase("SINT")
				|| _outInterfacedatatype.equalsIgnoreCase("INT"))
				&& (_inputInterfaceEndDataType.equalsIgnoreCase("REAL")
						|| _inputInterfaceEndDataType.equalsIgnoreCase("LREAL")))
				|| ((_outInterfacedatatype.equalsIgnoreCase("UDINT")
						|| _outInterfacedatatype.equalsIgnoreCase("DINT"))
						&& _inputInterfaceEndDataType.equalsIgnoreCase("LREAL"))) {
			// Integer types that fit into the precision of REAL / LREAL
			return false;
		} else if ((_outInterfacedatatype.equalsIgnoreCase("USINT")
				|| _outInterfacedatatype.equalsIgnoreCase("SINT")
				|| _outInterfacedatatype.equalsIgnoreCase("INT"))
				&& (_inputInterfaceEndDataType.equalsIgnoreCase("FIXED")
						|| _inputInterfaceEndDataType.equalsIgnoreCase("LFIXED"))) {
			// Small signed/unsigned integers into FIXED or LFIXED are exempt; UINT and DINT are
			// only exempt for LFIXED, which is handled next.
			return false;
		} else if ((_outInterfacedatatype.equalsIgnoreCase("UINT")
				|| _outInterfacedatatype.equalsIgnoreCase("DINT"))
				&& _inputInterfaceEndDataType.equalsIgnoreCase("LFIXED")) {
			return false;

		}

		// Sizes are taken only after the exemptions, so types without an elementary size (such as
		// ANY types compatible with the other end) never reach this comparison.
		int inputEndTypeSize = DatatypeUtilities.getSizeOfElementryDataType(_inputInterfaceEndDataType);
		int outputEndTypeSize = DatatypeUtilities.getSizeOfElementryDataType(_outInterfacedatatype);

		// A narrower or equal-size source is still lossy unless the utility also rates the pair
		// compatible or not lossy; a wider source is always lossy once the special cases above
		// have not matched.
		if (outputEndTypeSize <= inputEndTypeSize) {
			if (DatatypeUtilities.isCompatibleOrNotLossy(_outInterfacedatatype, _inputInterfaceEndDataType)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @return The input interface of the pending connection
	 */
	public BlockInterface getInputInterface(){
		return _inputInterface;
	}

	/**
	 * @return The output interface of the pending connection
	 */
	public BlockInterface getOutputInterface(){
		return _outInterface;
	}

	/**
	 * Checks if there is a mismatch between two ANY types.
	 */
	public boolean isMismatchAnyType() {

		// Uses case-sensitive equals, unlike the case-insensitive checks elsewhere, so ANY types
		// differing only in case count as mismatching.
		if(DatatypeUtilities.isAnyType(_outInterfacedatatype) &&
	       DatatypeUtilities.isAnyType(_inputInterfaceEndDataType) &&
		   !_outInterfacedatatype.equals(_inputInterfaceEndDataType)){
			return true;
		}
		return false;
	}

	/**
	 * Checks if there is a possible update because at least one of the updated interfaces
	 * is an ANY type.
	 */
	public boolean isUpdatableAnyType() {
		String inputDataType = _inputInterfaceEndDataType;
		String outputDataType = _outInterfacedatatype;
		boolean updatableAny = false;

		// Types from pending interface changes take precedence over the types captured at
		// construction, so the check sees the state after the update rather than before it.
		InterfaceUpdater inUpdater = _pendingChanges.get(_inputInterface);
		InterfaceUpdater outUpdater = _pendingChanges.get(_outInterface);

		if(inUpdater!=null){
			inputDataType = inUpdater.get_newType();
		}
		if(outUpdater!=null){
			outputDataType = outUpdater.get_newType();
		}


		// Two ANY ends are never updatable here; that case is reported by isMismatchAnyType
		// instead. Two concrete ends leave the result false as well.
		if(DatatypeUtilities.isAnyType(outputDataType) && DatatypeUtilities.isAnyType(inputDataType)){
			updatableAny = false;
		}else if(DatatypeUtilities.isAnyType(outputDataType) || DatatypeUtilities.isAnyType(inputDataType)){
			updatableAny = true;
		}
		// Exactly one end is ANY: the update is only possible when the concrete type is compatible
		// with it.
		if(updatableAny){
			if(DatatypeUtilities.isCompatible(outputDataType, inputDataType)){
				updatableAny = true;
			}else{
				updatableAny = false;
			}
		}

		return updatableAny;
	}

	/**
	 * @return string representation of the data type of the pending connection's output interface.
	 */
	public String getOutputInterfaceDataType() {
		return _outInterfacedatatype;
	}

	/**
	 * @return string representation of the data type of the pending connection's input interface.
	 */
	public String getInputInterfaceDataType() {
		return _inputInterfaceEndDataType;
	}
	
	/**
	 * Derermines if an interface is connected to a safe interface,
	 * although the data type of the interface cannot be safely converted to safe.
	 * In the current implementation only REAL is considered to be non-safe convertible
	 * and only SAFE is considered to be tree-safe (=end interface).
	 */
	public boolean isFromREALToSafe(){
		
		// Only the safety type of the input end matters here; the output's own safety type is not
		// checked.
		if(DatatypeUtilities.isRealType(_outInterfacedatatype) && _inputInterfaceEndSafetyType == Safetytype.SAFE){
			return true;
		}
		return false;
	}

	/**
	 * Derermines if a safe interface is connected to an interface that is only standard,
	 * although the data type of the interface cannot be safely converted to safe.
	 * In the current implementation only REAL is considered to be non-safe convertible
	 * and only SAFE is considered to be tree-safe (=end interface).
	 */
	public boolean isFromSafeToREAL(){
		
		// Mirror of isFromREALToSafe: the output end must be SAFE and the input end a REAL type.
		if(DatatypeUtilities.isRealType(_inputInterfaceEndDataType) && _outInterfaceSafetyType == Safetytype.SAFE){
			return true;
		}
		return false;
	}

	/**
	 * Checks if there is a mismatch between the given arrays.
	 * If just one of the types is an array and the other is not: The types are not considered to be mismatching
	 */
	public boolean isArrayMismatch() {

		// Only when both ends are arrays is anything compared; array-to-scalar connections always
		// yield false here.
		if(_inputInterface.getDatatype() instanceof IfaceDataTypeArray && _outInterface.getDatatype() instanceof IfaceDataTypeArray){
			IfaceDataTypeArray inputArrayDataType = (IfaceDataTypeArray) _inputInterface.getDatatype();
			IfaceDataTypeArray outputArrayDataType = (IfaceDataTypeArray) _outInterface.getDatatype();

			String inputArrayType = DatatypeUtilities.getStringForDatatype(inputArrayDataType.getArrayType());
			String outputArrayType = DatatypeUtilities.getStringForDatatype(outputArrayDataType.getArrayType());

			// Element types are compared first, so a differing element type is reported even if
			// dimensions match.
			if(!inputArrayType.equalsIgnoreCase(outputArrayType)){
				return true;
			}

			List<String> inputArraySize = inputArrayDataType.getArraySize();
			List<String> outputArraySize = outputArrayDataType.getArraySize();
			// Differing dimension counts mismatch before bounds are compared, which also keeps the
			// loop below inside both lists.
			if(inputArraySize.size() != outputArraySize.size()){
				return true;
			}

			for (int i = 0; i < inputArraySize.size(); i++) {
				// Bounds are compared as strings ignoring case, so textually different but
				// equivalent bounds count as a mismatch.
				if(! (inputArraySize.get(i).equalsIgnoreCase(outputArraySize.get(i)))){
					return true;
				}
			}
		}

		return false;
	}
}
