/*
 * Builds shadow ladder rungs from a proxy node graph and checks them against the engineering rung.
 * Both createShadowModel overloads run a fresh ProxyToShadowGenerator through generate() and then
 * getShadowRung(), in that order. compareModels fingerprints both rungs with CRCUtils and throws
 * when they differ.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

public class ReverseProxyManager implements IReverseProxyManager{
	
	@Override
	public void compareModels(Rung engRung, Rung shadowRung) throws SafetyLoopException {
		String originalCRC = CRCUtils.getRungCRCSource(engRung);
		String shadowCRC = CRCUtils.getRungCRCSource(shadowRung);
		
		// The CRC source strings must match exactly, so any difference fails verification.
		if(!originalCRC.equals(shadowCRC)){
			throw new SafetyLoopException("[1131 Compare] Error occurred in verification of a shadow rung model created from the Ladder Proxy model.");
		}
	}

	@Override
	public Rung createShadowModel(ProxyNode powerRailNode) throws SafetyLoopException {
		// Behaves like passing false: copies get no new IDs.
		ProxyToShadowGenerator gen = new ProxyToShadowGenerator(powerRailNode, false);
		gen.generate();
		return gen.getShadowRung();
	}
	
	
	@Override
	public Rung createShadowModel(ProxyNode powerRailNode, boolean withId) throws SafetyLoopException {
		ProxyToShadowGenerator gen = new ProxyToShadowGenerator(powerRailNode, withId);
		gen.generate();
		return gen.getShadowRung();
	}
}
