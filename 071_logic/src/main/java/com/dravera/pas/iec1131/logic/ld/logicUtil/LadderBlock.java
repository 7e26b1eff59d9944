/*
 * Holds one library block's display data (name, description, small and large icons, group) and
 * ordered lists of its input and output interfaces. The constructor resolves both icons once,
 * through LibraryElementIconUtils, for the given project and name. Interfaces are appended one at
 * a time, and the getters hand back the block's own lists.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

public class LadderBlock {
	private String _name;
	private String _description;
	private ImageDescriptor _smallIcon;
	private ImageDescriptor _largeIcon;
    
    /**
     * Stays null when the two-argument constructor is used, and no setter changes it afterwards.
     */
    private LibElemGroup _group;

	public enum LibElemGroup {
		GENERAL_ST_BLOCKS("General ST Blocks"),
		GENERAL_FS_BLOCKS("General FS Blocks"),
		STANDARD_1131_BLOCKS("Standard 1131 Blocks"),
		HARDWARE_RELATED_BLOCKS("Hardware Related Blocks"),
        PRESS_BLOCKS("Press Blocks"),
        PSS4000_SYSTEM_BLOCKS("PSS4000 System Blocks"),
        BURNER_CONTROL_BLOCKS("Burner management blocks"),
		PILZ_DERIVED_DATA_TYPES("Pilz Derived Data Types"),
		USER_DEFINED_BLOCKS("User Defined Blocks");

		private String _group;

		LibElemGroup(String identifier) {
			_group = identifier;
		}

		/**
		 * Matches the label case-insensitively: "press blocks" gives PRESS_BLOCKS. A null label,
		 * or one that matches no label such as "Foo", falls back to USER_DEFINED_BLOCKS.
		 */
		public static LibElemGroup getLibElemGroup(String group) {
			if (group != null) {
				for (LibElemGroup g : values()) {
					if (group.equalsIgnoreCase(g._group))
						return g;
				}
			}
			return USER_DEFINED_BLOCKS;
		}
	}

    /**
     * Both lists start empty and keep insertion order; the add methods accept duplicates and nulls
     * alike.
     */
    private List<LadderBlockInterface> _inputs = new ArrayList<LadderBlockInterface>();
    private List<LadderBlockInterface> _outputs = new ArrayList<LadderBlockInterface>();

    private static final String GENERAL_ST_BLOCKS 		 = "General ST Blocks";
    private static final String GENERAL_FS_BLOCKS 		 = "General FS Blocks";
    private static final String STANDARD_1131_BLOCKS 	 = "Standard 1131 Blocks";
    private static final String HARDWARE_RELATED_BLOCKS  = "Hardware Related Blocks";
    private static final String PRESS_BLOCKS             = "Press Blocks";
    private static final String PSS4000_System_Blocks    = "PSS4000 System Blocks";
    private static final String BURNER_CONTROL_BLOCKS    = "Burner management blocks";
    private static final String USER_DEFINED_BLOCKS      = "User Defined Blocks";
	public static final String PILZ_DERIVED_DATA_TYPES = "Pilz Derived Data Types";

    
    /**
     * The description starts as the name. Both icon lookups use the name as given here.
     */
    public LadderBlock(IPasProject pasProject, String name, LibElemGroup group){
        this._name = name;
        _description = name;
        this._group = group;
        
        _smallIcon = createSmallIcon(pasProject, _name);
        _largeIcon = createLargeIcon(pasProject, _name);
    }
    
    /**
     * Passes a null group, so getGroup returns null for blocks built this way.
     */
    public LadderBlock(IPasProject pasProject, String type) {
        this(pasProject, type, null);
    }
       
    /**
     * Checks containsKey before calling get, and returns null when the project has no icon entry
     * for the name.
     */
    private ImageDescriptor createLargeIcon(IPasProject pasProject, String name){
    	if(LibraryElementIconUtils.containsKey(pasProject,name)){
    		return LibraryElementIconUtils.get(pasProject,name).getLargeIcon();
    	} 
    	
    	return null;
    }
    
    private ImageDescriptor createSmallIcon(IPasProject pasProject, String name){
    	if(LibraryElementIconUtils.containsKey(pasProject,name)){
    		return LibraryElementIconUtils.get(pasProject,name).getSmallIcon();
    	} 
    	
    	return null;
    }
    
	public String getName() {
		return _name;
	}
    
	/**
	 * Changes only the name; the description and the icons keep the values set when the block was
	 * built.
	 */
	public void setName(String name) {
		_name = name;
	}
	
	public String getDescription() {
		return _description;
	}
	
	public void setDescription(String description) {
		_description = description;
	}
	
	public ImageDescriptor getSmallIcon() {
		return _smallIcon;
	}

	public void setSmallIcon(ImageDescriptor smallIcon) {
		_smallIcon = smallIcon;
	}

	public ImageDescriptor getLargeIcon() {
		return _largeIcon;
	}
    
	public void setLargeIcon(ImageDescriptor largeIcon) {
		_largeIcon = largeIcon;
	}	
	
	public LibElemGroup getGroup() {
		return _group;
	}
	
	public void addInputInterface(LadderBlockInterface inputInterface) {
		_inputs.add(inputInterface);
	}
	
	public void addOutputInterface(LadderBlockInterface outputInterface) {
		_outputs.add(outputInterface);
	}
	
	/**
	 * Returns the internal list itself, so a caller that adds or removes entries changes this
	 * block's inputs.
	 */
	public List<LadderBlockInterface> getInputs(){
    	return _inputs;
    }
    
	public List<LadderBlockInterface> getOutputs(){
        return _outputs;
    }

}
