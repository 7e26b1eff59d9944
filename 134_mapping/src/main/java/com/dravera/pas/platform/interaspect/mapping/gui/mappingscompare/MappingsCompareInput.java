/*
 * Compares the mappings of two projects, both as one whole-text diff node and as text sections per
 * mapping type. prepareInput builds the diff node from each project's full mapping text.
 * findContentViewer then attaches a link notifier and a project notifier, which call back into
 * refresh or close; handleDispose detaches them. Both notifiers read the projects from the diff
 * node, so they rely on prepareInput having run first. Section texts are fetched on demand per
 * mapping type through getLeft and getRight, with the file-system flag from the compare
 * configuration passed along.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.text.SectionedTextCompareInput;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.editor.MappingsCompareViewer;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The compare input for I/O mappings.
 */
public class MappingsCompareInput extends SectionedTextCompareInput<MappingsCompareContentsSection> implements IContextHelpProvider
{
    /**
     * Predefined compare sections, one for each mapping type.
     */
    private final static MappingsCompareContentsSection[] SECTIONS;
    
    /**
     * Builds one shared section per mapping type, in the enum's declaration order; every instance
     * returns this same array from getSections.
     */
    static
    {
        CompleteMappingEditorConstants.MappingType[] types = CompleteMappingEditorConstants.MappingType.values();
        SECTIONS = new MappingsCompareContentsSection[types.length];
        for (int i = 0; i < types.length; i++)
        {
            SECTIONS[i] = new MappingsCompareContentsSection(types[i]);
        }
    };
	
	/**
	 * Set once in the constructor; project1 always feeds the left side and project2 the right.
	 */
	private IPasProject project1, project2;
	private MappingsCompareDiffNode diffNode;
	private MappingsCompareLinkNotifier linkNotifier;
	private MappingsCompareProjectNotifier projectNotifier;
    
    /**
     * Create a new MappingsCompareInput
     * 
     * @param configuration A configuration object to determine the behavior of the compare viewer.
     * @param project1 The first project.
     * @param project2 The second project.
     */
    public MappingsCompareInput(CompareConfiguration configuration, IPasProject project1, IPasProject project2)
    {
        super(configuration);
        this.project1 = project1;
        this.project2 = project2;
    }
    
    /**
     * Get diff node
     */
    public MappingsCompareDiffNode getMappingsCompareDiffNode()
    {
    	return diffNode;
    }
	
	@Override
	public String getTitle() 
	{
		// NLS.bind fills the title's placeholders with the two project names, first then second.
		return NLS.bind(PluginTexts.MappingsCompare_Title, project1.getName(), project2.getName());
	}

	@Override
	public Viewer findContentViewer(Viewer oldViewer, ICompareInput input, Composite parent)
	{
		// The notifiers are attached here, when the viewer is created, and released in
		// handleDispose; until then no link or project event reaches this input.
		linkNotifier = new MappingsCompareLinkNotifier(this);
		linkNotifier.attach();
		projectNotifier = new MappingsCompareProjectNotifier(this);
		projectNotifier.attach();
		
		// Create the contents viewer
        return new MappingsCompareViewer(parent, getCompareConfiguration());
	}
    
    public void refresh()
    {
    	// Rebuilds both items from the current mapping text, then fires a change; the diff node
    	// posts that change to the UI thread when called from another thread.
    	diffNode.setLeft(createItem(project1));
    	diffNode.setRight(createItem(project2));
    	diffNode.fireChange();
    }
    
    public void close()
    {
        IWorkbenchPart part = getWorkbenchPart();
        // Only an editor host is closed, without saving; for any other part this does nothing.
        if (part instanceof IEditorPart)
        {
            IEditorPart iEditorPart = (IEditorPart)part;
            iEditorPart.getSite().getPage().closeEditor(iEditorPart, false);
        }
    }
	
	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException
	{
	    // In headless mode the base class prepares the input and no diff node is created here.
	    if (CompareActionRegistry.isHeadless(getCompareConfiguration()))
	    {
	        return super.prepareInput(monitor);
	    }
		diffNode = new MappingsCompareDiffNode(createItem(project1), createItem(project2));
		return diffNode;
	}
	
	@Override
	protected void handleDispose() {

		super.handleDispose();
		
		linkNotifier.detach();
		linkNotifier = null;
		projectNotifier.detach();
		projectNotifier = null;
	}

	@Override
	public String getHelpID() 
	{
		return "CompareIOmapping";
	}
	
    /**
     * Sections for the text contents.
     */
    @Override
    protected MappingsCompareContentsSection[] getSections()
    {
        return SECTIONS;
    }
    
    @Override
    protected String getLeft(MappingsCompareContentsSection section)
    {
        return getContents(project1, section);
    }

    @Override
    protected String getRight(MappingsCompareContentsSection section)
    {
        return getContents(project2, section);
    }
	
	private MappingsCompareItem createItem(IPasProject project)
	{
		// Reads the whole mapping text of the project, not one type's section.
		String contents = MappingsCompareUtilities.getMappingContents(project, isFSComparison());
		return new MappingsCompareItem(project, contents);
	}
	
    /**
     * Helper to get the contents from a certain project for a section
     * 
     * @param project The project where to get the contents from
     * @param section The section associated
     * @return The text contents for the given project
     */
    private String getContents(IPasProject project, MappingsCompareContentsSection section)
    {
        return MappingsCompareUtilities.getMappingContents(project, section.getMappingType(), isFSComparison());
    }

    private boolean isFSComparison()
    {
        return CompareActionRegistry.isFSComparison(getCompareConfiguration());
    }
}
