/*
 * Checks that BInstanceTableGenerator still yields a global instance when the globals list holds
 * an object-less template ahead of the one with the globals. An instance table for resource r1
 * with one pseudo-task root is combined with aligned data whose lists are all empty apart from the
 * globals. The generated table must then have a global instance.
 */
package com.dravera.ssp.compiler.backend2.generators;

import static org.junit.Assert.assertNotNull;

import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceRoot;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

import org.junit.Test;

/** The flat instance table of the second channel. */
public class BInstanceTableGeneratorTest {

    /** Global variables in one template next to a template without objects still give the resource its global instance. */
    @Test
    public void globalsNextToAnEmptyTemplateGiveAGlobalInstance() {
        BackendInstanceTemplateList<IInstanceTemplate> globals = list();
        // The template without objects is added first, ahead of the one that holds g.
        globals.add(new BackendInstanceTemplate("empty", ETypeData.STRUCT));
        // The name starts with r1, the same resource name that the table is given below, followed
        // by "__globalVariables".
        BackendInstanceTemplate withObjects = new BackendInstanceTemplate("r1__globalVariables", ETypeData.STRUCT);
        // This is the only global variable, g, passed with false as the second argument.
        withObjects.add(new BackendInstanceObject(new InstanceObject("g")), false);
        globals.add(withObjects);
        InstanceTable table = new InstanceTable();
        table.setResourceName("r1");
        // The single root node is of the PSEUDO_TASK type.
        table.addRootNode(new InstanceRoot(ETaskType.PSEUDO_TASK));
        // The globals list goes in the third position. The other four lists are fresh and empty,
        // and the last argument is null.
        MscAlignedData aligned = new MscAlignedData(list(), list(), globals, list(), list(), null);
        // false is passed as it stands. The result is cast to MscInstanceTable so its inner
        // instance table can be read.
        MscInstanceTable result = (MscInstanceTable) new BInstanceTableGenerator(table, aligned, false).generateInstanceTable();
        assertNotNull(result.getInstanceTable().getGlobalInstance());
    }

    /**
     * Each call returns a new empty unclassified list, so no two arguments share one list.
     */
    private static BackendInstanceTemplateList<IInstanceTemplate> list() {
        return new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
    }
}
