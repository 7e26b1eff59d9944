/*
 * Subclasses walk a variable reference and grow one shared InstanceElement. appendInstance wraps
 * new text around what exists, buildInstance merges collected parts into it, and getInstance hands
 * out a copy with the member path bound to the prefix. The flags and the values list record what
 * the walk met and are read through getters after apply. One visitor serves several variables in
 * turn: reset clears the element, flags, values, reference node and error, but keeps the prefix
 * set by setPrefix.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;

/**
 * Base of the visitors that build the C access path (instance element) of a variable: the element
 * grows by appending pre and post parts; a member path ("->x") attaches to the instance base (the
 * prefix, by default the POU's instance data pointer). Keeps whether the variable is shared (reached
 * through its value/mask pair), the values met (names, literals) and whether an error occurred.
 */
public abstract class AInstanceVisitor extends DepthFirstAdapter {

	/**
	 * Both controller fields hold the same object, each set from the constructor argument.
	 */
	protected AstController controller;
	protected AstController astController;

	/** The element built so far (both names stand for the same element). */
	protected InstanceElement currentInstance;
	protected InstanceElement instanceElement;

	protected boolean shared = false;
	protected boolean subReference = false;
	protected List<String> values = new ArrayList<String>();

	private String prefix = Consts.INSTANCEDATA.get();
	private Node referenceNode;
	private boolean error = false;

	public AInstanceVisitor(AstController controller) {
		this.controller = controller;
		this.astController = controller;
		// Starts with an empty element, so appendInstance and getInstance work before any part is
		// added.
		newInstance();
	}

	private void newInstance() {
		currentInstance = new InstanceElement("", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Replacing both fields together keeps them aliases of one object.
		instanceElement = currentInstance;
	}

	/** Appends a pre part (in front of what was built) and a post part (after it). */
	protected void appendInstance(String pre, String post) {
		// Example: with pre "" and post "->a", appendInstance("&", "[3]") gives pre "&" and post
		// "->a[3]". Each later pre part ends up outermost.
		currentInstance.setPre(pre + currentInstance.getPre());
		currentInstance.setPost(currentInstance.getPost() + post);
	}

	/**
	 * Builds the element from the collected parts, innermost (the base variable) last: each part is
	 * wrapped around the ones before it.
	 */
	protected void buildInstance(List<InstanceElement> parts) {
		// A null list marks the error and leaves the element unchanged.
		if (parts == null) {
			setError(true);
			return;
		}
		for (int i = parts.size() - 1; i >= 0; i--) {
			parts.get(i).mergeInstance(currentInstance);
		}
	}

	/** The instance base a member path ("->x") attaches to. */
	public void setPrefix(String prefix) {
		// Null becomes the empty string, so a member path is then returned without a base, as
		// "->x".
		this.prefix = prefix == null ? "" : prefix; //$NON-NLS-1$
	}

	/** The access built, a member path attached to the prefix. */
	public InstanceElement getInstance() {
		String post = currentInstance.getPost();
		// Only a post beginning with "->" is bound. With prefix "p", post "->x[2]" becomes
		// "p->x[2]", while a post such as "[2]" is left unchanged.
		if (post.startsWith("->")) { //$NON-NLS-1$
			post = prefix + post;
		}
		// A new element with the checks copied, so later changes to the pre and post of
		// currentInstance do not alter what the caller holds.
		InstanceElement result = new InstanceElement(currentInstance.getPre(), post);
		for (com.dravera.pas.hal.ccodegenerator.internal.common.Subscript check : currentInstance.getCheck()) {
			result.addCheck(check);
		}
		return result;
	}

	/** The access with the value or mask member of a shared variable filled in. */
	public InstanceElement replaceMaskValuePlaceholder(SharedVariablesElement element) {
		// Works on the bound copy from getInstance, so the prefix is already in place.
		return getInstance().replaceMaskValuePlaceholder(element);
	}

	/** The names and literal values met. */
	public List<String> getValue() {
		return values;
	}

	/** The last name or literal met (the variable's name, a literal's C value). */
	public String getValueLast() {
		// An empty list gives the empty string rather than an exception.
		return values.isEmpty() ? "" : values.get(values.size() - 1); //$NON-NLS-1$
	}

	/** The value of a literal operand. */
	public String getValueForLiteral() {
		return getValueLast();
	}

	/** The names met, joined by dots (a.b.c). */
	public String getValueAsString() {
		// An empty list gives the empty string; a single name is returned without dots.
		return String.join(".", values); //$NON-NLS-1$
	}

	/** Whether the reference reaches an element of a structure or block instance (a.b). */
	public boolean isStructureElement() {
		// Same flag as isSubReference.
		return subReference;
	}

	public boolean isShared() {
		return shared;
	}

	public boolean isSubReference() {
		return subReference;
	}

	protected void setReferenceNode(Node node) {
		this.referenceNode = node;
	}

	public Node getReferenceNode() {
		return referenceNode;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public boolean errorOccurred() {
		return error;
	}

	/** Clears what was built so the visitor can be used for the next variable. */
	public void reset() {
		newInstance();
		shared = false;
		subReference = false;
		// A new list, so a list returned earlier by getValue keeps its contents.
		values = new ArrayList<String>();
		referenceNode = null;
		error = false;
	}
}
