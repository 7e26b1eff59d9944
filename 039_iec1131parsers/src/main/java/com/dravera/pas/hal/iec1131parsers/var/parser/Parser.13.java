package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

// Builders that create the safe variable nodes of the IEC 1131 elementary types,
// with and without a constant.
public class Parser
{
	/**
	 * Builds a BOOL variable node with a constant. Its node list comes from the fifth list taken
	 * and its constant from the second. The result always holds exactly one node.
	 */
	ArrayList createBoolVariable()
	{
		ArrayList result = new ArrayList();
		// These five calls run in a fixed order, and each name binds to the next result. Swapping
		// two of them changes which list is read as the constant and which as the node list.
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList i1 = this.currentStack();
ArrayList t1 = this.currentStack();
ArrayList e0 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tBools = null;
            // The first entry of the fifth list must be a LinkedList or null; any other type
            // throws ClassCastException here. The list must also hold at least one entry, or
            // get(0) throws IndexOutOfBoundsException.
            LinkedList eList = (LinkedList) e0.get(0);
            if(eList != null) {
                if (tTest == null) {
                    // tTest is always null at this point, so this branch always runs and the
                    // addAll branch never does. tTest becomes the very list object held in e0, and
                    // later changes to one are seen through the other.
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // The constant is the first entry of the second list taken and must be a
                // PConstant, or a ClassCastException is thrown.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeBoolVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            // The span starts at the first element of the list. With a first node at line 4,
            // position 10, the node starts at 4:10. A null or empty list sets neither start nor
            // end here.
            if(tTest != null && tTest.size() > 0) {
                ((ASafeBoolVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeBoolVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            // The span ends where the last element of the list ends. For three nodes whose last
            // one ends at line 4, position 27, the node ends at 4:27.
            if(tTest != null && tTest.size() > 0) {
                ((ASafeBoolVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeBoolVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e0.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e0.get(0)).getPos());
                        node.setLine(((TextNode)e0.get(0)).getLine());
                        }
                    // The end position from t0 is applied after the one taken from the list's last
                    // element. When the first entry of t0 is a single node rather than a list, its
                    // end replaces the list-derived end, so moving this block above the list
                    // handling would reverse which end wins.
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                // The caller always receives a one-element list.
                result.add(node);
        return result;
	}

	/**
	 * Builds a BYTE variable node without a constant; null is passed where the constant goes. Four
	 * lists are taken, and the node list is the first entry of the fourth.
	 */
	ArrayList createByteVariable()
	{
		ArrayList result = new ArrayList();
		// Only t0 and e3 are read below, and each must hold at least one entry for get(0) to
		// succeed.
		ArrayList t0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tBytes = null;
            // As for BOOL, this entry must be a LinkedList or null, and tTest ends up as that same
            // list object.
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                PVariable node = new ASafeByteVariable(tTest, null,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeByteVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeByteVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeByteVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeByteVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    // As for BOOL, an end taken from a single node in t0 replaces the end derived
                    // from the list.
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * Same as createByteVariable, except that a fifth list is taken second and its first entry is
	 * passed as the constant. This shifts the node list from the fourth result to the fifth.
	 */
	ArrayList createByteVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		// t0 still comes first and the constant list second, in the same order as for BOOL.
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tBytes = null;
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // This entry must be a PConstant, and i0 must not be empty.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeByteVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeByteVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeByteVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeByteVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeByteVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * Builds a WORD variable node without a constant, reading the same four lists in the same
	 * order as createByteVariable.
	 */
	ArrayList createWordVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tWords = null;
            // This entry must be a LinkedList or null, and tTest aliases it.
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                PVariable node = new ASafeWordVariable(tTest, null,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeWordVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeWordVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeWordVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeWordVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * WORD variant with a constant: the second list supplies the PConstant and the fifth supplies
	 * the node list.
	 */
	ArrayList createWordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tWords = null;
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // This entry must be a PConstant, and i0 must not be empty.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeWordVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeWordVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeWordVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeWordVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeWordVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * Builds a DWORD variable node without a constant, with the same four-list layout as
	 * createByteVariable.
	 */
	ArrayList createDwordVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tDwords = null;
            // This entry must be a LinkedList or null, and tTest aliases it.
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                PVariable node = new ASafeDwordVariable(tTest, null,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeDwordVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeDwordVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeDwordVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeDwordVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * DWORD variant with a constant: the second list supplies the PConstant and the fifth supplies
	 * the node list.
	 */
	ArrayList createDwordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tDwords = null;
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // This entry must be a PConstant, and i0 must not be empty.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeDwordVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeDwordVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeDwordVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeDwordVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeDwordVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * Builds an LWORD variable node without a constant, with the same four-list layout as
	 * createByteVariable.
	 */
	ArrayList createLwordVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tLwords = null;
            // This entry must be a LinkedList or null, and tTest aliases it.
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                PVariable node = new ASafeLwordVariable(tTest, null,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeLwordVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeLwordVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeLwordVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeLwordVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * LWORD variant with a constant: the second list supplies the PConstant and the fifth supplies
	 * the node list.
	 */
	ArrayList createLwordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tLwords = null;
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // This entry must be a PConstant, and i0 must not be empty.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeLwordVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeLwordVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeLwordVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeLwordVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeLwordVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * Builds an INT variable node without a constant, with the same four-list layout as
	 * createByteVariable.
	 */
	ArrayList createIntVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tInts = null;
            // This entry must be a LinkedList or null, and tTest aliases it.
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                PVariable node = new ASafeIntVariable(tTest, null,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeIntVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeIntVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeIntVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeIntVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * INT variant with a constant: the second list supplies the PConstant and the fifth supplies
	 * the node list.
	 */
	ArrayList createIntVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tInts = null;
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // This entry must be a PConstant, and i0 must not be empty.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeIntVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeIntVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeIntVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeIntVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeIntVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * Builds a SINT variable node without a constant, with the same four-list layout as
	 * createByteVariable.
	 */
	ArrayList createSintVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tSints = null;
            // This entry must be a LinkedList or null, and tTest aliases it.
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                PVariable node = new ASafeSintVariable(tTest, null,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeSintVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeSintVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeSintVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeSintVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

	/**
	 * SINT variant with a constant: the second list supplies the PConstant and the fifth supplies
	 * the node list.
	 */
	ArrayList createSintVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList t0 = this.currentStack();
ArrayList i0 = this.currentStack();
ArrayList e1 = this.currentStack();
ArrayList e2 = this.currentStack();
ArrayList e3 = this.currentStack();

        LinkedList tTest = null;
        List tQualifiedNames = null;
        List tSints = null;
            LinkedList eList = (LinkedList) e3.get(0);
            if(eList != null) {
                if (tTest == null) {
                    tTest = eList;
                }
                else {
                    tTest.addAll(eList);
                }
            }
                // This entry must be a PConstant, and i0 must not be empty.
                PConstant scanneri0 = (PConstant) i0.get(0);
                PVariable node = new ASafeSintVariable(tTest, scanneri0,
                            null, tQualifiedNames, null, null);
            if(tTest != null && tTest.size() > 0) {
                ((ASafeSintVariable)node).setPos(((TextNode)tTest.get(0)).getPos());
                ((ASafeSintVariable)node).setLine(((TextNode)tTest.get(0)).getLine());
            }
            if(tTest != null && tTest.size() > 0) {
                ((ASafeSintVariable)node).setPosEnd(((TextNode)tTest.get(tTest.size()-1)).getPosEnd());
                ((ASafeSintVariable)node).setLineEnd(((TextNode)tTest.get(tTest.size()-1)).getLineEnd());
            }
                    if (!(e3.get(0) instanceof LinkedList)) {
                        node.setPos(((TextNode)e3.get(0)).getPos());
                        node.setLine(((TextNode)e3.get(0)).getLine());
                        }
                    if (!(t0.get(0) instanceof LinkedList)) {
                        node.setPosEnd(((TextNode)t0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)t0.get(0)).getLineEnd());
                        }
                result.add(node);
        return result;
	}

}
