/*
 * Builds a parsed program P1 and a model Program whose protection status is READ, and joins them
 * in a parent call tree node. It then asks the filter about two children with different names,
 * expecting false both times.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.calltree.CallTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;

/**
 * The call tree shows none of the calls of a read protected program, the second one neither,
 * whose check finds the program's status already known.
 */
public class CallTreeFilterTest {

	@Test
	public void noCallOfAReadProtectedProgramIsShown() {
		AstController controller = new AstController();
		// The first map holds the body and the third the declaration, both keyed P1.
		controller.update(Collections.singletonMap("P1", "x := 1;\r\nEND_PROGRAM"), null,
				Collections.singletonMap("P1", "PROGRAM P1\r\nVAR\r\n  x : INT;\r\nEND_VAR\r\n"), null);
		PElem p1 = controller.getElemById("P1");
		// The model Program is created on its own; it is not part of any project.
		Program program = ProgFactory.eINSTANCE.createProgram();
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		// The READ status is set on the model Program. The parsed element carries no protection.
		protection.setProtectionStatus(ProtectionStatus.READ);
		program.setPouProtectionProperty(protection);
		// Only the parent is given the Program. The children are built without one, so any refusal
		// has to come from the parent.
		IEC1131CallsTreeNode parent = new IEC1131CallsTreeNode(new CallTreeNode(p1, "P1", false), program);

		CallTreeFilter filter = new CallTreeFilter();
		// select takes the parent first and the child second. F1 and F2 are not declared in the
		// parsed code.
		assertFalse(filter.select(parent, new IEC1131CallsTreeNode(new CallTreeNode(p1, "F1", false))));
		// Same parent, second child: this covers the path where the parent's status has already
		// been checked once.
		assertFalse(filter.select(parent, new IEC1131CallsTreeNode(new CallTreeNode(p1, "F2", false))));
	}
}
