package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable declaration nodes from the lists returned by currentStack(). Each build method
 * reads a fixed number of lists in a fixed order. It wraps the single node it creates in a new
 * one-element list.
 */
public class Parser
{

    /**
     * Builds an ASafeTodVariable from eight currentStack() calls. The 1st call gives the part end,
     * the 2nd and 3rd are bound but not read, the 4th gives the location prefix, the 5th is
     * discarded, the 6th gives the array specification, the 7th is discarded and the 8th gives the
     * identifier.
     */
    ArrayList buildSafeTodVariable(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        // Every local below is bound only by its call position. Reordering or removing any call,
        // including the bare ones, rebinds every later local to a different list.
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList<Object>textListNumberTag =  currentStack();

        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position so that the array
        // specification comes from the 6th.
        currentStack();
        final java.util.ArrayList arraySpecificationListNumber =  currentStack();
        currentStack();
        final java.util.ArrayList<Object>AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        // The first element must be a TTkIdentifier or null. Any other type, a LinkedList
        // included, throws ClassCastException here, and an empty list throws
        // IndexOutOfBoundsException.
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        // A null identifier leaves tTkIdentifierList null rather than empty, so the node is built
        // with a null identifier list and the two list-based position blocks are skipped.
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        // Same cast rule as above: the first element must be a PLocationPrefix or null, and an
        // empty list throws.
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        LinkedList subscripts01 = null;
        // The array specification list is passed on as the same object. Nothing in this method
        // copies it.
        final LinkedList subscripts1 =(LinkedList) arraySpecificationListNumber.get(0);
        if (subscripts1 != null){
            if (subscripts01 == null) {
                subscripts01 = subscripts1;
            }else{
                subscripts01.addAll(subscripts1);
            }
        }
        PVariable assignment = null;
        // From this builder the second, fifth and sixth constructor arguments are always null.
        assignment = new ASafeTodVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        // tTkIdentifierList holds at most one token, so its first and last entries are the same,
        // and the span starts and ends on the identifier.
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeTodVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ASafeTodVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeTodVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ASafeTodVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        // This runs after the list-based blocks, so these start values are the ones that remain. A
        // null first element passes this test and then fails in getPos().
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        // Moves the end to the part-end element unless that element is a LinkedList, and any other
        // non-TextNode throws ClassCastException. For example, an identifier starting at line 3,
        // pos 5 and a part end ending at line 3, pos 20 give a span from 3:5 to 3:20. A LinkedList
        // here leaves the end at the identifier's own end.
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        // The result always holds exactly one node.
        resultList.add(assignment);
        return resultList;
    }


    /**
     * Builds an ASafeDateAndTimeVariable with the same eight-call layout as buildSafeTodVariable:
     * part end first, location prefix 4th, array specification 6th and identifier 8th.
     */
    ArrayList buildSafeDateAndTimeVariable(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList<Object>textListNumberTag =  currentStack();

        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList arraySpecificationListNumber =  currentStack();
        currentStack();
        final java.util.ArrayList<Object>AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        // The element must be a TTkIdentifier or null, and an empty list throws.
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        LinkedList subscripts01 = null;
        // The array specification list reaches the node as the same object, with no copy made
        // here.
        final LinkedList subscripts1 =(LinkedList) arraySpecificationListNumber.get(0);
        if (subscripts1 != null){
            if (subscripts01 == null) {
                subscripts01 = subscripts1;
            }else{
                subscripts01.addAll(subscripts1);
            }
        }
        PVariable assignment = null;
        assignment = new ASafeDateAndTimeVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeDateAndTimeVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ASafeDateAndTimeVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeDateAndTimeVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ASafeDateAndTimeVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        // Overrides the start with the identifier element, which must be a TextNode.
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        // The end comes from the part-end element unless it is a LinkedList.
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }


    /**
     * Builds the same node type from the same eight-call layout as buildSafeDateAndTimeVariable,
     * so changes to one usually need the same change in the other.
     */
    ArrayList buildSafeDateAndTimeVariableAlt(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList<Object>textListNumberTag =  currentStack();

        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList arraySpecificationListNumber =  currentStack();
        currentStack();
        final java.util.ArrayList<Object>AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        LinkedList subscripts01 = null;
        // The array specification list reaches the node as the same object, with no copy made
        // here.
        final LinkedList subscripts1 =(LinkedList) arraySpecificationListNumber.get(0);
        if (subscripts1 != null){
            if (subscripts01 == null) {
                subscripts01 = subscripts1;
            }else{
                subscripts01.addAll(subscripts1);
            }
        }
        PVariable assignment = null;
        assignment = new ASafeDateAndTimeVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeDateAndTimeVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ASafeDateAndTimeVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeDateAndTimeVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ASafeDateAndTimeVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        // The end comes from the part-end element unless it is a LinkedList.
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }


    /**
     * Builds an ASafeTimeVariable with the same eight-call layout as buildSafeTodVariable.
     */
    ArrayList buildSafeTimeVariable(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList<Object>textListNumberTag =  currentStack();

        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList arraySpecificationListNumber =  currentStack();
        currentStack();
        final java.util.ArrayList<Object>AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        LinkedList subscripts01 = null;
        // The array specification list reaches the node as the same object, with no copy made
        // here.
        final LinkedList subscripts1 =(LinkedList) arraySpecificationListNumber.get(0);
        if (subscripts1 != null){
            if (subscripts01 == null) {
                subscripts01 = subscripts1;
            }else{
                subscripts01.addAll(subscripts1);
            }
        }
        PVariable assignment = null;
        assignment = new ASafeTimeVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeTimeVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ASafeTimeVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASafeTimeVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ASafeTimeVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        // The end comes from the part-end element unless it is a LinkedList.
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }


    /**
     * Builds an ABoolVariable from six currentStack() calls. The 1st call gives the part end, the
     * 2nd and 3rd are bound but not read, the 4th gives the location prefix, the 5th is discarded
     * and the 6th gives the identifier. This layout has no array specification.
     */
    ArrayList buildBoolVariable3(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position so that the identifier comes
        // from the 6th.
        currentStack();
        final java.util.ArrayList <Object>AIdentifierNumber =  currentStack();        
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        // The element must be a TTkIdentifier or null. A LinkedList or an empty list throws here.
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // No array specification is read in this layout, so the node's subscripts are always null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new ABoolVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ABoolVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ABoolVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ABoolVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ABoolVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        // The end comes from the part-end element unless it is a LinkedList. Otherwise the span
        // ends where the identifier ends.
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }



    /**
     * Builds an AByteVariable with the six-call layout of buildBoolVariable3, where the identifier
     * is 6th and the location prefix is 4th.
     */
    ArrayList buildByteVariable3(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new AByteVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((AByteVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((AByteVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((AByteVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((AByteVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        // The end comes from the part-end element unless it is a LinkedList.
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }


    /**
     * Builds an AWordVariable with the six-call layout of buildBoolVariable3.
     */
    ArrayList buildWordVariable3(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new AWordVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((AWordVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((AWordVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((AWordVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((AWordVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }



    /**
     * Builds an ADwordVariable with the six-call layout of buildBoolVariable3.
     */
    ArrayList buildDwordVariable3(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new ADwordVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ADwordVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ADwordVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ADwordVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ADwordVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }



    /**
     * Builds an ALwordVariable with the six-call layout of buildBoolVariable3.
     */
    ArrayList buildLwordVariable2(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new ALwordVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ALwordVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ALwordVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ALwordVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ALwordVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }




    /**
     * Builds an AIntVariable with the six-call layout of buildBoolVariable3.
     */
    ArrayList buildIntVariable2(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new AIntVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((AIntVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((AIntVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((AIntVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((AIntVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }



    /**
     * Builds an ASintVariable with the six-call layout of buildBoolVariable3.
     */
    ArrayList buildSintVariable2(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new ASintVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASintVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ASintVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ASintVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ASintVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }


    /**
     * Builds an ADintVariable with the six-call layout of buildBoolVariable3.
     */
    ArrayList buildDintVariable2(){
        final ArrayList <PVariable> resultList = new ArrayList <PVariable> ();
        final java.util.ArrayList partEndNumber =  currentStack();
        final java.util.ArrayList spacesNumberTag =  currentStack();
        final java.util.ArrayList<Object>spacesNumberTag2 =  currentStack();
        final java.util.ArrayList locationPrefixListNumber =  currentStack();
        // The result is dropped, but the call holds the 5th position in the sequence.
        currentStack();
        final java.util.ArrayList<Object> AIdentifierNumber =  currentStack();
        LinkedList<TTkIdentifier> tTkIdentifierList = null;
        final TTkIdentifier identifier00 = (TTkIdentifier)AIdentifierNumber.get(0);
        if (identifier00 != null){
          if ( tTkIdentifierList == null ) tTkIdentifierList =  new LinkedList <TTkIdentifier> ();
          tTkIdentifierList.add(identifier00);
        }
        final PLocationPrefix locationPrefix00 = (PLocationPrefix)locationPrefixListNumber.get(0);
        // This layout has no array specification, so the subscripts stay null.
        List subscripts01 = null;
        PVariable assignment = null;
        assignment = new ADintVariable(tTkIdentifierList, null, locationPrefix00, subscripts01, null, null);
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ADintVariable)assignment).setPos(((TextNode)tTkIdentifierList.get(0)).getPos());
            ((ADintVariable)assignment).setLine(((TextNode)tTkIdentifierList.get(0)).getLine());
        }
        if(tTkIdentifierList != null && tTkIdentifierList.size()>0){
            ((ADintVariable)assignment).setPosEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getPosEnd());
            ((ADintVariable)assignment).setLineEnd(((TextNode)tTkIdentifierList.get(tTkIdentifierList.size()-1)).getLineEnd());
        }
        if(!(AIdentifierNumber.get(0) instanceof LinkedList))
        {
            assignment.setPos(((TextNode)AIdentifierNumber.get(0)).getPos());
            assignment.setLine(((TextNode)AIdentifierNumber.get(0)).getLine());
        }
        if(!(partEndNumber.get(0) instanceof LinkedList))
        {
            assignment.setPosEnd(((TextNode)partEndNumber.get(0)).getPosEnd());
            assignment.setLineEnd(((TextNode)partEndNumber.get(0)).getLineEnd());
        }
        resultList.add(assignment);
        return resultList;
    }


}
