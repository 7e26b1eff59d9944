/*
 * Builds the IEC 1131 deployment tree, at most two levels deep: the root node wraps the project's
 * POU container, and each child wraps one program of type PROGRAM. Each node answers the
 * deployment tree's queries (name, image, deployability, safety type, link) from the model object
 * it wraps. Children and link are computed on first use and then cached in fields. Only program
 * nodes are leaves and deployable, and only the root gets a bare IEC 1131 domain link.
 */
package com.dravera.pas.iec1131.logic.deployment;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IEC1131DeploymentNode extends DeployableItemNode
{
    private EObject _domainOject = null;
    /**
     * Null only for the root node built from the project; program nodes always point back to the
     * root.
     */
    private IEC1131DeploymentNode _parent;
    private IEC1131DeploymentNode[] _children;
    private Link _link;

    public IEC1131DeploymentNode(IEC1131DeploymentNode parent, EObject domainObject) 
    {
    	// The child shares its parent's project, so the whole tree belongs to one project.
    	super(parent.getPasProject());
        _domainOject = domainObject;
        _parent = parent;
    }

    public IEC1131DeploymentNode(IPasProject project) 
    {   	
    	super(project);
        _domainOject = ProjectNavigation.getPOUContainer(project.getModel());
        _parent = null;
    }

    @Override
	public DeployableItemNode[] getChildren() 
	{
        // Children are built once on the first call and cached, so programs added or renamed
        // afterwards are not reflected by this node.
        if (_children == null) 
        {
            List<IDeploymentNode> children = new ArrayList<IDeploymentNode>();

            if (_domainOject instanceof POUContainer)
            {

                // avoidance of double names
                Set<String> duplicateProgramNamesLC = new HashSet<String>();

                IPBaseObjectCollector<Program> programCollector = new ChildrenByTypeCollector(
                        Program.class);
                ((POUContainer) _domainOject).accept(programCollector);
                for (Program prog : programCollector.getResult())
                {

                    // Only programs of type PROGRAM become children; other program types are
                    // skipped.
                    if (prog.getType() == ProgramType.PROGRAM_LITERAL)
                    {
                        // Names are compared lower-cased, so of "Main" and "MAIN" only the first
                        // one collected gets a node.
                        String progNameLC = prog.getName().toLowerCase();
                        // Examcase: PROGRAM - two programs only differ in the upper or lower case
                        if (!duplicateProgramNamesLC.contains(progNameLC))
                        {
                            duplicateProgramNamesLC.add(progNameLC);
                            children.add(new IEC1131DeploymentNode(this, prog));
                        }
                    }
                }

            }
            // For any object that is not a POU container this yields an empty array, so program
            // nodes report no children.
            _children = children.toArray(new IEC1131DeploymentNode[children.size()]);
        }
        return _children;
    }

    @Override
    public DeployableItemNode getParent() 
	{
        return _parent;
    }

    @Override
    public boolean isDeployable() 
    {
        // only programs are deployable
        return (_domainOject instanceof Program);
    }

    @Override
    public String getName()
    {
        // Literal fallback returned when no model object is wrapped.
        String text = "null"; //$NON-NLS-1$            

        if (_domainOject != null)
        {       	
            if (_domainOject instanceof Program)
            {
            	text = ((Program)_domainOject).getName();
            }
            else
            {
                // Objects other than programs take their label from the item provider created by
                // the model's adapter factory.
                IItemLabelProvider itemProvider = (IItemLabelProvider) new ProgItemProviderAdapterFactory().createAdapter(_domainOject);
            	if (itemProvider != null)
            	{          		
            		Object o = itemProvider.getText(_domainOject);
            		if (text instanceof String)
            		{
            			text = (String)o;
            		}
            	}
            }
        }

        return text;
    }

    public Image getImage() 
    {
        if (_domainOject != null)
        {
        	Object url = null;

        	// IEC1131 Elements
            if (_domainOject instanceof Program)
            {
                // Programs and IEC 1131 folders get their icon by key from the edit plugin; any
                // other object asks its item provider.
                String key = ModelIconsUtils.getImageKey((Program) _domainOject);
                url = ProgEditPlugin.INSTANCE.getImage(key);
            }
            else if (_domainOject instanceof IEC1131Container)
            {
                String key = ModelIconsUtils.getFolderImageKey((IEC1131Container)_domainOject);
                url = ProgEditPlugin.INSTANCE.getImage(key);
            }
            
            else
            {
                IItemLabelProvider itemProvider = (IItemLabelProvider) new ProgItemProviderAdapterFactory().createAdapter(_domainOject);
                url =itemProvider.getImage(_domainOject);            	
            }
            
            if (url != null)
            {
                // The image object is turned into an SWT image through EMF's shared image
                // registry; null is returned when none was found.
                Image image = ExtendedImageRegistry.getInstance().getImage(url);    	
                return image;
            }
        }

        return null;
    }

    @Override
    public boolean isFS() {
        boolean isFs = false;
        if (_domainOject instanceof Program)
        {
            // Any safety type other than STANDARD counts as FS; objects that are not programs are
            // never FS.
            isFs = ((Program) _domainOject).getSafetytype() != Safetytype.STANDARD;
        }
        return isFs;
    }

    public boolean isLeaf()
    {
    	return _domainOject instanceof Program;
    }

    @Override
    public Link getLink()
    {
    	// Computed once and cached. A non-root node that does not wrap a program leaves it null,
    	// so every call returns null.
    	if (_link == null)
    	{
    		if (_parent == null)
    		{
    			// The root stands for the whole domain, so its link carries only the IEC 1131
    			// domain.
    			_link = new Link(Link.Domain.IEC1131);    	
    		}
    		else if (_domainOject instanceof Program)
    		{
    			_link = ((Program)_domainOject).getLink();
    		}
    	}

    	return _link;
    }

    public EObject getDomainObject() 
    {
    	return _domainOject;
    }
}
