package com.dravera.pas.platform.gui.compare.internal.project;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.internal.CompareContainer;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Simple container implementation of the {@link IRunnableContext} interface that runs a 
 * runnable headless, using a null-progress-monitor. This is used for headless compare actions.
 */
@SuppressWarnings("restriction")
public class HeadlessCompareContainer extends CompareContainer
{
	
	/**
	 * Ignores fork and cancelable and runs the runnable synchronously on the calling thread, so no
	 * progress UI appears.
	 */
	@Override
	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
		
		// A null monitor swallows progress and never reports cancellation.
		runnable.run(new NullProgressMonitor());
	}

}
