/*
 * Pastes the MultiProjectClipboard that CopyHandler stored into a selected programs container or
 * component block types container. setEnabled computes a flag from the selection, the project's
 * active state and the clipboard's isValidPaste. isEnabled additionally re-reads the clipboard,
 * and execute passes the container and the event to MultiProjectClipboard.paste.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;

public class PasteHandler extends AbstractHandler {

	/**
	 * The logger
	 */
	private static Logger logger = null;
	/**
	 * Get the logger for this class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PasteHandler.class);
		}
		return logger;
	}

	/**
	 * Written only by setEnabled; false until it runs.
	 */
	private boolean baseEnabled;

	public PasteHandler() {
		super();
	}

	@Override
	public boolean isEnabled() {
		if (!baseEnabled) {
			return false;
		}

		// The clipboard is checked again because it can change after setEnabled ran, for example
		// when PmultiCopyAction clears it.
		Object obj = CopyHandler.getClipboard().getContents(CopyHandler.TRANSFER);
		if (!(obj instanceof MultiProjectClipboard)) {
			return false;
		}

		return super.isEnabled();
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		Object obj = CopyHandler.getClipboard().getContents(
				CopyHandler.TRANSFER);
		if (obj instanceof MultiProjectClipboard) {
			MultiProjectClipboard copyHandler = (MultiProjectClipboard) obj;
			// The container is resolved from the event's context each time, once for the log entry
			// and once for the paste.
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Pasting at " + getContainer(event.getApplicationContext()));
			copyHandler.paste(getContainer(event.getApplicationContext()), event);
		}
		return null;
	}

	/**
	 * Enables paste only for a single selected container of an active project
	 * that accepts the current clipboard contents.
	 * 
	 * @param evaluationContext
	 *            The application context.
	 */
	public void setEnabled(Object evaluationContext) {
		baseEnabled = false;
		// getContainer returns one of the two container types or null, so the cast holds. Paste
		// also requires the container's project to be active.
		PBaseObject pobj = (PBaseObject) getContainer(evaluationContext);
		boolean isActive = pobj != null && pobj.getProject().isActive();
		if (isActive) {
			Object obj = CopyHandler.getClipboard().getContents(
					CopyHandler.TRANSFER);
			if (obj instanceof MultiProjectClipboard) {
				MultiProjectClipboard copyHandler = (MultiProjectClipboard) obj;
				// Validity is decided by the clipboard contents themselves for this target
				// container.
				baseEnabled = copyHandler.isValidPaste(pobj);
			}
		}
	}

    /**
     * Only a selection of exactly one item yields a container; multiple items or any other type
     * give null, which leaves paste disabled.
     */
    private Object getContainer(Object evaluationContext) {
        Object container = null;
        if (evaluationContext instanceof IEvaluationContext) {
        	IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
            if (evalContext.getDefaultVariable() instanceof List) {
            	List<?> o = (List<?>) evalContext.getDefaultVariable();
                if (o.size() == 1) {
                	Object obj = o.get(0);
                	if (obj instanceof ProgramsContainer) {
                		container =  obj;
                    }
                    else if (obj instanceof ComponentBlockTypesContainer) {
                        container = obj;
                    }
                }
            }
        }
        return container;
    }

}
