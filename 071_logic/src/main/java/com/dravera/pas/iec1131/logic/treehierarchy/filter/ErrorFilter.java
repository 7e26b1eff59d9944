/*
 * Hides instance tree nodes whose AST node, or its fresh replacement when stale, carries an error
 * of ERROR severity; aspect nodes are always kept. select stores the wrapping tree node in
 * _pitNode before calling test, and test reads that field when the AST node is stale, so select
 * must run first. Syntax errors are gathered once per containing element id and cached in _allErrs
 * for the filter's lifetime.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.filter;

import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITNodeHasErrorGetter;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Predicate;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters out nodes that have errors.
 * 
 */
public class ErrorFilter extends ViewerFilter implements IPITFilter, Predicate<IITNode> {

	/** syntax errors per element id */
	private HashMap<String, Collection<TextError>> _allErrs = new HashMap<>();

	/** current language node being inspected */
	private IEC1131InstanceTreeNode _pitNode;

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {
		if (element instanceof IEC1131InstanceTreeNode) {
			ITNode itNode = (ITNode) ((IEC1131InstanceTreeNode) element).getNode();
			// Stored before test runs, because test uses it to fetch a fresh AST node when the
			// current one is stale.
			_pitNode = (IEC1131InstanceTreeNode) element;
			return test(itNode);
		}
		return true;
	}

	/**
	 * Inspects the ast's associated module for syntax errors.
	 * @param nodeIT
	 *            the base node subject to inspection
	 */
	@Override
	public boolean test(IITNode nodeIT) {
		TextNode astNode = (TextNode) nodeIT.getASTNode();
		if (!((Object) astNode instanceof AAspect)) {
			populateSyntaxErrorMap(astNode);
			if (Utilities.isNodeStale(astNode)) {
				astNode = _pitNode.getAstNodeFor(true);
			}
			// A stale node with no replacement is hidden rather than kept.
			if (astNode == null) {
				return false;
			}
			// The cache is keyed by element id, so it is read with the containing element's id.
			PElem elem = Utilities.getContainingElem(astNode);
			// When there is no containing element, the error getter receives null instead of a
			// cached collection.
			ITNodeHasErrorGetter attGetter = new ITNodeHasErrorGetter(elem == null ? null : _allErrs.get(elem.getId()));
			astNode.apply(attGetter);
			if (attGetter.hasErrorOf(ErrorCodes.Severity.ERROR)) {
				return false;
			}
		}
		return true;
	}

	private void populateSyntaxErrorMap(TextNode astNode) {
		PElem elem = Utilities.getContainingElem(astNode);
		if (elem != null && elem.getId() != null) {
			if (_allErrs.get(elem.getId()) == null) {
				ErrorCollector ec = new ErrorCollector();
				// Code sections are skipped during collection. A null result is stored as an empty
				// list, so each element id is scanned at most once.
				ec.setVisitCodeSection(false);
				elem.apply(ec);
				Collection<TextError> errors = ec.getSyntaxTextErrors();
				if (errors == null) {
					errors = Collections.emptyList();
				}
				_allErrs.put(elem.getId(), errors);
			}
		}
	}

}
