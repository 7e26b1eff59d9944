/*
 * Completion proposal that, when applied, walks its own copy of the marker list and runs the
 * variable declaration action once for each marker that still exists. For each marker it asks
 * QuickFixProcessor for the variable references the marker carries and takes the first name. It
 * then runs a QuickFixVariableAction titled with that name, so the user sees one dialog per
 * marker, in list order. The document passed to apply is not used; all the work goes through the
 * markers.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.actions.QuickFixVariableAction;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Quick fix declaring all undeclared variables of the editor, one after the other (each in the
 * declaration dialog).
 */
public class DeclareAllVariablesCompletionProposal implements ICompletionProposal {

	private final Collection<IMarker> _markers;

	private final IQuickAssistInvocationContext _context;

	public DeclareAllVariablesCompletionProposal(Collection<IMarker> markers, IQuickAssistInvocationContext context) {
		// The list is copied, so later changes to the caller's collection do not change which
		// markers are processed.
		_markers = new ArrayList<IMarker>(markers);
		_context = context;
	}

	public void apply(IDocument document) {
		insertVariableDeclarations();
	}

	/**
	 * Runs the declaration quick fix for each marker that still exists.
	 */
	public void insertVariableDeclarations() {
		for (IMarker marker : _markers) {
			try {
				// A deleted marker is skipped rather than queried, since reading the attributes of
				// a deleted marker throws CoreException.
				if (!marker.exists()) {
					continue;
				}
				Map<String, PVariableReference> varRef = QuickFixProcessor.varRefGetterFromMarker(marker);
				if (varRef != null && !varRef.isEmpty()) {
					// Only the first key is used for the title; if a marker carries several
					// references, the others do not appear in it.
					String name = varRef.keySet().iterator().next();
					new QuickFixVariableAction(ResourceMessages.QUICKFIXDIALOG_DECLARE_VARIABLE_TITLE + " '" + name + "'") //$NON-NLS-1$ //$NON-NLS-2$
							.run(marker);
				}
			} catch (CoreException e) {
				// A failure on one marker is logged, and the loop goes on with the next marker.
				ExceptionLogger.logException(e);
			}
		}
	}

	public Point getSelection(IDocument document) {
		return null;
	}

	public String getAdditionalProposalInfo() {
		return null;
	}

	public String getDisplayString() {
		return ResourceMessages.QUICKFIXDIALOG_DECLARE_ALL_VARIABLES;
	}

	public Image getImage() {
		return null;
	}

	public IContextInformation getContextInformation() {
		return null;
	}

	public IQuickAssistInvocationContext getContext() {
		return _context;
	}
}
