/*
 * Checks how DescriptorGenerator names the entry for a variable of a redefined scalar type. A
 * program template prg holds the structure variable x, which refers to MyInt. MyInt is a REDEFINED
 * template whose single object is a leaf int. The descriptor entries are created for prg, and the
 * first one must be named just x.
 */
package com.dravera.ssp.compiler.backend2.algorithms.instanceData;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

import org.junit.Test;

/** The descriptor entries of a data template of the second channel. */
public class DescriptorGeneratorTest {

    /** A scalar inside a redefined type adds no name of its own, as struct and array members there do not: the entry is named x, not x.int. */
    @Test
    public void aScalarOfARedefinedTypeTakesTheVariablesName() {
        BackendInstanceTemplateList<IInstanceTemplate> list = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
        // prg's single object x is a non-leaf STRUCT that refers to MyInt. The helper sets the
        // leaf flag only for INT objects.
        BackendInstanceTemplate prg = template(list, "prg", ETypeData.STRUCT, "x", ETypeData.STRUCT, "MyInt");
        // MyInt is registered in the same list that the generator receives. Its object, named int,
        // is itself of type INT and has the reference name int.
        template(list, "MyInt", ETypeData.REDEFINED, "int", ETypeData.INT, "int");
        // The generator gets the list and null, and create() gets prg and null. The first entry is
        // the one expected for x.
        DescriptorDataList entries = new DescriptorGenerator(list, null).create(prg, null);
        assertEquals("x", entries.get(0).getVarName());
    }

    /**
     * Each call builds a template that holds exactly one object and adds it to the given list. The
     * object counts as a leaf only when its type is INT.
     */
    private static BackendInstanceTemplate template(BackendInstanceTemplateList<IInstanceTemplate> list, String name, ETypeData type,
            String objectName, ETypeData objectType, String reference) {
        BackendInstanceTemplate template = new BackendInstanceTemplate(name, type);
        InstanceObject object = new InstanceObject(objectName);
        object.setTypeEnum(objectType);
        object.setReferenceName(reference);
        object.setLeaf(objectType == ETypeData.INT);
        template.add(new BackendInstanceObject(object), false);
        list.add(template);
        return template;
    }
}
