/*
 * Decides whether an already open editor can be reused for a given input: both inputs must be
 * TracingRulesEditorInput instances wrapping non-null, equal trace rules. Any other input type
 * never matches, and a failure to read the open editor's input is logged and rethrown unchecked.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

/**
 * Matches an editor input based on its traceRule.
 * 
 */
public class TracingRulesEditorMatchingStrategy implements
		IEditorMatchingStrategy {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IEditorMatchingStrategy#matches(org.eclipse.ui.IEditorReference
	 * , org.eclipse.ui.IEditorInput)
	 */
	@Override
	public boolean matches(IEditorReference editorRef, IEditorInput input) {

		try {

			IEditorInput refInput = editorRef.getEditorInput();
			IEditorInput givenInput = input;

			if (!(refInput instanceof TracingRulesEditorInput)
					|| !(givenInput instanceof TracingRulesEditorInput)) {
				return false;
			}

			TraceRule rule1 = ((TracingRulesEditorInput) refInput).getTraceRule();
			TraceRule rule2 = ((TracingRulesEditorInput) givenInput).getTraceRule();

			// Matching goes by TraceRule.equals, so two separate input objects that wrap equal
			// rules still match.
			if (rule1 == null || rule2 == null || !rule1.equals(rule2)) {
				return false;
			}

			return true;
		} catch (PartInitException e) {
			// The exception is wrapped because matches cannot declare the checked
			// PartInitException.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
