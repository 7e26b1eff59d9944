/*
 * Model interface of a visualisation program with two string properties, its name and its folder
 * path, each with a getter and a setter.
 */
package com.dravera.pas.visu.model.VisuEngModel;

import com.dravera.pas.platform.model.PObject;

/**
 * A visualisation program: the folder holding its files (html/index.html, db.cfg, varwatch.cfg)
 * and its name. Its parent is the {@link VisuResource} it runs on.
 */
public interface VisuProgram extends PObject {

	String getProgramName();

	void setProgramName(String value);

	/**
	 * @return the absolute path of the program's folder
	 */
	String getProgramPath();

	void setProgramPath(String value);
}
