/*
 * Computes, for one SFC POU instance, the link of each step's active flag. It walks every element
 * contained in the diagram, picks out the steps, chooses each step's name and appends that name
 * and the BOOL member X to the instance link. The result is keyed by link and keeps the walk
 * order.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * The step flags of the SFC code (channel A): every step of an SFC POU is a variable of the POU
 * (declared as SFC_STEP, linked by its name as the instance tree shows it) whose BOOL flag X (IEC
 * 61131-3 "step.X") is TRUE while the step is active.
 */
public final class SFCCodegenControllerA {

	/** The type of a step flag. */
	private static final String STEP_FLAG_TYPE = "BOOL"; //$NON-NLS-1$

	/** The name of the flag within its step. */
	private static final String STEP_FLAG = "X"; //$NON-NLS-1$

	/**
	 * Static use only; no instances are made.
	 */
	private SFCCodegenControllerA() {
	}

	/**
	 * The links of the step flags of the steps of the diagram, for the instance of the POU given
	 * by its link, each mapped to its step.
	 * 
	 * @param pouInstanceLink the link of the POU instance
	 * @param diagram the SFC diagram of the POU
	 * @param stepIdToName the names of the steps by their ids (as the code names them); a step
	 *            missing there keeps the name of its label
	 */
	public static Map<Link, Step> getStepActiveVarLinks(Link pouInstanceLink, SFCDiagram diagram, Map<String, String> stepIdToName) {
		Map<Link, Step> links = new LinkedHashMap<Link, Step>();
		// No diagram gives an empty map, not null.
		if (diagram == null) {
			return links;
		}
		// eAllContents reaches steps at any nesting depth, not only direct children.
		for (Iterator<EObject> it = diagram.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (!(object instanceof Step)) {
				continue;
			}
			Step step = (Step) object;
			// The id-to-name map wins; the assignment name is used only when the map is null or
			// has no entry for the step.
			String name = stepIdToName == null ? null : stepIdToName.get(step.getId());
			if (name == null && step.getAssignment() != null) {
				name = step.getAssignment().getName();
			}
			// A step without a name from either source is left out, since no variable link can be
			// formed for it.
			if (name == null || name.isEmpty()) {
				continue;
			}
			Link link = new LinkBuilder(pouInstanceLink).add(new Link(name)).add(STEP_FLAG, STEP_FLAG_TYPE).toLink();
			links.put(link, step);
		}
		return links;
	}
}
