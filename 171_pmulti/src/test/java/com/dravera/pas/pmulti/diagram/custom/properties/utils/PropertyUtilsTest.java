/*
 * Checks that adding one input to a function block through the property utilities shows the type's
 * next hidden input of the same category, skipping a hidden input of another category. The block
 * takes its inputs from a type that it returns only through an overridden getType.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Inputs added to a block from its property sheet.
 */
public class PropertyUtilsTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void addingInputsByCountShowsTheTypesNextHiddenInputOfTheCategory() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		manager.setProjectActive(manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Inputs", true, "", ""));
		final FunctionBlockType type = PmultiFactory.eINSTANCE.createFunctionBlockType();
		// Three inputs in this order: In1 visible with connection points, In2 hidden with hardware
		// points, In3 hidden with connection points. This order lets the test see whether In2 is
		// skipped.
		type.getInputParams().add(input("In1", true, InterfaceCategory.CONNECTION_POINTS));
		type.getInputParams().add(input("In2", false, InterfaceCategory.HARDWARE_POINTS));
		type.getInputParams().add(input("In3", false, InterfaceCategory.CONNECTION_POINTS));
		// The block is not linked to the type through the model. Overriding getType alone gives
		// the block its inputs, as the assertions below require.
		FunctionBlock block = new FunctionBlockImpl() {
			@Override
			public BlockType getType() {
				return type;
			}
		};

		// Trace: the visible inputs are [In1] before the call. Asking for one more skips In2,
		// whose category differs, and shows In3, giving [In1, In3], so index 1 is In3 and the size
		// is 2.
		PropertyUtils.addInputs(1, block, false);
		assertEquals("In3", block.getVisibleInputDescriptors().get(1).getName());
		assertEquals(2, block.getVisibleInputDescriptors().size());
	}

	/**
	 * Every input made here has the type BOOL; only its name, visibility and category vary.
	 */
	private static InterfaceDescription input(String name, boolean visible, InterfaceCategory category) {
		InterfaceDescription input = PmultiFactory.eINSTANCE.createInterfaceDescription();
		input.setName(name);
		input.setVisible(visible);
		input.setCategory(category);
		input.setType("BOOL");
		return input;
	}
}
