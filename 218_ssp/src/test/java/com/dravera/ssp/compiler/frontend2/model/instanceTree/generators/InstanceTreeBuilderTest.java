/*
 * Parses three documents and builds the second compiler's instance tree from the parsed
 * declarations. The configuration has resource r1 with two tasks and runs program type TaskPrg
 * twice, as p1 with t1 and as p2 with t2. TaskPrg holds an instance u of Counter. The test reads
 * each task's program node and its first child and expects a separate u under each program.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.parser.Parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Builds the instance tree of the second compiler from a parsed configuration.
 */
public class InstanceTreeBuilderTest {

    /** Two program configurations of one program type each get the program, with its instances, under their task. */
    @Test
    public void programConfigurationsOfOneTypeEachGetTheirProgram() throws Exception {
        // There are two tasks, and both program configurations use the same type, TaskPrg. The
        // trailing empty string ends the text with a newline.
        TextDocument cfg = new TextDocument("config.cfg", EDocumentType.CONFIGURATION, String.join("\n",
                "CONFIGURATION c1", "RESOURCE r1 ON cpu", "TASK t1 (INTERVAL := T#10ms, PRIORITY := 1);",
                "TASK t2 (INTERVAL := T#20ms, PRIORITY := 2);", "PROGRAM p1 WITH t1 : TaskPrg;",
                "PROGRAM p2 WITH t2 : TaskPrg;", "END_RESOURCE", "END_CONFIGURATION", ""));
        // The declaration part and the body are passed as two separate strings. TaskPrg declares u
        // of type Counter and calls it.
        TextDocument taskPrg = new TextDocument("taskprg.pseu", EDocumentType.ST_DOCUMENT,
                "PROGRAM TaskPrg\nVAR\n  u : Counter;\nEND_VAR\n", "u();\nEND_PROGRAM\n");
        TextDocument counter = new TextDocument("counter.stl", EDocumentType.ST_DOCUMENT,
                "PROGRAM Counter\nVAR\n  n : DINT;\nEND_VAR\n", "n := n + 1;\nEND_PROGRAM\n");
        // The documents are listed with counter first and cfg last. Only declarations are parsed.
        // The first node of the built tree is taken as the resource.
        TreeNode<InstanceTreeData> resource = new InstanceTreeBuilder(new TreeMap<>(), new TreeMap<>()).generateInstanceTree(
                new Parser(new ArrayList<>(List.of(counter, taskPrg, cfg)), false, true).parseDeclarationOnly(),
                new ArrayList<>(), new HashMap<>()).getNode(0);
        // Below the resource, node 0 and node 1 are the two tasks, and each task's first node is
        // its program.
        TreeNode<InstanceTreeData> p1 = resource.getNode(0).getNode(0);
        TreeNode<InstanceTreeData> p2 = resource.getNode(1).getNode(0);
        // Instance names come out in upper case, so p1, u and p2 are expected as P1, U, P2, U.
        assertEquals("P1 U P2 U", p1.getNodeData().getInstanceName() + " " + p1.getNode(0).getNodeData().getInstanceName() + " "
                + p2.getNodeData().getInstanceName() + " " + p2.getNode(0).getNodeData().getInstanceName());
        // Each program must have its own u node, not one node shared between the two programs.
        assertNotSame(p1.getNode(0), p2.getNode(0));
    }
}
