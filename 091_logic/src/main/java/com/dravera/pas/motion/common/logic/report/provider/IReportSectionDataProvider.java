/*
 * Lets a report section supply its contents as string-keyed text values.
 */
package com.dravera.pas.motion.common.logic.report.provider;

import java.util.Map;

public interface IReportSectionDataProvider {

	public Map<String, String> createPartContents();
}
