/*
 * Decides which debug service (NONE, CONTROL or FORCE) a parsed variable node supports, as a
 * visitor whose case methods write one shared field that getService then reads. Input and output
 * location prefixes set FORCE directly. Each typed variable case defers to setType, which runs a
 * VarContextGetter on the node's parent. setType gives FORCE for extension or located variables,
 * CONTROL for variables declared in one of five variable sections, and NONE otherwise. Because the
 * cases overwrite the field, its value after a traversal is whatever the last matching case left,
 * so an instance that is reused should be reset before it visits the next node.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;

/**
 * Overrides only the location-prefix and variable-type cases, so nothing in this class changes the
 * result for any other node kind that reaches the visitor.
 */
public class ServicesSupportedVisitor extends AnalysisAdapter
{

    /**
     * Single result slot shared by all case methods; starts as NONE and is overwritten, not
     * merged, by each case that assigns it.
     */
    private ServicesSupported _service = ServicesSupported.NONE;

    /**
     * Computes nothing and just returns the value left by the last case that ran, or NONE if the
     * visitor was never applied or no case assigned a value.
     */
    public ServicesSupported getService()
    {
        return _service;
    }

    /**
     * Needed between uses because a user-defined variable of a type other than structure or array,
     * or a node kind not handled here, leaves the previous result in place.
     */
    public void reset()
    {
        _service = ServicesSupported.NONE;
    }

    /**
     * Sets FORCE without consulting the variable context, so a prefix visit does not depend on
     * which declaration section the node sits in.
     */
    public void caseAInputLocationPrefix(AInputLocationPrefix node)
    {
        _service = ServicesSupported.FORCE;
    }

    /**
     * Same outcome as the input prefix: FORCE with no context lookup.
     */
    public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        _service = ServicesSupported.FORCE;
    }

    /**
     * Classifies one variable node; for example, a plain variable whose context is INPUT_VAR ends
     * as CONTROL, while the same variable marked as located ends as FORCE.
     */
    private void setType(PVariable node)
    {
        // A fresh getter per call, so context gathered for one variable is never carried over to
        // the next.
        VarContextGetter vg = new VarContextGetter();
        // The context is gathered by applying the getter to the parent node, not to the variable
        // node itself, and the variable node is then passed to the getter's checks.
        node.parent().apply(vg);
        // Cleared before deciding so a FORCE from a prefix visit or a result from an earlier
        // variable does not survive when neither branch below matches.
        _service = ServicesSupported.NONE;
        // Checked before the section test, so a located variable declared in a LOCAL_VAR section
        // yields FORCE rather than CONTROL.
        if (vg.isExtensionVariable(node) || vg.isLocatedVariable(node))
        {
            _service = ServicesSupported.FORCE;
        }
        else
        {
            // Only these five contexts grant CONTROL; any other context the getter reports leaves
            // the NONE set above.
            if (vg.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR
                    || vg.getVariableContext() == VarContextGetter.VariableContext.GLOBAL_VAR
                    || vg.getVariableContext() == VarContextGetter.VariableContext.INPUT_VAR
                    || vg.getVariableContext() == VarContextGetter.VariableContext.LOCAL_VAR
                    || vg.getVariableContext() == VarContextGetter.VariableContext.OUTPUT_VAR)
            {
                // Reached only for variables that are neither extension nor located variables.
                _service = ServicesSupported.CONTROL;
            }
        }
    }

    /*
     * all types
     */

    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        // The superclass case runs first and setType runs last, so setType's value is the one left
        // in the field when the method returns.
        super.caseABoolVariable(node);
        setType(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        super.caseAByteVariable(node);
        setType(node);
    }

    @Override
    public void caseADateVariable(ADateVariable node)
    {
        super.caseADateVariable(node);
        setType(node);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        super.caseADateAndTimeVariable(node);
        setType(node);
    }

    @Override
    public void caseADintVariable(ADintVariable node)
    {
        super.caseADintVariable(node);
        setType(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        super.caseADwordVariable(node);
        setType(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        super.caseAEnumVariable(node);
        setType(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        super.caseAIntVariable(node);
        setType(node);
    }

    @Override
    public void caseALintVariable(ALintVariable node)
    {
        super.caseALintVariable(node);
        setType(node);
    }

    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        super.caseALrealVariable(node);
        setType(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        super.caseALwordVariable(node);
        setType(node);
    }

    /**
     * The REdge and FEdge cases follow the same pattern, with no special handling for their type.
     */
    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        super.caseAREdgeVariable(node);
        setType(node);
    }

    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        super.caseAFEdgeVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        super.caseASafeREdgeVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        super.caseASafeFEdgeVariable(node);
        setType(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node)
    {
        super.caseARealVariable(node);
        setType(node);
    }

    @Override
    public void caseASintVariable(ASintVariable node)
    {
        super.caseASintVariable(node);
        setType(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        super.caseAStringVariable(node);
        setType(node);
    }

    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        super.caseATimeVariable(node);
        setType(node);
    }

    @Override
    public void caseATodVariable(ATodVariable node)
    {
        super.caseATodVariable(node);
        setType(node);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        super.caseAUdintVariable(node);
        setType(node);
    }

    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        super.caseAUintVariable(node);
        setType(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        super.caseAUlintVariable(node);
        setType(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        super.caseAUsintVariable(node);
        setType(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        super.caseAWideStringVariable(node);
        setType(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        super.caseAWordVariable(node);
        setType(node);
    }

    /**
     * The Safe variants are classified exactly like their plain counterparts; the outcome depends
     * only on the context and on whether the variable is an extension or located variable.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        super.caseASafeBoolVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        super.caseASafeByteVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        super.caseASafeDateAndTimeVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        super.caseASafeDateVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        super.caseASafeDintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        super.caseASafeDwordVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        super.caseASafeIntVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        super.caseASafeLintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        super.caseASafeLrealVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        super.caseASafeLwordVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        super.caseASafeRealVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        super.caseASafeSintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        super.caseASafeTimeVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        super.caseASafeTodVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        super.caseASafeUdintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        super.caseASafeUintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        super.caseASafeUlintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        super.caseASafeUsintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        super.caseASafeWordVariable(node);
        setType(node);
    }

    /**
     * Array variables are classified unconditionally, unlike the user-defined case below, which
     * filters on the declared type.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        super.caseAArrayVariable(node);
        setType(node);
    }

    /**
     * The only case that does not always call setType.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        super.caseAUserDefinedVariable(node);
        // Only structure and array types reach setType; any other user-defined type returns with
        // the field unchanged, which is NONE after a reset or the previous result otherwise.
        if (node.getType() instanceof AStructureType || node.getType() instanceof AArrayType)
        {
            setType(node);
        }
    }

    /**
     * The Fixed and Lfixed cases, plain and Safe, use the same super-then-setType order as the
     * other scalar types.
     */
    @Override
    public void caseAFixedVariable(AFixedVariable node)
    {
        super.caseAFixedVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeFixedVariable(ASafeFixedVariable node)
    {
        super.caseASafeFixedVariable(node);
        setType(node);
    }

    @Override
    public void caseALfixedVariable(ALfixedVariable node)
    {
        super.caseALfixedVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLfixedVariable(ASafeLfixedVariable node)
    {
        // The last case handled: as in every variable case above, setType runs after the
        // superclass call and so sets the final value.
        super.caseASafeLfixedVariable(node);
        setType(node);
    }

}
