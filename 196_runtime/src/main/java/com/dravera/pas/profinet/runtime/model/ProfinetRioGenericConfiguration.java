/*
 * The translation list has no setter and is filled in place, while the single data flow mapping is
 * set whole; the ticker is a long, 10000 in the build provider test.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * The generic RIO part of the runtime configuration: document translation entries, the cycle time ticker and the data flow mapping.
 */
public interface ProfinetRioGenericConfiguration extends PObject
{
	EList<ProfinetDocumentTranslationEntry> getDocumentTranslationList();

	long getCycleTimeTicker();

	void setCycleTimeTicker(long value);

	ProfinetDataFlowMapping getDataFlowMapping();

	void setDataFlowMapping(ProfinetDataFlowMapping value);
}
