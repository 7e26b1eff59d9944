/*
 * Base for rename commands. It finds the object to rename in the command's application context,
 * which may be either of the two context types supported by the platform.
 */
package com.dravera.pas.motion.common.gui.handler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.e4.core.commands.ExpressionContext;

public abstract class AMotionRenameHandler extends AbstractHandler {

	/***
	 * get <code>Object</code> to be renamed
	 * @param event
	 * @return the first object of the context's default variable, or <code>null</code>
	 */
	public Object getRenameObjectFromContext(ExecutionEvent event) {
		Object returnObject = null;
		// Starts as an empty list, so an unrecognized context type falls through to a null result.
		Object arrayObject = new ArrayList<>();
		Object context = event.getApplicationContext();
		if (context instanceof EvaluationContext) {
			EvaluationContext evalContext = (EvaluationContext)context;
			arrayObject = evalContext.getDefaultVariable();
		} else if (context instanceof ExpressionContext) {
			ExpressionContext expressContext = (ExpressionContext)context;
			arrayObject = expressContext.getDefaultVariable();
		}
		// Only when the default variable is a non-empty List is its first element returned; an
		// empty list or a non-list value yields null.
		if (arrayObject instanceof List && ((List<?>)arrayObject).size() > 0) {
			returnObject = ((List<?>)arrayObject).get(0);
		}
		return returnObject;
	}
}
