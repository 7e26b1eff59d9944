// Test stand-in for the IEC 61131 data service (055_dataservices, not in the build), found through
// the service loader: the test project holds no IEC 61131 programs, so no interface is one of theirs.
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

public class NoIEC1131Programs implements IIEC1131DataService {

	public boolean is1131(IMInterface pou) {
		return false;
	}

	public EObject getPOUFromProjectUsingId(Project project, String POUName) {
		return null;
	}

	public IMInterface getPOUFromProjectUsingName(Project pasProject, String POUName) {
		return null;
	}

	public List<IMInterface> getGlobalIMInterfaces(Project pasProject) {
		return Collections.emptyList();
	}

	public List<IMInterface> getLocatedGlobalIMInterfaces(Project project) {
		return Collections.emptyList();
	}

	public List<IMInterface> getFlattenedLocatedLocalIMInterfaces(Project project) {
		return Collections.emptyList();
	}

	public List<IMInterface> getLocatedLocalIMInterfaces(Project project) {
		return Collections.emptyList();
	}

	public List<IMInterface> getProgramInterfaces(Project project, String programCallString) {
		return Collections.emptyList();
	}

	public boolean isPOUOrDependencyUsingReadFsCrc(String pouName, Project pasProject) {
		return false;
	}

	public IPlatformInstanceTreeNode getInstanceTreeForPou(String libraryName, IPasProject pasProject) {
		return null;
	}

	public Collection<? extends IPlatformInstanceTreeNode> getGlobalItNodes(Project pasProject, String instanceName) {
		return Collections.emptyList();
	}

	public ViewerSorter getInstanceTreeSorter() {
		return null;
	}

	public List<ViewerFilter> getInstanceTreeFilters() {
		return Collections.emptyList();
	}

	public short getInfoOnUDPFunctionUsageForBuild(String platformGenID, IPasProject pasProject) {
		return 0;
	}

	public Map<String, Integer> getProtectionStatusForIDs(Project pasProject, Collection<String> ids) {
		return Collections.emptyMap();
	}

	public IPlatformInstanceTreeNode getPlatformInstanceTreeNode(IPlatformInstanceTreeNode parent, Link cur) {
		return null;
	}

	public IPlatformInstanceTreeNode getPlatfromInstanceTree(IPasProject pasProject) {
		return null;
	}

	public IContentProvider getInstanceTreeContentProvider() {
		return null;
	}
}
