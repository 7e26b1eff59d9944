/*
 * Checks each numeric literal inside one numeric constant against the bounds of a type and reports
 * failures to the shared AllSectionsLiteralOutOfRange. Without a type qualifier, the literal kind
 * fixes the type: DINT for signed integers, DWORD for binary, octal and hex, and REAL for reals.
 * With a qualifier, and for every fixed-point literal, a QualifiedLiteralBoundsChecker judges the
 * literal against the qualifier's type. Unqualified failures are reported with createError and
 * qualified ones with createQualifiedLiteralRangeError.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyIntLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyRealLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

import java.math.BigInteger;

class OutOfBoundsOfAllTypesChecker
    extends DepthFirstAdapter
{
    /**
     * Reporter that receives every out-of-range error found by this checker.
     */
    final AllSectionsLiteralOutOfRange range;
    
    
    private final LibraryManager _libMgr;
    
    
    public OutOfBoundsOfAllTypesChecker(AllSectionsLiteralOutOfRange error, LibraryManager libMgr)
    {
        super();
        this.range = error;
        _libMgr = libMgr;
    }


    
    //Signed -------------------------------------------------------------------------
    
    public void caseASignedNumericLiteral(ASignedNumericLiteral node)
    {
        node.apply(new LiteralValueGetter());

        // Unqualified signed literals are held to DINT bounds. A qualified one is checked against
        // its own type, and the qualifier's text, trimmed by the reporter, names that type in the
        // message.
        if (node.getQualifier() == null)
        {
            checkAnyIntBounds(node, "DINT");
        }
        else
        {
            QualifiedLiteralBoundsChecker qualifiedBoundsChecker = new QualifiedLiteralBoundsChecker(_libMgr);
            node.apply(qualifiedBoundsChecker);

            if(!qualifiedBoundsChecker.isWithinBounds())
            {
                range.createQualifiedLiteralRangeError(node, node, node.getQualifier().toString());
            }
        }
    }

   
    //Unsigned -------------------------------------------------------------------------
    
    
    /* Checking Boundaries of unsigned numeric literals
     * 
     * Unqualified literals are checked against the bounds of DWORD.
     */
    
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
    {

        // Same qualified/unqualified split as the signed case, and the qualified branch is
        // identical for binary, octal and hex literals.
        if (node.getQualifier() == null)
        {
            checkAnyIntBounds(node, "DWORD");
        }
        else
        {
            QualifiedLiteralBoundsChecker qualifiedChecker = new QualifiedLiteralBoundsChecker(_libMgr);
            node.apply(qualifiedChecker);
            if(!qualifiedChecker.isWithinBounds())
            {
                range.createQualifiedLiteralRangeError(node, node, node.getQualifier().toString());
            }
        }
    }
    
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
    {

        if (node.getQualifier() == null)
        {
            checkAnyIntBounds(node, "DWORD");
        }
        else
        {
            QualifiedLiteralBoundsChecker qualifiedChecker = new QualifiedLiteralBoundsChecker(_libMgr);
            node.apply(qualifiedChecker);
            if(!qualifiedChecker.isWithinBounds())
            {
                range.createQualifiedLiteralRangeError(node, node, node.getQualifier().toString());
            }
        }
    }
    
    public void caseAHexNumericLiteral(AHexNumericLiteral node)
    {
        if (node.getQualifier() == null)
        {
            checkAnyIntBounds(node, "DWORD");
        }
        else
        {
            QualifiedLiteralBoundsChecker qualifiedChecker = new QualifiedLiteralBoundsChecker(_libMgr);
            node.apply(qualifiedChecker);
            if(!qualifiedChecker.isWithinBounds())
            {
                range.createQualifiedLiteralRangeError(node, node, node.getQualifier().toString());
            }
        }
    }


    public void caseARealNumericLiteral(ARealNumericLiteral node)
    {
        // An unqualified real literal is checked against REAL and, when out of bounds, reported
        // through createError with REAL as the parameter.
        if (node.getQualifier() == null)
        {
            AnyRealLiteralBoundsChecker anyCheck = new AnyRealLiteralBoundsChecker(_libMgr.getTypeFromInternalLibraryByName("REAL"), null, null);
            node.apply(anyCheck);
            boolean withinBounds = anyCheck.isWithinBounds();
            
            if(!withinBounds)
            {
                range.createError(node, "REAL");
            }
        }
        else
        {
            QualifiedLiteralBoundsChecker qualifiedBoundsChecker = new QualifiedLiteralBoundsChecker(_libMgr);
            node.apply(qualifiedBoundsChecker);
    
            if(!qualifiedBoundsChecker.isWithinBounds())
            {
                range.createQualifiedLiteralRangeError(node, node, node.getQualifier().toString());
            }
        }
    }

    public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
    {
        // Fixed-point literals always take the qualified path; they have no unqualified branch.
        QualifiedLiteralBoundsChecker qualifiedBoundsChecker = new QualifiedLiteralBoundsChecker(_libMgr);
        node.apply(qualifiedBoundsChecker);

        if(!qualifiedBoundsChecker.isWithinBounds())
        {
            range.createQualifiedLiteralRangeError(node, node, node.getQualifier().toString());
        }    
    }

    /**
     * Fetches the named type from the internal library, which must be an AElementaryRangeType or
     * the cast fails. Its lower bound, upper bound and bit size go to AnyIntLiteralBoundsChecker.
     * A literal that fails is reported through createError with the type name, for example DWORD
     * for an unqualified hex literal.
     */
    private void checkAnyIntBounds (PNumericLiteral node, String typeName)
    {
        BigInteger lowBound = ((AElementaryRangeType)  _libMgr.getTypeFromInternalLibraryByName(typeName)).getLowerBound();
        BigInteger highBound = ((AElementaryRangeType)  _libMgr.getTypeFromInternalLibraryByName(typeName)).getUpperBound();
        AnyIntLiteralBoundsChecker anyCheck = new AnyIntLiteralBoundsChecker(lowBound, highBound,((AElementaryRangeType)  _libMgr.getTypeFromInternalLibraryByName(typeName)).getSizeInBits() );
        node.apply(anyCheck);
        
        if (!anyCheck.isWithinBounds())
        {
            range.createError(node, typeName);
        }  
    }
}
