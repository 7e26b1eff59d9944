package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds IL parameter nodes for constant and enumerated operands while a rule is reduced. Each
 * builder wraps the consumed tokens in a fixed chain of literal, constant, operand and AIlParam.
 * It copies the source span up that chain one level at a time and returns a list holding exactly
 * one AIlParam.
 */
public class Parser
{
    /**
     * Reduces a qualified hex integer token to an IL parameter. The two extra slots of
     * AHexNumericLiteral stay null. Every node in the chain ends up with the token's own span.
     */
    ArrayList ilParamFromHex()
    {
        ArrayList returnList = new ArrayList();

        // Only the first element of the state is read. An empty list makes get(0) throw
        // IndexOutOfBoundsException, and anything other than a TTkQualifiedHexInteger fails the
        // cast below.
        ArrayList identifierParam = currentStateNodes();

        TTkQualifiedHexInteger fixed_qual;

        fixed_qual = (TTkQualifiedHexInteger) identifierParam.get(0);

        AHexNumericLiteral hex_given = new AHexNumericLiteral(fixed_qual,
            null,
            null);

        // Each wrapper takes its span from the node it wraps, so the token's start and end reach
        // the outermost node unchanged.
        hex_given.setPos(fixed_qual.getPos());
        hex_given.setLine(fixed_qual.getLine());
        hex_given.setPosEnd(fixed_qual.getPosEnd());
        hex_given.setLineEnd(fixed_qual.getLineEnd());


        ANumericConstant number = new ANumericConstant(hex_given);

        number.setPos(hex_given.getPos());
        number.setLine(hex_given.getLine());
        number.setPosEnd(hex_given.getPosEnd());
        number.setLineEnd(hex_given.getLineEnd());

        AConstantOperand constant = new AConstantOperand(number);

        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);

        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());


        // the reduced node spans the tokens it was built from
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPos(((TextNode)identifierParam.get(0)).getPos());
            concrete_identifier_param_instr.setLine(((TextNode)identifierParam.get(0)).getLine());
        }
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPosEnd(((TextNode)identifierParam.get(0)).getPosEnd());
            concrete_identifier_param_instr.setLineEnd(((TextNode)identifierParam.get(0)).getLineEnd());
        }
        returnList.add(concrete_identifier_param_instr);

        return returnList;
    }

    /**
     * Follows the same chain as the hex case, but the qualified real token is first wrapped in
     * AQualRealPpToken. The five further ARealNumericLiteral slots stay null, so only the token
     * itself is stored.
     */
    ArrayList ilParamFromQualifiedReal()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();

        TTkRealQualifiedLiteral fixed_qual;
        fixed_qual = (TTkRealQualifiedLiteral) identifierParam.get(0);

        AQualRealPpToken real_qual = new AQualRealPpToken(fixed_qual);
        real_qual.setPos(fixed_qual.getPos());
        real_qual.setLine(fixed_qual.getLine());
        real_qual.setPosEnd(fixed_qual.getPosEnd());
        real_qual.setLineEnd(fixed_qual.getLineEnd());


        ARealNumericLiteral real_given = new ARealNumericLiteral(real_qual,
                null,
                null,
                null,
                null,
                null);
        real_given.setPos(real_qual.getPos());
        real_given.setLine(real_qual.getLine());
        real_given.setPosEnd(real_qual.getPosEnd());
        real_given.setLineEnd(real_qual.getLineEnd());


        ANumericConstant number = new ANumericConstant(real_given);
        number.setPos(real_given.getPos());
        number.setLine(real_given.getLine());
        number.setPosEnd(real_given.getPosEnd());
        number.setLineEnd(real_given.getLineEnd());


        AConstantOperand constant = new AConstantOperand(number);
        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);
        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());

        {
            // The token's span overrides the one copied up the chain. For a single token both give
            // the same start and end.
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) identifierParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) identifierParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }
        returnList.add(concrete_identifier_param_instr);

        return  returnList;
    };

    /**
     * Handles an unqualified real, so the token goes through ANoqualRealPpToken instead of
     * AQualRealPpToken. Otherwise it matches ilParamFromQualifiedReal.
     */
    ArrayList ilParamFromReal()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();

        TTkRealLiteral fixed_qual;
        fixed_qual = (TTkRealLiteral) identifierParam.get(0);

        ANoqualRealPpToken real_qual = new ANoqualRealPpToken(fixed_qual);
        real_qual.setPos(fixed_qual.getPos());
        real_qual.setLine(fixed_qual.getLine());
        real_qual.setPosEnd(fixed_qual.getPosEnd());
        real_qual.setLineEnd(fixed_qual.getLineEnd());


        ARealNumericLiteral real_given = new ARealNumericLiteral(real_qual,
                null,
                null,
                null,
                null,
                null);
        real_given.setPos(real_qual.getPos());
        real_given.setLine(real_qual.getLine());
        real_given.setPosEnd(real_qual.getPosEnd());
        real_given.setLineEnd(real_qual.getLineEnd());


        ANumericConstant number = new ANumericConstant(real_given);
        number.setPos(real_given.getPos());
        number.setLine(real_given.getLine());
        number.setPosEnd(real_given.getPosEnd());
        number.setLineEnd(real_given.getLineEnd());


        AConstantOperand constant = new AConstantOperand(number);
        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);
        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());

        {
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) identifierParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) identifierParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }
        returnList.add(concrete_identifier_param_instr);

        return  returnList;
    };


    /**
     * Handles a real preceded by a sign symbol. The sign only widens the span of the returned
     * AIlParam. It is not handed to ARealNumericLiteral, whose slots other than the token stay
     * null.
     */
    ArrayList ilParamFromRealAtPosition()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();
        // The first call yields the literal and this second call yields the symbol in front of it,
        // because states come off rightmost first. Keep the two calls in this order, or the cast
        // to TTkRealLiteral lands on the sign's state.
        ArrayList signParam = currentStateNodes();

        TTkRealLiteral root;
        root = (TTkRealLiteral) identifierParam.get(0);

        ANoqualRealPpToken unqual = new ANoqualRealPpToken(root);
        unqual.setPos(root.getPos());
        unqual.setLine(root.getLine());
        unqual.setPosEnd(root.getPosEnd());
        unqual.setLineEnd(root.getLineEnd());



        ARealNumericLiteral real_at_pos = new ARealNumericLiteral(unqual,
                null,
                null,
                null,
                null,
                null);
        real_at_pos.setPos(unqual.getPos());
        real_at_pos.setLine(unqual.getLine());
        real_at_pos.setPosEnd(unqual.getPosEnd());
        real_at_pos.setLineEnd(unqual.getLineEnd());


        ANumericConstant real_numer = new ANumericConstant(real_at_pos);
        real_numer.setPos(real_at_pos.getPos());
        real_numer.setLine(real_at_pos.getLine());
        real_numer.setPosEnd(real_at_pos.getPosEnd());
        real_numer.setLineEnd(real_at_pos.getLineEnd());


        AConstantOperand real_numb = new AConstantOperand(real_numer);
        real_numb.setPos(real_numer.getPos());
        real_numb.setLine(real_numer.getLine());
        real_numb.setPosEnd(real_numer.getPosEnd());
        real_numb.setLineEnd(real_numer.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(real_numb);
        concrete_identifier_param_instr.setPos(real_numb.getPos());
        concrete_identifier_param_instr.setLine(real_numb.getLine());
        concrete_identifier_param_instr.setPosEnd(real_numb.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(real_numb.getLineEnd());

        {
            // The start comes from the sign and the end from the literal, as in
            // ilParamFromSignedReal.
            if (!(signParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) signParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) signParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }

        returnList.add(concrete_identifier_param_instr);

        return returnList;
    };

    /**
     * Handles a negative real. The minus token is stored in the third slot of ARealNumericLiteral.
     * The AIlParam span runs from the minus to the end of the literal.
     */
    ArrayList ilParamFromSignedReal()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();
        // This state is popped after the literal because the minus stands before it in the source.
        // Swapping the two calls would cast each list to the wrong token type and throw.
        ArrayList minusParam = currentStateNodes();

        TTkRealLiteral real_root;
        real_root = (TTkRealLiteral) identifierParam.get(0);

        ANoqualRealPpToken real_unqual = new ANoqualRealPpToken(real_root);
        real_unqual.setPos(real_root.getPos());
        real_unqual.setLine(real_root.getLine());
        real_unqual.setPosEnd(real_root.getPosEnd());
        real_unqual.setLineEnd(real_root.getLineEnd());



        TTkMinus root_minus = (TTkMinus) minusParam.get(0);


        ARealNumericLiteral real_signed = new ARealNumericLiteral(real_unqual,
                null,
                root_minus,
                null,
                null,
                null);
        // The literal node keeps the literal's own start, not the minus. Only the outermost
        // AIlParam is widened below.
        real_signed.setPos(real_unqual.getPos());
        real_signed.setLine(real_unqual.getLine());
        real_signed.setPosEnd(real_unqual.getPosEnd());
        real_signed.setLineEnd(real_unqual.getLineEnd());


        ANumericConstant integer_constant = new ANumericConstant(real_signed);
        integer_constant.setPos(real_signed.getPos());
        integer_constant.setLine(real_signed.getLine());
        integer_constant.setPosEnd(real_signed.getPosEnd());
        integer_constant.setLineEnd(real_signed.getLineEnd());


        AConstantOperand constant_numb = new AConstantOperand(integer_constant);
        constant_numb.setPos(integer_constant.getPos());
        constant_numb.setLine(integer_constant.getLine());
        constant_numb.setPosEnd(integer_constant.getPosEnd());
        constant_numb.setLineEnd(integer_constant.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant_numb);
        concrete_identifier_param_instr.setPos(constant_numb.getPos());
        concrete_identifier_param_instr.setLine(constant_numb.getLine());
        concrete_identifier_param_instr.setPosEnd(constant_numb.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant_numb.getLineEnd());

        {
            // Example: with the minus at position 5 and the digits at 6 to 9, the AIlParam spans 5
            // to 9, while every node inside it keeps 6 to 9.
            if (!(minusParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) minusParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) minusParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }

        returnList.add(concrete_identifier_param_instr);


        return returnList;
    };

    /**
     * Reduces a qualified fixed-point token to an IL parameter. The four other
     * AFixedNumericLiteral slots stay null, so no minus is attached.
     */
    ArrayList ilParamFromFixed()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();

        TTkFixedQualifiedLiteral fixed_qual;
        fixed_qual = (TTkFixedQualifiedLiteral) identifierParam.get(0);

        AFixedNumericLiteral fixed_given = new AFixedNumericLiteral(fixed_qual,
            null,
            null,
            null,
            null);

        fixed_given.setPos(fixed_qual.getPos());
        fixed_given.setLine(fixed_qual.getLine());
        fixed_given.setPosEnd(fixed_qual.getPosEnd());
        fixed_given.setLineEnd(fixed_qual.getLineEnd());




        ANumericConstant number = new ANumericConstant(fixed_given);

        number.setPos(fixed_given.getPos());
        number.setLine(fixed_given.getLine());
        number.setPosEnd(fixed_given.getPosEnd());
        number.setLineEnd(fixed_given.getLineEnd());

        AConstantOperand constant = new AConstantOperand(number);

        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);

        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());


        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPos(((TextNode)identifierParam.get(0)).getPos());
            concrete_identifier_param_instr.setLine(((TextNode)identifierParam.get(0)).getLine());
        }
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPosEnd(((TextNode)identifierParam.get(0)).getPosEnd());
            concrete_identifier_param_instr.setLineEnd(((TextNode)identifierParam.get(0)).getLineEnd());
        }
        returnList.add(concrete_identifier_param_instr);

        return returnList;
    };

    /**
     * Works like ilParamFromFixed with a leading minus, which goes in the third slot as in
     * ilParamFromSignedReal.
     */
    ArrayList ilParamFromSignedFixed()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();
        // As in the signed real case, the literal's state comes off before the minus's. The call
        // order decides which cast each list receives.
        ArrayList minusParam = currentStateNodes();

        TTkFixedQualifiedLiteral fixed_qual;
        fixed_qual = (TTkFixedQualifiedLiteral) identifierParam.get(0);

        TTkMinus fixed_minus = (TTkMinus)minusParam.get(0);

        AFixedNumericLiteral fixed_given = new AFixedNumericLiteral(fixed_qual,
                null,
                fixed_minus,
                null,
                null);

        fixed_given.setPos(fixed_qual.getPos());
        fixed_given.setLine(fixed_qual.getLine());
        fixed_given.setPosEnd(fixed_qual.getPosEnd());
        fixed_given.setLineEnd(fixed_qual.getLineEnd());




        ANumericConstant number = new ANumericConstant(fixed_given);

        number.setPos(fixed_given.getPos());
        number.setLine(fixed_given.getLine());
        number.setPosEnd(fixed_given.getPosEnd());
        number.setLineEnd(fixed_given.getLineEnd());

        AConstantOperand constant = new AConstantOperand(number);

        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);

        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());


        // The start is widened to the minus and the end stays at the literal. The inner
        // AFixedNumericLiteral still starts at the literal.
        if (!(minusParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPos(((TextNode)minusParam.get(0)).getPos());
            concrete_identifier_param_instr.setLine(((TextNode)minusParam.get(0)).getLine());
        }
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPosEnd(((TextNode)identifierParam.get(0)).getPosEnd());
            concrete_identifier_param_instr.setLineEnd(((TextNode)identifierParam.get(0)).getLineEnd());
        }
        returnList.add(concrete_identifier_param_instr);

        return returnList;
    };

    /**
     * A time literal already arrives as a node, so the chain is one level shorter. ATimeConstant
     * goes straight into AConstantOperand, with no ANumericConstant in between.
     */
    ArrayList ilParamFromTime()
{
    ArrayList returnList = new ArrayList();
    ArrayList timeParam = currentStateNodes();

    PTimeLiteral time_lit = (PTimeLiteral) timeParam.get(0);

    ATimeConstant constant_time = new ATimeConstant(time_lit);
    constant_time.setPos(time_lit.getPos());
    constant_time.setLine(time_lit.getLine());
    constant_time.setPosEnd(time_lit.getPosEnd());
    constant_time.setLineEnd(time_lit.getLineEnd());

    AConstantOperand constant = new AConstantOperand(constant_time);
    constant.setPos(constant_time.getPos());
    constant.setLine(constant_time.getLine());
    constant.setPosEnd(constant_time.getPosEnd());
    constant.setLineEnd(constant_time.getLineEnd());

    PIlParam concrete_time_param_instr = new AIlParam(constant);
    concrete_time_param_instr.setPos(constant.getPos());
    concrete_time_param_instr.setLine(constant.getLine());
    concrete_time_param_instr.setPosEnd(constant.getPosEnd());
    concrete_time_param_instr.setLineEnd(constant.getLineEnd());

    // The state holds the same node whose span was copied up the chain, so this writes the values
    // already set.
    if (!(timeParam.get(0) instanceof LinkedList))
    {
        concrete_time_param_instr.setPos(((TextNode)timeParam.get(0)).getPos());
        concrete_time_param_instr.setLine(((TextNode)timeParam.get(0)).getLine());
    }
    if (!(timeParam.get(0) instanceof LinkedList))
    {
        concrete_time_param_instr.setPosEnd(((TextNode)timeParam.get(0)).getPosEnd());
        concrete_time_param_instr.setLineEnd(((TextNode)timeParam.get(0)).getLineEnd());
    }
    returnList.add(concrete_time_param_instr);

    return returnList;
}

    
    /**
     * Builds an enumerated value reference from three states: the type reference first in the
     * source, one state in between, and the identifier last. The resulting span runs from the
     * start of the type reference to the end of the identifier.
     */
    ArrayList ilParamFromEnum()
    {
        {
            ArrayList returnList = new ArrayList();
            // The identifier is popped first because it is the rightmost of the three states.
            ArrayList identifierParam = currentStateNodes();   // TkIdentifier
            // the state in between is popped without being used
            currentStateNodes();


            ArrayList typeParam = currentStateNodes();   // type reference
            PTypeReference typeRef = (PTypeReference) typeParam.get(0);


            // Unlike the constant builders, the innermost node here spans two states, taking its
            // start from the type reference and its end from the identifier. Example: a type
            // reference at 10 to 14 and an identifier at 16 to 19 give 10 to 19.
            AEnumeratedValueRef root = new AEnumeratedValueRef(typeRef, (TTkIdentifier) identifierParam.get(0));
            root.setPos(typeRef.getPos());
            root.setLine(typeRef.getLine());
            root.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
            root.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());


            AEnumOperand enumOp = new AEnumOperand(root);
            enumOp.setPos(root.getPos());
            enumOp.setLine(root.getLine());
            enumOp.setPosEnd(root.getPosEnd());
            enumOp.setLineEnd(root.getLineEnd());


            PIlParam concrete_enum_param_instr = new AIlParam(enumOp);
            concrete_enum_param_instr.setPos(enumOp.getPos());
            concrete_enum_param_instr.setLine(enumOp.getLine());
            concrete_enum_param_instr.setPosEnd(enumOp.getPosEnd());
            concrete_enum_param_instr.setLineEnd(enumOp.getLineEnd());

            // This yields the span already copied from enumOp. The override applies only when a
            // state holds a single node rather than a LinkedList.
            if (!(typeParam.get(0) instanceof LinkedList)) {
                concrete_enum_param_instr.setPos(((TextNode) typeParam.get(0)).getPos());
                concrete_enum_param_instr.setLine(((TextNode) typeParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_enum_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_enum_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
            returnList.add(concrete_enum_param_instr);

            return returnList;
        }
    }



}
