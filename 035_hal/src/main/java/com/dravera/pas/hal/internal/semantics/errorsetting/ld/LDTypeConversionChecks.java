package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.ld.LDTypeConversionUtils;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checks if a type conversion is possible
 */
public class LDTypeConversionChecks extends ErrorSetter
{
    private UserDefinedResolver _udtResolver;

    /**
     * @param astCtrler
     */
    public LDTypeConversionChecks( AstController astCtrler )
    {
        super( astCtrler );
        // One resolver is reused for every aggregate-type test and is cleared again after each
        // traversal.
        _udtResolver = new UserDefinedResolver( astCtrler );
    }

    /**
     * After ast has been visited _udtResolver is reset
     * 
     * {@inheritDoc}
     */
    @Override
    protected void postIterate()
    {
        super.postIterate();
        // Clears resolver state so nothing from this AST carries over into the next run.
        _udtResolver.resetValues();
    }

    /**
     * If a FUNC node refers to a function that has a definition and is a type conversion
     * function, the type conversion is checked <br>
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAFuncLDNode( AFuncLDNode node )
    {
        // Only FUNC nodes that refer to a function by reference are checked; any other idable kind
        // is ignored.
        if( node.getIdable() instanceof AFuncRefIdable )
        {
            PFunctionRef ref = ( (AFuncRefIdable) node.getIdable() ).getFunctionRef();
            // Calls to functions without a resolved definition are not checked here.
            if( ref.getFunctionDefinition() == null )
            {
                return;
            }
            String simpleFuncName = ref.getFunctionName().getText();
            AbstractTypeConvFunction converter = null;
            try
            {
                // A name that is not a known type conversion function throws
                // IllegalArgumentException, which ends the check with no error.
                converter = AbstractTypeConvFunction.valueOfByName( simpleFuncName );
            }
            catch( IllegalArgumentException e )
            {
                return;
            }
            handleTypeConversionCheck( node, converter );
        }
    }

    private void handleTypeConversionCheck( AFuncLDNode node, AbstractTypeConvFunction converter )
    {
        LDParameterToPrimeInOutGetter primeVarFinder = new LDParameterToPrimeInOutGetter();
        node.apply( primeVarFinder );
        HashMap inPrimeMap = primeVarFinder.getInParamTOPrimeMap();
        HashMap outPrimeMap = primeVarFinder.getOutParamTOPrimeMap();

        // Only the first entry of each map is used; an empty map would throw
        // NoSuchElementException here.
        PIdable inPrime = (PIdable) inPrimeMap.values().iterator().next();
        PIdable outPrime = (PIdable) outPrimeMap.values().iterator().next();
        IType inputType = LDTypeConversionUtils.getStandardType( inPrime );
        IType outputType = LDTypeConversionUtils.getStandardType( outPrime );
        // A side without a resolvable type gets a missing-argument error, and no conversion check
        // follows; if both are missing, both sides get the error.
        if( inputType == null || outputType == null )
        {
            if( inputType == null )
            {
                createMissingArgumentError( inPrime );
            }
            if( outputType == null )
            {
                createMissingArgumentError( outPrime );
            }
            return;
        }
        // Aggregate types on either side are not checked for conversion.
        if( isAggregateType( inputType ) || isAggregateType( outputType ) )
        {
            return;
        }

        String fromType = LDTypeConversionUtils.getTypeName( inputType, _astCtrler );
        String toType = LDTypeConversionUtils.getTypeName( outputType, _astCtrler );
        // Without a resolvable type name on both sides, no error is reported.
        if( fromType == null || toType == null )
        {
            return;
        }
        // now we have to make sure that the fromType and the toType can be combined
        String typeConvFuncName = LDTypeConversionUtils.getTypeConvFuncName( fromType, toType, converter );
        // now we check that functionName
        if( _astCtrler.getLibManager().getFuncFromExternalLibraryByName( typeConvFuncName ) == null )
        {
            // if there is no such function then it is an error
            createError( node.getIdable(), fromType, toType, converter );
        }
    }

    /**
     * @param node
     * @return true if the type is an aggregate type
     */
    private boolean isAggregateType( IType node )
    {
        // Cleared before each test so that an aggregate found for the other side cannot make this
        // one look aggregate too.
        _udtResolver.resetValues();
        node.recogniseType( _udtResolver );
        if( _udtResolver.getAggregateType() != null )
        {
            return true;
        }
        return false;
    }

    /**
     * @param node
     * @param fromType
     * @param toType
     * @param converter
     */
    private void createError( PIdable node, String fromType, String toType, AbstractTypeConvFunction converter )
    {
        // The message arguments are, in order, the source type, the target type and the converter
        // name.
        ArrayList<String> args = new ArrayList<String>();
        args.add( fromType );
        args.add( toType );
        args.add( converter.getName() );
        IdableTextError err = new IdableTextError( ErrorCodes.LD_TYPE_CONVERSION_NOT_SUPPORTED, args,
                node.getNodeId().getText() );
        node.addError( err );
    }

    /**
     * @param node
     */
    private void createMissingArgumentError( PIdable node )
    {
        // Tied to the prime node's id, so the error marks the unconnected side and not the FUNC
        // node.
        IdableTextError err = new IdableTextError( ErrorCodes.MISSING_ARGUMENT, node.getNodeId().getText() );
        node.addError( err );
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAGlobalDeclarationsElem( AGlobalDeclarationsElem node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseATypesElem( ATypesElem node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAStatementsBody( AStatementsBody node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAIlInstructionList( AIlInstructionList node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAVarSection( AVarSection node )
    {
        // do nothing
    }

    /**
     * Contacts, coils, comparisons, CAL, JMP and RET nodes are skipped; only FUNC nodes reach the
     * conversion check.
     */
    public void caseANOCLDNode( ANOCLDNode node )
    {
        // do nothing
    }

    public void caseANCCLDNode( ANCCLDNode node )
    {
        // do nothing
    }

    public void caseAPTSCCoilLDNode( APTSCCoilLDNode node )
    {
        // do nothing
    }

    public void caseAPTSCLDNode( APTSCLDNode node )
    {
        // do nothing
    }

    public void caseANTSCCoilLDNode( ANTSCCoilLDNode node )
    {
        // do nothing
    }

    public void caseANTSCLDNode( ANTSCLDNode node )
    {
        // do nothing
    }

    /**
     * Output elements should not be checked.
     * 
     */
    public void caseACoilLDNode( ACoilLDNode node )
    {
        // do nothing
    }

    /**
     * Output elements should not be checked.
     * 
     */
    public void caseANCoilLDNode( ANCoilLDNode node )
    {
        // do nothing
    }

    /**
     * Output elements should not be checked.
     * 
     */
    public void caseARSCoilLDNode( ARSCoilLDNode node )
    {
        // do nothing
    }

    /**
     * Comparison elements should not be checked.
     * 
     */
    public void caseAGtLDNode( AGtLDNode node )
    {
        // do nothing
    }

    /**
     * Comparison elements should not be checked.
     * 
     */
    public void caseAGeLDNode( AGeLDNode node )
    {
        // do nothing
    }

    /**
     * Comparison elements should not be checked.
     * 
     */
    public void caseALtLDNode( ALtLDNode node )
    {
        // do nothing
    }

    /**
     * Comparison elements should not be checked.
     * 
     */
    public void caseALeLDNode( ALeLDNode node )
    {
        // do nothing
    }

    /**
     * Comparison elements should not be checked.
     * 
     */
    public void caseAEqLDNode( AEqLDNode node )
    {
        // do nothing
    }

    /**
     * Comparison elements should not be checked.
     * 
     */
    public void caseANeLDNode( ANeLDNode node )
    {
        // do nothing
    }

    @Override
    public void caseACalLDNode( ACalLDNode node )
    {
        // do nothing
    }

    public void caseAJmpLDNode( AJmpLDNode node )
    {
        // do nothing
    }

    public void caseARetLDNode( ARetLDNode node )
    {
        // do nothing
    }

}
