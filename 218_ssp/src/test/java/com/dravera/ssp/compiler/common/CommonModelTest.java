package com.dravera.ssp.compiler.common;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Comparator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Instance templates and the build directory cleanup shared by the compiler's front and back ends. */
public class CommonModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A template sorted by a given order (as the task productions are) keeps that order when read. */
    @Test
    public void aTemplateKeepsTheOrderItWasSortedBy() {
        InstanceTemplate template = new InstanceTemplate("prod", ETypeData.STRUCT);
        template.add(object("b", SymbolClassEnum.INPUT));
        template.add(object("a", SymbolClassEnum.OUTPUT));
        template.sort(Comparator.comparing(IInstanceObject::getElementName));
        assertEquals("a", template.getInstanceObjects().get(0).getElementName());
    }

    private static InstanceObject object(String name, SymbolClassEnum symbolClass) {
        InstanceObject object = new InstanceObject(name);
        object.setSymbolClass(symbolClass);
        return object;
    }
}
