/*
 * Lets a model object hand itself to the matching ElementVisitor method.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public interface Visitable
{

	public void accept( ElementVisitor visitor ) throws SafetyloopException;
}
