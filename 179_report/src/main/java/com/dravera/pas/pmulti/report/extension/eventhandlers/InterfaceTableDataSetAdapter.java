/*
 * Feeds a scripted BIRT table with one row per name entry, grouped by page. beforeOpen takes the
 * page-to-entries map and selects the first page. Each fetch then emits the next entry of the
 * current page. After a page's last entry, the next fetch moves to the following page. Empty pages
 * are skipped. Fetching ends after the last page.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;
import com.dravera.pas.pmulti.report.utils.ReportUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class InterfaceTableDataSetAdapter extends ScriptedDataSetEventAdapter {
	/**
	 * Pixel widths passed to ReportUtils.wrapWithPixels for the page name, truncated name and full
	 * name columns.
	 */
	private static final int pageNameColWrapLength = 125;
	private static final int truncNameColWrapLength = 125;
	private static final int fullNameColWrapLength = 225;

	/**
	 * nameNumber indexes the next entry within the current page; endOfPage is set after that
	 * page's last entry is emitted.
	 */
	int pageNumber = 0, nameNumber = 0;
	boolean endOfPage = false;

	List<List<String>> _truncNames = new ArrayList<List<String>>();
	Iterator<String> pageIter;
	Map<String,List<List<String>>> _pageTruncNames;
	String pageName;
	
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		_pageTruncNames = PmultiReportProvider.getPageTruncNames();
		pageIter = _pageTruncNames.keySet().iterator();
		// Iterator.next throws NoSuchElementException if the map has no pages, so at least one
		// page is required.
		pageName = pageIter.next();
		_truncNames = _pageTruncNames.get(pageName);		
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException {

		// Returns true without setting any column, so one row without values follows each page's
		// entries. For example, pages A (2 entries), B (empty) and C (1 entry) give A1, A2, a row
		// without values, C1, a row without values, then false.
		if (endOfPage) {
			endOfPage(row);
			return true;
		}
		// Stops once the page name becomes null after the last page; a page with an empty name list
		// yields no rows and is skipped.
		while (pageName != null && _truncNames.isEmpty())
			endOfPage(row);
		if (pageName != null && nameNumber < _truncNames.size()) {
			// Entry layout: index 0 is the truncated name, index 1 the full name, and index 2 goes
			// unwrapped to column 2.
			List<String> truncNameList = _truncNames.get(nameNumber++);
			//I/P,O/P
			row.setColumnValue(2, truncNameList.get(2));
			row.setColumnValue(3, ReportUtils.wrapWithPixels(truncNameList.get(0), truncNameColWrapLength));
			row.setColumnValue(4, ReportUtils.wrapWithPixels(truncNameList.get(1), fullNameColWrapLength));
			row.setColumnValue(5, ReportUtils.wrapWithPixels(pageName, pageNameColWrapLength));
			row.setColumnValue(6, "");
		
			// The page change is deferred to the next fetch so that this row is returned first.
			if(nameNumber==_truncNames.size())
				endOfPage=true;
			return true;
		}
		return false;
	}

	/**
	 * Shared by fetch's deferred page change and its empty-page loop; the row argument is not
	 * used.
	 */
	private void endOfPage(IUpdatableDataSetRow row) throws ScriptException {
		endOfPage = false;
		if (pageIter.hasNext()) {
			pageName=pageIter.next();
			_truncNames = _pageTruncNames.get(pageName);
			nameNumber=0;
		}
		else
			pageName = null;
	}
}
