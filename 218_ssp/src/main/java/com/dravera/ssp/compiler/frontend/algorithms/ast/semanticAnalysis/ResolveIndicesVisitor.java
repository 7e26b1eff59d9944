/*
 * Checks the literals and variable references that appear as array subscripts, so that each index
 * is an integer value within its type's range. An integer literal's text can carry a type prefix
 * and a radix, separated by '#'. The type found is stored as the literal's defined type, with DINT
 * used when there is no prefix. The parsed value is stored as a BigInteger and negated when an odd
 * number of unary minus operators have been visited. Invalid or out-of-range input is reported as
 * an INVALID_RANGE problem, not thrown.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;

import java.math.BigInteger;

public class ResolveIndicesVisitor extends StateControlledVisitor
{
    /**
     * When true, subscripts that contain a binary expression are reported.
     */
    private final boolean ilMode;

    /**
     * Flipped by each unary minus, and never reset after construction. It applies to every integer
     * literal this instance parses afterwards.
     */
    private boolean negated = false;


    public ResolveIndicesVisitor( boolean ilMode )
    {
        this.ilMode = ilMode;
        this.negated = false;
    }


    @Override
    public void actOnIntegerLiteralBegin( IntegerLiteral node )
    {
        BigInteger result = null;
        BigInteger range_up = null;
        long range_low  = 0;
        int radix = 10;

        // For example, "INT#16#FF" splits into three fields (type, radix, digits), "16#FF" into
        // two fields that select radix 16 with DINT, and "42" into one field.
        String literal = node.getStringFromToken().replace( "_", "" );
        String[] fields = literal.split( "#", 0 );
        int length = fields.length;

        // Any NumberFormatException thrown below becomes a range problem in the catch block. This
        // covers bad digits, a bad radix, a non-integer type prefix and an out-of-bounds value.
        try
        {
            // Checking for boolean like literals
            if( (1 == length) && (fields[length-1].matches("[a-zA-Z]+")) )
                throw new NumberFormatException("Boolean Literals cannot be array indices");
            
            // With two fields, an all-digit first field is a radix; otherwise it is a type name.
            if( 2 == length )
            {
                if( fields[length-2].matches( "[0-9]+" ) )
                {
                    // BigInteger rejects a radix outside 2..36 with a NumberFormatException, which
                    // ends up in the catch block.
                    radix = Integer.parseInt( fields[length-2] );
                    applyPredefinedType( "DINT", node );
                }
                else
                {
                    applyPredefinedType( fields[length-2], node );
                    // Checking for boolean like literals
                    if (fields[length-1].matches("[a-zA-Z]+"))
                        throw new NumberFormatException("Boolean Literals cannot be array indices");
                }
            }
            else if( 3 == length)
            {
                applyPredefinedType( fields[length-3], node );
                radix = Integer.parseInt( fields[length-2] );
            }
            else
            {
                // if no radix and no integer type was specified, assume DINT
                applyPredefinedType( "DINT", node );
            }

            fields[length-1] = fields[length-1].replace( "+", "" );

            // Convert to BigInteger for strong internal representation of value
            result = new BigInteger( fields[length-1], radix );
            // The stored value is signed, and the range check below uses the same signed result.
            // For example "-128" under SINT is checked as -128.
            if(negated)
                result = result.negate();
            // The value is stored before the range check, so an out-of-range literal still carries
            // its parsed value.
            node.setValue(result);

            // Check for overflow of integer value, if a known INT type was set

            IType type = node.getType();
            if( type != null )
            {
                if( type.getTypeQualifier() == ETypes.UNDEFINED )
                    throw new NumberFormatException(String.format("Unable to assign an ANY_INT type for array index."));

                // The value must lie between the lower and upper bounds of the type, inclusive. A
                // value above the upper bound or below the lower bound throws.
                range_low = type.getTypeQualifier().getLowerBoundLong();
                range_up = type.getTypeQualifier().getUpperBoundBigInt();
                
                // Both bounds are compared at full precision.
                if( (BigInteger.valueOf( range_low ).compareTo( result ) > 0) || (range_up.compareTo( result ) < 0) )
                    throw new NumberFormatException();
            }
            // An unknown type prefix has already been reported by applyPredefinedType.
            else if( InternalTypes.lookupType( "DINT" ) == null )
                throw new InternalCompilerException( "Could not find integer type." );
        }
        catch( NumberFormatException e )
        {
            reportNodeProblem( node, EProblemType.INVALID_RANGE, "Value exceeds valid range: " + e.getMessage() );
        }
    }

    
    @Override
    public void actOnVariableReferenceBegin( VariableReference node )
    {
        // Only a resolved non-integer root type is rejected. A null type passes without a check.
        IType refType = node.getRootType();
        if((null != refType) && (!refType.isAnyInt()) )
        {
            setErrorFlag();
            // This exception is not caught in this method, so it leaves the visitor walk.
            throw new NumberFormatException(String.format("Unable to assign an ANY_INT type for array index."));
        }
    }


    /**
     * An unknown type name is reported and does not throw, so parsing continues without a defined
     * type. A known non-integer type throws, and the literal handler's catch reports it.
     */
    private void applyPredefinedType( String type, ALiteral node )
    {
        IType lookupResult = InternalTypes.lookupType( type );

        if( lookupResult != null )
        {
            final TypeReference typeRef = new TypeReference( type );
            typeRef.setReferencedType( lookupResult );
            if(typeRef.getReferencedType().isAnyInt() )
            {
                node.setDefinedType( typeRef );
            }
            else
            {
                setErrorFlag();
                throw new NumberFormatException(String.format("Unable to assign an ANY_INT type for array index."));
            }
        }
        else
        {
            reportNodeProblem( node, EProblemType.UNDECLARD_TYPE, "Predefined type not found" );
        }
    }
    
    
    @Override
    public void actOnBinaryExpressionBegin( BinaryExpression node )
    {
        if( ilMode )
            reportNodeProblem( node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Expressions are not allowed as array subscripts in IL" );
    }


    /**
     * Toggles the negation of the index value for every unary minus seen
     */
    @Override
    public void actOnUnaryMinusOperatorBegin( UnaryMinusOperator node )
    {
        // Two minus operators cancel each other. For example, "- -5" is stored as 5.
        this.negated = !this.negated;
    }
}
