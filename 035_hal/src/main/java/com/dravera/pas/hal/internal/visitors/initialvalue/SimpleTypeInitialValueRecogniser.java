/*
 * Finds the initial value that applies to a type node and keeps it in one field that callers read
 * after applying the visitor. When the visited node carries its own initial value, that subtree is
 * walked by an InitialValuesRecogniser and the entry stored under its rootPath is kept. A user
 * type or user-type array without such a value is instead handed, through recogniseType, to a
 * TypeRecogniseVisitor built around this instance. Any recursion error on the node's type
 * references stops that hand-off. The value recognisers are shared by every case method, and each
 * capture overwrites the kept value, so the last capture wins.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Each overridden case method replaces the DepthFirstAdapter's default descent, so this visitor
 * never walks a node's children itself. Only the initial value subtree is walked, and that walk is
 * done by the separate value recogniser.
 */
public class SimpleTypeInitialValueRecogniser
    extends DepthFirstAdapter
{
    /**
     * Receives this instance at construction. Only caseAUserType and caseAArrayType use it, to
     * dispatch a referenced type through recogniseType.
     */
    private final TypeRecogniseVisitor typeRecogniser;
    /**
     * Created once and reused by every case method rather than made per node, so
     * captureInitialValue reads whatever its map holds at rootPath after the latest walk.
     */
    private final InitialValuesRecogniser initialValuesRecogniser;

    // stays null until an initial value has been recognised
    private Node initialValue = null;

    /**
     * The controller is only passed on to the value recogniser and is not kept by this class.
     */
    public SimpleTypeInitialValueRecogniser (final AstController controller)
    {
        this.typeRecogniser = new TypeRecogniseVisitor(this);
        this.initialValuesRecogniser = new InitialValuesRecogniser(controller);
    }

    /**
     * Collects the initial value of a subrange type, if one is given.
     */
    @Override
    public void caseASubrangeType (final ASubrangeType node)
    {
        // With no initial value nothing is walked or captured, and the field keeps whatever an
        // earlier capture left in it.
        if (node.getInitialValue() != null)
        {
            // The walk must come before the capture, because captureInitialValue only reads the
            // map that this walk fills.
            node.getInitialValue().apply(this.initialValuesRecogniser);
            captureInitialValue();
        }
    }

    /**
     * Apply the default caseAXXXXSimpleType() initial value processing.
     *
     * @param initialValueNode
     *            The node that contains the initial value.
     */
    private void applyInitialValue (final PSimpleType initialValueNode)
    {
        // The shared path for every simple-type case method; a missing initial value leaves the
        // field untouched.
        if (initialValueNode.getInitialValue() != null)
        {
            initialValueNode.getInitialValue().apply(this.initialValuesRecogniser);
            captureInitialValue();
        }
    }

    /**
     * Try and retrieve the intended value. This implementation will either find an initial value or
     * a null value.
     */
    @SuppressWarnings("unchecked")
    private void captureInitialValue ()
    {
        // The lookup returns null when no entry exists at rootPath, and that null still overwrites
        // any value captured earlier. For example, if a user type's value was captured and a later
        // walk records nothing at rootPath, getInitialValue then returns null.
        this.initialValue = this.initialValuesRecogniser.getInitialValues()
            .get(InitialValuesRecogniser.rootPath);
    }

    /**
     * Every simple-type case below delegates to applyInitialValue, so a change to how simple-type
     * values are collected belongs there, not in each method.
     */
    @Override
    public void caseAIntSimpleType (final AIntSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseABoolSimpleType (final ABoolSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseAByteSimpleType (final AByteSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseADateAndTimeSimpleType (final ADateAndTimeSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseADateSimpleType (final ADateSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseADintSimpleType (final ADintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseADwordSimpleType (final ADwordSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseALintSimpleType (final ALintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseALrealSimpleType (final ALrealSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseALwordSimpleType (final ALwordSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseARealSimpleType (final ARealSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeBoolSimpleType (final ASafeBoolSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeByteSimpleType (final ASafeByteSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeDateAndTimeSimpleType (final ASafeDateAndTimeSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeDateSimpleType (final ASafeDateSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeDintSimpleType (final ASafeDintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeDwordSimpleType (final ASafeDwordSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeIntSimpleType (final ASafeIntSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeLintSimpleType (final ASafeLintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeLrealSimpleType (final ASafeLrealSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeLwordSimpleType (final ASafeLwordSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeRealSimpleType (final ASafeRealSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeSintSimpleType (final ASafeSintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType (final ASafeTimeOfDaySimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeTimeSimpleType (final ASafeTimeSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeUdintSimpleType (final ASafeUdintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeUintSimpleType (final ASafeUintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeUlintSimpleType (final ASafeUlintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeUsintSimpleType (final ASafeUsintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASafeWordSimpleType (final ASafeWordSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseASintSimpleType (final ASintSimpleType node)
    {
        applyInitialValue(node);
    }

    /**
     * Strings repeat the applyInitialValue steps inline instead of calling it, so the two must be
     * kept in step by hand.
     */
    @Override
    public void caseAStringType (final AStringType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this.initialValuesRecogniser);
            captureInitialValue();
        }
    }

    @Override
    public void caseATimeOfDaySimpleType (final ATimeOfDaySimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseATimeSimpleType (final ATimeSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseAUdintSimpleType (final AUdintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseAUintSimpleType (final AUintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseAUlintSimpleType (final AUlintSimpleType node)
    {
        applyInitialValue(node);
    }

    @Override
    public void caseAUsintSimpleType (final AUsintSimpleType node)
    {
        applyInitialValue(node);
    }

    /**
     * Same inline steps as the plain string case; keep them in line with applyInitialValue.
     */
    @Override
    public void caseAWideStringType (final AWideStringType node)
    {
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this.initialValuesRecogniser);
            captureInitialValue();
        }
    }

    /**
     * Like the other simple types, a WORD node without an initial value leaves the field
     * unchanged.
     */
    @Override
    public void caseAWordSimpleType (final AWordSimpleType node)
    {
        applyInitialValue(node);
    }

    /**
     * Working to the knowledge that we are only interested in basic types referenced via this type,
     * it becomes apparent that they can be located using the the typeRecogniser visitor pattern.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void caseAUserType (final AUserType node)
    {
        // A user type's own initial value takes precedence, so in that case the referenced type is
        // never visited or checked for recursion.
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this.initialValuesRecogniser);
            captureInitialValue();
        }
        else if (node.getType() != null)
        {
            // look for recursion errors and dont perform further recognitions
            boolean recursion = false;
            // The double cast lets the raw type reference list be iterated as ITypeReference, and
            // each element is then treated as a TextNode so its errors can be queried. The loop
            // does not stop at the first hit, but the outcome is the same: a single flagged
            // reference is enough.
            for (final ITypeReference typeReference : (ArrayList<ITypeReference>) (ArrayList) node.getTypeRef())
            {
                if (Utilities.hasErrorOfType((TextNode) typeReference, ErrorCodes.RECURSION_ERROR))
                {
                    recursion = true;
                }
            }

            // Skipping recognition when a reference carries a recursion error keeps the visitor
            // from following a type chain that leads back to itself.
            if (recursion == false)
            {
                // Control leaves this class here; any further initial value is reached through the
                // type recogniser built around this instance.
                node.getType().recogniseType(this.typeRecogniser);
            }
        }
    }

    /**
     * @return the recognised initial value, or null if none has been recognised
     */
    public Node getInitialValue ()
    {
        // Meaningful only after the visitor has been applied to a type node; before that, or when
        // nothing was found, it returns null.
        return this.initialValue;
    }

    /**
     * This handles arrays of user types and will prevent further processing when recursion errors
     * are detected.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void caseAArrayType (final AArrayType node)
    {
        // Same recursion scan as in caseAUserType, applied to the array's own type references.
        boolean recursion = false;
        for (final ITypeReference typeReference : (ArrayList<ITypeReference>) (ArrayList) node.getTypeRef())
        {
            if (Utilities.hasErrorOfType((TextNode) typeReference, ErrorCodes.RECURSION_ERROR))
            {
                recursion = true;
            }
        }

        if (recursion == false)
        {
            // Only arrays whose elements are user types are followed. Arrays with any other
            // element specification leave the field unchanged, and the array node's own
            // initializers are not read here.
            if (node.getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification)
            {
                // An element type that has not been resolved yields no recognition and no captured
                // value.
                if (node.getType() != null)
                {
                    node.getType().recogniseType(this.typeRecogniser);
                }
            }
        }
    }

    /**
     * Collects the initial value of an enumerated type, if one is given.
     */
    @Override
    public void caseAEnumeratedType (final AEnumeratedType node)
    {
        // Enumerated types capture their value the same way as the other cases; without an initial
        // value nothing changes, and the enumeration's values themselves are never visited.
        if (node.getInitialValue() != null)
        {
            node.getInitialValue().apply(this.initialValuesRecogniser);
            captureInitialValue();
        }
    }

}
