/*
 * Presents a checksummed object provider as one node of an Eclipse structure compare tree, so the
 * compare engine can walk and match project contents. The name, image and id are computed once in
 * the constructor from the given label provider. Children are rebuilt on every getChildren call by
 * asking each content provider registered for the project compare viewer id, and each child is
 * labelled by the label provider paired with that content provider. Equality and hash code use
 * only the id, so left and right nodes with the same id are treated as the same element.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.ContentProviderRegistry;
import com.dravera.pas.platform.gui.providers.GeneralLabelProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

public class ProjectCompareNode implements IStructureComparator, ITypedElement
{
	
	private static final String VIEWER_ID = "com.dravera.pas.platform.gui.projectCompareView";
	private static final ILabelProvider GENERAL_PROVIDER = new GeneralLabelProvider();
	
	private ChecksummedObjectProvider _node;
	private CompareConfiguration _configuration;
	private String _nodeName;
	private Image _nodeImage;
	private String _nodeId;
	
	/**
	 * Nodes built this way carry a null configuration, and their children inherit it.
	 */
	protected ProjectCompareNode(ChecksummedObjectProvider node, ILabelProvider labelProvider)
	{
		this(null, node, labelProvider);
	}
	
	public ProjectCompareNode(CompareConfiguration configuration,  Object pasObject, String checksum)
	{
		// Wraps a bare object with index 0 and the given checksum, labelled by the shared general
		// label provider.
		this(configuration, new ChecksummedObjectProvider(pasObject, 0, checksum), GENERAL_PROVIDER);
	}
	
	protected ProjectCompareNode(CompareConfiguration configuration, ChecksummedObjectProvider node, ILabelProvider labelProvider)
	{
		_node = node;
		_configuration = configuration;
		_nodeName = labelProvider.getText(node);
		// A null label becomes an empty string, so getName and the id fallback below never yield
		// null.
		_nodeName = (_nodeName == null) ? "" : _nodeName;
		_nodeImage = labelProvider.getImage(node);
		// An empty provider id falls back to the name: id "" with label "Model" gives id "Model",
		// so such nodes match by label.
		_nodeId = node.getId().isEmpty() ? _nodeName : node.getId();
	}
	
	@Override
	public Object[] getChildren() {
		
		Set<ContentProviderRegistry.Pair> providers = ContentProviderRegistry.INSTANCE.getProviders(VIEWER_ID);
		List<ProjectCompareNode> children = new ArrayList<ProjectCompareNode>();
		for(ContentProviderRegistry.Pair pair : providers) 
		{
			ITreeContentProvider contentProvider = pair.getContentProvider();
			// The configuration is set only around this provider's getChildren call and cleared
			// afterwards, so the registered provider does not keep it for later callers.
			if(contentProvider instanceof CompareConfigurationAware)
			{
				((CompareConfigurationAware)contentProvider).setCompareConfiguration(_configuration);
			}
			// Assumes each registered provider returns an IPasObjectProvider array whose elements
			// are all ChecksummedObjectProvider instances; anything else throws
			// ClassCastException.
			for(IPasObjectProvider child : (IPasObjectProvider[])contentProvider.getChildren(_node)) 
			{	
				children.add(new ProjectCompareNode(
						_configuration, (ChecksummedObjectProvider)child, pair.getLabelProvider()));
			}
			if(contentProvider instanceof CompareConfigurationAware)
			{
				((CompareConfigurationAware)contentProvider).setCompareConfiguration(null);
			}
		}
		
		return children.toArray();
	}
	
	@Override
	public boolean equals (Object obj)
	{
		if (obj instanceof ProjectCompareNode)
		{
			// Only the id decides equality; name, image and checksum are ignored.
			if (_nodeId.equals(((ProjectCompareNode)obj)._nodeId))
				return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return _nodeId.hashCode();
	}

	@Override
	public String getName() {
		return _nodeName;
	}

	@Override
	public Image getImage() {
		return _nodeImage;
	}

	@Override
	public String getType() {
		return "???";
	}

	public ChecksummedObjectProvider getNode() {
		return _node;
	}
}
