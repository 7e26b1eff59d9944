/*
 * Associates a list of task names with a list of variable names under a numeric id. Every name is
 * lower-cased and interned on insertion, and both contains checks lower-case their argument, so
 * lookups ignore case.
 */
package com.dravera.ssp.compiler.frontend.model.qod;

import com.dravera.ssp.compiler.common.tools.StringCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskVariableMap {
	/**
	 * Stays 0 until setId is called.
	 */
	private int id;
	private final List<String> tasks = new ArrayList<String>();
	private final List<String> variables = new ArrayList<String>();
	
	public List<String> getTasks() {
		return tasks;
	}
	
	public List<String> getVariables() {
		return variables;
	}
	
	public void addTask(String name) {
		// For example "Main" is stored as "main". Duplicates are not filtered, and a null name
		// throws on toLowerCase.
		tasks.add(StringCache.intern(name.toLowerCase()));
	}
	
	public void addVariable(String name) {
		variables.add(StringCache.intern(name.toLowerCase()));
	}

	public void addTaskList(Collection<String> taskNames) {
		for (String taskName : taskNames) {
			tasks.add(StringCache.intern(taskName.toLowerCase()));
		}
	}
	
	public boolean containsTask(String name) {
		// The argument is lowered too, so "MAIN" matches a stored "main"; name must be non-null.
		return tasks.contains(name.toLowerCase());
	}
	
	public boolean containsVariable(String name) {
		return variables.contains(name.toLowerCase());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
}
