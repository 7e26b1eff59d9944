/*
 * Top trace container; its trace-rule list is typed PBaseObject, so entries aren't limited to
 * TraceRule.
 */
package com.dravera.pas.tracing.model;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface TRRootContainer extends PObject, ITRContainer {

    EList<PBaseObject> getContainedTraceRules();

}
