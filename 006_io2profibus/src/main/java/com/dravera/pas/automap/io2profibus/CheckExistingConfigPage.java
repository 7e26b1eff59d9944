/*
 * Wizard page that lists the Profibus modules and the mappings that an automap run will delete.
 * createControl builds two bordered, scrollable lists and fills them with one label per entry
 * through addProfibusModules and addMappings. It then uses the larger of the two entry counts to
 * give both lists the same content height. The page only displays data: it keeps the configuration
 * and the mapping list passed to its constructor and changes neither.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.resources.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.custom.Helpers;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Shows which Profibus configuration and which mappings will be deleted by running
 * ProfiBUS Automap.
 */
public class CheckExistingConfigPage  extends WizardPage 
{


	/**
     * Constructor.
     * @param pageName The page Name
     */
    protected CheckExistingConfigPage(String pageName, ProfibusConfiguration profibusConfiguration, List<BaseMapping> mappings)
    {
        // The title joins the wizard name with the device name in parentheses.
        super(pageName);
        this._profibusConfiguration = profibusConfiguration;
        this._mappings = mappings;

        this.setTitle(PluginTexts.ProfibusAutomapWizard + " (" +
        		ProfibusDomainLogic.getDeviceName(profibusConfiguration) + ")");
        this.setMessage(PluginTexts.TheExistingProfibusConfigurationAndMappingsWillBeDeleted);
    }

    /**The Profibus Configuration.*/
    private ProfibusConfiguration 	_profibusConfiguration;

    /** The list of mappings.*/
    private List<BaseMapping>		_mappings;

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent)
    {
    	// Initialization
        Composite composite = new Composite(parent, SWT.NONE);

        // A single-column layout stacks the first heading, the module list, the second heading and
        // the mapping list from top to bottom.
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        composite.setLayout(gl);

        Label label5 = new Label(composite, SWT.NONE);
        label5.setText(PluginTexts.TheFollowingExistingProfibusConfigurationWillBeDeleted);
        //ProfibusModule
        ScrolledComposite sc1 = new ScrolledComposite(composite,SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
        // Both scrolled areas fill their cells and grab extra space, so the two lists split the
        // spare room between them.
        sc1.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));

        Composite c1 = new Composite(sc1,SWT.NONE);

        // A ScrolledComposite does not size its content by itself, so c1, and c2 below, each get
        // an explicit size at the end of this method.
        sc1.setContent(c1);

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        c1.setLayout(layout);
        
        int moduleCount = addProfibusModules(c1);

        new Label(composite, SWT.NONE).setText(PluginTexts.TheFollowingMappingsWillBeDeleted);

        ScrolledComposite sc2 = new ScrolledComposite(composite,SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL);
        sc2.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));

        Composite c2 = new Composite(sc2,SWT.NONE);
        sc2.setContent(c2);

        GridLayout layout2 = new GridLayout();
        layout2.numColumns = 1;
        c2.setLayout(layout2);

        int mappingCount = addMappings(c2);
        
        // Worked example: 4 modules and 10 mappings give a count of 10 and a height of 190 pixels,
        // at 19 per line, for both lists.
        int count = (moduleCount > mappingCount) ? moduleCount : mappingCount; 
        int height = count * 19;
        
        // A width of -1 (SWT.DEFAULT) lets each list take its preferred width while its height is
        // forced to the shared value, so the shorter list gets blank space below its entries.
        c1.setSize(c1.computeSize(-1,height));
        c2.setSize(c2.computeSize(-1,height));

        this.setControl(composite);
    }
    
    /**
     * Adds the ProfiBUS module list to the Composite.
     * @param parent The parent Composite.
     * @return The new line count.
     */
    private int addProfibusModules(Composite parent)
    {
    	int count = 0;
    	
    	EList<ProfibusModule> modules = _profibusConfiguration.getModules();
    	for(ProfibusModule module : modules)
    	{
    		String name = module.getName();
    		int id = Helpers.getModulePosition(module);
    		// Each line shows the module name followed by its position in brackets; a module at
    		// position 3, for example, ends in " [3]".
    		String line = name + " [" + id + "]";
    		new Label(parent, SWT.NONE).setText(line);
    		count++;
    	}
    	return count;
    }
    
    /**
     * Adds the Mappings to the Composite parent.
     * @param parent The Composite.
     * @return The new line count.
     */
    private int addMappings(Composite parent)
    {
    	int count = 0;
    	
    	// The project is looked up once and then used to resolve every mapping end.
    	IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_profibusConfiguration);
		
    	for(BaseMapping mapping : this._mappings)
    	{
    		// Only Mapping and AgreeMapping entries produce a line and add to the count; any other
    		// BaseMapping subtype is skipped, so the count can be smaller than the list size.
    		if(mapping instanceof Mapping)
    		{
    			// Both ends are rendered in the GEN_NAMESPACE_NAME display format and joined with
    			// a double arrow.
    			String one = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ((Mapping)mapping).getOne());
    			String two = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ((Mapping)mapping).getTwo());

    			new Label(parent, SWT.NONE).setText(one + " <--> " + two);
    			count++;
    		}
    		else if(mapping instanceof AgreeMapping)
    		{
    			AgreeMapping agreeMapping = (AgreeMapping)mapping;
    			
    			StringBuilder sb = new StringBuilder();
    			// An agree mapping reads as standard plus safe, a single arrow, then the FS
    			// output, each named through MappingUtilities.
    			sb.append(MappingUtilities.getName(project, agreeMapping.getStandard()));
    			sb.append(" + ");
    			sb.append(MappingUtilities.getName(project, agreeMapping.getSafe()));
    			sb.append(" <-> ");
    			sb.append(MappingUtilities.getName(project, agreeMapping.getFsOut()));
    			
    			new Label(parent, SWT.NONE).setText(sb.toString());
    			count++;
    		}
    	}
    	return count;
    }
}
