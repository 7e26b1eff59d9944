/*
 * Finds the safety card project behind a project tree selection and checks whether a motion device
 * has a safety card configuration. Both helpers go from PMC to motion project to the safety card
 * project registered for it, and for device and network node cases the PMC is taken from the
 * tree's current selection through ProjectManagerTreeUtils rather than from the selected object.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.jface.viewers.ITreeSelection;

/**
 * Utility class for the SafetyCard project tree.
 *
 */
public class SafetyCardProjectTreeUtil {

	/**
	 * Returns null unless exactly one element is selected; a PMC, motion device or network node is
	 * resolved through its motion project, a safety card project is returned as is, and a safety
	 * card is looked up by the card itself. Any other element type, or a missing motion project,
	 * gives null.
	 */
	public static SafetyCardProject getSafetyCardProject4ProjectTreeSelection(ITreeSelection selection) {
		SafetyCardProject safetyCardProject = null;
		
		if (selection.size() == 1) {
			Object o = selection.getFirstElement();
			if (o instanceof PMC) {
				MotionProject motionProject = MotionProjectManager.getMotionProject((PMC)o);
				if (motionProject != null) {
					safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
				}
			} else if(o instanceof MotionDevice || (o instanceof NetworkNode)) {
				PMC pmcOfSelectedTreeItem = ProjectManagerTreeUtils.getPMCOfSelectedTreeItem();
				MotionProject motionProject = MotionProjectManager.getMotionProject(pmcOfSelectedTreeItem);
				if (motionProject != null) {
					safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
					}
			} else if(o instanceof SafetyCardProject) {
				safetyCardProject = (SafetyCardProject)o;
				} else if(o instanceof SafetyCard) {
					safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject((SafetyCard)o);
				}
		}		
		return safetyCardProject;
	}
	
	/**
	 * @return true if the <class>SafetyCard</class> is available for the motion device
	 */
	public static boolean hasSafetyCard(MotionDevice motionDevice) {
		boolean hasSafetyCard = false;
		SafetyCardProject safetyCardProject = null;
		
		// The device argument only supplies the device id; the project searched is the one of the
		// PMC currently selected in the tree.
		PMC pmcOfSelectedTreeItem = ProjectManagerTreeUtils.getPMCOfSelectedTreeItem();
		MotionProject motionProject = MotionProjectManager.getMotionProject(pmcOfSelectedTreeItem);
		if (motionProject != null) {
			safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
		}
		
		if(safetyCardProject != null) {
			String deviceId = motionDevice.getDeviceId();
			List<SafetyCard> cards = safetyCardProject.getAllSafetyCardConfigs();
			for (SafetyCard card : cards) {
				// Compares each card's stored device id with the device's id and stops at the
				// first match; the result stays false when no project is found or no card matches.
				if(card.getInformation().getDeviceid().equals(deviceId)) {
					hasSafetyCard = true;
					break;
				}
			}
		}
		
		return hasSafetyCard;
	}
}
