/*
 * Holds a resource name and its per-task instance roots, and is handed on as frontend output.
 */
package com.dravera.ssp.compiler.common.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.ArrayList;

public interface IInstanceTable extends IFrontendOutput {

	String getResourceName();

	ArrayList<IInstanceRoot> getInstances();

}
