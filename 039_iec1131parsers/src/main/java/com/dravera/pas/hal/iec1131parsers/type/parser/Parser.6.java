package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method below reads parse results through topNodes() and wraps one new simple-type
 * node in a one-element list. Raw ArrayList and unchecked casts are used throughout, which is why
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings({"all"})
public class Parser
{

    // Builds an ATimeOfDaySimpleType from a type name plus a constant. Its body matches
    // buildTimeOfDayTypeWithConstantAlt, so a change to one belongs in both.
    ArrayList buildTimeOfDayTypeWithConstant2()
    {
        ArrayList peek_ret = new ArrayList();

            // The results are positional and the calls must stay in this count and order. The
            // first result gives the node that closes the span, the second the constant, and the
            // fifth the type name.
            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            // These two results are dropped, but the calls still have to be made so that the type
            // name comes from the fifth result rather than an earlier one.
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            // get(0) throws on an empty result list, and the cast throws if the fifth result does
            // not start with a TTkIdentifier.
            TTkIdentifier timeOfDayTypeName = (TTkIdentifier)temp6.get(0);
            // The second result must start with a PConstant, otherwise the cast throws before any
            // node is built.
            PConstant symbConstant = (PConstant)temp3.get(0);
            // The span first runs from the start of the name to the end of the constant. For
            // example, a name at line 3 pos 5 and a constant ending at line 3 pos 20 give 3:5 to
            // 3:20.
            PSimpleType timeOfDayTypeWith = (PSimpleType)new ATimeOfDaySimpleType(timeOfDayTypeName, symbConstant);
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPos(timeOfDayTypeName.getPos());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLine(timeOfDayTypeName.getLine());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                timeOfDayTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // When the first result holds a single node rather than a LinkedList, the end moves
            // out to that node's end. In the example above, a closing node ending at 3:21 turns
            // the span into 3:5 to 3:21. Otherwise the end stays at the constant.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeOfDayTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            // The caller receives a list with exactly this one node in it.
            peek_ret.add((PSimpleType)timeOfDayTypeWith);


        return peek_ret;
    }

    // Builds an ATimeOfDaySimpleType with no constant. Three entries come before the name here,
    // not four as in the constant variants.
    ArrayList buildTimeOfDayType2()
    {
        ArrayList peek_ret = new ArrayList();

            // The first result is read only for the span end. The next two are dropped, and the
            // name comes from the fourth.
            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeOfDayTypeName = (TTkIdentifier)temp6.get(0);
            // null stands for the absent constant, so the node starts out spanning only the name.
            PSimpleType timeOfDayType = (PSimpleType)new ATimeOfDaySimpleType(timeOfDayTypeName, null);
            ((ATimeOfDaySimpleType)timeOfDayType).setPos(timeOfDayTypeName.getPos());
            ((ATimeOfDaySimpleType)timeOfDayType).setLine(timeOfDayTypeName.getLine());
            ((ATimeOfDaySimpleType)timeOfDayType).setPosEnd(timeOfDayTypeName.getPosEnd());
            ((ATimeOfDaySimpleType)timeOfDayType).setLineEnd(timeOfDayTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeOfDayType.setPos(((TextNode)temp6.get(0)).getPos());
                timeOfDayType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // Only a single node, not a LinkedList, can push the end past the name's own end.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeOfDayType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeOfDayType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeOfDayType);


        return peek_ret;
    }

    // Same steps as buildTimeOfDayTypeWithConstant2. Keep the two bodies in step.
    ArrayList buildTimeOfDayTypeWithConstantAlt()
    {
        ArrayList peek_ret = new ArrayList();

            // Same positional reading as the other constant variants: first result for the span
            // end, second for the constant, fifth for the name.
            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeOfDayTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType timeOfDayTypeWith = (PSimpleType)new ATimeOfDaySimpleType(timeOfDayTypeName, symbConstant);
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPos(timeOfDayTypeName.getPos());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLine(timeOfDayTypeName.getLine());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ATimeOfDaySimpleType)timeOfDayTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                timeOfDayTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                timeOfDayTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeOfDayTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeOfDayTypeWith);


        return peek_ret;
    }

    // Builds an ADateAndTimeSimpleType with no constant. Its body matches buildDateAndTimeTypeAlt.
    ArrayList buildDateAndTimeType2()
    {
        ArrayList peek_ret = new ArrayList();

            // First result for the span end, two dropped, fourth for the name. The number of calls
            // has to match what this rule leaves behind.
            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            // With no constant, the initial span is the name's own start and end.
            PSimpleType dateAndTimeType = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, null);
            ((ADateAndTimeSimpleType)dateAndTimeType).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeType).setPosEnd(dateAndTimeTypeName.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLineEnd(dateAndTimeTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeType.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // The end extends to the last node only when that result is not a LinkedList.
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeType);


        return peek_ret;
    }

    // Builds an ADateAndTimeSimpleType with a constant. Its body matches
    // buildDateAndTimeTypeWithConstantAlt.
    ArrayList buildDateAndTimeTypeWithConstant2()
    {
        ArrayList peek_ret = new ArrayList();

            // First result for the span end, second for the constant, two dropped, fifth for the
            // name.
            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            // The span starts as name start to constant end, before the override from the first
            // result.
            PSimpleType dateAndTimeTypeWith = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, symbConstant);
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeTypeWith);


        return peek_ret;
    }

    // Same steps as buildDateAndTimeType2. Keep the two bodies in step.
    ArrayList buildDateAndTimeTypeAlt()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType dateAndTimeType = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, null);
            ((ADateAndTimeSimpleType)dateAndTimeType).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeType).setPosEnd(dateAndTimeTypeName.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeType).setLineEnd(dateAndTimeTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeType.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeType);


        return peek_ret;
    }

    // Same steps as buildDateAndTimeTypeWithConstant2. Keep the two bodies in step.
    ArrayList buildDateAndTimeTypeWithConstantAlt()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier dateAndTimeTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType dateAndTimeTypeWith = (PSimpleType)new ADateAndTimeSimpleType(dateAndTimeTypeName, symbConstant);
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPos(dateAndTimeTypeName.getPos());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLine(dateAndTimeTypeName.getLine());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setPosEnd(symbConstant.getPosEnd());
            ((ADateAndTimeSimpleType)dateAndTimeTypeWith).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPos(((TextNode)temp6.get(0)).getPos());
                dateAndTimeTypeWith.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                dateAndTimeTypeWith.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                dateAndTimeTypeWith.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)dateAndTimeTypeWith);


        return peek_ret;
    }

    // Builds an ATimeSimpleType without a constant. It reads four results, with the name in the
    // fourth.
    ArrayList buildTimeType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeTypeName = (TTkIdentifier)temp6.get(0);
            // A null constant leaves the span at the name until the first result is checked.
            PSimpleType timeType = (PSimpleType)new ATimeSimpleType(timeTypeName, null);
            ((ATimeSimpleType)timeType).setPos(timeTypeName.getPos());
            ((ATimeSimpleType)timeType).setLine(timeTypeName.getLine());
            ((ATimeSimpleType)timeType).setPosEnd(timeTypeName.getPosEnd());
            ((ATimeSimpleType)timeType).setLineEnd(timeTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeType.setPos(((TextNode)temp6.get(0)).getPos());
                timeType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // Only a non-list first result moves the span end.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeType);


        return peek_ret;
    }

    // Builds an ATimeSimpleType with a constant. It reads five results, with the constant in the
    // second and the name in the fifth.
    ArrayList buildTimeTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier timeTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            // The initial span runs from the name start to the constant end.
            PSimpleType timeTypeWithConstant = (PSimpleType)new ATimeSimpleType(timeTypeName, symbConstant);
            ((ATimeSimpleType)timeTypeWithConstant).setPos(timeTypeName.getPos());
            ((ATimeSimpleType)timeTypeWithConstant).setLine(timeTypeName.getLine());
            ((ATimeSimpleType)timeTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ATimeSimpleType)timeTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                timeTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                timeTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // A non-list first result replaces the constant's end as the span end.
            if (!(temp0.get(0) instanceof LinkedList)){
                timeTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                timeTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)timeTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeBoolSimpleType without a constant, following the same four-result layout as
    // buildTimeType.
    ArrayList buildSafeBoolType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeBoolTypeName = (TTkIdentifier)temp6.get(0);
            // The null second argument marks the absent constant.
            PSimpleType safeBoolType = (PSimpleType)new ASafeBoolSimpleType(safeBoolTypeName, null);
            ((ASafeBoolSimpleType)safeBoolType).setPos(safeBoolTypeName.getPos());
            ((ASafeBoolSimpleType)safeBoolType).setLine(safeBoolTypeName.getLine());
            ((ASafeBoolSimpleType)safeBoolType).setPosEnd(safeBoolTypeName.getPosEnd());
            ((ASafeBoolSimpleType)safeBoolType).setLineEnd(safeBoolTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeBoolType.setPos(((TextNode)temp6.get(0)).getPos());
                safeBoolType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeBoolType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeBoolType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeBoolType);


        return peek_ret;
    }

    // Builds an ASafeBoolSimpleType with a constant, following the same five-result layout as
    // buildTimeTypeWithConstant.
    ArrayList buildSafeBoolTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeBoolTypeName = (TTkIdentifier)temp6.get(0);
            // The cast throws if the second result does not start with a PConstant.
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeBoolTypeWithConstant = (PSimpleType)new ASafeBoolSimpleType(safeBoolTypeName, symbConstant);
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setPos(safeBoolTypeName.getPos());
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setLine(safeBoolTypeName.getLine());
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeBoolSimpleType)safeBoolTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeBoolTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeBoolTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeBoolTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeBoolTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeBoolTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeByteSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeByteType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeByteTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeByteType = (PSimpleType)new ASafeByteSimpleType(safeByteTypeName, null);
            ((ASafeByteSimpleType)safeByteType).setPos(safeByteTypeName.getPos());
            ((ASafeByteSimpleType)safeByteType).setLine(safeByteTypeName.getLine());
            ((ASafeByteSimpleType)safeByteType).setPosEnd(safeByteTypeName.getPosEnd());
            ((ASafeByteSimpleType)safeByteType).setLineEnd(safeByteTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeByteType.setPos(((TextNode)temp6.get(0)).getPos());
                safeByteType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeByteType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeByteType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeByteType);


        return peek_ret;
    }

    // Builds an ASafeByteSimpleType with a constant, reading five results with the constant second
    // and the name fifth.
    ArrayList buildSafeByteTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeByteTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeByteTypeWithConstant = (PSimpleType)new ASafeByteSimpleType(safeByteTypeName, symbConstant);
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setPos(safeByteTypeName.getPos());
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setLine(safeByteTypeName.getLine());
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeByteSimpleType)safeByteTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeByteTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeByteTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeByteTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeByteTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeByteTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeWordSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeWordType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeWordTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeWordType = (PSimpleType)new ASafeWordSimpleType(safeWordTypeName, null);
            ((ASafeWordSimpleType)safeWordType).setPos(safeWordTypeName.getPos());
            ((ASafeWordSimpleType)safeWordType).setLine(safeWordTypeName.getLine());
            ((ASafeWordSimpleType)safeWordType).setPosEnd(safeWordTypeName.getPosEnd());
            ((ASafeWordSimpleType)safeWordType).setLineEnd(safeWordTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeWordType.setPos(((TextNode)temp6.get(0)).getPos());
                safeWordType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeWordType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeWordType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeWordType);


        return peek_ret;
    }

    // Builds an ASafeWordSimpleType with a constant, reading five results with the constant second
    // and the name fifth.
    ArrayList buildSafeWordTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeWordTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeWordTypeWithConstant = (PSimpleType)new ASafeWordSimpleType(safeWordTypeName, symbConstant);
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setPos(safeWordTypeName.getPos());
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setLine(safeWordTypeName.getLine());
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeWordSimpleType)safeWordTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeWordTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeWordTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeWordTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeWordTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeWordTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeDwordSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeDwordType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeDwordTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeDwordType = (PSimpleType)new ASafeDwordSimpleType(safeDwordTypeName, null);
            ((ASafeDwordSimpleType)safeDwordType).setPos(safeDwordTypeName.getPos());
            ((ASafeDwordSimpleType)safeDwordType).setLine(safeDwordTypeName.getLine());
            ((ASafeDwordSimpleType)safeDwordType).setPosEnd(safeDwordTypeName.getPosEnd());
            ((ASafeDwordSimpleType)safeDwordType).setLineEnd(safeDwordTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeDwordType.setPos(((TextNode)temp6.get(0)).getPos());
                safeDwordType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeDwordType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeDwordType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeDwordType);


        return peek_ret;
    }

    // Builds an ASafeDwordSimpleType with a constant, reading five results with the constant
    // second and the name fifth.
    ArrayList buildSafeDwordTypeWithConstant()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            ArrayList temp3 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeDwordTypeName = (TTkIdentifier)temp6.get(0);
            PConstant symbConstant = (PConstant)temp3.get(0);
            PSimpleType safeDwordTypeWithConstant = (PSimpleType)new ASafeDwordSimpleType(safeDwordTypeName, symbConstant);
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setPos(safeDwordTypeName.getPos());
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setLine(safeDwordTypeName.getLine());
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setPosEnd(symbConstant.getPosEnd());
            ((ASafeDwordSimpleType)safeDwordTypeWithConstant).setLineEnd(symbConstant.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeDwordTypeWithConstant.setPos(((TextNode)temp6.get(0)).getPos());
                safeDwordTypeWithConstant.setLine(((TextNode)temp6.get(0)).getLine());
              }
            if (!(temp0.get(0) instanceof LinkedList)){
                safeDwordTypeWithConstant.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeDwordTypeWithConstant.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeDwordTypeWithConstant);


        return peek_ret;
    }

    // Builds an ASafeLwordSimpleType without a constant, reading four results with the name last.
    ArrayList buildSafeLwordType()
    {
        ArrayList peek_ret = new ArrayList();

            ArrayList temp0 = topNodes();
            topNodes();
            topNodes();
            ArrayList temp6 = topNodes();

            TTkIdentifier safeLwordTypeName = (TTkIdentifier)temp6.get(0);
            PSimpleType safeLwordType = (PSimpleType)new ASafeLwordSimpleType(safeLwordTypeName, null);
            ((ASafeLwordSimpleType)safeLwordType).setPos(safeLwordTypeName.getPos());
            ((ASafeLwordSimpleType)safeLwordType).setLine(safeLwordTypeName.getLine());
            ((ASafeLwordSimpleType)safeLwordType).setPosEnd(safeLwordTypeName.getPosEnd());
            ((ASafeLwordSimpleType)safeLwordType).setLineEnd(safeLwordTypeName.getLineEnd());
            if (!(temp6.get(0) instanceof LinkedList)){
                safeLwordType.setPos(((TextNode)temp6.get(0)).getPos());
                safeLwordType.setLine(((TextNode)temp6.get(0)).getLine());
              }
            // If the first result is a LinkedList, the span ends where the name ends.
            if (!(temp0.get(0) instanceof LinkedList)){
                safeLwordType.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
                safeLwordType.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
              }
            peek_ret.add((PSimpleType)safeLwordType);


        return peek_ret;
    }
}
