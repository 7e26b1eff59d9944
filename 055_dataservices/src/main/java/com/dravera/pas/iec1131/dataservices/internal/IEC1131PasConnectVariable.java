/*
 * Presents one IEC 1131 instance-tree variable as a PASconnect variable. The constructor reads the
 * node's link, its interface data type and whether it is a located input from the node's AST node.
 * The getters then derive names, addresses and namespaces from that link, either directly or
 * through LinkResolverService display formats for the project.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IEC1131PasConnectVariable implements IPASconnectVar {
	private final Link _engLogAddr;
	private final IPasProject _project;
	private final long _cycleTime;
	private final AIfaceDataType _type;
	private final boolean _isInput;
	private PlatformInstanceTreeNode _instanceTreeNode;
	
	/**
	 * @param itNode_p can not be null
	 * @param project_p can not be null 
	 * @param cycleTime_p
	 */
	public IEC1131PasConnectVariable(IEC1131InstanceTreeNode itNode_p, IPasProject project_p, long cycleTime_p){
		// itNode_p and project_p are dereferenced during construction, so neither may be null.
		this._engLogAddr = itNode_p.getLink();
		_project = project_p;
		_cycleTime = cycleTime_p;
		_type = LogicUtils.getIfaceDataType(project_p.getModel(), itNode_p.getAstNodeFor(false), false);
		
		
		VarContextGetter vcg = new VarContextGetter();
		// The input flag and the data type both come from the AST node fetched with the same false
		// argument.
		_isInput = vcg.isLocatedInputVariable(itNode_p.getAstNodeFor(false));
		_instanceTreeNode = itNode_p;
	}
	
	@Override
	public String getName() {
		// The name is the instance part of the link, while getParentName takes the type part of
		// the link without its last element.
		return _engLogAddr.getInstance();
	}

	@Override
	public String getParentName() {
		return _engLogAddr.removeTail().getType();
	}
	
	@Override
	public String getDisplayFormat() {
		String displayFormat = LinkResolverService.getInstance().getDisplayableFormat(_project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, _engLogAddr);
		String projectNameWorkspace = _project.getName();
		String projectNameInternal = _project.getModel().getName();
		// Only when the workspace project name differs from the model's own name is its first
		// occurrence in the formatted name replaced by the model name.
		if(!projectNameWorkspace.equals(projectNameInternal)) {
			// The workspace name and the model name are quoted, so both are matched and inserted
			// literally by replaceFirst.
			String regExProjectNameWorkspace = Pattern.quote(projectNameWorkspace);
			displayFormat = displayFormat.replaceFirst(regExProjectNameWorkspace, Matcher.quoteReplacement(projectNameInternal));
		}
		
		return displayFormat;
	}

	@Override
	public String getEngLogicalAddress() {
		return _engLogAddr.toString();
	}

	@Override
	public String getRuntimeLogicalAddress() {
		// The runtime address is the same link string as the engineering address.
		return _engLogAddr.toString();
	}

	@Override
	public long getCycleTime() {
		return _cycleTime;
	}

	@Override
	public AIfaceDataType getDataType() {
		// Returns the result of copy() instead of the stored type object.
		return _type.copy();
	}

	@Override
	public Safetytype getSafetyType() {
		// Safety follows the data type: a safe type reports SAFE and every other type reports
		// STANDARD.
		return _type.isSafe() ? Safetytype.SAFE : Safetytype.STANDARD;
	}

	@Override
	public boolean isInput() {
		return _isInput;
	}

	@Override
	public boolean isOutput() {
		// Output is defined as not input, so each variable is exactly one of the two.
		return !_isInput;
	}

	@Override
	public String getExecNamespace() {
		return LinkResolverService.getInstance().getDisplayableFormat(_project, ILinkResolver.DisplayFormat.FQVN, _engLogAddr);
	}
	
	@Override
	public PlatformInstanceTreeNode getInstanceTreeNode() {
		return _instanceTreeNode;
	}

	@Override
	public String getUsr_PrgNamespace() {
		return LinkResolverService.getInstance().getDisplayableFormat(_project, ILinkResolver.DisplayFormat.USER_PRG, _engLogAddr);
	}

	

}
