package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.HashMap;
import java.util.List;

/**
 * This class is intended to walk down a type hierarchy until it encounters the "root" type,
 * collecting initial values (or null initial values, as in enums) along the way. We are interested
 * in the initial value of the root type, as this is ultimately what we assign to a variable that is
 * declared without an initial value.
 */
public class TypeInitialValueRecogniser
    extends DepthFirstAdapter
{
    /**
     * Hands each recognised type back to this visitor, so the walk goes down through user types
     * until it reaches a type that is handed to the initial value recogniser.
     */
    private final TypeRecogniseVisitor typeRecogniser;

    /** Used to collect initial values */
    private final InitialValuesRecogniser initialValuesRecogniser;

    /**
     * Kept so that a fresh ArraySpecInitVisitor can be built for each user type array
     * specification.
     */
    private final AstController controller;

    public TypeInitialValueRecogniser (final AstController controller)
    {
        // recognised types are handed back to this visitor for further processing
        this.typeRecogniser = new TypeRecogniseVisitor(this);

        // Shared for the whole walk, so getInitialValues returns everything gathered across all
        // visited types.
        this.initialValuesRecogniser = new InitialValuesRecogniser(controller);
        this.controller = controller;
    }

    @Override
    public void caseAUserDefinedVariable (final AUserDefinedVariable node)
    {
        // push the top level type to the type recognizer for further processing
        if (node.getType() != null)
        {
            node.getType().recogniseType(this.typeRecogniser);
        }
    }

    /**
     * Peel out the type specification as it is possible it may rever back to a user type AFTER any
     * index is resolved.
     */
    @Override
    public void caseAUsertypeArraySpecification (final AUsertypeArraySpecification node)
    {
        // A new visitor is built on every call, so nothing resolved for one array specification
        // carries over to the next.
        final ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(this.controller);
        node.apply(arraySpecInitVisitor);
        // If no array type can be resolved from the specification, the walk stops here and no
        // initial value is collected for it.
        if (arraySpecInitVisitor.getArrayType() != null)
        {
            arraySpecInitVisitor.getArrayType()
                .recogniseType(this.typeRecogniser);
        }
    }

    @Override
    public void caseAEnumeratedType (final AEnumeratedType node)
    {
        // Enums, structures, subranges and arrays end the walk; the whole type node is given to
        // the initial value recogniser instead of following a referenced type.
        node.apply(this.initialValuesRecogniser);
    }

    /**
     * Function block and program POUs are overridden with empty bodies, so their children are
     * never visited and add no initial values.
     */
    @Override
    public void caseAFunctionblockPou (final AFunctionblockPou node)
    {
        // Throw away
    }

    @Override
    public void caseAProgramPou (final AProgramPou node)
    {
        // Throw away
    }

    @Override
    public void caseAStructureType (final AStructureType node)
    {
        node.apply(this.initialValuesRecogniser);
    }

    @Override
    public void caseASubrangeType (final ASubrangeType node)
    {
        // Should really look for the actual type at some stage
        node.apply(this.initialValuesRecogniser);
    }

    @Override
    public void caseAUserType (final AUserType node)
    {
        /*
         * a user type either has its own initial value (the terminator we are looking for, as this
         * would be inherited) or references another type, which is passed to our typeRecogniser
         * for recognition.
         */

        if (node.getInitialValue() != null)
        {
            // An initial value on the user type ends the walk; the referenced type is not visited.
            node.getInitialValue().apply(this.initialValuesRecogniser);
        }
        else
        {
            // Unlike SimpleTypeInitialValueRecogniser, this neither checks getType for null nor
            // looks for recursion errors, so a null type throws a NullPointerException.
            node.getType().recogniseType(this.typeRecogniser);
        }
    }

    @Override
    public void caseAArrayType (final AArrayType node)
    {
        node.apply(this.initialValuesRecogniser);
    }

    @SuppressWarnings("unchecked")
    public HashMap<List<String>, Node> getInitialValues ()
    {
        return this.initialValuesRecogniser.getInitialValues();
    }
}
