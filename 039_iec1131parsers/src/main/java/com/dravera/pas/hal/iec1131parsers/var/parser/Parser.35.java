package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds parse-tree nodes for variable declarations from values taken through currentStack. Every
 * method returns a new list holding exactly one node. Each method makes a fixed number of calls in
 * a fixed order, so these calls must stay in step with the symbols of the rule being reduced.
 */
public class Parser {

	/**
	 * Makes six calls. The first gives the end position, the fourth the location prefix, and the
	 * sixth the identifier and start position. The unassigned calls stay in place, because
	 * dropping one would shift which values reach node2 and node1.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSafeLfixedVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				// The identifier list holds at most this one token. When the value is null the
				// list stays null rather than empty, and the node is built with that null list.
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				// node2 must hold a PLocationPrefix, such as the first element of the lists that
				// createInputLocationPrefix and createOutputLocationPrefix return.
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeLfixedVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeLfixedVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeLfixedVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				// These list-based spans are provisional. The blocks below run later and overwrite
				// them whenever node1 or node4 holds a token, so the end normally comes from node4
				// rather than from the identifier. For example, an identifier starting at line 3,
				// pos 5 and a node4 token ending at line 3, pos 20 give a span from line 3, pos 5
				// to line 3, pos 20.
				if (list_1 != null && list_1.size() > 0) {
					((ASafeLfixedVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeLfixedVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				// The span runs from the last popped element to the first popped one
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				// A list-valued entry carries no position of its own. In that case it is skipped
				// and the end taken from the identifier above is kept.
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Makes eight calls. node1 (first) gives the end, node2 the referenced name, node3 an optional
	 * extension, and node4 (last) the identifier and start. The four unassigned calls keep that
	 * alignment.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createBoolVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node1 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node3 = currentStack();
		currentStack();
		ArrayList node4 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			LinkedList<PExtension> list_3 = null;
			// The identifier and the extension each become a one-element list, or stay null when
			// the value is null. ABoolVariable then receives null rather than an empty list.
			TTkIdentifier id = (TTkIdentifier) node4.get(0);
			{
				if (id != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add((TTkIdentifier) id);
				}
			}
			{
				PExtension extnsn = (PExtension) node3.get(0);
				if (extnsn != null) {
					if (list_3 == null) {
						list_3 = new LinkedList<PExtension>();
					}
					list_3.add(extnsn);
				}
			}
			// The referenced variable's name; the reference spans exactly this token
			TTkIdentifier e4 = (TTkIdentifier) node2.get(0);
			{
				AVariableReference idlist=
						new AVariableReference(e4, null, null);
				idlist.setPos(e4.getPos());
				idlist.setLine(e4.getLine());
				idlist.setPosEnd(e4.getPosEnd());
				idlist.setLineEnd(e4.getLineEnd());
				PVariable node5 =
						new ABoolVariable(list_1, null, null, list_3, null,
								idlist);
				if (list_1 != null && list_1.size() > 0) {
					((ABoolVariable) node5).setPos(((TextNode) list_1.get(0)).getPos());
					((ABoolVariable) node5).setLine(((TextNode) list_1.get(0)).getLine());
				}
				((ABoolVariable) node5).setPosEnd(idlist.getPosEnd());
				((ABoolVariable) node5).setLineEnd(idlist.getLineEnd());
				
				// This is the same element as list_1's first entry, so when it is a token it
				// rewrites the start with the same value.
				if (!(node4.get(0) instanceof LinkedList)) {
					node5.setPos(((TextNode) node4.get(0)).getPos());
					node5.setLine(((TextNode) node4.get(0)).getLine());
				}
				// This overrides the end taken from the reference. If node1 holds a list, the node
				// keeps ending where the referenced name ends.
				if (!(node1.get(0) instanceof LinkedList)) {
					node5.setPosEnd(((TextNode) node1.get(0)).getPosEnd());
					node5.setLineEnd(((TextNode) node1.get(0)).getLineEnd());
				}
				r.add(node5);
			}
		}
		return r;
	}

	/**
	 * Wraps the single value in an output prefix node whose start and end both come from that one
	 * token. If the value is list-valued, the node's positions are left untouched.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createOutputLocationPrefix() {
		ArrayList r = new ArrayList();
		ArrayList node1 = currentStack();
		{
			PLocationPrefix node3 = new AOutputLocationPrefix();
			if (!(node1.get(0) instanceof LinkedList)){
				node3.setPos(((TextNode)node1.get(0)).getPos()); 
				node3.setLine(((TextNode)node1.get(0)).getLine()); 
			}
			if (!(node1.get(0) instanceof LinkedList)){
				node3.setPosEnd(((TextNode)node1.get(0)).getPosEnd()); 
				node3.setLineEnd(((TextNode)node1.get(0)).getLineEnd()); 
			}
			r.add(node3);
		}
		return r;
	}

	/**
	 * Works like createOutputLocationPrefix, but builds an input prefix node from the single
	 * value.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createInputLocationPrefix() {
		ArrayList r = new ArrayList();
		ArrayList node1 = currentStack();
		{
			PLocationPrefix node3 = new AInputLocationPrefix();
			if (!(node1.get(0) instanceof LinkedList)){
				node3.setPos(((TextNode)node1.get(0)).getPos()); 
				node3.setLine(((TextNode)node1.get(0)).getLine()); 
			}
			if (!(node1.get(0) instanceof LinkedList)){
				node3.setPosEnd(((TextNode)node1.get(0)).getPosEnd()); 
				node3.setLineEnd(((TextNode)node1.get(0)).getLineEnd()); 
			}
			r.add(node3);
		}
		return r;
	}

	/**
	 * Uses the same six-call layout and span rules as createSafeLfixedVariable2, building an
	 * ASafeLrealVariable instead.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSafeLrealVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeLrealVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeLrealVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeLrealVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeLrealVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeLrealVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Uses the same six-call layout and span rules as createSafeLfixedVariable2, building an
	 * ASafeRealVariable instead.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSafeRealVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeRealVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeRealVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeRealVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeRealVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeRealVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Builds an ASafeDateAndTimeVariable with the six-call layout of createSafeLfixedVariable2.
	 * createDtVariable2 builds the same node type in the same way.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createDateAndTimeVariable5() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeDateAndTimeVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeDateAndTimeVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeDateAndTimeVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeDateAndTimeVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeDateAndTimeVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Builds an ASafeTodVariable with the six-call layout of createSafeLfixedVariable2.
	 * createTodVariable5 builds the same node type in the same way.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createTimeOfDayVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeTodVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeTodVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeTodVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeTodVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeTodVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Builds an ASafeTodVariable exactly as createTimeOfDayVariable2 does: start from the sixth
	 * value, end from the first.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createTodVariable5() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeTodVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeTodVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeTodVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeTodVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeTodVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Builds an ASafeDateAndTimeVariable exactly as createDateAndTimeVariable5 does. Start and end
	 * come from node1 and node4 whenever they hold tokens.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createDtVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 =
						new ASafeDateAndTimeVariable(list_1, null, e4,
								list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeDateAndTimeVariable) node3).setPos(((TextNode) list_1
							.get(0)).getPos());
					((ASafeDateAndTimeVariable) node3).setLine(((TextNode) list_1
							.get(0)).getLine());
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeDateAndTimeVariable) node3)
							.setPosEnd(((TextNode) list_1.get(list_1.size() - 1))
									.getPosEnd());
					((ASafeDateAndTimeVariable) node3)
							.setLineEnd(((TextNode) list_1.get(list_1.size() - 1))
									.getLineEnd());
				}
				if (!(node1.get(0) instanceof LinkedList)) {
					node3.setPos(((TextNode) node1.get(0)).getPos());
					node3.setLine(((TextNode) node1.get(0)).getLine());
				}
				if (!(node4.get(0) instanceof LinkedList)) {
					node3.setPosEnd(((TextNode) node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode) node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Uses the same six-call layout and span rules as createSafeLfixedVariable2, building an
	 * ASafeDateVariable instead.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSafeDateVariable2() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeDateVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeDateVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeDateVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeDateVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeDateVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Uses the same six-call layout and span rules as createSafeLfixedVariable2, building an
	 * ASafeTimeVariable instead.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSafeTimeVariable() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeTimeVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeTimeVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeTimeVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeTimeVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeTimeVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

	/**
	 * Uses the same six-call layout and span rules as createSafeLfixedVariable2, building an
	 * ASafeFixedVariable instead.
	 */
	@SuppressWarnings("unchecked")
	ArrayList createSafeFixedVariable() {
		ArrayList r = new ArrayList();
		ArrayList node4 = currentStack();
		currentStack();
		currentStack();
		ArrayList node2 = currentStack();
		currentStack();
		ArrayList node1 = currentStack();
		{
			LinkedList<TTkIdentifier> list_1 = null;
			List<PExtension> list_2 = null;
			{
				TTkIdentifier e3 = (TTkIdentifier) node1.get(0);
				if (e3 != null) {
					if (list_1 == null) {
						list_1 = new LinkedList<TTkIdentifier>();
					}
					list_1.add(e3);
				}
			}
			{
				PLocationPrefix e4 = (PLocationPrefix) node2.get(0);
				PVariable node3 = new ASafeFixedVariable(list_1, null,e4,
						list_2, null, null);
				if (list_1 != null && list_1.size() > 0) {
					((ASafeFixedVariable)node3).setPos(((TextNode)list_1.get(0)).getPos()); 
					((ASafeFixedVariable)node3).setLine(((TextNode)list_1.get(0)).getLine()); 
				}
				if (list_1 != null && list_1.size() > 0) {
					((ASafeFixedVariable)node3).setPosEnd(((TextNode)list_1.get(list_1.size()-1)).getPosEnd()); 
					((ASafeFixedVariable)node3).setLineEnd(((TextNode)list_1.get(list_1.size()-1)).getLineEnd()); 
				}
				if (!(node1.get(0) instanceof LinkedList)){
					node3.setPos(((TextNode)node1.get(0)).getPos()); 
					node3.setLine(((TextNode)node1.get(0)).getLine()); 
				}
				if (!(node4.get(0) instanceof LinkedList)){
					node3.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
					node3.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
				}
				r.add(node3);
			}
		}
		return r;
	}

}
