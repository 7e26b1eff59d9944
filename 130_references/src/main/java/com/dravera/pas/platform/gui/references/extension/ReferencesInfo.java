/*
 * Bundles what a reference provider hands to the references view: a required subject name, a
 * project, and either a list of IMInterface subjects with an optional partial result, or a
 * ready-made full result. Every public constructor chains to the private one that asserts the
 * name, then asserts its own arguments, so a null argument fails at once with an Eclipse assertion
 * failure. Fields a constructor does not set stay null.
 */
package com.dravera.pas.platform.gui.references.extension;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

public class ReferencesInfo 
{
	private static Logger _logger = 
			PlatformCorePlugin.getLogger(ReferencesInfo.class);
	private List<IMInterface> _subject = null;
	private Project _project = null;
	private PBaseObject _partialResult = null;
	private String _subjectName = null;
	private PBaseObject _fullResult = null;
	/**
	 * Defaults to true, and is the only field that may change after construction.
	 */
	private boolean _useAllICMConnections = true;
	
	public boolean isUseAllICMConnections() {
		return _useAllICMConnections;
	}

	public void setUseAllICMConnections(boolean useAllICMConnections) {
		this._useAllICMConnections = useAllICMConnections;
	}

	private ReferencesInfo(String subjectName)
	{
		Assert.isNotNull(subjectName);
		_subjectName = subjectName;
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, and the raw type lets a list of any element type
	 * through unchecked.
	 */
	public ReferencesInfo(String subjectName, List subject, Project project)
	{
		this(subjectName);
		Assert.isNotNull(subject);
		Assert.isNotNull(project);
		
		_subject = subject;
		_project = project;
	}
	
	/**
	 * Wraps the single interface in a new one-element list, so getSubject returns a list for this
	 * shape too.
	 */
	public ReferencesInfo(String subjectName, IMInterface subject, Project project)
	{
		this(subjectName);
		Assert.isNotNull(subject);
		Assert.isNotNull(project);
		
		_subject = new ArrayList<IMInterface>();
		_subject.add(subject);
		_project = project;
	}

	public ReferencesInfo(String subjectName, IMInterface subject, Project project, PBaseObject partialResult)
	{
		this(subjectName, subject, project);
		Assert.isNotNull(partialResult);		
		_partialResult = partialResult;
	}

	public ReferencesInfo(String subjectName, List<IMInterface> subject, Project project, PBaseObject partialResult)
	{
		this(subjectName, subject, project);
		Assert.isNotNull(partialResult);		
		_partialResult = partialResult;
	}

	
	/**
	 * In the full-result shape, subject and partial result stay null.
	 */
	public ReferencesInfo(String subjectName, Project project, PBaseObject result)
	{
		this(subjectName);
		Assert.isNotNull(project);
		Assert.isNotNull(result);
		
		_project = project;
		_fullResult = result;
	}

	public List<IMInterface> getSubject()
	{
		return _subject;
	}

	public PBaseObject getFullResult() 
	{
		return _fullResult;
	}
	
	public Project getProject()
	{
		return _project;
	}
	
	public PBaseObject getPartialResult()
	{
		return _partialResult;
	}
	
	public String getSubjectName()
	{
		return _subjectName;
	}
}
