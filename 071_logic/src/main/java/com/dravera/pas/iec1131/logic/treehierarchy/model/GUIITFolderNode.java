/*
 * A tree node that wraps no object and shows a fixed name, which serves as both label and name,
 * with an image looked up once from the plugin's image registry by the given key.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.swt.graphics.Image;

/**
 * node for the folders generated in logic address view 
 *
 */
public class GUIITFolderNode extends PlatformInstanceTreeNode
{
    private final String _name;
    private final Image _image;

    public GUIITFolderNode(String name, String imageName)
    {
        // Passing null means there is no inner node, so nothing here depends on an underlying
        // model object.
        super(null);
        
        _name = name;
        _image = Activator.getDefault().getImageRegistry().get(imageName);
    }

    public String getLabel()
    {
       return _name;
    }

    @Override
    public String getName()
    {
    	return _name;
    }
    
    public Image getImage()
    {
        return _image;
    }

    
}
