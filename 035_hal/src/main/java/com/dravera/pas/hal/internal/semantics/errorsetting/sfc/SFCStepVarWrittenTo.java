/*
 * Reports writes to SFC step variables during a visitor pass over SFC diagram bodies. On entering
 * a body it loads that body's step variables and step names and flags step variables declared with
 * an initial value. It then walks the body, and each write whose target resolves to a step
 * variable gets SFC_STEP_VAR_WRITTEN_TO. Writes are assignments, output bindings, in-out input
 * bindings and boolean sub-variable actions. setErrorsFromCollection repeats the check for
 * statements holding changed references, reloading the owning body's step variables first. The
 * shared step-variable list must be loaded before any check reads it, and functions, declarations
 * and ST, LD and IL bodies are not visited.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.SFCStepNamesGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.astvisitors.sfc.SFCValidStepPVariableGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SFCStepVarWrittenTo extends ErrorSetter {


    /**
     * Step variable declarations of the SFC body being checked; null until caseASfcDiagramBody or
     * setErrorsFromCollection loads it, and replaced for each new body.
     */
    private List<PVariable> _validStepVars = null;
    /**
     * Step names found in the current body; loaded only in caseASfcDiagramBody and compared
     * against upper-cased variable names.
     */
    private List<String> _validStepNames = null;

    public SFCStepVarWrittenTo(AstController ctrler)
    {
        super(ctrler);
    }

    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node) {
        
        // Get the list of valid step variables in this Pou
        _validStepVars = getValidStepVarsForPou(node);

        //Get the list of valid step names (i.e Step elements that are in this SFC body)
        SFCStepNamesGetter astvisitor = new SFCStepNamesGetter();
        node.apply(astvisitor);
        _validStepNames = astvisitor.getAllStepNames();

        for (PVariable var : _validStepVars)
        {
            // Every step variable is cast to AUserDefinedVariable; an initialiser is reported only
            // for declared names that match a step in this body.
            if(((AUserDefinedVariable)var).getInitialValue() != null)
            {
                //Step variable is initialised with a value
                this.createStepVarInialisedWithValueError(var);
            }

        }

        // Children are traversed only after both lists are set, so the write checks below read
        // this body's step variables rather than a previous body's list or null.
        super.caseASfcDiagramBody(node);
    }

    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node) {
        // Children are visited first, then the assignment target is tested; a null target is
        // skipped.
        super.caseAAssignmentStatement(node);

        if(node.getVariableReference() != null)
        {
            this.setErrorIfStepVariable(node.getVariableReference());
        }

    }

    /**
     * Output bindings write into the bound reference, so it is checked directly; super is not
     * called, so nothing beneath the binding is visited.
     */
    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
        this.setErrorIfStepVariable(node.getValue());
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
        this.setErrorIfStepVariable(node.getValue());
    }

    //Sub variable references of boolean type used as SFC action variables
    public void caseAVariableSfcAction(AVariableSfcAction node) {
        // Only the path idable, operand, variable operand, sub-variable reference is examined; a
        // plain variable reference used as an action is not flagged by this handler.
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable operand = (AOperandIdable)node.getIdable();

            if(operand.getOperand() instanceof AVariableOperand)
            {
                AVariableOperand varoperand = (AVariableOperand)operand.getOperand();

                if(varoperand.getVariableReference() instanceof ASubVariableReference)
                {
                    // The type is resolved with the controller the operand belongs to, then
                    // reduced to its elementary type so a user-defined type is judged by what it
                    // resolves to; a null type leaves the action unflagged.
                    OperandTypeGetter typeGetter = new OperandTypeGetter(varoperand.getAstControllerFor());
                    varoperand.apply(typeGetter);

                    IType iType = typeGetter.getType();
                    if(iType != null)
                    {
                        //Get the type
                        UserDefinedResolver userDefinedResolver = new UserDefinedResolver();
                        iType.recogniseType(userDefinedResolver);

                        IType elementsType = userDefinedResolver.getElementaryIType();

                        if (TypeRoleChecker.getInstance().isBool(elementsType))
                        {
                            this.setErrorIfStepVariable(varoperand.getVariableReference());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        if (node.getValue() != null) {
            // Earlier SFC_STEP_VAR_WRITTEN_TO errors on the value and its reference are cleared
            // first, so a binding that is no longer in-out loses an error set by a previous pass.
            removeError(node.getValue(), ErrorCodes.SFC_STEP_VAR_WRITTEN_TO);

            PVariableReference varRef = null;
            if (node.getValue() instanceof AVariableExpression) {
                varRef = ((AVariableExpression) node.getValue()).getVariableReference();
                if (varRef != null) {
                    removeError(varRef, ErrorCodes.SFC_STEP_VAR_WRITTEN_TO);
                }
            }

            VarContextGetter vEntryGetter = new VarContextGetter();
            //If an input is a reference it could be either a var_in_out or a var_input
            if (node.getPouParameterVarDecl() != null) {
                // The context comes from the parent of the parameter's declaration; only
                // IN_OUT_VAR counts as a write, since an ordinary input only reads the bound
                // value.
                node.getPouParameterVarDecl().parent().apply(vEntryGetter);
                if (node.getValue() instanceof AVariableExpression && varRef != null) {
                    VariableContext variableContext = vEntryGetter.getVariableContext();
                    if (variableContext != null
                            && variableContext.equals(VariableContext.IN_OUT_VAR)){
                        //is an in inout var - so written to
                        this.setErrorIfStepVariable(varRef);
                    }
                }
            }
        }
    }

    /**
     * A sub-variable reference is resolved one level to the declaration of the reference it is
     * taken from, so writing a member of a step variable is reported like writing the variable
     * itself.
     */
    private void setErrorIfStepVariable(PVariableReference varRef)
    {
        PVariable varDecl = null;

        if(varRef instanceof ASubVariableReference)
        {
            ASubVariableReference subVar = (ASubVariableReference)varRef;
            PVariableReference pvarRef = subVar.getVariableReference();
            varDecl = pvarRef.getVariable();
        }
        else {
            varDecl = varRef.getVariable();
        }

        // Matching uses List.contains on declaration nodes, so only declarations in the current
        // body's list count.
        if (_validStepVars.contains(varDecl)) {
            //Is a step variable in the current valid steps
            this.setSfcDataTypeWrittenError(varRef);
        }
    }

    /**
     * The referenced name is the error's only property. The error is attached only when the
     * reference is in a graphical language, using the node id of the enclosing LD idable node;
     * otherwise nothing is recorded.
     */
    private void setSfcDataTypeWrittenError(PVariableReference varRef)
    {
        List<String> props = new ArrayList<String>();

        VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
        varRef.apply(nameGetter);

        //GetVarName
        props.add(nameGetter.getName().getText());

        if (Utilities.isGraphLanguage(varRef))
        {
            PIdable elem = Utilities.ReverseUpToPIdableLDNode(varRef);
            TextPosition textPos = Utilities.createTextPositionFromNode(varRef);
            varRef.addError(new IdableTextError(ErrorCodes.SFC_STEP_VAR_WRITTEN_TO, props, textPos, elem.getNodeId().getText()));
        }
    }

    private void createStepVarInialisedWithValueError(PVariable varDecl)
    {
        for (TTkIdentifier varName : varDecl.getVarNames())
        {
            // The declared name is upper-cased before lookup, so a variable declared as step1
            // matches a listed step STEP1; each matching name in a multi-name declaration gets its
            // own error positioned on that name.
            if(_validStepNames.contains(varName.getText().toUpperCase()))
            {
                List<String> props = new ArrayList<String>();
                props.add(varName.getText());

                TextPosition textPos = Utilities.createTextPositionFromNode(varName);
                varDecl.addError(new TextError(ErrorCodes.SFC_STEP_VAR_WRITTEN_TO,props, textPos));
            }
        }
    }

    /**
     * Rechecks after edits, limited to changed variable references that lie inside an SFC node or
     * parameter.
     */
    @Override
    public void setErrorsFromCollection() {
        // Need to apply the visitor on the nodes with changed varRefs
        Set<TextNode> nodes = new HashSet<>();

        for (PVariableReference var : _astCtrler.getDecorationManager().getChangedVarRefs()) {
            // Each changed reference is lifted to its IL operation, ST statement or LD node;
            // references outside these are ignored.
            TextNode elem = Utilities.reverseUpToILOperationSTStatementORPLDNode(var);
            if (elem != null)
            {
                TextNode sfcElem = Utilities.ReverseUpToPSfcNodeOrParameter(elem);
                if (sfcElem != null) {

                    // The SFC element's parent is cast to ASfcDiagramBody and its step variables
                    // reloaded for every reference, because changed references can belong to
                    // different bodies.
                    _validStepVars = getValidStepVarsForPou((ASfcDiagramBody)sfcElem.parent());

                    // The set keeps an element from being visited twice when it holds several
                    // changed references.
                    if (!nodes.contains(elem)) {
                        elem.apply(this);
                        nodes.add(elem);
                    }
                }
            }
        }
        nodes.clear();
    }

    /**
     * Returns the step variables SFCValidStepPVariableGetter finds within the given body; called
     * on each full visit and once per relevant changed reference.
     */
    private List<PVariable> getValidStepVarsForPou(ASfcDiagramBody node)
    {
        //Get all the steps Variables in this SFC Body
        SFCValidStepPVariableGetter astVisitor = new SFCValidStepPVariableGetter();
        node.apply(astVisitor);

        return astVisitor.getAllValidStepVars();
    }

    /**
     * This and the following empty overrides stop traversal into functions, global declarations,
     * types, ST, LD and IL bodies, variable sections and unrecognised code, so a full pass checks
     * only SFC bodies.
     */
    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        // disabled
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // disabled
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        // disabled
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node) {
        // disabled
    }


    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        // disabled
    }



    public void caseAIlInstructionsBody(AIlInstructionsBody node) {
        // disabled
    }

    @Override
    public void caseAVarSection(AVarSection node) {
        // disabled
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        // do nothing
    }
    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
        // do nothing
    }
}
