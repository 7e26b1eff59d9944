/*
 * Checks that a range of an array declared as [1..250] is read in its declared indexes. The test
 * builds an interface with 250 sub-variables named Speeds[1] to Speeds[250], wraps the range
 * 201..250 and asks ArrayIndexVarProxiesFactory for the sub-variables of that range.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.util.List;

import org.junit.Test;

/**
 * The ranges of a large array are given in its declared indexes; a range gives the elements
 * between its bounds.
 */
public class ArrayIndexVarProxiesFactoryTest {

	@Test
	public void lastRangeOfAnArrayDeclaredFromOneGivesItsElements() {
		ICMInterface array = InterfaceModelFactory.eINSTANCE.createICMInterface();
		array.setInterfaceName("Speeds");
		IfaceDataTypeArray type = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		type.getArraySize().add("[1..250]");
		array.setDatatype(type);
		for (int i = 1; i <= 250; i++) {
			ICMInterface element = InterfaceModelFactory.eINSTANCE.createICMInterface();
			element.setInterfaceName("Speeds[" + i + "]");
			array.getSubVariables().add(element);
		}

		// Speeds[201] sits at list position 200. If 201 were taken as a list position, the result
		// would start at Speeds[202] and run past the last element.
		List<IMAbstractVariable> last = ArrayIndexVarProxiesFactory
				.getSubVariables(new ArrayRangeWrapper(array, 201, 250, false), false);

		// 201 to 250 inclusive gives 250 - 201 + 1 = 50 elements.
		assertEquals(50, last.size());
		assertEquals("Speeds[201]", last.get(0).getInterfaceName());
		assertEquals("Speeds[250]", last.get(49).getInterfaceName());
	}
}
