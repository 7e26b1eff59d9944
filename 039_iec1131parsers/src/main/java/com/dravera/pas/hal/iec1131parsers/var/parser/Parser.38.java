package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each builder reduces one variable declaration. It pops a fixed number of entries from the parser
 * stack and returns a new list holding exactly one PVariable node. The plain forms pop four
 * entries and the WithInit forms pop five, so the pop count and order must match what was pushed.
 */
public class Parser
{
	/**
	 * Builds an AUlintVariable with no initial value. The identifier list gives the start
	 * position, and the popped closing entry gives the end when it is not a LinkedList.
	 */
	ArrayList newUlintVariable() {

			ArrayList newStack = new ArrayList();

			// the first popped entry ends the declaration, the last one holds the identifiers
			ArrayList qualifiedStack = pop();
			// These two entries are popped only so that the fourth pop reaches the identifier
			// list. Their contents never reach the node.
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			// arrayList is never assigned in any builder here, so the constructor always receives
			// null in that slot.
			List arrayList=null;

			PVariable child1 = null;

			// AUlintVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				// identList is always null at this point, so the popped list itself is handed to
				// the constructor and addAll is never reached. No copy is made here.
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new AUlintVariable(
			identList,null,null,arrayList, null,null
			);

			// A null or empty identifier list skips both position blocks, so nothing is set from
			// identifiers.
			if (identList !=null && identList.size()>0) {
				((AUlintVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((AUlintVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			// The end comes from the last identifier. For "a, b, c" it is the end of c, and the
			// same line can equal the start line.
			if (identList !=null && identList.size()>0) {
				((AUlintVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((AUlintVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			// When entry 0 is a LinkedList, the start stays at the first identifier set above.
			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			// This overrides the end taken from the last identifier, so it must stay after that
			// block. For "a, b : ULINT;" the end first lands on b and then moves to the entry that
			// closes the declaration.
			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			// The caller receives a fresh list whose only element is the new node.
			newStack.add(child1);
			return newStack;

			}

		/**
		 * Works like newUlintVariable, but pops one more entry, the constant, between the closing
		 * entry and the two discarded ones.
		 */
		ArrayList newUlintVariableWithInit() {

			ArrayList newStack = new ArrayList();

			// the first popped entry ends the declaration, the second holds the initial value
			ArrayList qualifiedStack = pop();
			// This is the second pop, so the constant must have been pushed just before the
			// closing entry.
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// AUlintVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			// Entry 0 must be a PConstant or null, or the cast throws. A null passes straight into
			// the constructor, and the node is then built without a constant.
			PConstant constant=(PConstant)constantStack.get(0);

			child1=new AUlintVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((AUlintVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((AUlintVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((AUlintVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((AUlintVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			// As in the plain form, this runs last so the closing entry's end replaces the last
			// identifier's end.
			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same four-pop layout and position rules as newUlintVariable. It builds an
		 * AFixedVariable.
		 */
		ArrayList newFixedVariable() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// AFixedVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new AFixedVariable(
			identList,null,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((AFixedVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((AFixedVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((AFixedVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((AFixedVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same five-pop layout as newUlintVariableWithInit. The constant popped second becomes the
		 * AFixedVariable's second constructor argument.
		 */
		ArrayList newFixedVariableWithInit() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// AFixedVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			PConstant constant=(PConstant)constantStack.get(0);

			child1=new AFixedVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((AFixedVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((AFixedVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((AFixedVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((AFixedVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same four-pop layout and position rules as newUlintVariable. It builds an
		 * ALfixedVariable.
		 */
		ArrayList newLfixedVariable() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ALfixedVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new ALfixedVariable(
			identList,null,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ALfixedVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ALfixedVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ALfixedVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ALfixedVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same five-pop layout as newUlintVariableWithInit, for an ALfixedVariable with a
		 * constant.
		 */
		ArrayList newLfixedVariableWithInit() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ALfixedVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			PConstant constant=(PConstant)constantStack.get(0);

			child1=new ALfixedVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ALfixedVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ALfixedVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ALfixedVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ALfixedVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same four-pop layout and position rules as newUlintVariable. It builds an ARealVariable.
		 */
		ArrayList newRealVariable() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ARealVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new ARealVariable(
			identList,null,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ARealVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ARealVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ARealVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ARealVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same five-pop layout as newUlintVariableWithInit, for an ARealVariable with a constant.
		 */
		ArrayList newRealVariableWithInit() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ARealVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			PConstant constant=(PConstant)constantStack.get(0);

			child1=new ARealVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ARealVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ARealVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ARealVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ARealVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same four-pop layout and position rules as newUlintVariable. It builds an
		 * ALrealVariable.
		 */
		ArrayList newLrealVariable() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ALrealVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new ALrealVariable(
			identList,null,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ALrealVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ALrealVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ALrealVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ALrealVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same five-pop layout as newUlintVariableWithInit, for an ALrealVariable with a constant.
		 */
		ArrayList newLrealVariableWithInit() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ALrealVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			PConstant constant=(PConstant)constantStack.get(0);

			child1=new ALrealVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ALrealVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ALrealVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ALrealVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ALrealVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same four-pop layout and position rules as newUlintVariable. It builds an ADateVariable.
		 */
		ArrayList newDateVariable() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ADateVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new ADateVariable(
			identList,null,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ADateVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ADateVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ADateVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ADateVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same five-pop layout as newUlintVariableWithInit, for an ADateVariable with a constant.
		 */
		ArrayList newDateVariableWithInit() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ADateVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			PConstant constant=(PConstant)constantStack.get(0);

			child1=new ADateVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ADateVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ADateVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ADateVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ADateVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same four-pop layout and position rules as newUlintVariable. It builds an ATodVariable.
		 */
		ArrayList newTodVariable() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ATodVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			child1=new ATodVariable(
			identList,null,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ATodVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ATodVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ATodVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ATodVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

		/**
		 * Same five-pop layout as newUlintVariableWithInit, for an ATodVariable with a constant.
		 */
		ArrayList newTodVariableWithInit() {

			ArrayList newStack = new ArrayList();

			ArrayList qualifiedStack = pop();
			ArrayList constantStack = pop();
			pop();
			pop();
			ArrayList identListsStack = pop();

			LinkedList identList=null;
			List arrayList=null;

			PVariable child1 = null;

			// ATodVariable

			LinkedList poppedIdents =(LinkedList) identListsStack.get(0);

			if (poppedIdents !=null) {
				if (identList==null)
				identList=poppedIdents;
				else
				identList.addAll(poppedIdents);
			}

			PConstant constant=(PConstant)constantStack.get(0);

			child1=new ATodVariable(
			identList,constant,null,arrayList, null,null
			);

			if (identList !=null && identList.size()>0) {
				((ATodVariable)child1).setPos(((TextNode)identList.get(0)).getPos());
				((ATodVariable)child1).setLine(((TextNode)identList.get(0)).getLine());
			}

			if (identList !=null && identList.size()>0) {
				((ATodVariable)child1).setPosEnd(((TextNode)identList.get(identList.size()-1)).getPosEnd());
				((ATodVariable)child1).setLineEnd(((TextNode)identList.get(identList.size()-1)).getLineEnd());
			}

			if (!(identListsStack.get(0) instanceof LinkedList)) {
				child1.setPos(((TextNode)identListsStack.get(0)).getPos());
				child1.setLine(((TextNode)identListsStack.get(0)).getLine());
			}

			if (!(qualifiedStack.get(0) instanceof LinkedList)) {
				child1.setPosEnd(((TextNode)qualifiedStack.get(0)).getPosEnd());
				child1.setLineEnd(((TextNode)qualifiedStack.get(0)).getLineEnd());
			}

			newStack.add(child1);
			return newStack;

			}

}
