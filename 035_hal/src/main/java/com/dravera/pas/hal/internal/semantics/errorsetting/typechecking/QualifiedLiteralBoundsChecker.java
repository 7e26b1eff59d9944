/*
 * Visits a numeric literal and records whether its value fits the type named by its qualifier; the
 * result is read back through isWithinBounds. Each literal form resolves its qualifier with a
 * TypeQualifierResolver over the given LibraryManager. Decimal, real and fixed values are compared
 * by LiteralBoundsCheckUtils, while binary, octal and hex values are compared by binary digit
 * count against the type's bit size. A literal without a qualifier leaves the flag unchanged.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.elementary.AElementaryFixedType;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

import java.math.BigInteger;

public class QualifiedLiteralBoundsChecker extends DepthFirstAdapter
{
    /**
     * Starts false. Handlers set it only when a qualifier exists, and the octal and hex handlers
     * only ever set it to true, so a reused instance keeps an earlier true.
     */
    boolean _withinBounds;
    private final LibraryManager _libMgr;

    public QualifiedLiteralBoundsChecker(LibraryManager libMgr)
    {
        _withinBounds = false;
        _libMgr = libMgr;
    }

    public void caseASignedNumericLiteral(ASignedNumericLiteral node)
    {
        LiteralValueGetter litValueGetter = new LiteralValueGetter();
        node.apply(litValueGetter);
        if(node.getQualifier() != null)
        {
            TypeQualifierResolver typeQualificationResolver = new TypeQualifierResolver(_libMgr);
            node.getQualifier().apply(typeQualificationResolver);
            // Decimal values are checked against the integer lower and upper bounds that the
            // qualifier resolves to.
            _withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(litValueGetter.getLiteralNumericValue(), typeQualificationResolver.getIntTypeLowerBounds(), typeQualificationResolver.getIntTypeUpperBounds());
        }
    }

    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        if(node.getQualifier() != null)
        {
            TypeQualifierResolver typeQualificationResolver = new TypeQualifierResolver(_libMgr);
            node.getQualifier().apply(typeQualificationResolver);
            // The binary text is used as written, so leading zeros count toward the length.
            _withinBounds = isValueWithinTypeRange(node.getValue().getText(), typeQualificationResolver.getQualifierType());
        }
    }

    /**
     * Compares the binary digit count with the type's bit size. For signed types, fewer digits
     * always fit, and an equal count fits only with a leading 0; for unsigned types, any count up
     * to the bit size fits. Example with an 8-bit signed type: 16#7F gives 1111111, seven digits,
     * so it fits; 16#80 gives 10000000, eight digits starting with 1, so it does not.
     */
    private boolean isValueWithinTypeRange(String binaryValue, IType type)
    {
        boolean withInBounds = false;
        int sizeInBits = 0;
        // Fixed and range elementary types both report a bit size.
        if(type instanceof AElementaryFixedType)
        {
            sizeInBits = ((AElementaryFixedType) type).getSizeInBits();
        }
        else
        {
            sizeInBits = ((AElementaryRangeType) type).getSizeInBits();
        }
        if(TypeRoleChecker.getInstance().isSignedInt(type))
        {
            if(binaryValue.length() == sizeInBits)
            {
                if(binaryValue.startsWith("0"))
                {
                    withInBounds = true;
                }
            }
            else if(sizeInBits > binaryValue.length())
            {
                withInBounds = true;
            }
        }
        else
        {
            if(sizeInBits >= binaryValue.length())
            {
                withInBounds = true;
            }
        }
        return withInBounds;
    }

    public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        if(node.getQualifier() != null)
        {
            TypeQualifierResolver typeQualificationResolver = new TypeQualifierResolver(_libMgr);
            node.getQualifier().apply(typeQualificationResolver);
            // BigInteger.toString(2) drops leading zeros, so the length reflects the value alone;
            // for example, 8#17 becomes 1111, four digits.
            BigInteger intValue = new BigInteger(node.getValue().getText(), 8);

            String binaryValue = intValue.toString(2);

            if(isValueWithinTypeRange(binaryValue, typeQualificationResolver.getQualifierType()))
            {
               // Set only on success; a literal that does not fit leaves the flag as it was.
               _withinBounds = true; 
            }
        }
    }

    public void caseAHexNumericLiteral(AHexNumericLiteral node)
    {
        if(node.getQualifier() != null)
        {
            TypeQualifierResolver typeQualificationResolver = new TypeQualifierResolver(_libMgr);
            node.getQualifier().apply(typeQualificationResolver);
            BigInteger intValue = new BigInteger(node.getValue().getText(), 16);
            String binaryValue = intValue.toString(2);

            if(isValueWithinTypeRange(binaryValue, typeQualificationResolver.getQualifierType()))
            {
               _withinBounds = true; 
            }
        }
    }

    public void caseARealNumericLiteral(ARealNumericLiteral node)
    {
        LiteralValueGetter litValueGetter = new LiteralValueGetter();
        node.apply(litValueGetter);
        if(node.getQualifier() != null)
        {
            TypeQualifierResolver typeQualificationResolver = new TypeQualifierResolver(_libMgr);
            node.getQualifier().apply(typeQualificationResolver);
            // Real values are checked on their decimal value against the qualifier type by
            // handleExpectedReal.
            _withinBounds = LiteralBoundsCheckUtils.handleExpectedReal(typeQualificationResolver.getQualifierType(), litValueGetter.getLiteralDecimalValue());
        }
    }

    public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
    {
        LiteralValueGetter litValueGetter = new LiteralValueGetter();
        node.apply(litValueGetter);
        if(node.getQualifier() != null)
        {
            TypeQualifierResolver typeQualificationResolver = new TypeQualifierResolver(_libMgr);
            node.getQualifier().apply(typeQualificationResolver);
            // Fixed values follow the same pattern through handleExpectedFixed.
            _withinBounds = LiteralBoundsCheckUtils.handleExpectedFixed(typeQualificationResolver.getQualifierType(), litValueGetter.getLiteralDecimalValue());
        }
    }

    public boolean isWithinBounds()
    {
        return _withinBounds;
    }
}
