/*
 * Builds the two-level tree of project properties shown in a compare view. An open project yields
 * a single ProjectPropertiesNode wrapped in a ChecksummedObjectProvider. Expanding that node
 * computes one child per compared property, and each child carries a checksum string that can be
 * matched between the two sides. The three network timing rows read from one map that ReportUtil
 * builds once per expansion. The CompareConfiguration passed to setCompareConfiguration can hide
 * the whole tree, so it has to be set before the viewer asks for elements.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectPropertyDescriptor;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ProjectPropertiesContentProvider implements
		ITreeContentProvider, CompareConfigurationAware {

	
	/**
	 * Null until setCompareConfiguration runs; while it is null, getChildren never hides the tree.
	 */
	private CompareConfiguration _configuration;
	/**
	 * In this view the project properties node should always be the first in the list.
	 */
	private static final int PROJECT_PROPERTIES_VIEW_ORDER_NO = 1;

	@Override
	public void setCompareConfiguration(CompareConfiguration configuration)
	{
		_configuration = configuration;
	}
	
	public ProjectPropertiesContentProvider() {
		
	}

	// Use labels from Project property descriptor
	private static final String FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_FEATURE=PasProjectEditPlugin.INSTANCE.
			getString("_UI_ProjectProperties_fsProjectChecksumParametersOnly_feature");
	
	/**
	 * Both labels are resolved once when the class loads, so PasProjectEditPlugin.INSTANCE must be
	 * available by then.
	 */
	private static final String FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_FEATURE=PasProjectEditPlugin.INSTANCE.
			getString("_UI_ProjectProperties_fsProjectChecksumExcludingParameterValues_feature");
	
	@Override
	public Object[] getElements(Object inputElement) {
		// Roots and children go through the same path, so a project input yields its properties
		// node as the single root.
		return getChildren(inputElement);
	}

	/**
	 * Computes the element's children. 1. Project => 1. Project_properties:
	 * project properties node 2. project propertie node => calculate
	 * checksums/project properties values -> project properties children
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		
		Object propertyValue = null;
		// With no configuration the flag stays null and the properties are shown.
		if(_configuration!=null){
			propertyValue=_configuration.getProperty("NoProjectProperties");
		}
		// A missing key counts as false; a value under "NoProjectProperties" that is not a Boolean
		// would fail the cast.
		boolean isNoProjProperties = (propertyValue!=null)
				? ((Boolean)propertyValue).booleanValue() : false;
		if (isNoProjProperties) {
			return IPasObjectProvider.EMPTY_LIST;
		}
		
		// Every element passed in must be an IPasObjectProvider, or this cast throws
		// ClassCastException.
		Object parent = ((IPasObjectProvider) parentElement).getPasObject();
		if (ProjectManager.isOpenIPasProject(parent))
		{
			int projectPropertiesViewOrderNo = PROJECT_PROPERTIES_VIEW_ORDER_NO;
			// The root gets view order 1 and a null checksum, so it sorts first and has no value
			// of its own to compare.
			return new IPasObjectProvider[] { new ChecksummedObjectProvider(
					new ProjectPropertiesNode(
							PASMessages.ProjectCompatibility_Project_Properties,
							(IPasProject) parent), projectPropertiesViewOrderNo, null) };
		}

		else if (parent instanceof ProjectPropertiesNode)
		{
			List<IPasObjectProvider> children = new ArrayList<IPasObjectProvider>();
			
			IPasProject project =  ((ProjectPropertiesNode)parent).get_project();
			String gvCRC;
			
			ProjectCompatibilityManager.getCurrentVersion(project);
			
			try {
				

				// Each row's checksum is the MD5 hex of the value's String.valueOf text, shortened
				// by stripCRC.
				gvCRC=MD5Calculator.toMD5HexStr(
						String.valueOf(ProjectCompatibilityManager.getCurrentVersion(project)));
				
				// Only the version row also passes its value as the subnode's version; every later
				// row passes null and is compared by checksum alone.
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(PASMessages.ProjectCompatibilityVersion_TITLE, String
								.valueOf(ProjectCompatibilityManager.getCurrentVersion(project))), 0,
						MD5Calculator.stripCRC(gvCRC)));
				
				// retrieve from network
				Map<String, Object> value = ReportUtil.getValuesFromNetwork(project);
				
				// One contributor map feeds the wait time, cycle time and delay rows, so the
				// extension point is read once per expansion rather than once per value.
				gvCRC = MD5Calculator.toMD5HexStr(ReportUtil.getFsNETpWaitTime(value));
				children.add(new ChecksummedObjectProvider(new ProjectPropertiesSubNode(
						PASMessages.ProjectCompatibilityVersion_SAFETY_NET_PROTOCOL_WAIT_TIME, null), 0, MD5Calculator.stripCRC(gvCRC)));
				
				gvCRC=MD5Calculator.toMD5HexStr(ReportUtil.getFsNETpCycleTime(value));
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(PASMessages.Project_FS_SAFETY_NET_PROTOCOL_CYCLE_TIME, null), 0, MD5Calculator.stripCRC(gvCRC)));
				
				gvCRC = MD5Calculator.toMD5HexStr(ReportUtil.getMaxTrnsmissionDelayTime(value));
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(PASMessages.Project_FS_SAFETY_NET_PROTOCOL_MAX_DELAY_TIME, null), 0, MD5Calculator.stripCRC(gvCRC)));
				
				//fsProjectChecksumParametersOnly
				gvCRC = PasProjectPropertyDescriptor.getChecksumLabel(project, project.getFsProjectChecksumParametersOnly());
				// The two checksum-setting rows use the descriptor's label text as their compare
				// value instead of an MD5 hash.
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_FEATURE, null), 0, gvCRC));
				
				//fsProjectChecksumExcludingParameterValues
				gvCRC = PasProjectPropertyDescriptor.getChecksumLabel(project, project.getFsProjectChecksumExcludingParameterValues());
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_FEATURE, null), 0, gvCRC));
				
				// The PASconnect sub-project and version label are hashed the same way as the
				// network values.
				gvCRC = MD5Calculator.toMD5HexStr(PASconnectUtils.getPASconnectSubProject(project));
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(PASMessages.Project_Compare_PASCONNECT_SUBPROJECT, null), 0, MD5Calculator.stripCRC(gvCRC)));

				gvCRC = MD5Calculator.toMD5HexStr(PASconnectUtils.getPASconnectVersionLabel(project));
				children.add(new ChecksummedObjectProvider(
						new ProjectPropertiesSubNode(PASMessages.Project_Compare_PASCONNECT_VERSION, null), 0, MD5Calculator.stripCRC(gvCRC)));
				
			} catch (UnsupportedEncodingException e) {
				// getChildren cannot declare checked exceptions, so the failure is logged and
				// rethrown unchecked, and no partial list is returned.
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			// EMPTY_LIST only fixes the array type; toArray allocates a new array when it is too
			// small for the children.
			return children.toArray(IPasObjectProvider.EMPTY_LIST);
		}

		// Anything else, including a closed project or a subnode, has no children.
		return IPasObjectProvider.EMPTY_LIST;
	}

	@Override
	public Object getParent(Object element) {
		// Nodes keep no back-reference, so no parent is ever reported.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Only a wrapper around the properties node reports children. Subnodes and the open
		// project itself return false, and an element that is not a provider returns false instead
		// of failing a cast.
		return element instanceof IPasObjectProvider
				&& ((IPasObjectProvider) element).getPasObject() instanceof ProjectPropertiesNode;
	}

	@Override
	public void dispose() {
		//nothing todo
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//nothing todo
	}

}
