/*
 * Checks that a wire-to-ladder action over a selection is disabled as a whole when one selected
 * block cannot be wired. The unwirable block sits on a component type's page, and the other block
 * sits on the top page the action works on.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.page.actions.WireBlockToLadderAction.WireBlockToLadderActionType;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wiring of several selected blocks to the ladder.
 */
public class WireBlockToLadderActionTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aBlockThatCannotBeWiredDisablesTheActionForTheWholeSelection() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The projects folder comes from a class rule, so it is created once for the whole test
		// class; the new project is made active before the action is built.
		manager.setProjectActive(manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Wiring", true, "", ""));
		// a component type's page, where a block without connection points cannot be wired
		Page typePage = PmultiFactory.eINSTANCE.createPage();
		// Giving this page a component block type is what makes it a type's page in this test; the
		// top page has none.
		typePage.setCbType(PmultiFactory.eINSTANCE.createComponentBlockType());
		Page topPage = PmultiFactory.eINSTANCE.createPage();

		WireBlockToLadderAction action = new WireBlockToLadderAction(WireBlockToLadderActionType.WIRE_AS_CONNECTION_POINTS,
				Arrays.asList(blockOn(typePage), blockOn(topPage)), topPage);
		assertFalse(action.isEnabled());
	}

	/**
	 * Returns an anonymous FunctionBlockImpl whose getParent reports the given page. The block is
	 * never added to the page's contents, so getParent is the only link between the two.
	 */
	private static AbstractBlock blockOn(final Page page) {
		return new FunctionBlockImpl() {
			@Override
			public PBaseObject getParent() {
				return page;
			}
		};
	}
}
