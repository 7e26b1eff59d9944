/*
 * Tests RepeatingTemplateWalker on backend instance templates: once with FlattenIODataVisitor made
 * without a template, and once with a visitor that ends the walk early. Both tests share the list
 * field. The template() helper registers each template it builds in that list, and the walker and
 * the flattening visitor are constructed over the same list. Templates therefore have to be built,
 * and so registered, before acceptWalker is called on the starting template.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Walking backend instance templates element by element, as the task configuration does for its io data. */
public class TemplateWalkTest {

    /**
     * Every template made by template() is added here. The walker and the flattening visitor of
     * the first test get this same list, so the structure type "S" that member s refers to sits in
     * it as a template named S.
     */
    private final BackendInstanceTemplateList<IInstanceTemplate> list = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);

    /** A visitor made without a template still flattens a structure: its member gets the structure's offset plus its own. */
    @Test
    public void aVisitorWithoutTemplateFlattensAStructure() {
        // The member s sits at offset 4 and refers to S. It is not a leaf, because object() marks
        // an object as a leaf only when it has no reference.
        BackendInstanceTemplate prg = template("prg", object("s", ETypeData.STRUCT, "S", 4));
        // S has a single int a at offset 2. It is built and registered before the walk starts,
        // even though prg already refers to it.
        template("S", object("a", ETypeData.INT, null, 2));
        RepeatingTemplateWalker<IInstanceTemplate> walker = new RepeatingTemplateWalker<>(list);
        // The null first argument is the case under test: the visitor is given no template, only
        // the list.
        walker.setVisitor(new FlattenIODataVisitor(null, list));
        prg.acceptWalker(walker);
        IBackendInstanceObject flat = (IBackendInstanceObject) prg.getInstanceObjects().get(0);
        // The first object of prg is expected to carry the flattened a. Its offset is 4 from s
        // plus 2 from a inside S, which gives 6.
        assertEquals(6, flat.getOffset());
    }

    /** A visitor that returns COMPLETE on an object stops the walk: the objects after it are not visited. */
    @Test
    public void completeOnAnObjectStopsTheWalk() {
        // These are two leaf ints, a at offset 0 and b at offset 2, visited in the order they were
        // added.
        BackendInstanceTemplate prg = template("prg", object("a", ETypeData.INT, null, 0), object("b", ETypeData.INT, null, 2));
        List<IInstanceObject> visited = new ArrayList<>();
        RepeatingTemplateWalker<IInstanceTemplate> walker = new RepeatingTemplateWalker<>(list);
        walker.setVisitor(new ALnsInstanceTemplateVisitor() {
            @Override
            public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject object) {
                visited.add(object);
                // COMPLETE is returned for every object. The walk should therefore end right after
                // a, the first one.
                return VisitorStateEnum.COMPLETE;
            }
        });
        prg.acceptWalker(walker);
        // A walk that ignored COMPLETE would also record b and give a size of 2.
        assertEquals(1, visited.size());
    }

    /**
     * The objects are added in argument order with false passed as the second argument. The
     * template is then registered in the shared list, so later references and walkers over that
     * list can see it.
     */
    private BackendInstanceTemplate template(String name, BackendInstanceObject... objects) {
        BackendInstanceTemplate template = new BackendInstanceTemplate(name, ETypeData.STRUCT);
        for (BackendInstanceObject object : objects) {
            template.add(object, false);
        }
        list.add(template);
        return template;
    }

    /**
     * The object is a leaf exactly when reference is null. Every object gets the instance path
     * "r1.prg". The offset is set on the backend wrapper, not on the InstanceObject.
     */
    private static BackendInstanceObject object(String name, ETypeData type, String reference, long offset) {
        InstanceObject object = new InstanceObject(name);
        object.setTypeEnum(type);
        object.setLeaf(reference == null);
        object.setReferenceName(reference);
        object.setInstancePath("r1.prg");
        BackendInstanceObject backendObject = new BackendInstanceObject(object);
        backendObject.setOffset(offset);
        return backendObject;
    }
}
