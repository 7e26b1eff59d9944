/*
 * Checks PmultiBlockNameProvider.setLadderBlockName on a page that already holds two named input
 * points. A third point given the base "Input" must become "Input_2". The name goes onto both the
 * block and its output interface, and naming the point again without a base keeps that name.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.junit.Test;

/**
 * An input point placed on a page is named as the create command names it: uniquely on the page,
 * ignoring case, and its interface (the page's variable) takes the name.
 */
public class PmultiBlockNameProviderTest
{
	private static final PmultiFactory FACTORY = PmultiFactory.eINSTANCE;

	@Test
	public void newInputPointGetsTheFirstFreeNameOnThePage()
	{
		Page page = FACTORY.createPageDefinition().getPage();
		addInput(page, 0, "Input");
		addInput(page, 1, "INPUT_1");
		InputMulti added = addInput(page, 2, null);

		// "Input" is taken by row 0, and "Input_1" matches "INPUT_1" once case is ignored, so the
		// first free suffix is 2.
		String name = PmultiBlockNameProvider.getInstance().setLadderBlockName(added, page, "Input");

		assertEquals("Input_2", name);
		assertEquals("Input_2", added.getName());
		assertEquals("Input_2", added.getOutput().getName());
		// named again, the point keeps its name: it does not clash with itself
		assertEquals("Input_2", PmultiBlockNameProvider.getInstance().setLadderBlockName(added, page));
	}

	private static InputMulti addInput(Page page, int row, String name)
	{
		// Creates an input point linked both ways to its output interface, gives both the same
		// name, and puts the point into the input cell of the given row. A null name leaves both
		// unnamed.
		InputMulti input = FACTORY.createInputMulti();
		input.setName(name);
		OutputInterface output = FACTORY.createOutputInterface();
		output.setName(name);
		output.setBlock(input);
		input.setOutput(output);
		page.getInputContainer(row).setBlock(input);
		return input;
	}
}
