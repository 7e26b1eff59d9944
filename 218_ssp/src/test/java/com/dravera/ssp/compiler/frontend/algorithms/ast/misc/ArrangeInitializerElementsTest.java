/*
 * Checks that ArrangeInitializerElements reorders a structure initializer to match its structure's
 * declaration order. A struct type with elements a and b is paired with an initializer that lists
 * b before a. The initializer is attached to an internal variable declared with that type, and the
 * arrangement walker is run from the variable. The walk must end without errors and with the
 * initializer elements in the order a, b.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;

import org.junit.Test;

/** Putting the elements of a structure initializer into the declaration order of the structure. */
public class ArrangeInitializerElementsTest {

    /** The initializer of an internal variable of a structure type {a, b}, given as (b, a), is put in order a, b. */
    @Test
    public void anInternalStructureVariableGetsItsElementsInDeclarationOrder() {
        StructType struct = new StructType();
        StructureInitializer init = new StructureInitializer();
        // Each element is declared as INT, and its type reference is given the resolved integral
        // type. The walker then needs no type resolution of its own.
        for (String name : new String[] { "a", "b" }) {
            StructElement element = new StructElement();
            element.setName(name);
            element.setTypeReference(new TypeReference("INT"));
            element.getTypeReference().setReferencedType(new IntegralType(ETypes.INT));
            struct.addElement(element);
        }
        // The element initializers come in reverse order and carry no values, which is why each
        // one prints with ": null".
        for (String name : new String[] { "b", "a" }) {
            StructureElementInitializer element = new StructureElementInitializer();
            element.setElementName(name);
            init.addElementInitializer(element);
        }
        InternalVariable variable = new InternalVariable("v");
        // The declared type is named S, but its reference already points at the struct built
        // above, so the name itself is never looked up here.
        variable.setDeclaredType(new TypeReference("S"));
        variable.getDeclaredType().setReferencedType(struct);
        variable.setInitializer(init);

        ArrangeInitializerElements arrange = new ArrangeInitializerElements();
        // The walk starts at the variable, not at the initializer, which is the case under test.
        variable.acceptWalker(arrange);
        // The collected errors serve as the failure message, so a failing run shows what the
        // walker reported.
        assertFalse(String.valueOf(arrange.getErrors()), arrange.hasError());
        // The same initializer object is checked, so the reordering is expected to happen in
        // place.
        assertEquals("[a: null, b: null]", init.getElementInitializers().toString());
    }
}
