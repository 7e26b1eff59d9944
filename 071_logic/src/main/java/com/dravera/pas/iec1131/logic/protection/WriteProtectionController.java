/*
 * Applies write protection to the dependent programs gathered by the base controller. finish walks
 * every dependent program, skips any that carry a certify property, and moves a program to WRITE
 * only when its current status is NONE and this controller was created with WRITE. If at least one
 * program changed, it then collects the changing programs, gives them new IDs, saves, moves them,
 * notifies link listeners and refreshes markers, in that order. The stored date comes from
 * setProtectionDate when that was called first, otherwise from the first finish call.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;

public class WriteProtectionController extends ACommonProtectionController {

	/**
	 * Date stamped on each newly protected program; once set, later finish calls reuse it.
	 */
	private Date _applicationCreationDate;
	
	/**
	 * WriteProtectionController Constructor
	 * @param roots
	 * @param project
	 * @param status
	 * @param context 
	 */
	public WriteProtectionController(Set<POU> roots, Project project, ProtectionStatus status, IProtectionContext context) {
		super(roots, project, status, context);
	}
	
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WriteProtectionController.class);
		}
		return logger;
	}
	
	/*
	 * if(NONE && WriteProt) 
	 * 		add it to protect
	 */
	@Override
	public void finish() {
		
		// A date supplied through setProtectionDate is kept; only when none was given does finish
		// use the current time.
		if(_applicationCreationDate == null) {
			_applicationCreationDate = new Date();
		}
		
		// One Link per changed program, built from its link type alone, is collected for the
		// change notification.
		Set<Link> updatedLinks = new HashSet<>();
		
		for (Program progArg : _allDependent1131POUs) {
			POUProtectionProperty pouProtProp = progArg.getPouProtectionProperty();
			CertifyProperty certProp = progArg.getCertifyProperty();
			if(certProp != null) {
				//certified progs are not handled here
				continue;
			}
			ProtectionStatus oldPS = pouProtProp.getProtectionStatus();
			// Programs already at WRITE or READ keep their status. For example, NONE with a
			// requested WRITE becomes WRITE, while NONE with a requested READ is left unchanged.
			if(oldPS == ProtectionStatus.NONE) {  
				if(_status.equals(ProtectionStatus.WRITE)) {
					// No CRC object is passed here, unlike the read path, which passes a new
					// PouCrc.
					IEC1131TEDUtils.updateProtectionStatusOnPOU(pouProtProp, _status, null, _applicationCreationDate, _protectedBy);
					updatedLinks.add(new Link(null, progArg.getLink().getType()));
				}
			}
		}
		
		// The follow-up steps run only when some program changed. Saving happens after the new IDs
		// are assigned and before the programs are moved.
		if(updatedLinks.size() > 0) { 
			Map<Program, IPath> changingProgs = getChangingProgInfoForProtected(_allDependent1131POUs);
			setNewIDforProtectedPOU(changingProgs.keySet());
			save();
			moveProtectedPOUs(changingProgs);
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin.getProjectManager().getPasProject(_project), 
					Link.Domain.IEC1131, new ArrayList<>(updatedLinks)); 
			updateMarkers();
		}
	}
	
	/**
	 * Sets the date that finish stamps on changed programs; passing null makes the next finish use
	 * the current time.
	 */
	public void setProtectionDate (Date protectedOnDate) {
		this._applicationCreationDate = protectedOnDate;
	}

	
	
}
