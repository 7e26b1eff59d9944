/*
 * Exposes the SWT table held by a composite, for direct access.
 */
package com.dravera.pas.motion.common.gui.composites;

import org.eclipse.swt.widgets.Table;

public interface IMotionTableComposite
{
	public Table getTable();
}
