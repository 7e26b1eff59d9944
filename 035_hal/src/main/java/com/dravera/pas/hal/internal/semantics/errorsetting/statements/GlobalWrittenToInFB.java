/*
 * Flags writes to variables whose declaration role is `EXTERNAL_VAR` when those writes happen
 * inside function block POUs. `setErrorsFromCollection` walks each changed variable reference up
 * to its enclosing IL operation, ST statement or LD node. When the containing POU is a function
 * block, it replays this visitor on that node once. The case methods pick out write targets:
 * assignment targets, output parameter mappings, IL store/set/reset operands, variables passed to
 * in-out parameters, LD coils and SFC variable actions. Each target goes through
 * `checkIfVariableCanbeModified`, which always clears the old error and adds a new one only for an
 * external variable. Function elements, program POUs and declaration sections have empty cases, so
 * the visit does not descend into them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GlobalWrittenToInFB extends ErrorSetter
{

    public GlobalWrittenToInFB(AstController ast)
    {
        super(ast);
    }    

    @Override
    public void setErrorsFromCollection()
    {
        // Several changed references can sit in one statement; the set makes that statement be
        // visited only once, e.g. two changed refs in one assignment lead to a single `apply`.
        Set<TextNode> visitedNodes = new HashSet<TextNode>();
        
        for(PVariableReference node : _astCtrler.getDecorationManager().getChangedVarRefs())
        {
            // This is null when the reference is not under such a node; those references are
            // skipped.
            TextNode relevantNode = Utilities.reverseUpToILOperationSTStatementORPLDNode(node);
            if(relevantNode!= null && !visitedNodes.contains(relevantNode))
            {
                // Only references inside function block POUs are checked, so references elsewhere
                // neither gain nor lose this error here.
                if(Utilities.getContainingPOU(node) instanceof AFunctionblockPou)
                {
                    // Applying this visitor dispatches to the case methods below for every write
                    // target found in the node.
                    relevantNode.apply(this);
                    visitedNodes.add(relevantNode);
                }                    
            }
        }
        visitedNodes.clear();            
    }
    
    @Override
    public void caseAAssignmentStatement(AAssignmentStatement node)
    {
        // The base case runs first; after it, the assignment's target variable, the one being
        // written, is checked.
        super.caseAAssignmentStatement(node);
        // An assignment without a target reference has nothing to check.
        if(node.getVariableReference()!= null)
        {
            checkIfVariableCanbeModified(node.getVariableReference());
        }
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node)
    {
        if(node.getValue()!= null)
        {
            PVariableReference vr = null;
            
            //remove WrittenToInFB errors if applicable
            if(node.getValue() instanceof AVariableExpression)
            {
                // The value is passed as an input here, so any earlier written-to error on it is
                // cleared before the parameter kind is known.
                vr = ((AVariableExpression)node.getValue()).getVariableReference();
                if(vr!= null)
                    removeError(vr, ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
            }
            
            //get the context of the passed parameter            
            //it needs to be propagated back in this case
            if(node.getPouParameterVarDecl()!= null)
            {
                // The formal parameter's role is read by applying `VarContextGetter` to the parent
                // of its declaration.
                VarContextGetter getter = new VarContextGetter();
                node.getPouParameterVarDecl().parent().apply(getter);                
                
                //check if a global variable has been passed to an in-out parameter
                if(node.getValue() instanceof AVariableExpression)                                    
                {
                    // A callee can write an in-out parameter, so a global passed to one counts as
                    // written. A plain input keeps the error removed above.
                    if(vr!= null && getter.getVariableContext()!= null && getter.getVariableContext().equals(VariableContext.IN_OUT_VAR))
                    {
                        //check if this global was written to
                        checkIfVariableCanbeModified(vr);   
                    }                    
                }
            }
        }    
    }

    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node)
    {
        //it needs to be handled in this move, no need to check context
        //for example, output parameter can only be mapped to out
        //or in-out
        checkIfVariableCanbeModified(node.getValue());
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        // Inverted output mappings are write targets just like plain output mappings and are
        // checked the same way.
        checkIfVariableCanbeModified(node.getValue());
    }

    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node)
    {
        // Store, store-not, set and reset all write their operand; `checkOperand` looks only at
        // variable operands.
        if(node.getOperand()!= null)
            checkOperand(node.getOperand());
    }

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node)
    {
        if(node.getOperand()!= null)
            checkOperand(node.getOperand());
    }
    
    @Override
    public void caseASetIlOperation(ASetIlOperation node)
    {
        if(node.getOperand()!= null)
            checkOperand(node.getOperand());
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node)
    {
        if(node.getOperand()!= null)
            checkOperand(node.getOperand());
    }

    @Override
    public void caseAOutputIlParam(AOutputIlParam node)
    {
        
        if(node.getValue()!= null)
        {
            //it needs to be handled in this move, no need to check context
            //for example, output parameter can only be mapped to out
            //or in-out
            checkIfVariableCanbeModified(node.getValue());
        }
    }    

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node)
    {
        if(node.getValue()!= null)
        {
            //it needs to be handled in this move, no need to check context
            //for example, output parameter can only be mapped to out
            //or in-out
            checkIfVariableCanbeModified(node.getValue());
        }
    }  

    /**
     * IL counterpart of `caseAInputParamAssignment`. It first clears the error on a variable
     * operand, then rechecks it only when the formal parameter is in-out.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node)
    {
        //remove WrittenToInFB errors if applicable
        if(node.getOperand()!= null && node.getOperand() instanceof AVariableOperand)
            removeError(((AVariableOperand)node.getOperand()).getVariableReference(), ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
        
        //get the context of the passed parameter
        if(node.getPouParameterVarDecl()!= null)
        {
            //we need to handle the case when a global is written to in-fb as input parameter
            if(node.getOperand()!= null && node.getOperand() instanceof AVariableOperand)                                    
            {
                AVariableOperand vo = (AVariableOperand)node.getOperand();
                VarContextGetter getter = new VarContextGetter();
                node.getPouParameterVarDecl().parent().apply(getter);                   
                // A null context, or any context other than in-out, leaves the operand without the
                // error.
                if(getter.getVariableContext()!= null && getter.getVariableContext().equals(VariableContext.IN_OUT_VAR))
                {
                    checkIfVariableCanbeModified(vo.getVariableReference());   
                }                                
            }    
        }            
    }

    /**
     * The empty body stops the visit here, so writes inside function elements never get this error
     * from this class.
     */
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        //do not check functions
        //normally functions should not modify globals but they can...
    }
    
    /**
     * The empty body likewise keeps the visitor out of program POUs.
     */
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        //do not check program pous
        //programs can modify globals...all the time they do
    }
    
    //LD   
    public void caseANCoilLDNode(ANCoilLDNode node)
    {
        // For each coil kind, only an operand idable carries a written variable; other idable
        // kinds are ignored without an error.
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
    {
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseACoilLDNode(ACoilLDNode node)
    {
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseASCoilLDNode(ASCoilLDNode node)
    {
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseARSCoilLDNode(ARSCoilLDNode node)
    {
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
    {
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
    {
        if(node.getIdable() instanceof AOperandIdable)
        {
            AOperandIdable idable = (AOperandIdable)node.getIdable();
            POperand op = idable.getOperand();
            if(op!= null)
            {
                checkOperand(op);
            }
        }
    }
    
    public void caseAVariableSfcAction(AVariableSfcAction node)
    {
        // Unlike the coil cases, the idable is cast without a type check, so it must be an
        // `AOperandIdable` here.
        POperand op = ((AOperandIdable) node.getIdable()).getOperand();
        if(op!= null)
        {
            checkOperand(op);
        }
    }
    
    //checks if the VariableReference modifies a global or not
    private void checkIfVariableCanbeModified(PVariableReference node)
    {
        //remove the current error and check again
        removeError(node, ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB);
        
        //get context of the assigned variable
        VariableRefDeclWithRoleVisitor vcontextgetter = new VariableRefDeclWithRoleVisitor();
        // `VariableRefDeclWithRoleVisitor` resolves the reference to its declaration and records
        // the role it was declared with.
        node.apply(vcontextgetter);
        // With no resolved context, no error is added; the stale one was already removed above, so
        // the reference ends up clean.
        if(vcontextgetter.getVarContext()!= null)
        {
            // Only the `EXTERNAL_VAR` role raises the error; locals, inputs, outputs and in-outs
            // written inside the block do not.
            if(vcontextgetter.getVarContext().equals(VariableContext.EXTERNAL_VAR))
                createGlobalVarWrittenToError(node);
        }
    }
    
    private void checkOperand(POperand pOperand)
    {
        if(pOperand instanceof AVariableOperand)
        {
            // Constants and other non-variable operands cannot be written targets and are ignored.
            AVariableOperand theOp = (AVariableOperand) pOperand;
            checkIfVariableCanbeModified(theOp.getVariableReference());
        }
    }
    
    private void createGlobalVarWrittenToError(PVariableReference node)
    {
        // The message gets two parameters in order: the global's name, then the name of the
        // containing element.
        ArrayList<String> parameters = new ArrayList<String>();
        
        //parameter for the name of the global var
        VariableReferenceNameGetter vrnget = new VariableReferenceNameGetter();
        node.apply(vrnget);
        // `VariableReferenceNameGetter` supplies the name token of the referenced variable, giving
        // the first parameter.
        parameters.add(vrnget.getName().getText());
        
        //parameter for the name of the function block on which the global has been written to
        //could not find a way to make sure that write access to the global was made on the function block (and not
        //one of the parameters)
        parameters.add(Utilities.getContainingPElemName(node));
        
        // Typed as `TextError` so both branches feed the same severity step and `addError` call.
        TextError newerror;
        if(Utilities.isGraphLanguage(node))
        {
            // In graphical languages the error is keyed by the id of the enclosing idable node
            // rather than by text position alone.
            PIdable result = Utilities.ReverseUpToPIdableLDNode(node);
            newerror = new IdableTextError(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB, parameters, result.getNodeId().getText());
            // Only inside an SFC node or parameter does the graphical error also get a text
            // position, set at the reference.
            if(Utilities.ReverseUpToPSfcNodeOrParameter(node)!=null)
            {              
                newerror.setPosition(Utilities.createTextPositionFromNode(node));
            }
        }
        else
        {   
            TextPosition localization = Utilities.createTextPositionFromNode(node);
            newerror = new TextError(ErrorCodes.CRULE_GLOBAL_WRITTEN_TO_IN_FB, parameters, localization);
        }
        
        //set severity if needed
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.GlobalWrittenToInFB, newerror);  
        
        // The error is attached after its severity is set, so it is stored with the severity
        // already applied.
        node.addError(newerror);
    }
        
    // we do not care about them:    
    public void caseAVarSection(AVarSection node)
    {}
    
    /**
     * Empty like the other declaration cases, so nothing inside global variable sections is
     * visited or checked.
     */
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {}
    
    /**
     * Type sections are skipped the same way.
     */
    public void caseATypeSection(ATypeSection node)
    {}    

    /**
     * Unrecognised sections are skipped so their contents never reach the write checks.
     */
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {}

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {}
}
