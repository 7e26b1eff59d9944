package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

/**
 * Utility class to handle object naming.
 *
 */
public class NamingObjectsUtil {
	
	private static Logger logger = null;
	
	/**
	 * Prefix that is prepended to the names of copied objects.
	 */
	private static final String DEFAULT_COPY_PREFIX = "Copy_Of_";
	
	public static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(NamingObjectsUtil.class);
		}
		return logger;
	}
		
	
	/**
	 * Same as {@link #getNewNameForConflictingNamedObj(Project, BiFunction, String, String, int)} for
	 * a name of any type, at most {@link PilzTitleAreaDialog#NAME_MAX_LENGTH} characters long.
	 */
	public static String getNewNameForConflictingNamedObj(Project project, BiFunction<String, String, Boolean> isUniqueInClipboardFunction, String name) {
		return getNewNameForConflictingNamedObj(project, isUniqueInClipboardFunction, name, null, PilzTitleAreaDialog.NAME_MAX_LENGTH);
	}

	/**
	 * Same approach as in {@link #getNewNameForConflictingNamedObj(String, Collection)}, but the name must be unique
	 * in the project (and in the clipboard, if a check function is given) and is truncated so that it does not
	 * exceed the specified maximum length.
	 */
	public static String getNewNameForConflictingNamedObj(Project project, BiFunction<String, String, Boolean> isUniqueInClipboardFunction, String name, String objectType, int maxLengthAllowed) {
		int position = -1;
		boolean needNewNameSequence = false;
		String numberAtEndofName = "";
		Long currentNumber = null;		
		// The scan stops at index 1, so a leading character is never read as part of the number;
		// the "_" must sit at index 1 or later.
		for (int i = name.length() - 1; i > 0; i--) {
			String character = name.substring(i, i + 1);
			try {
				// Each digit is parsed alone, so numberAtEndofName collects the full run of
				// trailing digits; for "Group_12" it ends as "12" and position as 5.
				currentNumber = new Long(character);
				numberAtEndofName = character + numberAtEndofName;
				needNewNameSequence = true;
			} catch (NumberFormatException e) {
				ExceptionLogger.handledException("bad user input", e);
				// Allow for Groups which start with _1
				if (character.equals("_") && needNewNameSequence) {
					position = i;
				}
				break;
			}
		}
		// No number is reused unless the trailing digits follow an underscore; "Group12" becomes
		// "Group12_1", not "Group13".
		if (!(needNewNameSequence) || position == -1) { // There hasnot been
														// any Group with an
														// underscore before
			currentNumber = new Long(0);
			position = name.length();
		} else {
			// A digit run too long for a Long ends up here, and numbering then restarts at 1 after
			// the same underscore.
			try {
				currentNumber = new Long(numberAtEndofName);
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				currentNumber = new Long(0);
			}
		}
		boolean nextPatternSequenceAchieved = false;
		while (!(nextPatternSequenceAchieved)) {
			// Generate a new possible name and check it for uniqueness in the
			// existing collection
			String nextNumberInSequence = "" + (currentNumber + 1);
			// If the maximum allowed length is exceeded, then truncate the name
			if ((position + (nextNumberInSequence.length() + 1)) > maxLengthAllowed) {
				position = maxLengthAllowed - (nextNumberInSequence.length() + 1);
			}
			name = name.substring(0, position) + "_" + nextNumberInSequence;
			// A name is accepted only if it is free in the project and, when a check function is
			// given, also free among the clipboard objects of the same type.
			if ((NamingObjectsValidator.isNameUniqueInProject(project, name, project.getChildren())) && 
					(isUniqueInClipboardFunction == null || isUniqueInClipboardFunction.apply(name, objectType))) {
				nextPatternSequenceAchieved = true;
			}
			// The number rises on every pass, so the loop ends once a free name is found; there is
			// no upper bound.
			currentNumber++;
		}
		return name;
	}
	
		
	
	/**
	 * This method creates a new Name for conflicting NamedObjects which are collected in the given Collection parameter
	 * 
	 * If the given name ends with an underscore followed by a number, that number
	 * is incremented; otherwise the suffix "_1" is appended. The number is
	 * incremented until the generated name is unique in the given collection.
	 * 
	 * @param conflictingName - Name of the NamedObject which is in a naming conflict with
	 * an object in the collection objectsCurrentlyUnderParent.
	 * @param objectsCurrentlyUnderParent - Collection of NamedObjects 
	 * @return A Name which is unique among the collected NamedObjects
	 */
	public static String getNewNameForConflictingNamedObj(
			String conflictingName,
			Collection<String> objectsCurrentlyUnderParent) {
		// A length of -1 turns off truncation in the overload below.
		return getNewNameForConflictingNamedObj(conflictingName, objectsCurrentlyUnderParent, -1);
	}
	
	/**
	 * Goes through the passed list of automation items and appends the text "Copy_Of_" to their name.
	 * 
	 * If an Automation Element already starts with this text, it will not be appended again, instead
	 * the name of the Automation Element will just be set.
	 * 
	 * @param automationElements Automation Elements whose names (and those of their children) are to be prefixed.
	 */
	public static void setDefaultNameForCopy(List<PBaseObject> automationElements) {
		
		int size = automationElements.size();
		if (size > 0) {
			for (PBaseObject pastedObject : automationElements) {
				// Each object is cast to PObject, so every element and child must be a PObject.
				// Names that already start with the prefix keep it once, not twice.
				if (((PObject)pastedObject).getName().startsWith(DEFAULT_COPY_PREFIX)) {
					((PObject)pastedObject).setName(((PObject)pastedObject).getName());
				} else {
					((PObject)pastedObject).setName(DEFAULT_COPY_PREFIX + ((PObject)pastedObject).getName());				
				}
				// Recursion walks the whole child tree, so nested children get the prefix too.
				setDefaultNameForCopy(pastedObject.getChildren());
			}
		}
		
	}
	
	/**
	 * <p>Takes the passed <i>physicalLocation</i> and converts all project names matching the name of the project's model
	 * into the project's current name (which may differ from the models name). </p>
	 * 
	 *  <p>
	 *  	For this use-case, models in the physical workspace are identified using the physical path '<code>name</code>.user_prg'.<br/> 
	 *  	Projects in the physical workspace are always created with <code>name(n)</code>.user_prg<br/>
	 *  </p>
	 * 		
	 * @param resource The <code>IPasProject</code> whose name is used to replace the project names stored in the physical location.
	 * @param physicalLocation The physical location of a <code>PObject</code>.
	 * @return The passed physicalLocation with the name of its project stored as <code>name</code>.user_prg currently renamed to 
	 * 			'name(n)'.user_prg<br/>
	 * 
	 * 			<b>Example</b>:<br/>
	 * 			If IPasProject#getName() is 'MyProject(3)' and IPasProject#getModel#getName() is 'MyProject'<br/>
	 * 			Then<br/>
	 * 			<code>prj::MyProject.user_prg:OB1.DB1.ROOT:VARS[0][0]:DUMMY</code><br/>
	 * 			will be renamed to<br/> 
	 * 			<code>prj::MyProject(3).user_prg:OB1.DB1.ROOT:VARS[0][0]:DUMMY</code>
	 */
	public static String displayTheSameNameProjectInLocationInfo(IPasProject resource, String physicalLocation) {
		
		/*
		 * Models are stored in the physical workspace using physical path 'name.user_prg'
		 */
		if (!resource.getName().equals(resource.getModel().getName())) {
			// The model name goes into the regex without escaping, so regex characters in it are
			// read as pattern syntax. Only the "prj::" form ending in ".user_prg:" is matched.
			String regex = "prj::" + resource.getModel().getName()+ "\\.user_prg:";
			// The replacement is not quoted, so a "$" or "\" in the project name is read by
			// replaceAll as a group reference or escape.
			String replacement = "prj::" + resource.getName() + ".user_prg:";
			physicalLocation = physicalLocation.replaceAll(regex, replacement);
		}
		
		return physicalLocation;
	}

	/**
	 * <p>
	 * Takes the <i>path</i> and replaces all occurrences of the project's current name (which may be of the form
	 * <code>name(n)</code>) with the name of the project's model.
	 * </p>
	 * 
	 * @param resource The <code>IPasProject</code> whose names are used for the replacement.
	 * @param path The path to be converted.
	 * @return The passed path with the project's current name replaced by the model's name.
	 * 
	 * 		<b>Example</b>:<br/>
	 * 		If IPasProject#getName() is 'MyProject(3)' and IPasProject#getModel#getName() is 'MyProject'<br/>
	 * 		Then<br/>
	 * 		<code>(MyProject(3))</code><br/>
	 * 		will be renamed to<br/> 
	 * 		<code>(MyProject)</code>
	 */
	public static String displayTheSameNameProjectWOutBrackets(IPasProject resource, String path) {
		
		if (!resource.getName().equals(resource.getModel().getName())) {
			// escape the brackets of the project name so that it can be used as a regular expression
			String regex = resource.getName().replaceAll("\\(", "\\\\(").replaceAll("\\)", "\\\\)");
			String replacement = resource.getModel().getName();
			path = path.replaceAll(regex, replacement);
		}		
		
		return path;
	}
	
	
	/**
	 * <p>
	 * Takes the <i>path</i> and replaces the first occurrence of the project's model's name with the project's current
	 * name (which may differ from the model's name). The project's current name may be of the form <code>name(n)</code>.
	 * </p>
	 * 
	 * @param resource
	 *            The <code>EObject</code> whose project is used for the replacement.
	 * @param path
	 *            The path consisting of object names that should contain the project name specified
	 *            with brackets.
	 * @return The passed path with the name of its project stored as <code>name</code> renamed to 'name(n)'.
	 * 
	 * 	<b>Example</b>:<br/>
	 * 	If IPasProject#getName() is MyProject(3) and IPasProject#getModel#getName() is MyProject</br>
	 * 	Then </br>
	 * 	<code>(MyProject)</code></br>
	 * 	will be renamed to</br> 
	 * 	<code>(MyProject(3))</code></br>
	 */
	public static String displaySameNameProjectWithBrackets(EObject resource,  String path) {
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(resource);
		Project project = pasProject.getModel();
		
		if (!pasProject.getName().equals(project.getName())) {
			// replaceFirst reads the model name as a regex, and only its first match is replaced,
			// even where it is part of a longer word.
			path = path.replaceFirst(project.getName(), pasProject.getName());
		}
		
		return path;
	}
	


	public static String getNewNameForConflictingNamedObj(
			String conflictingName,
			Collection<String> objectsCurrentlyUnderParent, int maxLength) {
		int position = -1;
		boolean needNewNameSequence = false;
		String numberAtEndofName = "";
		Integer currentNumber = null;		
		// Unlike the Long overload, each step parses the whole digit run so far; a run too long
		// for an Integer stops the scan as if no digit were there.
		for (int i = conflictingName.length() - 1; i > 0; i--) {
			String character = conflictingName.substring(i, i + 1);
			try {
				currentNumber = new Integer(character + numberAtEndofName);
				numberAtEndofName = character + numberAtEndofName;
				needNewNameSequence = true;
			} catch (NumberFormatException e) {
				// Allow for Groups which start with _1
				if (character.equals("_") && needNewNameSequence) {
					position = i;
				}
				break;
			}
		}
		if (!(needNewNameSequence) || position == -1) { // There hasnot been
														// any Group with an
														// underscore before
			currentNumber = new Integer(0);
			position = conflictingName.length();
		} else {
			// This cannot throw, since the same string was parsed inside the loop.
			currentNumber = new Integer(numberAtEndofName);
		}
		boolean nextPatternSequenceAchieved = false;
		while (!(nextPatternSequenceAchieved)) {
			// Generate new possible name:
			String nextNumberInSequence = "" + (currentNumber + 1);
			conflictingName = conflictingName.substring(0, position) + "_"
					+ nextNumberInSequence;
			// If the maximum allowed length is exceeded, then truncate the name
			if (maxLength > 0) {
				int delta = maxLength - conflictingName.length();
				if (delta < 0) {
					// delta is negative here, so the base is cut by the overflow. If the cut would
					// leave an underscore at the end, one more character is dropped to avoid "__";
					// this needs position + delta >= 1, or charAt and substring throw.
					if (conflictingName.charAt(position + delta - 1) == '_') {
						delta--;
					}
					conflictingName = conflictingName.substring(0,
							position + delta)
							+ "_"
							+ nextNumberInSequence;
				}
			}
			// Check, if the name is unique in the collection or not
			if (NamingObjectsValidator.isNameUnique(conflictingName,
					objectsCurrentlyUnderParent)) {
				nextPatternSequenceAchieved = true;
			}
			// The number rises on every pass until the name is unique; there is no upper bound.
			currentNumber = currentNumber + 1;
		}
		return conflictingName;
	}
	
	/**
	 * Calculates an unambiguous name for a project.
	 *
	 * @param baseProjectName the base project name
	 * @param projectsLocation the projects location
	 * @return the string
	 */
	public static String calculateProjectName (String baseProjectName, String projectsLocation){	
		String completeProjectName = projectsLocation + File.separator + baseProjectName;
		File projectFile = new File(completeProjectName);
		int count = 0;
		// count rises by one per pass and the old suffix is removed first, so "P" becomes "P_1",
		// then "P_2", not "P_1_2".
		while (projectFile.exists()) {
			count++;
			baseProjectName = getStringBase(baseProjectName) + "_" + count;
			completeProjectName = projectsLocation + File.separator + baseProjectName;
			projectFile = new File(completeProjectName);
		}
		return baseProjectName;
	}
	
	/**
	 * Removes numbers and the underscore at the end of the string.
	 * 
     * @param name indicate the string to remove numbers.
     * @return the string base.
     */
	private static String getStringBase(String name) {
		int position = -1;
		boolean digitFound = false;
		// Unlike the scan above, index 0 is read too, but a name made only of "_" and digits is
		// returned whole because the base would be empty.
		for (int i = name.length() - 1; i >= 0; i--) {
			char character = name.charAt(i);
			if (Character.isDigit(name.charAt(i))) {
				digitFound = true;
				continue;
			}
			if (character == '_' && digitFound) {
				position = i;
			}
			break;			
		}		
		// For "Proj_12" this returns "Proj". For "_5" the base would be empty, so the name is kept
		// as it is.
		if (position != -1 && !name.substring(0, position).isEmpty()) {
			return name.substring(0, position);
		}
		return name;
	}
		
	
	
}
