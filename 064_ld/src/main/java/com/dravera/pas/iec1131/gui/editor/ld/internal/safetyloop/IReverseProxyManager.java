/*
 * Builds a shadow Rung from a proxy node graph rooted at a power rail node, optionally with IDs,
 * and compares a rung against its shadow, throwing SafetyLoopException on mismatch.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.safetyloop;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

public interface IReverseProxyManager {
	public Rung createShadowModel(ProxyNode powerRail) throws SafetyLoopException ;
	public Rung createShadowModel(ProxyNode powerRail, boolean withIds) throws SafetyLoopException ;
	public void compareModels(Rung regularRung, Rung shadowRung) throws SafetyLoopException;
}
