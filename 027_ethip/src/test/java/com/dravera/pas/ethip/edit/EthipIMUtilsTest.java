/*
 * Builds a configuration in memory with one input and one output assembly and compares the display
 * names the mapping offers in its two forms.
 */
package com.dravera.pas.ethip.edit;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The interface model variables that the EtherNet/IP mapping offers for a configuration made as
 * the editor makes it: each module's I/O point, and the elements of an array point.
 */
public class EthipIMUtilsTest {

	@Test
	public void theMappingOffersEachModulePointAndTheElementsOfArrays() {
		// Neither a project nor resources are needed: the configuration and assemblies are made
		// directly and the lists are filled by hand.
		EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		StInputAssembly input = EthipModelInitializer.createStInputAssembly(100);
		// One module of the two-element array type "IWA2" in input assembly 100.
		EthipModelInitializer.createAndAddEthipModule(input, "IWA2", 1);
		configuration.getStInputAssemblyList().add(input);
		StOutputAssembly output = EthipModelInitializer.createStOutputAssembly(150);
		// Two modules of "OW" in output assembly 150, one entry each.
		EthipModelInitializer.createAndAddEthipModule(output, "OW", 2);
		configuration.getStOutputAssemblyList().add(output);

		// Unflattened gives one entry per module: one input array and two outputs.
		assertEquals(List.of("InputData", "OutputData", "OutputData"), names(EthipIMUtils.getIMInterfacesUnflattened(configuration)));
		// The flat list puts each array point before its elements, so "InputData" is followed by
		// "InputData[0]" and "InputData[1]".
		assertEquals(List.of("InputData", "InputData[0]", "InputData[1]", "OutputData", "OutputData"),
				names(EthipIMUtils.getAllIMInterfaces(configuration)));
	}

	/**
	 * Keeps the display names in list order, so the assertions also check the order.
	 */
	private static List<String> names(List<IMInterface> interfaces) {
		List<String> names = new ArrayList<String>();
		for (IMInterface imInterface : interfaces) {
			names.add(imInterface.getDisplayName());
		}
		return names;
	}
}
