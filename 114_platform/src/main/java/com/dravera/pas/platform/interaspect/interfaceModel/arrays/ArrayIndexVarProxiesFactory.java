package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ArrayIndexVarProxiesFactory {
	
	

	/**
	 * Static and shared across callers; setModbusProxyMap replaces the reference rather than
	 * copying entries.
	 */
	private static HashMap<IMInterface, List<IMAbstractVariable>> _modbusProxyMap = new HashMap<>();
	
	/**
	 * Get the current modbus interface variable proxy map
	 * 
	 * @return map of ModbusInterface variable proxies
	 */
	public static HashMap<IMInterface, List<IMAbstractVariable>> getModbusProxyMap() {

		return _modbusProxyMap;

	}

	public static void setModbusProxyMap(HashMap<IMInterface, List<IMAbstractVariable>> map) {

		_modbusProxyMap = map;

	}

	/**
	 * Clear all caches, maps
	 */
	public static void clearProxyMaps() {
		
		_modbusProxyMap = new HashMap<>();

	}

	/**
	 * 
	 * Function returns list of sub-vars of an interface variable. For a range
	 * wrapper it returns the matching part of the array's sub-vars, for an
	 * array variable its ranges (when requested and needed) or its sub-vars.
	 * 
	 */
	public static List<IMAbstractVariable> getSubVariables(IMAbstractVariable variable, boolean createRanges) {

		List<IMAbstractVariable> variables = new ArrayList<IMAbstractVariable>();

		if (variable instanceof ArrayRangeWrapper) {
			IMAbstractVariable arrayVar = ((ArrayRangeWrapper) variable).getArrayVar();
			int lowerIndex = ((ArrayRangeWrapper) variable).getLowerIndex();
			int upperIndex = ((ArrayRangeWrapper) variable).getUpperIndex();

			int[] bounds = DatatypeUtilities.parseArraySize(getIfaceDataTypeArray(arrayVar));
			int base = bounds.length > 0 ? bounds[0] : 0;

			// subList is a view of the array's sub-vars; the declared bounds are turned into list
			// positions by subtracting the lower bound, and upperIndex is inclusive.
			variables = arrayVar.getSubVariables().subList(lowerIndex - base, upperIndex - base + 1);

		} else if ((variable.getDatatype() instanceof IfaceDataTypeArray
				|| DatatypeUtilities.isDDTOfTypeArray(variable.getDatatype()))
				&& InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(variable)) {

			// With no ranges, either because they were not requested or the array has under 100
			// elements, the plain sub-vars are returned.
			if (createRanges)
				createRangesIfNecessary(variable, variables);

			if (variables == null || variables.size() <= 0)
				variables = variable.getSubVariables();
			else
				return variables;

		}

		return variables;

	}

	/**
	 * Creates IMAray Proxies for the passed IMArray Variable
	 * 
	 * @param variable - array variable for which proxies is to be created
	 * @return - list of proxies created.
	 */
	public static List<IMAbstractVariable> getArrayIndexVarProxies(IMAbstractVariable variable, boolean createRanges) {

		if (variable == null)
			return Collections.emptyList();

		List<IMAbstractVariable> variables = new ArrayList<IMAbstractVariable>();

		if (variable instanceof ArrayRangeWrapper) {
			// A range wrapper yields one proxy per element between its bounds, inclusive.
			createElementProxies(variables, ((ArrayRangeWrapper) variable).getArrayVar(),
					((ArrayRangeWrapper) variable).getLowerIndex(), ((ArrayRangeWrapper) variable).getUpperIndex());
		} else if ((variable.getDatatype() instanceof IfaceDataTypeArray
				|| DatatypeUtilities.isDDTOfTypeArray(variable.getDatatype()))
				&& InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(variable)) {

			if (createRanges)
				createRangesIfNecessary(variable, variables);

			if (variables == null || variables.size() <= 0)
				createElementProxies(variables, variable, 0, 0);
			else
				return variables;

		}

		return variables;

	}

	/**
	 * add an element to proxy variables, set connected to true
	 * 
	 * @param array
	 *            - array variable which is to be connected
	 * @param index
	 *            - index of the element
	 */
	public static IMAbstractVariable getConnectedArrayProxyForIndex(IMAbstractVariable array, int index) {
		// same logic as not connected, but set connected flag to true in ArrayIndexVarProxy
		return getArrayProxyForIndex(array, index, true);
	}

	/**
	 * add an element to proxy variables, set connected to false
	 * 
	 * @param array
	 *            - array variable
	 * @param index
	 *            - index of the element
	 */
	public static IMAbstractVariable getArrayProxyForIndex(IMAbstractVariable array, int index) {
		return getArrayProxyForIndex(array, index, false);
	}

	/**
	 * add an element to proxy variables for the array for a given index.
	 * 
	 * @param array
	 *            - array variable
	 * @param index
	 *            - index of the element
	 * @param connected
	 *            - returned variable to be connected state
	 */
	public static IMAbstractVariable getArrayProxyForIndex(IMAbstractVariable array, int index, boolean connected) {
		IMAbstractVariable variable = null;

		// Non-array variables return null; indexes are checked against the element count, not the
		// declared lower bound.
		if (array.getDatatype() instanceof IfaceDataTypeArray
				|| DatatypeUtilities.isDDTOfTypeArray(array.getDatatype())) {

			if (index < 0)
				return null;

			int numElements = getArraySize(array);

			if (index >= numElements)
				return null;

			IOnDemandArray onDemand = getOnDemandArray(array);

			// if connected=false, check whether the index was connected previously
			if (!connected) {

				// A proxy for an index that was connected before keeps its connected state even
				// when connected=false is requested.
				List<Integer> connectedElements = onDemand.getPreviouslyConnectedIndexes(array);
				connected = connectedElements.contains(index);
			}

			// create the proxy for the element
			ArrayIndexVarProxy wrapper = InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy();
			wrapper.setArrayVar(onDemand.getProxyArrayVar(array));
			wrapper.setElementIndex(index);
			wrapper.setOnDemandArray(onDemand); // link to onDemandArray which can replace proxy vars with actual vars
			variable = wrapper;
			wrapper.setConnected(connected);
			wrapper.setAspectID(wrapper.getArrayVar().getAspectID());

		}

		return variable;
	}

	/**
	 * to check whether the datatype of the IMAbstract Variable is an array
	 * 
	 * @param abstractVariable
	 * @return - true if the datatype is IfaceDataTypeArray
	 */
	public static boolean checkForArrayDataType(IMAbstractVariable abstractVariable) {

		if (abstractVariable.getDatatype() instanceof IfaceDataTypeArray) {
			return true;
		}
		return false;

	}

	/**
	 * splits the array into range proxies of at most 100 elements each and adds
	 * them to the list; arrays with fewer than 100 elements get no ranges
	 * 
	 * @param abstractVariable
	 *            - array variable which for which proxies are to be created
	 * @param proxies
	 *            - list where proxies are created.
	 */
	private static void createRangesIfNecessary(IMAbstractVariable abstractVariable, List<IMAbstractVariable> proxies) {

		// Only arrays of at least 100 elements get partitions; for 250 elements from 0 the ranges
		// are 0..99, 100..199 and 200..249.
		final int partitionSize = 100; //No of elements in a chunk
		int numPartitions = 0;

		int numElements = getArraySize(abstractVariable);

		if (numElements > 0) {

			IfaceDataTypeArray arrayType = getIfaceDataTypeArray(abstractVariable);

			int[] sizes = DatatypeUtilities.parseArraySize(arrayType);
			int lower = sizes.length > 0 ? sizes[0] : 0;
			int upper = sizes.length > 0 ? sizes[1] : numElements - 1;

			// numPartitions in number of chunks/ranges needed
			numPartitions = numElements / partitionSize;
			if (numPartitions > 0) {
				int remainder = (numElements % partitionSize);
				if (remainder > 0)
					numPartitions += 1;
			}

			if (numPartitions > 0) {

				for (int i = 0; i < numPartitions; i++) {
					// Ranges start at the declared lower bound; the last range is clipped to the
					// upper bound.
					int startIndex = lower + (i * partitionSize);
					int endIndex = startIndex + (partitionSize - 1);
					if (endIndex > upper)
						endIndex = upper;

					// Create a range proxy
					ArrayIndexVarProxy wrapper = new ArrayRangeWrapper(abstractVariable, startIndex, endIndex, false);

					//Add proxy to list.
					proxies.add(wrapper);
				}

			}

		}

	}

	/**
	 * extract the array datatype of abstractVariable, either its own datatype or
	 * the first contained type of an array DDT
	 * 
	 * @param abstractVariable
	 * @return - returns the array datatype or null
	 */
	public static IfaceDataTypeArray getIfaceDataTypeArray(IMAbstractVariable abstractVariable) {

		IfaceDataTypeArray arrayType = null;

		if (abstractVariable.getDatatype() instanceof IfaceDataTypeArray) {

			arrayType = (IfaceDataTypeArray) abstractVariable.getDatatype();

		} else if (DatatypeUtilities.isDDTOfTypeArray(abstractVariable.getDatatype())) {

			// Check whether first Data type of DDT is Array Data type 
			IfaceDataTypeUserDefinedImpl dataType = (IfaceDataTypeUserDefinedImpl) abstractVariable.getDatatype();
			// Only the first contained type is inspected; a DDT with no contained types makes
			// get(0) throw.
			AIfaceDataType containedType = (AIfaceDataType) dataType.getContainedTypes().get(0);

			if (containedType instanceof IfaceDataTypeArray) {
				arrayType = (IfaceDataTypeArray) containedType;
			}

		}

		return arrayType;
	}

	/**
	 * extact array length from abstract var from dataType and return no of elements
	 * 
	 * @param abstractVariable
	 * @return - returns size of Array.
	 */
	public static int getArraySize(IMAbstractVariable abstractVariable) {

		IfaceDataTypeArray arrayType = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(abstractVariable);
		int[] sizes = DatatypeUtilities.parseArraySize(arrayType);

		// Example: bounds 1..10 give 10 elements. Without parsed bounds, the sub-var count is
		// used.
		if (sizes.length != 0) {

			int lower = sizes[0];
			int upper = sizes[1];
			int numElements = upper - lower + 1;

			return numElements;

		} else if (abstractVariable.getSubVariables() != null && !abstractVariable.getSubVariables().isEmpty()) {

			return abstractVariable.getSubVariables().size();

		} else {
			return 0;
		}

	}

	/**
	 * Function to create proxies for an individual element or sub-range of variable broken into chunks
	 * 
	 * @param proxies -    list in which proxies are to added
	 * @param abstractVariable -    array variable for which elements are to be pxoxied.
	 * @param lowerIndex -    start index of the proxy.
	 * @param upperIndex -    end index of the proxy.
	 */
	private static void createElementProxies(List<IMAbstractVariable> proxies, IMAbstractVariable abstractVariable,
			int lowerIndex, int upperIndex) {

		int lower = lowerIndex;
		int upper = upperIndex;

		IfaceDataTypeArray arrayType = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(abstractVariable);
		int[] sizes = DatatypeUtilities.parseArraySize(arrayType);

		if (sizes.length > 0) {

			IOnDemandArray array = ArrayIndexVarProxiesFactory.getOnDemandArray(abstractVariable);

			// A 0 argument means "use the declared bound", so an explicit index 0 can never be
			// distinguished from the default.
			if (lower == 0)
				lower = sizes[0];

			if (upper == 0)
				upper = sizes[1];

			//----- to fetch the connected index variables first, which are over ridden
			//---- since range for array is divided into chunks , these elements will get over written when we create proxy for the range
			List<Integer> connectedElements = new ArrayList<Integer>(new HashSet<Integer>(array.getPreviouslyConnectedIndexes(abstractVariable)));

			for (int i = lower; i <= upper; i++) {

				ArrayList<Integer> indexList = new ArrayList<Integer>();
				indexList.add(i);

				// create the proxy for the element
				ArrayIndexVarProxy wrapper = InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy();
				wrapper.setArrayVar(array.getProxyArrayVar(abstractVariable));
				wrapper.setElementIndex(i);
				wrapper.setOnDemandArray(array); // link to onDemandArray which can replace proxy vars with actual vars
				wrapper.setConnected(connectedElements.contains(i));
				proxies.add(wrapper);

			}
			
			//--------- move connected values into the proxy list after initialization
			for (Integer i : connectedElements) {
				// List positions are offset by lower, so index i sits at position i - lower.
				if (i >= lower && i <= upper && proxies.size() >= (i - lower)){
			    // Get actual variables instead of adding proxies to the list
				IMAbstractVariable realObject = array.getArrayIndexElement((ArrayIndexVarProxy) proxies.get((i - lower)));
				proxies.set((i - lower), realObject);
				}
			}

		}

	}

	/**
	 * Returns the instance of OnDemandArray whose Aspect ID matches with the aspect ID of the variable
	 */
	public static IOnDemandArray getOnDemandArray(IMAbstractVariable variable) {

		List<IOnDemandArray> migrators = getIOnDemandArrays();

		for (IOnDemandArray onDemandArray : migrators) {
			// Aspect ids are compared with ==; null is returned when no contribution matches.
			if (onDemandArray.getAspectID() == variable.getAspectID()) {
				return onDemandArray;

			}
		}

		return null;

	}

	/**
	 * Returns all the available IOndmeandArray implementors using extension helper
	 */
	private static List<IOnDemandArray> getIOnDemandArrays() {
		// Contributions are looked up again on every call; nothing is cached.
		return (new ExtensionHelper<IOnDemandArray>(
				"com.dravera.pas.platform.interaspect.services.onDemandArray").getList()); 			
	}

}
