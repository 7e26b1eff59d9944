/*
 * Reports constant array subscripts that fall outside the declared subrange of their dimension.
 * `setErrorsFromCollection` starts at the parent of each changed variable reference and applies
 * the visitor to each enclosing `PVariableReference`, stopping at the first ancestor of another
 * kind. `caseAArrayVariableReference` clears the old error and pairs subscripts with subranges
 * from `ArrayVariableReferenceUtils` in order. It adds an error when a literal subscript is below
 * a literal lower bound or above a literal upper bound. A shared `LiteralValueGetter` is reset
 * before each reading, and empty cases keep the visitor out of declaration and type sections.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.ArrayVariableReferenceUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class IndexOutOfBounds extends ErrorSetter
{
    /**
     * Shared across every reading in the array check; without a reset before each use, an earlier
     * literal value could carry over.
     */
    private LiteralValueGetter _valueGetter;
    
    public IndexOutOfBounds(AstController ast)
    {
        super(ast);
        _valueGetter = new LiteralValueGetter();
     }
    
    @Override
    public void setErrorsFromCollection()
    {
    	java.util.Collection<PVariableReference> allVarRefs = _astCtrler.getDecorationManager().getChangedVarRefs();
         
    	Iterator<PVariableReference> iter = allVarRefs.iterator();
        while (iter.hasNext())
        {
        	// The loop starts at the parent, so the changed reference itself is not applied here;
        	// only its chain of enclosing references is.
        	TextNode ref = (TextNode)iter.next().parent();
        	 
        	while (ref instanceof PVariableReference) {
	    		ref.apply(this);
    			ref = (TextNode) ref.parent();
        	}
        }
    }
    
    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node)
    {
        super.caseAArrayVariableReference(node);
        // Removing first means a reference whose subscripts are now in range, or can no longer be
        // analysed, ends with no stale error.
        removeError(node, ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS);
        
        PSubscripts subscripts = node.getSubscripts();
        
        // practically inevitable error, so do not perform semantic analysis which has already been performed at this point
        if ((subscripts == null) || (subscripts.getExprList().isEmpty()))
            return;
                
        //analyze subranges of the parent array variable references
        ArrayList<PSubrange> subranges = ArrayVariableReferenceUtils.getSubscriptSubranges(node, _astCtrler);
        // A null list also returns with the error already cleared.
        if (subranges == null)
            return; // practically inevitable error, so do not perform semantic analysis while the parent fails                
            
        Iterator<PSubrange> subrangesIter = subranges.iterator();
        
        // The subscript list is cast to `LinkedList`, with the unchecked warning suppressed.
        @SuppressWarnings("unchecked")
		Iterator<PExpression> subscriptsIter = ((LinkedList<PExpression>)subscripts.getExprList()).iterator();
        while (subscriptsIter.hasNext())
        {
            PExpression expr = subscriptsIter.next();
            // When there are more subscripts than subranges, the extras are skipped rather than
            // reported.
            if (!subrangesIter.hasNext()) // expected without error in analyze of parent, see above
            	continue;    
            // Subranges are consumed in the same order as subscripts, so the nth subscript is
            // checked against the nth dimension.
            PSubrange subrange = subrangesIter.next();
            
            // check specification by constant expressions
            if (expr instanceof AConstantExpression)
            {
                _valueGetter.reset();
                expr.apply(_valueGetter);
                
                // A constant that is not a numeric literal is skipped.
                if (_valueGetter.getLiteralNumericValue() == null)
                	continue;
                    
                BigInteger subscript = _valueGetter.getLiteralNumericValue();
                
                // The getter is reset before each bound, so a bound that is not a literal number
                // reads as null.
                _valueGetter.reset();
                subrange.getUpperBound().apply(_valueGetter);
                BigInteger upperBound = _valueGetter.getLiteralNumericValue();
                
                _valueGetter.reset();
                subrange.getLowerBound().apply(_valueGetter);
                BigInteger lowerBound = _valueGetter.getLiteralNumericValue();
                
                // A null bound counts as satisfied. With subrange 1..10, subscript 0 fails `0 >=
                // 1` and is reported, while 10 passes both tests and is skipped.
                if ((lowerBound == null || subscript.compareTo(lowerBound) >= 0) && (upperBound == null || subscript.compareTo(upperBound) <= 0))
                	continue;
                                
                // Each out-of-range dimension adds its own error, so one reference can carry
                // several.
                createError(node, subscript.toString(), subrange);                
            }
        } 
    }
           
    private void createError(AArrayVariableReference node, String stringSubscript, PSubrange subrange)
    {
        // Parameters are the subscript, then the lower and upper bounds, each bound only if it is
        // a literal number. E.g. 11 in 1..10 gives `["11","1","10"]`, but a non-literal lower
        // bound gives `["11","10"]`.
        ArrayList<String> errorParams = new ArrayList<String>();
        errorParams.add(stringSubscript);
        
        // A fresh getter leaves the shared field untouched and needs no reset before its first
        // use.
        LiteralValueGetter literalValueGetter = new LiteralValueGetter();
        subrange.getLowerBound().apply(literalValueGetter);
        
        if (literalValueGetter.getLiteralNumericValue() != null)
        	errorParams.add(literalValueGetter.getLiteralNumericValue().toString());
        
        literalValueGetter.reset();
        subrange.getUpperBound().apply(literalValueGetter);
        if (literalValueGetter.getLiteralNumericValue() != null)
        	errorParams.add(literalValueGetter.getLiteralNumericValue().toString());
      
        if (Utilities.isGraphLanguage(node))
        {
            // In graphical languages the error is keyed by the id of the enclosing idable node.
            PIdable result = Utilities.ReverseUpToPIdableLDNode(node);
            IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS, errorParams, result.getNodeId().getText());
            // Only inside an SFC node or parameter does the graphical error also get a text
            // position, set at the array reference.
            if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
            {
            	error.setPosition(Utilities.createTextPositionFromNode(node));
            }
                
            node.addError(error);
        }
        else
        {   
            TextPosition pos = Utilities.createTextPositionFromNode(node);
            TextError error = new TextError(ErrorCodes.STATEMENT_INDEX_OUT_OF_BOUNDS, errorParams, pos);
            node.addError(error);
        }
    }

     // we do not care about them:    
    public void caseAVarSection(AVarSection node)
    {}
    
    /**
     * Empty so that array references inside type elements are not visited.
     */
    public void caseATypesElem(ATypesElem node)
    {}
    
    /**
     * Global declaration elements are skipped the same way.
     */
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {}

    /**
     * Unrecognised sections are skipped so their contents are never checked for bounds.
     */
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {}

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {}
}
