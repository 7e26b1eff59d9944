package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input for the {@link TracingRulesEditor}
 * 
 */
public class TracingRulesEditorInput implements IEditorInput {

	/** the trace rule represented by this input */
	private final TraceRule _traceRule;

	/**
	 * The Constructor.
	 * 
	 * @param traceRule
	 */
	public TracingRulesEditorInput(final TraceRule traceRule) {
		this._traceRule = traceRule;
	}

	/**
	 * Get Tracing from the {@link TracingRulesEditorInput}
	 * 
	 * @return {@link TraceRule}
	 */
	public TraceRule getTraceRule() {
		return _traceRule;
	}

	/**
	 * Returns an adapter based on the type parameter. The following adapters
	 * are supported:
	 * <ul>
	 * <li><code>IPasProject</code>: the project containing the represented
	 * <code>TraceRule</code></li>
	 * </ul>
	 * <p>
	 * Returns <code>null</code> for other adapter types.
	 * </p>
	 * 
	 * @see org.eclipse.ui.IEditorInput#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {

		// Only IPasProject is adapted; every other type yields null.
		if (adapter == IPasProject.class) {
			return PlatformLogicPlugin.getProjectManager().getPasProject(
					_traceRule);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	@Override
	public boolean exists() {

		// Returning false keeps this input out of the recently used editor list, since it cannot
		// be restored.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	@Override
	public String getName() {

		// The editor tab shows the trace rule's name.
		return _traceRule.getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	@Override
	public IPersistableElement getPersistable() {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	@Override
	public String getToolTipText() {

		return ""; //$NON-NLS-1$
	}
}
