/*
 * Content assistant that counts proposal computations within one assist session. A completion
 * listener resets the count when a session starts or ends, and isCycling reports whether the
 * current computation is a repeat within the same session.
 */
package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.jface.text.contentassist.ContentAssistEvent;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionListener;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Content assistant of the IEC 61131-3 text editors: invoked again while its proposals are
 * shown, it cycles; the processors then offer the next kind of proposals (variables, functions,
 * keywords, templates), and tell which in the status line.
 */
public class A1131ContentAssistant extends ContentAssistant {

	/** Whether a proposal session is open. */
	private boolean _inSession;

	/** The proposal computations of the open session. */
	private int _computations;

	public A1131ContentAssistant() {
		super();
		// Repeated invocation keeps the session open when assist is triggered again, which is what
		// lets the count grow past one.
		setRepeatedInvocationMode(true);
		setStatusLineVisible(true);
		enableAutoActivation(true);
		addCompletionListener(new ICompletionListener() {
			public void assistSessionStarted(ContentAssistEvent event) {
				_inSession = true;
				_computations = 0;
			}

			public void assistSessionEnded(ContentAssistEvent event) {
				_inSession = false;
				_computations = 0;
			}

			public void selectionChanged(ICompletionProposal proposal, boolean smartToggle) {
				// the selected proposal does not change the cycle
			}
		});
	}

	/**
	 * Whether the proposals are asked again within one session (the assistant cycles); asked once
	 * per computation by the processor.
	 */
	public boolean isCycling() {
		// Post-increment on every call: the first call in a session sees 0 and returns false, then
		// the second sees 1 and returns true. Calling it more than once per computation would skew
		// the answer.
		return _inSession && _computations++ > 0;
	}
}
