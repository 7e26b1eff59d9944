package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Retrieves the type of a variable reference. Note that in the case where the reference is an array reference then this will be element type of the array.
 * E.g variable x is declared as an ARRAY OF INT then if a reference to x[1] is passed then type returned will be INT.
 * 
 */
public class VariableRefTypeRetriever extends DepthFirstAdapter
{
    private IType _refType = null;
    private final IAstController _astController;
    private IType _arrayType;

    public VariableRefTypeRetriever(IAstController astController)
    {
        _astController = astController;
    }

    @Override
    public void caseAVariableReference(AVariableReference node)
    {
        // The first non-null source wins, checked in order: external variable, then local
        // variable, then struct element, then enumerated value. When none match, the previous type
        // is left unchanged.
        if (node.getExternalVariable() != null && node.getExternalVariable().getType() != null)
        {
            this._refType = node.getExternalVariable().getType();
        }
        else
        {
            if (node.getVariable() != null && node.getVariable().getType() != null)
            {
                this._refType = node.getVariable().getType();
            }
            else
            {
                if (node.getStructElemRef() != null && node.getStructElemRef().getType() != null)
                {
                    this._refType = node.getStructElemRef().getType();
                }
                else if (node.getEnumeratedValueRef() != null)
                {
                    this._refType = Utilities.getTypeForNonQualifiedEnumRef(node.getEnumeratedValueRef().getEnumValueDecl());
                }

            }
        }
    }

    @Override
    public void caseASubVariableReference(ASubVariableReference node)
    {
        if (node.getField() != null && node.getField().getType() != null)
        {
            this._refType = node.getField().getType();

            // A field of a user-defined type is resolved to the type it names, so callers see the
            // underlying type and not the alias.
            if (_refType instanceof AUserType)
            {
                UserDefinedResolver userResolver = new UserDefinedResolver(this._astController);
                node.getField().getType().recogniseType(userResolver);
                this._refType = userResolver.getNonElementaryType();
            }
        }
        else
        {
            // Used only when the field has no type, for example when the reference goes through a
            // variable of another POU.
            if (node.getForeignPouVar() != null && node.getForeignPouVar().getVariable() != null && node.getForeignPouVar().getVariable().getType() != null)
            {
                this._refType = node.getForeignPouVar().getVariable().getType();
            }
        }
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node)
    {
        // Skipped when a type is already set, so a retriever that is reused without reset() keeps
        // resolving the earlier type instead of this array's own.
        if (this._refType == null)
        {
            node.getVariableReference().apply(this);
        }
        /*
         * If a type has been found, keep it as the array type and resolve it
         * to the element type of the array.
         */
        UserDefinedResolver udt = new UserDefinedResolver(this._astController);
        if (this._refType != null)
        {
            // The declared array type is kept before it is replaced by its element type. For x
            // declared as ARRAY OF INT, getArrayType() gives the array type and getType() gives
            // INT.
            this._arrayType = this._refType;
            this._refType.recogniseType(udt);
            this._refType = udt.getNonElementaryType();
        }
    }

    @Override
    public void caseAParamVariableReference(AParamVariableReference node)
    {
        if (node.getVariable() != null && node.getVariable().getType() != null)
        {
            this._refType = node.getVariable().getType();
        }
    }

    /**
     * Declaration sections are not traversed, so that a variable reference inside them never
     * overwrites the type being retrieved.
     */
    @Override
    public void caseAVarSection(AVarSection node)
    {
        return;
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        return;
    }

    @Override
    public void caseATypesElem(ATypesElem node)
    {
        return;
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        return;
    }

    /**
     * Returns the type of the variable reference. Note that in the case where the reference is an array reference then this will be element type of the array.
     * E.g variable x is declared as an ARRAY OF INT then if a reference to x[1] is passed then type returned will be INT.
     * 
     * @return The type of the variable reference
     */
    public IType getType()
    {
        return this._refType;
    }

    /**
     * Null unless an array reference was visited since the last reset().
     */
    public IType getArrayType()
    {
        return this._arrayType;
    }

    /**
     * Must be called between uses, since both fields persist across apply() calls.
     */
    public void reset()
    {
        this._refType = null;
        this._arrayType = null;

    }
}
