package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each action turns the top entries of the parse stack into one variable node and returns it in a
 * one-element ArrayList. That is the same shape every action expects when it reads a popped entry
 * with get(0).
 */
@SuppressWarnings("all")
public class Parser
{
        // Reduction actions: the production's values are popped last symbol first.
        ArrayList createTodVariable6()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // Four entries belong to this production, taken top down: the last symbol, two
                // entries whose values are not used, then the first symbol. The number of pop
                // calls must equal the production's length, or every later reduction reads the
                // wrong entries.
                nodeTail = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail2;
                nodeTail2 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                // The first symbol must carry a LinkedList or null at index 0. Any other element
                // makes this cast throw ClassCastException.
                LinkedList temp5 = (LinkedList) nodeTail2.get(0);
                // nodes4 is still null at this check, so it takes temp5 itself. The node receives
                // that same list object, not a copy, and it shares it with the popped entry.
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                // nodes5 and the last two arguments are passed as null, so only the list is filled
                // in this form.
                PVariable node = new ATodVariable(nodes4, null, null, nodes5, null, null);
                // The span comes from the list, starting at its first element and ending at its
                // last. With a list holding tokens a and b, the node runs from the start of a to
                // the end of b. A null or empty list sets no position here.
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATodVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ATodVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATodVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ATodVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                // The start is taken from the first symbol itself only when its element is not a
                // list.
                if (!(nodeTail2.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail2.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail2.get(0)).getLine());
                }
                // This step runs after the list-based end, so when the last symbol holds a token
                // rather than a list, its end replaces the end of the list's last element. The
                // node then reaches over that closing token.
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createTodVariableWithConstant2()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // Five entries, taken top down: the last symbol, the constant, two unused entries,
                // then the first symbol. The constant sits one below the top, so it must be popped
                // second.
                nodeTail = (ArrayList) pop();
                ArrayList nodeTail6;
                nodeTail6 = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail7;
                nodeTail7 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                PConstant constant = null;
                LinkedList temp5 = (LinkedList) nodeTail7.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                // The second-to-last symbol must hold a PConstant or null at index 0. A null
                // passes through as a null constant in the node.
                constant = (PConstant) (nodeTail6.get(0));
                PVariable node = new ATodVariable(nodes4, constant, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATodVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ATodVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATodVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ATodVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail7.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail7.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail7.get(0)).getLine());
                }
                // The end moves to the last symbol when that symbol is not a list. This overrides
                // the end set from the list's last element.
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createDateAndTimeVariable7()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // This uses the same four-entry layout as createTodVariable6, and only the node
                // class differs.
                nodeTail = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail2;
                nodeTail2 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                LinkedList temp5 = (LinkedList) nodeTail2.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                PVariable node = new ADateAndTimeVariable(nodes4, null, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ADateAndTimeVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ADateAndTimeVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail2.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail2.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail2.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createDateAndTimeVariableWithConstant2()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // This uses the same five-entry layout as createTodVariableWithConstant2 and
                // builds an ADateAndTimeVariable with the constant.
                nodeTail = (ArrayList) pop();
                ArrayList nodeTail6;
                nodeTail6 = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail7;
                nodeTail7 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                PConstant constant = null;
                LinkedList temp5 = (LinkedList) nodeTail7.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                constant = (PConstant) (nodeTail6.get(0));
                PVariable node = new ADateAndTimeVariable(nodes4, constant, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ADateAndTimeVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ADateAndTimeVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail7.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail7.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail7.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createDateAndTimeVariableAt()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // This pops the same four entries as createDateAndTimeVariable7 and builds the
                // same kind of node from them.
                nodeTail = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail2;
                nodeTail2 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                LinkedList temp5 = (LinkedList) nodeTail2.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                PVariable node = new ADateAndTimeVariable(nodes4, null, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ADateAndTimeVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ADateAndTimeVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail2.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail2.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail2.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createDateAndTimeVariableWithConstantAt()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // This pops the same five entries as createDateAndTimeVariableWithConstant2 and
                // builds the same kind of node with the constant.
                nodeTail = (ArrayList) pop();
                ArrayList nodeTail6;
                nodeTail6 = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail7;
                nodeTail7 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                PConstant constant = null;
                LinkedList temp5 = (LinkedList) nodeTail7.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                constant = (PConstant) (nodeTail6.get(0));
                PVariable node = new ADateAndTimeVariable(nodes4, constant, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ADateAndTimeVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ADateAndTimeVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ADateAndTimeVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail7.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail7.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail7.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createTimeVariable6()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // This uses the same four-entry layout as createTodVariable6 and builds an
                // ATimeVariable.
                nodeTail = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail2;
                nodeTail2 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                LinkedList temp5 = (LinkedList) nodeTail2.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                PVariable node = new ATimeVariable(nodes4, null, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATimeVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ATimeVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATimeVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ATimeVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail2.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail2.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail2.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createTimeVariableWithConstant2()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // This uses the same five-entry layout as createTodVariableWithConstant2 and
                // builds an ATimeVariable with the constant.
                nodeTail = (ArrayList) pop();
                ArrayList nodeTail6;
                nodeTail6 = (ArrayList) pop();
                pop();
                pop();

                ArrayList nodeTail7;
                nodeTail7 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                PConstant constant = null;
                LinkedList temp5 = (LinkedList) nodeTail7.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                constant = (PConstant) (nodeTail6.get(0));
                PVariable node = new ATimeVariable(nodes4, constant, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATimeVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((ATimeVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((ATimeVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((ATimeVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail7.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail7.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail7.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createUserDefinedVariable5()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // Four entries, taken top down: the last symbol, the type reference, one unused
                // entry, then the first symbol. Here the reference is second from the top, while
                // in the default-assignment form it is third.
                nodeTail = (ArrayList) pop();
                ArrayList nodeTail6;
                nodeTail6 = (ArrayList) pop();
                pop();

                ArrayList nodeTail2;
                nodeTail2 = (ArrayList) pop();
                LinkedList nodes4 = null;
                List nodes5 = null;
                PTypeReference reference = null;
                LinkedList temp5 = (LinkedList) nodeTail2.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                // That entry must hold a PTypeReference or null at index 0, or the cast throws.
                reference = (PTypeReference) (nodeTail6.get(0));
                // The default-assignment slot is null in this form. The reference goes second in
                // the seven-argument constructor.
                PVariable node = new AUserDefinedVariable(nodes4, reference, null, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((AUserDefinedVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((AUserDefinedVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((AUserDefinedVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((AUserDefinedVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail2.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail2.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail2.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        ArrayList createUserDefinedVariableWithDefault2()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList nodeTail;
                // Five entries, taken top down: the last symbol, the default assignment, the type
                // reference, one unused entry, then the first symbol. Swapping nodeTail6 and
                // nodeTail8 would cast each one to the wrong node type.
                nodeTail = (ArrayList) pop();
                ArrayList nodeTail6;
                nodeTail6 = (ArrayList) pop();
                ArrayList nodeTail8;
                nodeTail8 = (ArrayList) pop();
                pop();

                ArrayList nodeTail7;
                nodeTail7 = (ArrayList) pop();
                List nodes5 = null;
                LinkedList nodes4 = null;
                PTypeReference reference = null;
                PDefaultAssignment assignment = null;
                LinkedList temp5 = (LinkedList) nodeTail7.get(0);
                if (temp5 != null)
                {
                        if (nodes4 == null)
                        {
                                nodes4 = temp5;
                        }
                        else
                        {
                                nodes4.addAll(temp5);
                        }
                }
                reference = (PTypeReference) (nodeTail8.get(0));
                assignment = (PDefaultAssignment) (nodeTail6.get(0));
                // The reference and the assignment go in the same slots as in
                // createUserDefinedVariable5, with the assignment slot now filled.
                PVariable node = new AUserDefinedVariable(nodes4, reference, assignment, null, nodes5, null, null);
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((AUserDefinedVariable) node).setPos(((TextNode) (nodes4.get(0))).getPos());
                        ((AUserDefinedVariable) node).setLine(((TextNode) (nodes4.get(0))).getLine());
                }
                if (nodes4 != null && nodes4.size() > 0)
                {
                        ((AUserDefinedVariable) node).setPosEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getPosEnd());
                        ((AUserDefinedVariable) node).setLineEnd(((TextNode) (nodes4.get(nodes4.size() - 1))).getLineEnd());
                }
                if (!(nodeTail7.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) nodeTail7.get(0)).getPos());
                        node.setLine(((TextNode) nodeTail7.get(0)).getLine());
                }
                if (!(nodeTail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) nodeTail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) nodeTail.get(0)).getLineEnd());
                }
                nodeList.add(node);
                return nodeList;
        }

        /**
         * This is a pass-through for a one-symbol production. The variable built by an earlier
         * action is returned in a fresh one-element list.
         */
        ArrayList passVariable()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList firstNodeTail;
                firstNodeTail = (ArrayList) pop();
                // The single entry must hold a PVariable at index 0, or this cast throws.
                PVariable firstNode = (PVariable) firstNodeTail.get(0);

                // firstNode and the list element are the same object, so start and end are copied
                // from the node's own span. The node keeps the range it already carries.
                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPos(((TextNode) firstNodeTail.get(0)).getPos());
                        firstNode.setLine(((TextNode) firstNodeTail.get(0)).getLine());
                }

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPosEnd(((TextNode) firstNodeTail.get(0)).getPosEnd());
                        firstNode.setLineEnd(((TextNode) firstNodeTail.get(0)).getLineEnd());
                }

                nodeList.add(firstNode);
                return nodeList;
        }

        ArrayList passVariableAt()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList firstNodeTail;
                // This does the same as passVariable: one entry is popped and its variable is
                // handed on.
                firstNodeTail = (ArrayList) pop();
                PVariable firstNode = (PVariable) firstNodeTail.get(0);

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPos(((TextNode) firstNodeTail.get(0)).getPos());
                        firstNode.setLine(((TextNode) firstNodeTail.get(0)).getLine());
                }

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPosEnd(((TextNode) firstNodeTail.get(0)).getPosEnd());
                        firstNode.setLineEnd(((TextNode) firstNodeTail.get(0)).getLineEnd());
                }

                nodeList.add(firstNode);
                return nodeList;
        }

        ArrayList passVariableAgain()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList firstNodeTail;
                // This does the same as passVariable: one entry is popped and its variable is
                // handed on.
                firstNodeTail = (ArrayList) pop();
                PVariable firstNode = (PVariable) firstNodeTail.get(0);

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPos(((TextNode) firstNodeTail.get(0)).getPos());
                        firstNode.setLine(((TextNode) firstNodeTail.get(0)).getLine());
                }

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPosEnd(((TextNode) firstNodeTail.get(0)).getPosEnd());
                        firstNode.setLineEnd(((TextNode) firstNodeTail.get(0)).getLineEnd());
                }

                nodeList.add(firstNode);
                return nodeList;
        }

        ArrayList passVariableOnce()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList firstNodeTail;
                // This does the same as passVariable: one entry is popped and its variable is
                // handed on.
                firstNodeTail = (ArrayList) pop();
                PVariable firstNode = (PVariable) firstNodeTail.get(0);

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPos(((TextNode) firstNodeTail.get(0)).getPos());
                        firstNode.setLine(((TextNode) firstNodeTail.get(0)).getLine());
                }

                if (!(firstNodeTail.get(0) instanceof LinkedList))
                {
                        firstNode.setPosEnd(((TextNode) firstNodeTail.get(0)).getPosEnd());
                        firstNode.setLineEnd(((TextNode) firstNodeTail.get(0)).getLineEnd());
                }

                nodeList.add(firstNode);
                return nodeList;
        }

        ArrayList createSafeBoolVariable6()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList tail;
                // This uses the same four-entry layout as createTodVariable6. The list is read
                // into list1 and handed on through list2.
                tail = (ArrayList) pop();
                pop();
                pop();
                ArrayList tail2;
                tail2 = (ArrayList) pop();
                LinkedList list1 = null;
                LinkedList list2 = null;
                List list3 = null;
                // list2 is still null at the next check, so it takes list1 itself.
                // ASafeBoolVariable then receives that exact list object.
                list1 = (LinkedList) tail2.get(0);
                if (list1 != null)
                {
                        if (list2 == null)
                        {
                                list2 = list1;
                        }
                        else
                        {
                                list2.addAll(list1);
                        }
                }
                PVariable node = new ASafeBoolVariable(list2, null, null, list3, null, null);


                if (list2 != null && list2.size() > 0)
                {
                        ((ASafeBoolVariable) node).setPos(((TextNode) (list2.get(0))).getPos());
                        ((ASafeBoolVariable) node).setLine(((TextNode) (list2.get(0))).getLine());
                }


                if (list2 != null && list2.size() > 0)
                {
                        ((ASafeBoolVariable) node).setPosEnd(((TextNode) (list2.get(list2.size() - 1))).getPosEnd());
                        ((ASafeBoolVariable) node).setLineEnd(((TextNode) (list2.get(list2.size() - 1))).getLineEnd());
                }


                if (!(tail2.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) tail2.get(0)).getPos());
                        node.setLine(((TextNode) tail2.get(0)).getLine());
                }

                // This runs after the list-based end, so a token in the last symbol sets the final
                // end of the node.
                if (!(tail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) tail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) tail.get(0)).getLineEnd());
                }

                nodeList.add(node);
                return nodeList;
        }

        ArrayList createSafeBoolVariableWithConstant()
        {
                ArrayList nodeList = new ArrayList();
                ArrayList tail;
                // Five entries, taken top down: the last symbol, the constant, two unused entries,
                // then the first symbol.
                tail = (ArrayList) pop();
                ArrayList tail2;
                tail2 = (ArrayList) pop();
                pop();
                pop();
                ArrayList tail3;
                tail3 = (ArrayList) pop();
                LinkedList list1 = null;
                LinkedList list2 = null;
                List list3 = null;
                PConstant constant = null;
                list1 = (LinkedList) tail3.get(0);
                if (list1 != null)
                {
                        if (list2 == null)
                        {
                                list2 = list1;
                        }
                        else
                        {
                                list2.addAll(list1);
                        }
                }
                // The second entry from the top must hold a PConstant or null at index 0.
                constant = (PConstant) (tail2.get(0));
                PVariable node = new ASafeBoolVariable(list2, constant, null, list3, null, null);


                if (list2 != null && list2.size() > 0)
                {
                        ((ASafeBoolVariable) node).setPos(((TextNode) (list2.get(0))).getPos());
                        ((ASafeBoolVariable) node).setLine(((TextNode) (list2.get(0))).getLine());
                }


                if (list2 != null && list2.size() > 0)
                {
                        ((ASafeBoolVariable) node).setPosEnd(((TextNode) (list2.get(list2.size() - 1))).getPosEnd());
                        ((ASafeBoolVariable) node).setLineEnd(((TextNode) (list2.get(list2.size() - 1))).getLineEnd());
                }


                if (!(tail3.get(0) instanceof LinkedList))
                {
                        node.setPos(((TextNode) tail3.get(0)).getPos());
                        node.setLine(((TextNode) tail3.get(0)).getLine());
                }

                if (!(tail.get(0) instanceof LinkedList))
                {
                        node.setPosEnd(((TextNode) tail.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode) tail.get(0)).getLineEnd());
                }

                nodeList.add(node);
                return nodeList;
        }
}
