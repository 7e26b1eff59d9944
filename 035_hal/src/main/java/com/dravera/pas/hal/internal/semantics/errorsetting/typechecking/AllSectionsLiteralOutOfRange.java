/*
 * Detects out-of-range, malformed and over-precise literals in the syntax tree and attaches errors
 * to the nodes that hold them. Numeric constants go to a new OutOfBoundsOfAllTypesChecker and time
 * constants to a new DateTimeBoundsChecker. Both helpers report by calling the public create
 * methods here, and both read the library manager through this object. Each reporter chooses the
 * error form by language: graphical code gets an IdableTextError keyed to the enclosing idable
 * node, and textual code gets a TextError with a source position. createPrecisionWarning and
 * checkIntervalPrecision provide the shared test for fraction digits that would be lost.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.TimeAndDateTypeContants;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class AllSectionsLiteralOutOfRange
    extends ErrorSetter
{
    private static final String MICRO_PER_SEC = "1000000";
    private static final String MICRO_PER_MILLI = "1000";

    
    /**
     * Taken from the controller once, at construction. It is package-visible, so
     * DateTimeBoundsChecker reads it directly through its range field, and it is also passed to
     * each OutOfBoundsOfAllTypesChecker.
     */
    final LibraryManager _libMgr;
    
    public AllSectionsLiteralOutOfRange(AstController controller)
    {
        super(controller);
        
        _libMgr = _astCtrler.getLibManager();
    }
    

    
    /**
     * A new checker is built for each numeric constant and applied to that constant's subtree, so
     * the checker's literal-specific case methods decide which bounds apply.
     */
    @Override
    public void caseANumericConstant(ANumericConstant node)
    {
        node.apply(new OutOfBoundsOfAllTypesChecker(this, _libMgr));
    }
    
    
    /**
     * Same pattern for time constants: a new DateTimeBoundsChecker is built per constant, and it
     * reports back through the create methods below.
     */
    @Override
    public void caseATimeConstant(ATimeConstant node)
    {
        node.apply(new DateTimeBoundsChecker(this));
    }

    /**
     * Reports an unqualified literal that is out of range, with one message parameter, the name of
     * the type it was checked against. That parameter is added as given, while the other reporters
     * trim theirs. In graphical languages the error is an IdableTextError keyed by the id of the
     * idable node found by walking up from node, and it gets a text position only when node lies
     * under an SFC node or parameter. In textual languages a plain TextError carries the node's
     * position.
     */
    public void createError(TextNode node, String msgParams)
    {
        List <String> params = new ArrayList<String>();
        params.add(msgParams);
        if(Utilities.isGraphLanguage(node))
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
            IdableTextError parserError = new IdableTextError(ErrorCodes.ALL_LITERAL_OUT_OF_RANGE, params, idable.getNodeId().getText());
            if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
            {
                parserError.setPosition(Utilities.createTextPositionFromNode(node));
            }
            
            node.addError(parserError);
        }
        else
        {
            TextPosition pos = Utilities.createTextPositionFromNode(node);
            node.addError(new TextError(ErrorCodes.ALL_LITERAL_OUT_OF_RANGE, params, pos));        
        }
    }
    
    /**
     * Uses the same reporting scheme as createError, but with the qualified-range code. The two
     * nodes have separate roles: noteForLocationInfo decides graphical or textual, supplies the
     * idable id and receives the error, while errorNode supplies the text position.
     */
    public void createQualifiedLiteralRangeError(TextNode noteForLocationInfo,
                                                 TextNode errorNode,
                                                 String msgParams)
    {
        List <String> params = new ArrayList<String>();
        params.add(msgParams.trim());
        if(Utilities.isGraphLanguage(noteForLocationInfo))
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(noteForLocationInfo);
            IdableTextError parserError = new IdableTextError(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE, params, idable.getNodeId().getText());
            if (Utilities.ReverseUpToPSfcNodeOrParameter(noteForLocationInfo) != null)
            {
                parserError.setPosition(Utilities.createTextPositionFromNode(errorNode));
            }
            noteForLocationInfo.addError(parserError);
        }
        else
        {
            TextPosition pos = Utilities.createTextPositionFromNode(errorNode);
            noteForLocationInfo.addError(new TextError(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE, params, pos));        
        }
        
    }
    
    /**
     * Same scheme as createQualifiedLiteralRangeError, but it reports an invalid literal format;
     * callers pass the literal's type name as the parameter.
     */
    public void createInvalidTimeLiteralError(TextNode noteForLocationInfo,
                                              TextNode errorNode,
                                              String msgParams)
    {
        List <String> params = new ArrayList<String>();
        params.add(msgParams.trim());
        if(Utilities.isGraphLanguage(noteForLocationInfo))
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(noteForLocationInfo);
            IdableTextError parserError = new IdableTextError(ErrorCodes.ALL_INVALID_LITERAL_FORMAT, params, idable.getNodeId().getText());
            if (Utilities.ReverseUpToPSfcNodeOrParameter(noteForLocationInfo) != null)
            {
                parserError.setPosition(Utilities.createTextPositionFromNode(errorNode));
            }
            noteForLocationInfo.addError(parserError);
        }
        else
        {
            TextPosition pos = Utilities.createTextPositionFromNode(errorNode);
            noteForLocationInfo.addError(new TextError(ErrorCodes.ALL_INVALID_LITERAL_FORMAT, params, pos));        
        }        
    }
    
    /**
     * Same scheme again, reporting that a time literal's fraction has more digits than the stored
     * precision keeps.
     */
    public void createTimeMSPrecisionWarning(TextNode noteForLocationInfo,
                                             TextNode errorNode,
                                             String msgParams)
    {
        List <String> params = new ArrayList<String>();
        params.add(msgParams.trim());
        if(Utilities.isGraphLanguage(noteForLocationInfo))
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(noteForLocationInfo);
            IdableTextError parserError = new IdableTextError(ErrorCodes.ALL_TIME_LITERAL_MS_PRECISION, params, idable.getNodeId().getText());
            if (Utilities.ReverseUpToPSfcNodeOrParameter(noteForLocationInfo) != null)
            {
                parserError.setPosition(Utilities.createTextPositionFromNode(errorNode));
            }
            noteForLocationInfo.addError(parserError);
        }
        else
        {
            TextPosition pos = Utilities.createTextPositionFromNode(errorNode);
            noteForLocationInfo.addError(new TextError(ErrorCodes.ALL_TIME_LITERAL_MS_PRECISION, params, pos));        
        }           
    }
    
    /**
     * Returns true when some fraction digits would be lost. The digits of num are read as
     * 0.<digits> and scaled by the factor, and the part left after truncating to a whole number is
     * tested. With digits 1234 and a factor of 1000, 0.1234 becomes 123.4, the whole part is 123
     * and the remainder 0.4 is positive, so the result is true. Digits 123 scale to exactly 123
     * and give false.
     */
    final boolean createPrecisionWarning(TTkInteger num, BigInteger mulFactorStr)
    {
        boolean ok=true;
        BigDecimal mulFactor=new BigDecimal(mulFactorStr);
        BigDecimal lhsLargeOld =(new BigDecimal("0."+num.getText())).multiply(mulFactor);
        BigInteger LhsWholeNoLarge=(new BigDecimal("0."+num.getText())).multiply(mulFactor).toBigInteger();
        BigDecimal remFrac=lhsLargeOld.subtract(new BigDecimal(LhsWholeNoLarge));
        
        if(remFrac.compareTo(BigDecimal.ZERO) > 0 )
        {
            ok=false;
        }
        else
        {
            ok=true;
        }
        
        // ok is false when a remainder exists, so negating it yields true exactly when a warning
        // is due.
        return !ok;
    }

    public boolean checkIntervalPrecision (AInterval interval)
    {
        interval.apply(new DepthFirstAdapter()
        {
        }
        );
        
        
        // Only durations with a fractional millisecond part are tested, and any warning is
        // attached to the interval itself with TIME as its parameter.
        if (interval.getMillisecs()!= null && interval.getMillisecs().getFractionalPart() != null)
        {   
            if(createPrecisionWarning(interval.getMillisecs().getFractionalPart(), TimeAndDateTypeContants.MICROSECS_PER_MSEC))   
            {
                createTimeMSPrecisionWarning(interval,interval,"TIME");
            }
        }
        
        
        
        
    // The result is false in every case; the effect of this method is the warning attached above.
    return false;
    }
    
}
