/*
 * Visits the default-assignment nodes of one user-defined variable or type declaration and checks
 * the initial value against the type the alias resolves to. Each constructor runs a
 * UserDefinedResolver over the declared type once and keeps its elementary type and aggregate
 * kind; the case methods then compare those with the shape of the assignment. Array, simple and
 * struct initialisers are handled separately, and every problem found is reported through the
 * owning IncompatibleTypeInInit, which also supplies the AST controller, the error list and the
 * type checker.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * This class checks user defined initial value
 */
class UserDefinedInitChecker extends DepthFirstAdapter
{
    /**
     * Package-visible owner that supplies the AST controller, error list and type checker and
     * receives every reported error.
     */
    final IncompatibleTypeInInit _owner;
    /**
     * Null when the resolved type has no elementary type; the simple and array value checks are
     * then skipped.
     */
    private IType _user_type;
    private CompositeTypeConstants _aggregateType = null;

    private final String _aliasName;

    public UserDefinedInitChecker(IncompatibleTypeInInit i_owner, AUserDefinedVariable i_userDNode)
    {
        _owner = i_owner;
        _aliasName = i_userDNode.getUserType().getName().getText();
        UserDefinedResolver resolver = new UserDefinedResolver(i_owner._astCtrler);
        i_userDNode.getType().recogniseType(resolver);
        _aggregateType = resolver.getAggregateTypeName();
        if (resolver.getElementaryIType() != null)
            _user_type = resolver.getElementaryIType();
    }

    public UserDefinedInitChecker(IncompatibleTypeInInit i_owner, AUserType i_userType)
    {
        _owner = i_owner;
        _aliasName = i_userType.getUserType().getName().getText();
        UserDefinedResolver resolver = new UserDefinedResolver(i_owner._astCtrler);
        i_userType.getType().recogniseType(resolver);
        // Unlike the variable constructor, the aggregate kind is only kept when an elementary type
        // resolved; otherwise both stay null, so an array initialiser is reported as an aggregate
        // error and a struct initialiser is not.
        if (resolver.getElementaryIType() != null)
        {
            _user_type = resolver.getElementaryIType();
            _aggregateType = resolver.getAggregateTypeName();
        }
    }

    public void caseAArrayDefaultAssignment(AArrayDefaultAssignment i_node)
    {
        // A null aggregate kind counts as not being an array.
        if (_aggregateType == null || !_aggregateType.equals(CompositeTypeConstants.ARRAY))
        {
            _owner.createErrorAggregateInitArray(i_node, _aliasName);
        }
        else
        {
            if (_user_type != null)
            {
                ArrayInitValueVisitor initCheckValues = new ArrayInitValueVisitor(_owner, _user_type);
                // An array initialiser with no element list is not checked.
                if(i_node.getArrayInitElem() != null)
                {
                    _owner.checkInitialValues(i_node.getArrayInitElem(),
                            _user_type,
                            _user_type.getTypeName(),
                            initCheckValues);
                }
            }
        }
    }

    public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment i_node)
    {
        if (_user_type != null)
        {
            if (i_node.getConstant().getType() != null)
            {
                // The constant's earlier error is removed before re-checking, so a value that now
                // converts keeps no stale error.
                IncompatibleTypeInInit.removeError(i_node.getConstant(), _owner._errors);

                IType cstType = i_node.getConstant().getType();
                TypeConvertableStatus status = _owner._typeChecker.isTypeConvertable(cstType, _user_type);
                _owner.analyseConvertionResult(status,
                                                i_node,
                                                i_node.getConstant(),
                                                _user_type.getTypeName(),
                                                cstType.getTypeName());
            }
        }
    }

    @Override
    public void caseAStructDefaultAssignment(AStructDefaultAssignment i_node)
    {
        if (_aggregateType != null)
        {
            // Struct initialisers are accepted for structure, function block and undefined kinds;
            // for example an alias resolving to ARRAY given a struct initialiser is reported.
            if (!_aggregateType.equals(CompositeTypeConstants.STRUCTURE) &&
                    !_aggregateType.equals(CompositeTypeConstants.FUNCTION_BLOCK) &&
                    !_aggregateType.equals(CompositeTypeConstants.UNDEFINED))
            {
                _owner.createErrorAggregateInitStruct(i_node, i_node, _aliasName);
            }
        }
    }
}
