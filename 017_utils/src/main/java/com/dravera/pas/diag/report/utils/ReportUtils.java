/*
 * Collects what the diagnostic report prints from a project's diagnostics aspect.
 */
package com.dravera.pas.diag.report.utils;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * What the diagnostic report prints.
 */
public class ReportUtils {

	/** the diagnostics of the project, in the order of its diagnostic aspect */
	public static List<DiagnosticItem> getDiagnosticInstancesForReport(Project project) {
		// A new list, so callers may sort or filter it without touching the aspect's own list; the
		// items themselves are shared.
		return new ArrayList<DiagnosticItem>(DiagPersistenceUtils.getDiagnosticsAspect(project).getDiagnosticItems());
	}
}
