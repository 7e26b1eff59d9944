/*
 * Ordered collection of task/variable maps with queries that span all of them. Lookups by task or
 * variable name go through TaskVariableMap, which compares case-insensitively, and iteration
 * yields the maps in insertion order.
 */
package com.dravera.ssp.compiler.frontend.model.qod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskVariableContainer implements Iterable<TaskVariableMap> {
	private final List<TaskVariableMap> taskVariableMaps = new ArrayList<TaskVariableMap>();

	public void add(TaskVariableMap taskVariableMap) {
		taskVariableMaps.add(taskVariableMap);
	}
	
	/**
	 * The index is the insertion position, not the map's id; an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public TaskVariableMap get(int number) {
		return taskVariableMaps.get(number);
	}
	
	/**
	 * Merges task names from all maps in first-seen order with duplicates removed; the contains
	 * check makes this quadratic in the number of names. Names are already lower-cased by
	 * TaskVariableMap.
	 */
	public List<String> getTasks() {
		List<String> result = new ArrayList<String>();
		for (TaskVariableMap taskVariableMap : taskVariableMaps) {
			for (String taskName : taskVariableMap.getTasks()) {
				if (!result.contains(taskName)) {
					result.add(taskName);
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns every map naming the task, compared case-insensitively; an empty list if none does.
	 */
	public List<TaskVariableMap> getTaskVariableMapsOfTask(String name) {
		List<TaskVariableMap> result = new ArrayList<TaskVariableMap>();
		for (TaskVariableMap taskVariableMap : taskVariableMaps) {
			if (taskVariableMap.containsTask(name)) {
				result.add(taskVariableMap);
			}
		}
		return result;
	}
	
	/**
	 * Stops at the first map holding the variable; an empty container gives false.
	 */
	public boolean containsVariable(String name) {
		boolean result = false;
		for (TaskVariableMap taskVariableMap : taskVariableMaps) {
			if (taskVariableMap.containsVariable(name)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public Iterator<TaskVariableMap> iterator() {
		return taskVariableMaps.iterator();
	}
}
