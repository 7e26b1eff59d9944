package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.IdableTextPositionGetter;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Class that all type checkers which checks whether a node is a boolean type, all extends.
 * This class is abstract and a abstract method called getErrorCode.
 */
public abstract class AssignmentIsBooleanTypeChecker extends ErrorSetter
{        
    private IdableTypeGetter _idTypeGetter = new IdableTypeGetter();
    private PrintableTypeNameGetter _ptg;
    private UserDefinedResolver _udtResolver;
    
    /**
     * Builds the per-instance type name getter and user type resolver from the same AST
     * controller; the type getter needs no controller and is created with the field.
     */
    public AssignmentIsBooleanTypeChecker(AstController i_astCtrler)
    {
        super(i_astCtrler);
        _ptg = new PrintableTypeNameGetter(i_astCtrler);
        _udtResolver = new UserDefinedResolver(i_astCtrler);
    }    
    
    //Member functions
    
    protected void postIterate()
    {
        // Clears the resolver and both getters after each iteration, so a type resolved in one
        // pass never leaks into the next one.
        super.postIterate();
        
        //Reset decorators.
        _udtResolver.resetValues();
        _ptg.reset();
        _idTypeGetter.reset();
    }
    
    /**
     * It process the PIdable node. 
     * If the node is boolean type, do nothing
     * else, add error to node.
     * @param i_node: idable node.
     */
    protected void processNode(PIdable i_node)
    {
        if(i_node != null)
        {
            IType type = getType(i_node);
            if(type != null)
            {
                IsBoolTypeAndCreateError(i_node, type, getErrorCode());
            }
        }
    }
    
    protected abstract ErrorCodes getErrorCode();
    

    /**
     * Get the correct type of the Node.
     * @param i_id: Node that should be checked for the correct type.
     * @return returns the correct type of the variable. Null will be returned if the ID could not be resolved.
     */
    protected IType getType(PIdable i_id)
    {
        // Both getters are reset before every lookup, because the same instances are shared across
        // all nodes this checker visits.
        _ptg.reset();
        _idTypeGetter.reset();
        i_id.apply(_idTypeGetter);
        return _idTypeGetter.getType();
    }
    
    /**
     * It is private member function which checks whether an id is bool type or not, 
     * if not, create add error for it. (Variable type shall be bool).
     * @param i_id: id that should be checked for variable type.
     * @param i_type: Type of that ID
     * @param i_errorCode: if types are differnet, which error should be created
     */
    private void IsBoolTypeAndCreateError(PIdable i_id, IType i_type, ErrorCodes i_errorCode)
    {
        // The resolver is shared, so it must be cleared before each resolve, or a previous node's
        // aggregate or elementary type would be read here.
        _udtResolver.resetValues();
        i_type.recogniseType(_udtResolver);
        IType eleIType = _udtResolver.getElementaryIType();
        IType aggrIType = _udtResolver.getAggregateType();

        //In aggregate error case, Printable type name getter should parse it and let it visit
        //it will use the resolved type names.
        if(aggrIType != null)
        {
            // A fresh getter is used here, so the shared _ptg keeps its own state and the message
            // shows the resolved type names.
            PrintableTypeNameGetter typeNameGetter = new PrintableTypeNameGetter(_astCtrler);
            aggrIType.recogniseType(typeNameGetter);
            createError(i_id, typeNameGetter.getPrintableTypeName(), i_errorCode);
        }
        else if(eleIType != null)
        {
            if(!TypeRoleChecker.getInstance().isBool(eleIType))
            {
                createError(i_id, eleIType.getTypeName(), i_errorCode);
            }
        } 
    }
    
    /**
     * create boolean error
     * @param i_Id
     * @param i_type
     * @param i_errorCode
     */
    private void createError(PIdable i_Id, String i_type, ErrorCodes i_errorCode)
    {
        ArrayList<String> args = new ArrayList<String>();
        args.add(i_type);
        // The error carries the code, the type name as its single argument and the node's id text.
        IdableTextError idableTextErr = new IdableTextError(
                    i_errorCode, 
        			args,
                    i_Id.getNodeId().getText());                    
        // A text position is attached only when the node sits under an SFC node or a parameter;
        // elsewhere the error has no position.
        if(Utilities.ReverseUpToPSfcNodeOrParameter(i_Id) != null)
        {
            IdableTextPositionGetter textPositionGetter = new IdableTextPositionGetter();
            i_Id.apply(textPositionGetter);
            idableTextErr.setPosition(textPositionGetter.getIdableContentPosition());
        }
        i_Id.addError(idableTextErr);
    }
    
    //IAstVisitor methods
    
    @Override
    public void caseATypeSection(ATypeSection i_node)
    {
        //no traversing, error will be created only for var refs
    }

    /**
     * Declarations, statement bodies, IL bodies and global sections are not traversed, so only
     * variable references reached through other cases are checked.
     */
    @Override
    public void caseAVarSection(AVarSection i_node)
    {
        //no traversing, error will be created only for var refs
    }

    @Override
    public void caseAStatementsBody(AStatementsBody i_node)
    {
        //no traversing
    }
    
    public void caseAIlInstructionsBody(AIlInstructionsBody i_node)
    {
        //No traversing, this type checker 
        //will not support il snippets;
    }
    
    public void caseAGlobalVarSection(AGlobalVarSection i_node)
    {
        //No traversing for global var sections
    }
}
