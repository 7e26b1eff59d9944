package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser
{

    public final Analysis analysis;
    private Lexer lexer;
    /**
     * The iterator's position marks the current top of the state stack. States are added and
     * removed at the cursor, so any code that walks it has to put it back where it was.
     */
    final ListIterator stateIterator;
    private int endIndex;
    private boolean debugEnabled = false;
    private boolean sawNonRetainFlag = false;
    
    //Comments
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    //Pragmas
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();
    
    {
        analysis = new AnalysisAdapter();
        // Each parser gets its own empty state list. Only the iterator is kept, so the list can be
        // reached only through it.
        stateIterator = new LinkedList<State>().listIterator();
    }
    
    static int[][][] actionTable;

    /**
     * Reduce to a single call output without expressions
     */
    ArrayList reduceCallOutput()
    {
        ArrayList nodeList = new ArrayList();
        // The popped values come off the stack in reverse order of the rule's symbols. The first
        // pop is a symbol this rule does not use, the second is the member identifier and the
        // third is the reference identifier.
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        // Expressions is always null here, so the end position is never set from an expression.
        // The assignment keeps whatever end position its constructor gives it.
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    /**
     * Reduce to a single call output with its expression list
     */
    ArrayList reduceCallOutputOptional()
    {
        ArrayList nodeList = new ArrayList();
        // The top of the stack holds the expression list. Below it is one symbol that is not used,
        // then the member, then the reference.
        ArrayList expressionValues = currentValues();
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        // The parsed list is used as it is rather than copied, so the node and the stack value
        // share one list.
        LinkedList parsedExpressions = (LinkedList) expressionValues.get(0);
        if(parsedExpressions != null)
        {
            if(expressions == null)
                expressions = parsedExpressions;
            else
                expressions.addAll(parsedExpressions);
        }
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    /**
     * Reduce a call output without expressions, followed by further outputs
     */
    ArrayList reduceCallOutputChain()
    {
        ArrayList nodeList = new ArrayList();
        // The first pop holds the outputs that follow. The next three pops are unused symbols,
        // then come the member and the reference.
        ArrayList restValues = currentValues();
        currentValues();
        currentValues();
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        LinkedList restOutputs = (LinkedList) restValues.get(0);
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        // The new output goes before the following outputs, so the list keeps the source order.
        if(restOutputs != null)
        {
            if(outputs == null)
                outputs = restOutputs;
            else
                outputs.addAll(restOutputs);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    /**
     * Reduce a call output with its expression list, followed by further outputs
     */
    ArrayList reduceCallOutputPair()
    {
        ArrayList nodeList = new ArrayList();
        // The pops in order are the following outputs, two unused symbols, the expression list,
        // one unused symbol, the member and the reference.
        ArrayList restValues = currentValues();
        currentValues();
        currentValues();
        ArrayList expressionValues = currentValues();
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        LinkedList parsedExpressions = (LinkedList) expressionValues.get(0);
        if(parsedExpressions != null)
        {
            if(expressions == null)
                expressions = parsedExpressions;
            else
                expressions.addAll(parsedExpressions);
        }
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        LinkedList restOutputs = (LinkedList) restValues.get(0);
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        if(restOutputs != null)
        {
            if(outputs == null)
                outputs = restOutputs;
            else
                outputs.addAll(restOutputs);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    ArrayList reduceSingleNode()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeValues = currentValues();
        LinkedList nodes = null;
        PSfcNode node = (PSfcNode) nodeValues.get(0);
        if(node != null)
        {
            if(nodes == null)
                nodes = new LinkedList();
            nodes.add(node);
        }
        nodeList.add(nodes);
        return nodeList;
    }

    /**
     * This is a left recursive list rule. The earlier list is on the stack below the new node, so
     * the earlier list is popped second and the new node is appended at its end.
     */
    ArrayList reduceNodeSequence()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeValues = currentValues();
        ArrayList listValues = currentValues();
        LinkedList nodes = null;
        LinkedList previousNodes = (LinkedList) listValues.get(0);
        PSfcNode node = (PSfcNode) nodeValues.get(0);
        // The earlier list object is reused and extended in place, not copied.
        if(previousNodes != null)
        {
            if(nodes == null)
                nodes = previousNodes;
            else
                nodes.addAll(previousNodes);
        }
        if(node != null)
        {
            if(nodes == null)
                nodes = new LinkedList();
            nodes.add(node);
        }
        nodeList.add(nodes);
        return nodeList;
    }

    ArrayList reduceSingleAction()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList actionValues = currentValues();
        LinkedList actions = null;
        PSfcAction action = (PSfcAction) actionValues.get(0);
        if(action != null)
        {
            if(actions == null)
                actions = new LinkedList();
            actions.add(action);
        }
        nodeList.add(actions);
        return nodeList;
    }

    /**
     * The same left recursive pattern as reduceNodeSequence, applied to actions. The new action is
     * appended after the earlier ones.
     */
    ArrayList reduceActionSequence()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList actionValues = currentValues();
        ArrayList listValues = currentValues();
        LinkedList actions = null;
        LinkedList previousActions = (LinkedList) listValues.get(0);
        PSfcAction action = (PSfcAction) actionValues.get(0);
        if(previousActions != null)
        {
            if(actions == null)
                actions = previousActions;
            else
                actions.addAll(previousActions);
        }
        if(action != null)
        {
            if(actions == null)
                actions = new LinkedList();
            actions.add(action);
        }
        nodeList.add(actions);
        return nodeList;
    }

    /**
     * This passes a list through unchanged. A null list stays null.
     */
    ArrayList reduceLinkedList()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList listValues = currentValues();
        LinkedList result = null;
        LinkedList items = (LinkedList) listValues.get(0);
        if(items != null)
        {
            if(result == null)
                result = items;
            else
                result.addAll(items);
        }
        nodeList.add(result);
        return nodeList;
    }

    /**
     * The later list is on top of the stack, so it is popped first. The first list is reused and
     * the later items are appended to it. If either list is null, the other is returned alone.
     */
    ArrayList reduceMergeLists()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList lastValues = currentValues();
        ArrayList firstValues = currentValues();
        LinkedList result = null;
        LinkedList firstItems = (LinkedList) firstValues.get(0);
        LinkedList lastItems = (LinkedList) lastValues.get(0);
        if(firstItems != null)
        {
            if(result == null)
                result = firstItems;
            else
                result.addAll(firstItems);
        }
        if(lastItems != null)
        {
            if(result == null)
                result = lastItems;
            else
                result.addAll(lastItems);
        }
        nodeList.add(result);
        return nodeList;
    }

    /**
     * The stream layout is a count, and then for each set an id, a length and that many ints. Each
     * set is registered with ErrorRecovery under its id. A truncated stream throws an IOException.
     */
    private static void readTokenSets(DataInputStream s)
        throws IOException
    {
        int num = s.readInt();
        for(int i = 0; i < num; i++)
        {
            int id = s.readInt();
            int len = s.readInt();
            int token[] = new int[len];
            for(int j = 0; j < len; j++)
                token[j] = s.readInt();

            ErrorRecovery.addTokenSet(id, token);
        }

    }


    /**
     * Mark the aspect of the program
     * unrecognised (in a node)
     * @param aspect the aspect to mark
     * @return the same aspect
     */
    private PAspect markAspectUnrecognised(AAspect aspect) {
        // The aspect's element list is replaced with a single unrecognised element, and any
        // elements it held before are discarded.
        AUnrecognisedElem ue = new AUnrecognisedElem();
        LinkedList unrecognisedList = new LinkedList();
        unrecognisedList.add(ue);
        aspect.setElem(unrecognisedList);
        //Return the aspect element
        return aspect;
    }
    /**
     * Collection comment (into a node)
     * @throws LexerException, IOException
     */
    private void collectComment() throws LexerException, IOException {
        //Initialise node
        AComment comment = null;
        //Comment?
        if(applySwitch(lexer.peek()) == -2) {
            TTkComment tempComment = (TTkComment) lexer.peek();
            // The comment text is wrapped in an identifier token only to carry the text. The
            // position and line range are copied from the original token.
            TTkIdentifier tempIdentifier = new TTkIdentifier(tempComment.getText());
            comment = new AComment();
            comment.setText(tempIdentifier);
            comment.setPos(tempComment.getPos());
            comment.setPosEnd(tempComment.getPosEnd());
            comment.setLine(tempComment.getLine());
            comment.setLineEnd(tempComment.getLineEnd());
            //Save comment
            comments.add(comment);
        }
        
    }
    /**
     * Collection pragma (into a node)
     * @throws LexerException, IOException
     */
    private void collectPragma() throws LexerException, IOException {
        //Initialise node
        APragma pragma = null;
        //Pragma?
        if(applySwitch(lexer.peek()) == -3) {
            if(((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly start}")) {
                //Skip the section marked as channel A only
                lexer.next();
                //and drop until {channelAonly end} hit
                while(applySwitch(lexer.peek()) != -3 && (!(lexer.peek()instanceof EOF))) {
                    //Skip this
                    lexer.next();
                    if(lexer.peek() instanceof TTkPragma&&!((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")) {
                        lexer.next();
                    }
                }
            } else {
                TTkPragma tempPragma = (TTkPragma) lexer.peek();
                TTkIdentifier tempIdentifier = new TTkIdentifier(tempPragma.getText());
                pragma = new APragma();
                pragma.setText(tempIdentifier);
                pragma.setPos(tempPragma.getPos());
                pragma.setPosEnd(tempPragma.getPosEnd());
                pragma.setLine(tempPragma.getLine());
                pragma.setLineEnd(tempPragma.getLineEnd());
                //Save pragma
                pragmas.add(pragma);
                }
            }

        }
    /**
     * Reset the remaining states in the state interator
     */
    private void resetStateIterator() {
        //Tidy up state list if it is not empty
        while (stateIterator.hasNext()){
            stateIterator.next();
        }
        // The forward walk comes first so that every state lies behind the cursor. Removing
        // backwards then clears the whole list, however far the iterator had moved.
        while (stateIterator.hasPrevious()){
        //Remove each state walking backwards
            stateIterator.previous();
            stateIterator.remove();
        }
    }
/**
 * Take a snapshot of the current states for debugging
 * @return snapshot of current states
 */
    LinkedList<State> snapshotStates() { 
        //Get all stacks
        LinkedList<State> snapshot = new LinkedList<State>();       
        //Any unwalked states above?
        if (stateIterator.hasPrevious()) {
            // The position is saved because gathering the snapshot moves the iterator to the front
            // of the list.
            int oldLoc = stateIterator.previousIndex();
            //Walk all stacks states and add to snapshot
            while (stateIterator.hasPrevious()){
                // Walking backwards puts the snapshot in reverse order, with the state nearest the
                // iterator first.
                snapshot.add((State) stateIterator.previous());
            }
            //Reset so that states can be added/removed without issue,
            //walking until the current state is reached
            while (stateIterator.hasNext()&&stateIterator.previousIndex()!=oldLoc){
                stateIterator.next();
            }
            return snapshot;
        } else {
            return snapshot;
        }
    }
    /**
     * Dump the current state stacks
     */
    private void dumpStatesIfDebug() {
        // Output appears only when both flags are set. Both start as false, so nothing is printed
        // by default.
        if(debugEnabled&&sawNonRetainFlag) {
            //Get all stacks
            printStates(snapshotStates());
        }
    }
    
    /**
     * Print out the current state stacks
     * @param stacks - snapshot of the states with their items
     */
    private void printStates(LinkedList<State> stacks) {
        if(debugEnabled&&sawNonRetainFlag) {
        System.out.println(" [ Size="+Integer.toString(stacks.size())+":");
        for (int i=0; i< stacks.size();i++) {
            // Each entry prints its position in the snapshot followed by its state index. Position
            // 0 is the state nearest the iterator.
            System.out.print("\t["+"("+(i)+"-"+(stacks.get(i)).index+")");
            // A state with null items prints "null". A null item inside the items also prints
            // "null".
            if(stacks.get(i).items!=null) {
            for (Object Node : stacks.get(i).items) {
                if(Node==null) {
                    System.out.print("null");
                } else {
                    System.out.print(Node.getClass().getSimpleName()+" "+Node.toString());
                }
            }
            } else {
                System.out.print("null");
            }
            System.out.println("]");
        }
        System.out.println(" ] ");
        }
    }
}
