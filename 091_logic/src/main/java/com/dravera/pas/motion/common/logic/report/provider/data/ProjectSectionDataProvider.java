package com.dravera.pas.motion.common.logic.report.provider.data;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.report.provider.IReportSectionDataProvider;

import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implementation of the data provider interface for the project information
 * section within the project report.
 */
public class ProjectSectionDataProvider implements IReportSectionDataProvider {

	private MotionProject project = null;

	/**
	 * Constructor which sets the project information.
	 * 
	 * @param motionProject
	 *            The project information
	 */
	public ProjectSectionDataProvider(MotionProject motionProject)
			throws ParseException {
		// The project is stored as given and read only when contents are created, so later changes
		// to it show up in the report.
		this.project = motionProject;
	}

	@Override
	public Map<String, String> createPartContents() {
		// A LinkedHashMap keeps the rows in insertion order, so the report lists name, author,
		// creation date and tool version in that sequence.
		LinkedHashMap<String, String> map = new LinkedHashMap<>();

		// With no project the section is returned empty rather than null.
		if (project != null) {
			// Keys are localized labels, so two labels translating to the same text would
			// overwrite each other.
			map.put(Messages.ProjectInfoProvider_Name, project.getName());
			map.put(Messages.ProjectInfoProvider_Author, project.getAuthor());
			map.put(
					Messages.ProjectInfoProvider_CreationDate,
					project.getCreationDate());
			map.put(
					Messages.ProjectInfoProvider_ToolVersion,
					project.getVersion());
		}

		return map;
	}

}
