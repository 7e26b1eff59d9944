package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings ("unchecked")
public class Parser
{    	
    // Builds NOT applied to a plain hex integer constant. The first currentValues() result holds
    // the literal token and the second holds the token that starts the expression. The result is a
    // one-element list holding the ANotExpression.
    ArrayList notHexLiteral()
    {
        ArrayList retList = new ArrayList();
        // The two calls are not interchangeable. The first result is treated as the literal and
        // supplies the end position, and the second supplies the start position. Swapping them
        // would fail the cast below or give a reversed span.
        ArrayList _temp1 = currentValues();
        ArrayList _par2 = currentValues();
        // get(0) throws on an empty list, and the cast throws if the first value is not a hex
        // integer token.
        TTkHexInteger t1 = (TTkHexInteger)_temp1.get(0); 
        // The unqualified token goes in the third constructor slot. notQualifiedHexLiteral uses
        // the first slot for the qualified form.
        AHexNumericLiteral t2 = new AHexNumericLiteral(null , null , t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t3 = new ANumericConstant(t2 );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        AConstantExpression t4 = new AConstantExpression(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        // Each wrapper first copies its child's span, so before the adjustment below the NOT node
        // covers only the literal.
        PExpression t5 = new ANotExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
        
        // A LinkedList element is not a TextNode and carries no position. In that case the start
        // stays at the literal's start instead of the cast failing.
        if (!(_par2.get(0) instanceof LinkedList))
        {
            t5.setPos(((TextNode)_par2.get(0)).getPos());
            t5.setLine(((TextNode)_par2.get(0)).getLine());
        }
        // Only the end is taken from the literal token. The start is taken from the other value,
        // which widens the span to the whole NOT expression.
        if (!(_temp1.get(0) instanceof LinkedList))
        {
            t5.setPosEnd(((TextNode)_temp1.get(0)).getPosEnd());
            t5.setLineEnd(((TextNode)_temp1.get(0)).getLineEnd());
        }

        retList.add(t5);
        return retList;
    }
    // Same construction as notHexLiteral, except the qualified hex token fills the first
    // AHexNumericLiteral slot.
    ArrayList notQualifiedHexLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp3 = currentValues();
        ArrayList _par4 = currentValues();
        TTkQualifiedHexInteger t1 = (TTkQualifiedHexInteger)_temp3.get(0); 
        AHexNumericLiteral t2 = new AHexNumericLiteral(t1 , null , null );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t3 = new ANumericConstant(t2 );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        AConstantExpression t4 = new AConstantExpression(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        PExpression t5 = new ANotExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
        
        if (!(_par4.get(0) instanceof LinkedList))
        {
            t5.setPos(((TextNode)_par4.get(0)).getPos());
            t5.setLine(((TextNode)_par4.get(0)).getLine());
        }
        if (!(_temp3.get(0) instanceof LinkedList))
        {
            t5.setPosEnd(((TextNode)_temp3.get(0)).getPosEnd());
            t5.setLineEnd(((TextNode)_temp3.get(0)).getLineEnd());
        }

        retList.add(t5);
        return retList;
    }

    // NOT over a qualified real literal. The token is wrapped as AQualRealPpToken in the first
    // ARealNumericLiteral slot, and the other five slots are null.
    ArrayList notQualifiedRealLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp5 = currentValues();
        ArrayList _par6 = currentValues();
        TTkRealQualifiedLiteral t1 = (TTkRealQualifiedLiteral)_temp5.get(0); 
        AQualRealPpToken t2 = new AQualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ARealNumericLiteral t3 = new ARealNumericLiteral(t2 , null , null , null , null , null );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        if (!(_par6.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_par6.get(0)).getPos());
            t6.setLine(((TextNode)_par6.get(0)).getLine());
        }
        if (!(_temp5.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_temp5.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_temp5.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }

    // NOT over an unqualified real literal, wrapped as ANoqualRealPpToken. The value order is the
    // same as in notHexLiteral: literal first, start token second.
    ArrayList notRealLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp7 = currentValues();
        ArrayList _par8 = currentValues();
        TTkRealLiteral t1 = (TTkRealLiteral)_temp7.get(0); 
        ANoqualRealPpToken t2 = new ANoqualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ARealNumericLiteral t3 = new ARealNumericLiteral(t2 , null , null , null , null , null );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        if (!(_par8.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_par8.get(0)).getPos());
            t6.setLine(((TextNode)_par8.get(0)).getLine());
        }
        if (!(_temp7.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_temp7.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_temp7.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }

    // Three values are read here, and the order of use is reversed from the two-value methods. The
    // first result is the literal and gives the end position. The third gives the start position.
    // The second is skipped.
    ArrayList notRealLiteralFromThird()
    {
        ArrayList retList = new ArrayList();
        ArrayList _par10 = currentValues();
        // This call's result is discarded, but the call must stay: it keeps the following call
        // reading the third value rather than the second.
        currentValues();
        ArrayList _temp9 = currentValues();
        TTkRealLiteral t1 = (TTkRealLiteral)_par10.get(0); 
        ANoqualRealPpToken t2 = new ANoqualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ARealNumericLiteral t3 = new ARealNumericLiteral(t2 , null , null , null , null , null );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        // The start comes from the third value. The end comes from the first, checked below.
        if (!(_temp9.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_temp9.get(0)).getPos());
            t6.setLine(((TextNode)_temp9.get(0)).getLine());
        }
        if (!(_par10.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_par10.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_par10.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }
    
    // NOT over a minus-signed real. The values are read as literal, then minus, then the token
    // that starts the expression. All three calls must stay in this order.
    ArrayList notNegativeRealLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _par12 = currentValues();
        ArrayList _par11 = currentValues();
        ArrayList _temp11 = currentValues();
        // The literal is cast from the first value and the minus from the second. Each cast throws
        // if the value at index 0 has a different token type.
        TTkRealLiteral t1 = (TTkRealLiteral)_par12.get(0); 
        ANoqualRealPpToken t2 = new ANoqualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        TTkMinus t3 = (TTkMinus)_par11.get(0);
        // The minus token goes in the third slot of ARealNumericLiteral. The literal node still
        // takes its span from t2 alone, so the minus is not inside the literal's span.
        ARealNumericLiteral t4 = new ARealNumericLiteral(t2 , null , t3 , null , null , null );
        t4.setPos(t2.getPos());
        t4.setLine(t2.getLine());
        t4.setPosEnd(t2.getPosEnd());
        t4.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t5 = new ANumericConstant(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
        AConstantExpression t6 = new AConstantExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
        PExpression t7 = new ANotExpression(t6 );
        t7.setPos(t6.getPos());
        t7.setLine(t6.getLine());
        t7.setPosEnd(t6.getPosEnd());
        t7.setLineEnd(t6.getLineEnd());

        // Only this step widens the outer node back to the third value's start. If that value is a
        // LinkedList, the span starts at the real literal and excludes both the minus and the
        // leading token.
        if (!(_temp11.get(0) instanceof LinkedList))
        {
            t7.setPos(((TextNode)_temp11.get(0)).getPos());
            t7.setLine(((TextNode)_temp11.get(0)).getLine());
        }
        if (!(_par12.get(0) instanceof LinkedList))
        {
            t7.setPosEnd(((TextNode)_par12.get(0)).getPosEnd());
            t7.setLineEnd(((TextNode)_par12.get(0)).getLineEnd());
        }

        retList.add(t7);
        return retList;
    }
    
    // NOT over a fixed qualified literal. The token fills the first AFixedNumericLiteral slot, and
    // the remaining four are null.
    ArrayList notFixedLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp13 = currentValues();
        ArrayList _par14 = currentValues();
        TTkFixedQualifiedLiteral t1 = (TTkFixedQualifiedLiteral)_temp13.get(0); 
        AFixedNumericLiteral t2 = new AFixedNumericLiteral(t1 , null , null , null , null );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t3 = new ANumericConstant(t2 );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        AConstantExpression t4 = new AConstantExpression(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        PExpression t5 = new ANotExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
    	
        if (!(_par14.get(0) instanceof LinkedList))
        {
            t5.setPos(((TextNode)_par14.get(0)).getPos());
            t5.setLine(((TextNode)_par14.get(0)).getLine());
        }
        if (!(_temp13.get(0) instanceof LinkedList))
        {
            t5.setPosEnd(((TextNode)_temp13.get(0)).getPosEnd());
            t5.setLineEnd(((TextNode)_temp13.get(0)).getLineEnd());
        }

        retList.add(t5);
        return retList;
    }

    // Fixed-literal counterpart of notNegativeRealLiteral. The values are read as literal, minus,
    // then start token. Here the minus goes in the third AFixedNumericLiteral slot.
    ArrayList notNegativeFixedLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _par16 = currentValues();
        ArrayList _par15 = currentValues();
        ArrayList _temp15 = currentValues();
        TTkFixedQualifiedLiteral t1 = (TTkFixedQualifiedLiteral)_par16.get(0); 
        TTkMinus t2 = (TTkMinus)_par15.get(0);
        // The span is copied from the literal token t1, not the minus, so the minus lies outside
        // this node's span as well.
        AFixedNumericLiteral t3 = new AFixedNumericLiteral(t1 , null , t2 , null , null );
        t3.setPos(t1.getPos());
        t3.setLine(t1.getLine());
        t3.setPosEnd(t1.getPosEnd());
        t3.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        // The start comes from the third value and the end from the first. Intermediate nodes keep
        // the literal-only span, and only the outer NOT node is widened.
        if (!(_temp15.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_temp15.get(0)).getPos());
            t6.setLine(((TextNode)_temp15.get(0)).getLine());
        }
        if (!(_par16.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_par16.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_par16.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }

}
