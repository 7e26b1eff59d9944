/*
 * Holds the produced and consumed flows as two lists with no setters; callers add ProfinetFlow
 * objects to the returned lists.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * The flows the RIO configuration produces and consumes.
 */
public interface ProfinetDataFlowMapping extends PObject
{
	EList<ProfinetFlow> getProductions();

	EList<ProfinetFlow> getConsumptions();
}
