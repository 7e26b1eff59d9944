/*
 * Caches diagnostic variable values in a concurrent map keyed by fully qualified names built from
 * a project name, and answers lookups for diagnostic list rows, their actions, priorities and
 * counters. One shared instance is created on demand and reads the active project's name once, in
 * its constructor; releaseValuesMap drops it so that the next getInstance reads the active project
 * again and starts with an empty map. Callers fill the map through addValue with full keys, then
 * read it through getters that turn 0-based row and action indexes into 1-based key segments.
 * Missing keys give defaults: an empty string, a count of 0, or -1.
 */
package com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DiagnosticListValuesMap {

	private static final String DOT = ".";
	private static final String COLON = ":";
	private static final String COLON2 = "::";
	private static final int MAP_SIZE = 2000;
	/**
	 * MAP_SIZE is only the initial capacity, not a limit on entries.
	 */
	private final Map<String, Object> _diagMap = new ConcurrentHashMap<String, Object>(MAP_SIZE);
	private String _projectName;
	/**
	 * Holds a prefix such as "prj::MyProject.Diag:List:Line", built once in the constructor; with
	 * no active project the name is "", giving "prj::.Diag:List:Line".
	 */
	private String _lineNumberNamespace;

	private static DiagnosticListValuesMap instance = null;

	/**
	 * Creates the instance on first use; after releaseValuesMap the next call builds a new one.
	 */
	public static DiagnosticListValuesMap getInstance() {
		if (instance == null) {
			instance = new DiagnosticListValuesMap();
		}
		return instance;
	}

	public static void releaseValuesMap() {
		instance = null;
	}

	private DiagnosticListValuesMap() {

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project p = pManager.getActiveProject();

		_projectName = "";
		if (p != null) {
			_projectName = p.getName();
		}
		_lineNumberNamespace = new StringBuilder("prj::").append(_projectName).append(DOT)
				.append("Diag:List:Line").toString();
	}

	public void addValue(final String fqn, final Object value) {
		_diagMap.put(fqn, value);
	}

	public Short getPriorityNumber(final int diagnosticNumber) {

		// For diagnosticNumber 0 the key ends in "Line:1.PriorityNo", because map rows are
		// numbered from 1.
		String queryFQN = new StringBuilder(_lineNumberNamespace).append(COLON).append(Integer.toString(diagnosticNumber + 1)).append(DOT)
				.append("PriorityNo").toString();

		Object value = null;
		value = _diagMap.get(queryFQN);

		if (value != null) {
			Short convertedToShort = 0;
			// Only a Short or a non-empty String is parsed; a String that fails to parse is logged
			// and yields 0, while a missing value or any other type yields -1.
			if (value instanceof Short || (value instanceof String && !String.valueOf(value).isEmpty())) {
				try {
					convertedToShort = Short.parseShort(value.toString());
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
				return convertedToShort;
			}
		}
		return new Short((short) -1);
	}

	public String getDiagnosticStringValue(final int diagnosticNumber, final String fieldIdentifier) {

		String queryFQN = new StringBuilder(_lineNumberNamespace).append(COLON).append(Integer.toString(diagnosticNumber + 1)).append(DOT)
				.append(fieldIdentifier).toString();
		return getValue(queryFQN);
	}
	
	public String getActionStringValue(int diagnosticsRowIndex, int actionListIndex, String fieldIdentifier) {
		
		// For row 0, action 2 and field "Description" this builds
		// "...Line:1.Action:3.Description".
		String actionNamespace = new StringBuilder(_lineNumberNamespace).append(COLON).append(diagnosticsRowIndex+1).append(DOT).append("Action").append(COLON)
				.toString();         //prj::MyProject.Diag:List:Line:1.Action:1.Scope
		String queryFQN = new StringBuilder(actionNamespace).append(actionListIndex+1).append(DOT).append(fieldIdentifier).toString();
		
		return getValue(queryFQN);
	}
	
	public String getActionStringValueByIndexOfDiag(int indexDiagVar, int actionIndexRow, String fieldIdentifier) {
		// Unlike the row-based lookup, indexDiagVar goes into the key unchanged and only the
		// action index is shifted to start at 1.
		String queryFQN = new StringBuilder("prj::").append(_projectName).append(DOT).append("Diag:List:Index")
				.append(COLON).append(indexDiagVar).append(DOT).append("Action").append(COLON).append(actionIndexRow+1).append(DOT)
				.append(fieldIdentifier).toString();
		return getValue(queryFQN);
	}
	
	/**
	 * Long and Short values become decimal text; any other value is cast to String, so entries
	 * read here must be Long, Short or String.
	 */
	private String getValue(String queryFQN) {
		String result = "";
		Object value = _diagMap.get(queryFQN);
		if (value != null) {
			if (value instanceof Long) {
				result = Long.toString(((Long) value).longValue());
			} else if (value instanceof Short) {
				result = Short.toString(((Short) value).shortValue());
			} else {
				result = (String) value;
			}
		}
		return result;
	}

	public int getNumberOfLogLines() { // prj::MyProject.Diag:Log:Number

		String namespace = new StringBuilder("prj::").append(_projectName).append(DOT).append("Diag:Log:Number").toString();

		Object value = null;
		value = _diagMap.get(namespace);
		if (value != null) {
			// The counter is expected to be stored as a Long; another type would raise a
			// ClassCastException.
			return ((Long) value).intValue();
		}

		return 0;
	}

	public int getNumberOfAlarms() {

		String namespace = new StringBuilder("prj::").append(_projectName).append(DOT).append("Diag:List:Number:Error").toString();

		Object value = null;
		value = _diagMap.get(namespace);
		if (value != null) {
			return ((Long) value).intValue();
		}

		return 0;
	}

	public int getNumberOfWarnings() {

		String namespace = new StringBuilder("prj::").append(_projectName).append(DOT).append("Diag:List:Number:Warning").toString();

		Object value = null;
		value = _diagMap.get(namespace);
		if (value != null) {
			return ((Long) value).intValue();
		}

		return 0;
	}

	public int getNumberOfInfo() {

		String namespace = new StringBuilder("prj::").append(_projectName).append(DOT).append("Diag:List:Number:Information").toString();

		Object value = null;
		value = _diagMap.get(namespace);
		if (value != null) {
			return ((Long) value).intValue();
		}

		return 0;
	}

	public int getNumberOfDiagnostics() {
		// Each counter that is absent counts as 0, so an empty map gives 0.
		return getNumberOfAlarms() + getNumberOfWarnings() + getNumberOfInfo();
	}

	/**
	 * Reads the active project again rather than using the cached name, then marks row 1's
	 * description so that the first row shows a loading text until real values arrive.
	 */
	public void addLoadingValue() {

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project p = pManager.getActiveProject();

		String projectName = "";
		if (p != null) {
			projectName = p.getName();
		}

		String key = new StringBuilder("prj::").append(projectName).append(DOT).append("Diag:List:Line").append(COLON).append(Integer.toString(1))
				.append(DOT).append("Description").toString();
		_diagMap.put(key, "Loading ...");

	}

	public void clear() {
		_diagMap.clear();
	}
	
	/**
	 * Removes the stored fields of the 0-based rows incrementStart up to incrementStart +
	 * increment - 1. For example, (10, 5) clears Line:11 through Line:15; other rows and the
	 * counters stay in place.
	 */
	public void clearIncrement(int incrementStart, int increment) {

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project p = pManager.getActiveProject();

		String projectNamespace = "prj::";
		if (p != null) {
			projectNamespace = new StringBuilder(projectNamespace).append(p.getName()).toString();
		}
		// Row field keys use the current active project, while the action keys in the loop below
		// use the prefix cached at construction.
		String lineNumberNamespace = new StringBuilder(projectNamespace).append(DOT).append("Diag:List:Line").toString();
		
		for (int i = incrementStart; i < incrementStart + increment; i++) {
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Index").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("PriorityNo").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Priority").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT).append("Scope")
					.toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("ScopeNo").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("TimeStamp").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT).append("DID")
					.toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Sspid").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Location:Address").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Location:EquipmentId").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Location:Device").toString());
			_diagMap.remove(new StringBuilder(lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT)
					.append("Location:Description").toString());
			
			// action entries are numbered from 1
			for (int j = 0; j < 9; j++) {
				String actionNamespace = new StringBuilder(_lineNumberNamespace).append(COLON).append(Integer.toString(i + 1)).append(DOT).append("Action").append(COLON)
						.toString();
				String descriptionFQN = new StringBuilder(actionNamespace).append(Integer.toString(j + 1)).append(DOT).append("Description").toString();
				String scopeFQN = new StringBuilder(actionNamespace).append(Integer.toString(j + 1)).append(DOT).append("Scope").toString();
				String responsibilityFQN = new StringBuilder(actionNamespace).append(Integer.toString(j + 1)).append(DOT).append("Responsibility").toString();				
				
				_diagMap.remove(descriptionFQN);
				_diagMap.remove(scopeFQN);
				_diagMap.remove(responsibilityFQN);
			}
		}
	}
	
	/**
	 * Expects the complete key as given to addValue.
	 */
	public void removeMapping(String fqn) {
		_diagMap.remove(fqn);
	}
	
	/**
	 * Scans rows 1 up to the total of the three counters for the one whose Index value equals
	 * indexDiagNumber. It returns that 1-based row number, or -1 when no row matches.
	 */
	public int getDiagRowNumber(int indexDiagNumber) {
		// getNumberOfDiagnostics is evaluated again on each pass, costing three map lookups per
		// row.
		for (int row = 1; row <= getNumberOfDiagnostics(); row++) {
			String tmpQueryFQN = new StringBuilder("prj::").append(_projectName).append(DOT)
					.append("Diag:List:Line").append(COLON).append(row).append(DOT).append("Index").toString();		//prj::MyProject.Diag:List:Line:1.Index
			String value = getValue(tmpQueryFQN);
			// Rows without an Index are skipped; a non-numeric Index would make Integer.valueOf
			// throw NumberFormatException.
			if (! value.isEmpty()) {
				int index = Integer.valueOf(value);
				if (index == indexDiagNumber) {
					return row;
				}
			}
		}
		return -1;
	}
	
}
