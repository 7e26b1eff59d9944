/*
 * Gives diagnostic log cells exactly as the generic label provider does, looking up each cell's
 * element by the column name held in the shared column controller.
 */
package com.dravera.pas.platform.uai.gui.view.diagnostics.log;

import com.dravera.pas.platform.uai.gui.util.GenericTableLabelProvider;
import com.dravera.pas.platform.uai.gui.util.TableColumnController;

/**
 * A cell of the diagnostic log: one row per log entry, one column per field of the entry (id,
 * date and time, priority, text, ...).
 */
public class DiagLogTableLabelProvider extends GenericTableLabelProvider {

	public DiagLogTableLabelProvider(TableColumnController columnController) {
		super(columnController);
	}
}
