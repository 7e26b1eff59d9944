/*
 * Sums byte usage, counts failsafe modules and finds a module's index by walking a configuration's
 * module list or a failsafe module's submodules. Input and output byte totals are chosen by each
 * module's DP module name and input or output count. Failsafe status everywhere comes from
 * isFailsafeTopLevelModuleType, which checks the name against a fixed set of three.
 */
package com.dravera.pas.profibus.model.custom;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class Helpers {

	public static int getInputByteCount(ProfibusConfiguration config) {
		int retVal = 0;
		EList<ProfibusModule> modules = config.getModules();
		for (ProfibusModule module : modules) {
			// A module with inputs is sized by name. Example: an IW module plus an unfixed BYTE
			// array with 5 inputs gives 2 + 5 = 7. A failsafe module with no inputs adds a flat 12
			// instead.
			if( module.getInputs().size() > 0) {
				String mdn = module.getModuleDefinition().getDpModuleName();
				if(mdn.equals("8IX"))
					retVal += 1;
				else if(mdn.equals("IB"))
					retVal += 1;
				else if(mdn.equals("IW"))
					retVal += 2;
				else if(mdn.equals("ID"))
					retVal += 4;
				else if (module.getModuleDefinition().isArray() && !module.getModuleDefinition().isFixed() && module.getModuleDefinition().getDataType().equalsIgnoreCase("BYTE"))
					retVal += module.getInputs().size();
				else if (module.getModuleDefinition().isArray() && !module.getModuleDefinition().isFixed() && module.getModuleDefinition().getDataType().equalsIgnoreCase("WORD"))
					retVal += 2* module.getInputs().size();				
				else 
					Assert.isTrue(false,"Unhandled top-level module type "+mdn);
			} else if (isFailsafeTopLevelModuleType(module.getModuleDefinition())) {
				retVal += 12;
			}
		}
		return retVal;
	}

	public static int getOutputByteCount(ProfibusConfiguration config) {
		int retVal = 0;
		EList<ProfibusModule> modules = config.getModules();
		for (ProfibusModule module : modules) {
			// Unlike the input side, output arrays are recognised by "OBA" or "OWA" anywhere in
			// the name, not by the array and fixed flags. An "OWA" module with 3 outputs adds 6.
			if( module.getOutputs().size() > 0) {
				String mdn = module.getModuleDefinition().getDpModuleName();
				if(mdn.equals("8OX"))
					retVal += 1;
				else if(mdn.equals("OB"))
					retVal += 1;
				else if(mdn.equals("OW"))
					retVal += 2;
				else if(mdn.equals("OD"))
					retVal += 4;
				else if (mdn.contains("OBA"))
					retVal += module.getOutputs().size();
				else if (mdn.contains("OWA"))
					retVal += 2* module.getOutputs().size();
				else 
					Assert.isTrue(false,"Unhandled top-level module type "+mdn);
			} else if (isFailsafeTopLevelModuleType(module.getModuleDefinition())) {
				retVal += 12;
			}
		}
		return retVal;
	}

	public static int getFModuleCount(ProfibusConfiguration config) {
		int retVal = 0;
		EList<ProfibusModule> modules = config.getModules();
		for (ProfibusModule module : modules) {
			if (isFailsafeTopLevelModuleType(module.getModuleDefinition())) 
				retVal++;
		}
		return retVal;
	}

	public static boolean isFDestAddressUsed(ProfibusConfiguration config, int f_destAddress) {
		EList<ProfibusModule> modules = config.getModules();
		for (ProfibusModule module : modules) {
			if (isFailsafeTopLevelModuleType(module.getModuleDefinition())) {
				// Returns on the first failsafe module whose destination address matches;
				// non-failsafe modules are never checked.
				if (((ProfibusFailsafeModule) module).getF_destAddress() == f_destAddress)
					return true;
			}
		}
		return false;
	}

	
	static public boolean isFailsafeTopLevelModuleType(ProfibusModuleDefinition pmd) {
		// A null definition counts as not failsafe. The name set is rebuilt on every call.
		if (pmd == null)
			return false;
		Set<String> fModuleNames = new HashSet<String>(Arrays.asList("F_32IX_32IX_32OX_32OX", "F_32IX_IWA2_32OX_OWA2", "F_IWA4_OWA4"));
		return fModuleNames.contains(pmd.getDpModuleName());
	}
	
	
	@SuppressWarnings("rawtypes")
	public static int getModulePosition(ProfibusModule module) {
		int r = -1;
		List<ProfibusModule> listOfWhichImAMember = null;
		// Only a failsafe module or a configuration is looked up as a parent; any other parent
		// yields -1.
		if (module.getParent() instanceof ProfibusFailsafeModule) {
			listOfWhichImAMember = ((ProfibusFailsafeModule) module.getParent()).getSubModules();
		} else if (module.getParent() instanceof ProfibusConfiguration) {
			listOfWhichImAMember = ((ProfibusConfiguration) module.getParent()).getModules();
		} else {
			return r;
		}
		r = listOfWhichImAMember.indexOf(module);
		if (-1 == r) {
			// the instance itself is not in the list, so fall back to matching by id
			for (ProfibusModule m : listOfWhichImAMember) {
				// Takes the index of the first list element whose id equals this module's id; if
				// none matches, r stays -1.
				if (m.getId().equals(module.getId())) {
					r = listOfWhichImAMember.indexOf(m);
					break;
				}
			}
		}
		return r;
	}
	
}
