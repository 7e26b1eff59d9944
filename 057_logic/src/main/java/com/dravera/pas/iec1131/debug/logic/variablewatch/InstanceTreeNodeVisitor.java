/*
 * Classifies a parsed declaration node by letting the parser's depth-first walker dispatch to
 * typed case methods, each of which raises boolean flags that the caller reads back through the
 * is... getters after applying the visitor. Elementary and safe variable cases share
 * handleVariableNode, which clears the instance flags and marks the variable as global or member
 * by its parent. User-defined variables are split into DDT or POU instance by their type node.
 * Only handleVariableNode and the program case clear any flag, so the struct-element, DDT, POU and
 * function flags persist for the life of the instance.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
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
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * Visitor that classifies the visited node of the Instance Tree.
 */
public class InstanceTreeNodeVisitor extends DepthFirstAdapter
{
    /**
     * All flags start false and are raised by the case methods below; _isStructElement,
     * _isDDTUserDefined, _isPOU and _isFunction are never reset, so reusing one visitor for
     * several nodes can leave them true from an earlier node.
     */
    boolean _isVariableInstance       = false;
    boolean _isGlobalVariableInstance = false;
    boolean _isPOUInstance            = false;
    boolean _isStructElement          = false;
    boolean _isDDTUserDefined         = false;
    boolean _isPOU                    = false;
    boolean _isFunction               = false;

    /**
     * Determines whether the current node being visited is a Variable instance.
     *
     * @return True if is a variable instance.
     */
    public boolean isVariableInstance()
    {
        // True only if the most recent handleVariableNode call saw a parent other than
        // AGlobalVariables and no program node was visited after it.
        return _isVariableInstance;
    }

    /**
     * Determines whether the current node being visited is a User Defined variable instance.
     *
     * @return True if is a user defined variable instance.
     */
    public boolean isDDTUserDefined()
    {
        // Set by caseAUserDefinedVariable for a structure or array type and never cleared, so it
        // can be true together with flags raised by other nodes.
        return _isDDTUserDefined;
    }

    /**
     * Determines whether the current node being visited is a Global Variable instance.
     *
     * @return True if is a Global variable instance.
     */
    public boolean isGlobalVariableInstance()
    {
        // Never true together with isVariableInstance, because handleVariableNode clears both
        // before raising one, and the program case clears both.
        return _isGlobalVariableInstance;
    }

    /**
     * Determines whether the current node being visited is a POU instance.
     *
     * @return True if is a POU  instance.
     */
    public boolean isPOUInstance()
    {
        // Raised only by caseAUserDefinedVariable for types other than structure or array; any
        // elementary or safe variable case, or a program node, clears it again.
        return _isPOUInstance;
    }

    /**
     * True once a function block or program node was visited; nothing resets it, so it stays true
     * if a variable node is classified later with the same visitor.
     */
    public boolean isPOU()
    {
        return _isPOU;
    }

    /**
     * Raised by caseAFunctionElem and never reset; it is independent of _isPOU, so a function
     * element does not count as a POU here.
     */
    public boolean isFunction()
    {
        return _isFunction;
    }

    /**
     * Determines whether the current node being visited is a Struct element.
     * @return True if is a Struct element.
     */
    public boolean isStructElement()
    {
        // Raised by any of the six struct element declaration cases and never cleared.
        return _isStructElement;
    }

    //<editor-fold defaultstate="collapsed" desc="POU visitors">
    // ------------------------------------------------------------------------
    // POU Visitors
    // ------------------------------------------------------------------------
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        // Overriding without calling super skips the walk over this node's children, so variables
        // declared inside a function block change no flag; only _isPOU is raised.
        _isPOU = true;
    }

    public void caseAFunctionElem(AFunctionElem node)
    {
        // As with the function block, the children are not walked, so nothing inside the function
        // alters the flags.
        _isFunction = true;
    }
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        // Unlike the function block case, the program's children are traversed first, so the
        // variable flags they set are cleared again before _isPOU is set.
        super.caseAProgramPou(node);
        // These resets must follow super, since the walk over the program body runs
        // handleVariableNode for its declarations; _isDDTUserDefined, _isStructElement and
        // _isFunction raised inside the body are kept.
        _isVariableInstance = false;
        _isGlobalVariableInstance = false;
        _isPOUInstance = false;
        _isPOU = true;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Variable Instance visitors">
    // ------------------------------------------------------------------------
    // Variable Instances visitors
    // ------------------------------------------------------------------------
    protected void handleVariableNode(PVariable node)
    {
        //A GlobalVariable can be a member variable, but a member variable cannot be a Global variable.
        _isGlobalVariableInstance = false;
        // Clearing all three first keeps the global, member and POU-instance flags exclusive after
        // each variable visit, whatever an earlier node set; the DDT, struct, POU and function
        // flags are not touched.
        _isPOUInstance = false;
        _isVariableInstance = false;

        // Only the direct parent is tested: a declaration sitting immediately under an
        // AGlobalVariables node is global, any other parent makes it a member variable instance,
        // and a null parent also lands in the member branch because instanceof is false for null.
        if(node.parent() instanceof AGlobalVariables)
            _isGlobalVariableInstance = true;
        else
            _isVariableInstance = true;
    }

    /**
     * Each elementary type case delegates to handleVariableNode and, by overriding without super,
     * does not walk into the variable's children, so the result depends only on the node and its
     * parent.
     */
    public void caseABoolVariable(ABoolVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAByteVariable(AByteVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAArrayVariable(AArrayVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseALintVariable(ALintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseALwordVariable(ALwordVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseATimeVariable(ATimeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseATodVariable(ATodVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAUdintVariable(AUdintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAUintVariable(AUintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAUsintVariable(AUsintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAWordVariable(AWordVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAWideStringVariable(AWideStringVariable node)
    {
        handleVariableNode(node);
    }

    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseADateVariable(ADateVariable node)
    {
        handleVariableNode(node);
    }

    public void caseADintVariable(ADintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseADwordVariable(ADwordVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAEnumVariable(AEnumVariable node)
    {
        handleVariableNode(node);
    }

    public void caseARealVariable(ARealVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAREdgeVariable(AREdgeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASintVariable(ASintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAStringVariable(AStringVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAIntVariable(AIntVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        // Unlike the elementary cases, this one skips handleVariableNode, so the parent is not
        // checked and the global and member flags from an earlier node stay as they were; only the
        // type node decides, with AStructureType or AArrayType raising _isDDTUserDefined and
        // anything else raising _isPOUInstance.
        if(node.getType() instanceof AStructureType || node.getType() instanceof AArrayType)
            _isDDTUserDefined = true;
        else
            _isPOUInstance    = true;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Further Variable Instance visitors">    
    // ------------------------------------------------------------------------
    // Further Variable Instance visitors
    // ------------------------------------------------------------------------    
    public void caseALrealVariable(ALrealVariable node)
    {
        // Same delegation as the elementary cases above; these four types are grouped apart but
        // classified identically.
        handleVariableNode(node);
    }

    public void caseAUlintVariable(AUlintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseAFixedVariable(AFixedVariable node)
    {
        handleVariableNode(node);
    }

    public void caseALfixedVariable(ALfixedVariable node)
    {
        handleVariableNode(node);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Safe Variable Instance visitors">
    // ------------------------------------------------------------------------
    // Safe Variable Instance visitors
    // ------------------------------------------------------------------------

    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        // Safe-typed variables are classified exactly like their plain counterparts: each case
        // only delegates to handleVariableNode, so no flag records that a variable is of a safe
        // type.
        handleVariableNode(node);
    }

    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeFixedVariable(ASafeFixedVariable node)
    {
        handleVariableNode(node);
    }

    public void caseASafeLfixedVariable(ASafeLfixedVariable node)
    {
        // Last of the safe cases; a safe type without its own case here is never passed to
        // handleVariableNode.
        handleVariableNode(node);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Struct Element declaration visitors (this happens inside DDT declaration)">
    // ------------------------------------------------------------------------
    // Struct Element declaration visitors (this happens inside DDT declaration)
    // ------------------------------------------------------------------------
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        // Struct element declarations only raise _isStructElement; they skip handleVariableNode,
        // so the variable, global and POU-instance flags from earlier nodes stay unchanged, and
        // the element's children are not walked.
        _isStructElement = true;
    }

    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        // As in the other five struct element cases, no method in this class ever clears this
        // flag.
        _isStructElement = true;
    }
    //</editor-fold>  


}
