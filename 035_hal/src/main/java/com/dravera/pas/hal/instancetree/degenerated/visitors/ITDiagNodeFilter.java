/*
 * Decides for one parse-tree node at a time whether it is filtered, and keeps the answer in a
 * single boolean that callers read through isFiltered after applying this visitor to the node.
 * Date, time, time-of-day and date-and-time nodes are always marked, whether plain, safe or
 * external. Enumerated, subrange, structure, string and wide-string type nodes are also always
 * marked. Program and function block POUs and function elements always clear the flag. Variable,
 * external variable and simple type nodes are marked when they carry an ERROR-severity error or
 * have a null type, plain variables also when their block is IN_OUT or TEMP, and user-defined ones
 * when their type is a function block. Most handlers can only raise the flag, so callers must call
 * reset before each node.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * A visitor in the parser's AnalysisAdapter style: node.apply(this) dispatches to the matching
 * case method, which writes the shared flag. Node kinds without an override here are left to the
 * adapter, and this class itself sets nothing for them, so the flag keeps whatever value it had
 * before the visit.
 */
public class ITDiagNodeFilter extends AnalysisAdapter{

    /**
     * The only state: the verdict for the most recently visited node, false at construction. Every
     * handler writes it, but setFilterIfNoError, checkVariableFiltered, checkExternalVariable and
     * processSimpleType only ever set it to true, so its value after a visit depends on its value
     * before.
     */
    private boolean _isFiltered = false;
    
    /**
     * Lowers the flag so the visitor can be reused for another node. Call it before each apply,
     * because many handlers never set false. For example, visiting a DATE variable sets true;
     * visiting an error-free INT variable afterwards without reset still reports true, since
     * checkVariableFiltered leaves the flag untouched in that case.
     */
    public void reset(){
        _isFiltered = false;
    }

    /**
     * Read after node.apply(this). The value describes that node only if reset was called before
     * the visit, or if the handler that ran assigns the flag in both directions: the POU cases,
     * the struct element case and the array type case do this.
     */
    public boolean isFiltered() {
        return _isFiltered;
    }
    
    /**
     * Function block, function element and program nodes clear the flag unconditionally, with no
     * error or type check, so this class never filters a POU node. Such a visit also erases any
     * true left by an earlier visit.
     */
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
        _isFiltered = false;
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        _isFiltered = false;
    }

    @Override
    public void caseAProgramPou(AProgramPou node) {
        _isFiltered = false;
    }

    /**
     * Unlike the other callers, this handler assigns the return value of setFilterIfNoError to the
     * flag. The result is true when the element carries an ERROR-severity error (or, for a
     * variable node, has a null type) and false otherwise, independent of the flag's earlier
     * value.
     */
    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        _isFiltered = setFilterIfNoError(node);
    }  

    /**
     * Returns true, and sets the flag, when the node has an error of severity ERROR, or when a
     * PVariable or PExternalVariable has a null type after one array level is unwrapped. Otherwise
     * it returns false and leaves the flag as it was; it never assigns false. Callers use the
     * return value to skip their own further tests once the node is already marked.
     */
    private boolean setFilterIfNoError(TextNode node) {
        // The error test runs first, so a node with an ERROR-severity error is marked without its
        // type being looked at. Which errors count as belonging to this node is decided inside
        // Utilities.
        if(Utilities.containsErrorOfSeverityThisNodeOnly(node, Severity.ERROR)){
            _isFiltered = true;
            return true;
        }else if(node instanceof PVariable || node instanceof PExternalVariable){
            // Both node families offer getType but are handled as separate types here, so the
            // conditional casts to whichever one the node is and reads the type through it.
            IType type = (node instanceof PVariable) ? ((PVariable)node).getType() : ((PExternalVariable)node).getType();
            // Only one array level is unwrapped. For ARRAY OF INT the element type replaces the
            // array. For ARRAY OF ARRAY OF INT the result is the inner array type, which is
            // non-null, so the null test below passes whatever the innermost element type is.
            if(type instanceof AArrayType){
                type = ((AArrayType)type).getType();
            }
            // A null type here means either the declaration itself has no type or its array has no
            // element type. Both cases mark the node.
            if(type == null){
                _isFiltered = true;
                return true;                
            }
        }
        // A node that is neither a PVariable nor a PExternalVariable reaches this line whenever
        // the error test fails, so for those nodes only the error test decides.
        return false;
    }

    /**
     * Enumerated type declarations are always marked, with no error or content check. The
     * subrange, structure, string and wide-string type handlers below follow the same rule.
     */
    @Override
    public void caseAEnumeratedType(AEnumeratedType node) {
        _isFiltered = true;
    }

    @Override
    public void caseASubrangeType(ASubrangeType node) {
        _isFiltered = true;
    }

    /**
     * Uses the same one-level unwrap as setFilterIfNoError, but does not check for errors, and it
     * also lowers the flag when a type is found. ARRAY OF INT gives INT, so the flag becomes
     * false; an array whose getType is null gives true.
     */
    @Override
    public void caseAArrayType(AArrayType node) {
        IType type = node.getType();
        if(type instanceof AArrayType){
            type = ((AArrayType)type).getType();
        }
        if(type == null){
            _isFiltered = true;
        }else{
            _isFiltered = false;
        }
    }

    /**
     * Structure types are always marked, even when their members would pass every other test.
     */
    @Override
    public void caseAStructureType(AStructureType node) {
        _isFiltered = true;
    }

    /**
     * STRING type declarations are always marked. STRING variables, by contrast, go through
     * checkVariableFiltered and are marked only on error, null type or IN_OUT/TEMP context.
     */
    @Override
    public void caseAStringType(AStringType node) {
        _isFiltered = true;
    }

    @Override
    public void caseAWideStringType(AWideStringType node) {
        _isFiltered = true;
    }

    /**
     * The shared test for plain variables, in two steps. First, the error and null-type test. Only
     * if that test does not mark the variable, a new VarContextGetter is applied to the variable's
     * parent, and the variable is marked when the reported context is IN_OUT_VAR or TEMP_VAR. Any
     * other context leaves the flag unchanged.
     */
    private void checkVariableFiltered(PVariable var) {
        if(!setFilterIfNoError(var)){
            // A new getter is created on each call, so no context left over from an earlier
            // variable can affect this one.
            VarContextGetter getter = new VarContextGetter();
            // The getter is applied to the parent rather than the variable itself, and its
            // getVariableContext result is what decides the context.
            var.parent().apply(getter);
            // equals is called on the getter's result, so the getter must report a non-null
            // context here. For a TEMP variable the second comparison matches and the flag is set.
            // For other contexts, such as a plain input variable, neither comparison matches and
            // nothing is written.
            if(getter.getVariableContext().equals(VariableContext.IN_OUT_VAR) || getter.getVariableContext().equals(VariableContext.TEMP_VAR)){
                _isFiltered = true;
            }
        }
    }

    /**
     * BOOL variables use the shared plain-variable test, as do the integer, bit-string, real,
     * fixed, edge, array, subrange, enum, string and wide-string variables below.
     */
    @Override
    public void caseABoolVariable(ABoolVariable node) {
       checkVariableFiltered(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node) {
        checkVariableFiltered(node);
    }

    /**
     * Array variables also pass through setFilterIfNoError's one-level unwrap, so an array whose
     * element type is null is marked before the context lookup runs.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAREdgeVariable(AREdgeVariable node) {
        checkVariableFiltered(node);   
    }

    @Override
    public void caseALintVariable(ALintVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable node) {
        checkVariableFiltered(node);
    }

    /**
     * TIME variables are always marked, with no error, type or context check. TOD, DATE and
     * DATE_AND_TIME variables, and their safe and external forms, follow the same rule.
     */
    @Override
    public void caseATimeVariable(ATimeVariable node) {
        _isFiltered = true;
    }

    @Override
    public void caseATodVariable(ATodVariable node) {
        _isFiltered = true;
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseAUintVariable(AUintVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node) {
        checkVariableFiltered(node);
    }

    /**
     * DATE_AND_TIME variables are marked outright, like the other date and time kinds.
     */
    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
        _isFiltered = true;
        
    }

    @Override
    public void caseADateVariable(ADateVariable node) {
        _isFiltered = true;
    }

    @Override
    public void caseADintVariable(ADintVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASintVariable(ASintVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node) {
        checkVariableFiltered(node);
    }

    /**
     * A user-defined variable is marked on error or null type. It is also marked when its type is
     * non-null and that type's getNode is a function block POU, so function block instances are
     * marked. There is no IN_OUT or TEMP check here. For example, a TEMP variable of a structure
     * type with no errors leaves the flag as it was.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node) {
        // The short-circuit order matters: getType is checked for null before getNode is called,
        // and getNode is checked for null before the instanceof test. If setFilterIfNoError has
        // already marked the node, none of the rest runs.
        if(!setFilterIfNoError(node) && node.getType() != null && node.getType().getNode() != null && node.getType().getNode() instanceof AFunctionblockPou){
            _isFiltered = true;
        }
    }

    @Override
    public void caseALrealVariable(ALrealVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseAFixedVariable(AFixedVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseALfixedVariable(ALfixedVariable node) {
        checkVariableFiltered(node);
    }

    /**
     * FIXED external variables use the external test, which checks only for errors and a null
     * type.
     */
    @Override
    public void caseAFixedExternalVariable(AFixedExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseASafeFixedVariable(ASafeFixedVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node) {        
        checkExternalVariable(node);
    }

    /**
     * External variables get only the error and null-type test. There is no block-context lookup,
     * so an external variable is never marked because of the block it is declared in. The return
     * value is not needed, because nothing follows the test.
     */
    private void checkExternalVariable(PExternalVariable node) {
        setFilterIfNoError(node);
    }

    /**
     * Subrange and enum externals go through the same external test as the elementary externals;
     * the subrange and enumerated type declarations themselves are always marked.
     */
    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node) {
        checkExternalVariable(node);
        
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable node) {
        checkExternalVariable(node); 
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node) {
        checkExternalVariable(node);                
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node) {
        checkExternalVariable(node);                
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node) {
        checkExternalVariable(node);                
    }

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node) {
        checkExternalVariable(node);                
    }

    /**
     * TOD external variables are always marked, matching the plain TOD variable case.
     */
    @Override
    public void caseATodExternalVariable(ATodExternalVariable node) {
        _isFiltered = true;                
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node) {
        checkExternalVariable(node);                       
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node) {
        checkExternalVariable(node);                        
    }

    /**
     * DATE external variables are always marked, without the error or type test.
     */
    @Override
    public void caseADateExternalVariable(ADateExternalVariable node) {
        _isFiltered = true;                       
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
        _isFiltered = true;                        
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node) {
        checkExternalVariable(node);                        
    }

    /**
     * TIME external variables are always marked.
     */
    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node) {
        _isFiltered = true;               
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node) {
        checkExternalVariable(node);                         
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node) {
        checkExternalVariable(node);                      
    }

    /**
     * Mirrors the user-defined variable case: marked on error or null type, or when the type's
     * node is a function block POU. As with the other external variables, there is no
     * block-context check.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
        if(!setFilterIfNoError(node) && node.getType() != null && node.getType().getNode() != null && node.getType().getNode() instanceof AFunctionblockPou){
            _isFiltered = true;
        }              
    }
    
    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
        checkExternalVariable(node);                      
    }
    
    /**
     * Two checks, in order. First, a null type after the one-level array unwrap marks the node and
     * returns before any error check. Otherwise the node is marked on error, or when
     * node.getType() resolves to a function block POU. Neither step ever lowers the flag.
     */
    @Override
    public void caseAUserType(AUserType node) {
        IType type = node.getType();
        if(type instanceof AArrayType){
            type = ((AArrayType)type).getType();
        }
        // An array type whose getType is null counts as missing here, just as a user type with no
        // type at all does.
        if(type == null){
            _isFiltered = true;
            return;
        }
        // The function-block test reads node.getType() itself, not the element type unwrapped
        // above. For a user type whose type is an array, getNode is taken from the array type, not
        // from its element.
        if(!setFilterIfNoError(node) && node.getType() != null && node.getType().getNode() != null && node.getType().getNode() instanceof AFunctionblockPou){
            _isFiltered = true;            
            return;
        }
    }

    /**
     * Safe variants follow the same split as the plain ones: safe elementary and edge variables
     * use the plain-variable test, and safe externals use the external test.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node) {
        checkVariableFiltered(node);
    }

    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
        checkExternalVariable(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node) {
        checkVariableFiltered(node);
    }

    /**
     * Safe date, date-and-time, time and TOD nodes, both plain and external, are always marked,
     * like their non-safe counterparts.
     */
    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node) {
        checkVariableFiltered(node);        
    }

    /**
     * Safe edge variables get the full plain-variable test, including the IN_OUT/TEMP context
     * lookup.
     */
    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node) {
        checkVariableFiltered(node);        
    }

    /**
     * Safe TIME externals are marked outright; no error or type test runs.
     */
    @Override
    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
        _isFiltered = true;        
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node) {
        _isFiltered = true;        
    }

    /**
     * Safe UDINT external variables use the external test only, with no context lookup.
     */
    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
        checkExternalVariable(node);        
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node) {
        checkVariableFiltered(node);        
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
        checkExternalVariable(node);        
    }

    /**
     * BOOL simple types go through processSimpleType, as do the integer, bit-string and real
     * simple types and their safe forms below.
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node) {
        this.processSimpleType(node);        
    }

    /**
     * Marks a simple type node through setFilterIfNoError when it carries an ERROR-severity error
     * or fails that method's type test. It never lowers the flag, and the return value is not
     * used.
     */
    private void processSimpleType(PSimpleType node) {
        setFilterIfNoError(node);
    }

    @Override
    public void caseAIntSimpleType(AIntSimpleType node) {
        this.processSimpleType(node);        
    }

    @Override
    public void caseAByteSimpleType(AByteSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASintSimpleType(ASintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node) {
        this.processSimpleType(node);      
    }

    /**
     * DATE simple types are always marked, whether or not they carry errors; the date-and-time,
     * time-of-day and time simple types below behave the same way.
     */
    @Override
    public void caseADateSimpleType(ADateSimpleType node) {
        _isFiltered = true;
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseARealSimpleType(ARealSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
        _isFiltered = true;
    }

    /**
     * TIME_OF_DAY simple types are marked outright.
     */
    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
       _isFiltered = true;      
    }

    @Override
    public void caseATimeSimpleType(ATimeSimpleType node) {
        _isFiltered = true;
    }


    /**
     * Safe simple types mirror the plain ones: numeric and bit-string kinds use processSimpleType,
     * and date and time kinds are always marked.
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
        this.processSimpleType(node);      
    }

    /**
     * Safe DATE simple types are always marked, matching the plain DATE simple type.
     */
    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
        _isFiltered = true;
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
        this.processSimpleType(node);      
    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
        _isFiltered = true;
    }

    /**
     * Safe TIME_OF_DAY simple types are always marked.
     */
    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
       _isFiltered = true;      
    }

    /**
     * Safe TIME simple types are always marked; this is the last date or time kind that the class
     * marks unconditionally.
     */
    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
        _isFiltered = true;
    }

}
