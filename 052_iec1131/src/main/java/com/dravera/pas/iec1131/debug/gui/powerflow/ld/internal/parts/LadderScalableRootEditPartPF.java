/*
 * Reuses the ladder editor's root part, differing only in the false passed to its constructor; no
 * other behaviour is added.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderScalableRootEditPart;

/**
 * Root edit part of the LD powerflow view: the layers of the ladder editor's root, drawn as off
 * the active window (connections are only painted, not picked).
 */
public class LadderScalableRootEditPartPF extends LadderScalableRootEditPart
{
	public LadderScalableRootEditPartPF()
	{
		super(false);
	}
}
