/*
 * Static checks for names of model objects. One group tests uniqueness among a parent's children
 * or across a project's whole content tree, ignoring case, or among clipboard entries,
 * case-sensitively. Another group checks IEC 61131 identifier rules and reserved words. A third
 * hands the name to validators contributed through an extension point. Reserved words and
 * validators are fetched from the extension registry on every call. Uniqueness checks return true
 * when the name is acceptable, while the compliance checks return an error message, or null when
 * the name passes.
 */
package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.osgi.util.NLS;

@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
public class NamingObjectsValidator {
	
	/*
	 * Lazily created logger for this class.
	 */
	private static Logger logger = null;

	// Creates the logger on first use; getExtensionImplementation uses it to report a provider
	// that fails to load.
	public static Logger getLogger(){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(NamingObjectsValidator.class);
		}
		return logger;
	}
	//Return true if text is null or empty.
	public static boolean isTextNullOrEmpty(String text){
		if (text == null || text.length() == 0) {
			return true;
		}
		return false;
	}
	
	//Return true if name is unique.
	public static boolean isNameUnique(String name, String entityType, PObject parentObject){
		if (parentObject == null){
			//could not validate not having a parent object!
			return true;
		}
		PObject pobj = null;
		for (Object obj: parentObject.getChildren()) {
			if (obj instanceof PObject) {
				pobj = (PObject) obj;
				if (pobj.getName().compareToIgnoreCase(name)==0)
				{
					if(pobj.getObjectType().equalsIgnoreCase(entityType))
					{
						return false;
					}
				}
			}
		}
		return true;
	}
	
	//Return true if name is unique.
	public static boolean isNameUnique(String name, Collection<String> names) {

		for (String candidate: names){
			if (candidate.compareToIgnoreCase(name)==0){
				return false;
			}
		}
		return true;
	}
	
	//Return true if name is unique.
	public static boolean isNameUniqueForRename(String name, String origName, PObject parentObject){
		if (parentObject == null){
			//could not validate not having a parent object!
			return true;
		}
		for (Object obj: parentObject.getChildren()) {
			if (obj instanceof PObject) {
				PObject pobj = (PObject) obj;
				if (pobj.getName().compareToIgnoreCase(origName)==0){
					//only check other names!
					continue;
				}
				if (pobj.getName().compareToIgnoreCase(name)==0){
					return false;
				}
			}
		}
		return true;
	}
	
	//Return true if name is unique at project level.
	public static boolean isNameUniqueInProject(Project project, PBaseObject newObject,List<PBaseObject> children) {
		if(MetaDataReader.INSTANCE.mustBeUniqueAtProjectScope(newObject.getObjectType()))
		{
			// eAllContents walks the project's whole containment tree, not only its direct
			// children.
			for (Iterator i = project.eAllContents(); i.hasNext(); ) {
				Object projectObject = i.next();
				if (projectObject instanceof PObject) {
					// The object with newObject's own id is skipped, so a stored object does not
					// clash with itself; newObject must be a PObject for the name cast.
					if(newObject.getObjectType().equalsIgnoreCase(((PObject)projectObject).getObjectType())
							&& !(newObject.getId().equals(((PObject)projectObject).getId())) 
							&& ((PObject)newObject).getName().equalsIgnoreCase(((PObject)projectObject).getName()))
					{
						return false;
					}
				}
			}
		}
		return true;
	}	
	
	//Return true if name is unique at project level.
	public static boolean isNameUniqueInProject(Project project, PBaseObject newObject) {
		return isNameUniqueInProject(project, newObject, null);
	}

	//Return true if name is unique at project level.
	public static boolean isNameUniqueInProject(Project project,String newName,List<PBaseObject> children) {
		for (Iterator i = project.eAllContents(); i.hasNext(); ) {
			Object projectObject = i.next();
			if (projectObject instanceof PObject) {
				if(newName.equalsIgnoreCase(((PObject)projectObject).getName()))
				{
					return false;
				}
			}
		}
		return true;
	}
	
	
	//Return true if name is unique in ClipBoard 
	public static boolean isNameUniqueInClipBoard(
			ClipBoardContents clipBoardContents, PBaseObject newObject) {
		
		// Unlike the checks above, names here are compared case-sensitively; a null clipboard
		// passes.
		if (clipBoardContents != null)
		{
			//For objects pasted 
			Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();
			for( Iterator iterator =  originalObjects.iterator() ; iterator.hasNext();) {
				PBaseObject originalObject = (PBaseObject) iterator.next();
				PBaseObject pastedObject = (PBaseObject) clipBoardContents.getOriginalToCopiesMap().get(originalObject);
				if(newObject.getObjectType().equals(pastedObject.getObjectType()) && !newObject.getId().equals(pastedObject.getId()) 
						&& ((PObject)newObject).getName().equals(((PObject)pastedObject).getName()) )
				{
					return false;//unique law breached
				}
			}
			//For objects that are renamed and pasted
			Set<PBaseObject> objectsRenamed = clipBoardContents.getNewUserEnteredName().keySet();
			for(Iterator iterator = objectsRenamed.iterator(); iterator.hasNext();){
				PBaseObject objectRenamed = (PBaseObject)iterator.next();
				if(newObject.getObjectType().equals(objectRenamed.getObjectType()) && !newObject.getId().equals(objectRenamed.getId()) 
						&& ((PObject)newObject).getName().equals(clipBoardContents.getNewUserEnteredName().get(objectRenamed)))
				{
					return false;//unique law breached
				}				
			}
		}
		return true;
	}

	//Return true if new name is unique in ClipBoard 
	public static boolean isNameUniqueInClipBoard(
			ClipBoardContents clipBoardContents, String newName) {
		
		// Same two passes with no type or id test, so any copy or typed name equal to newName
		// fails.
		if (clipBoardContents != null)
		{
			//For objects pasted 
			Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();
			for( Iterator iterator =  originalObjects.iterator() ; iterator.hasNext();) {
				PBaseObject originalObject = (PBaseObject) iterator.next();
				PBaseObject pastedObject = (PBaseObject) clipBoardContents.getOriginalToCopiesMap().get(originalObject);
				if(newName.equals(((PObject)pastedObject).getName()) )
				{
					return false;//unique law breached
				}
			}
			//For objects that are renamed and pasted
			Set<PBaseObject> objectsRenamed = clipBoardContents.getNewUserEnteredName().keySet();
			for(Iterator iterator = objectsRenamed.iterator(); iterator.hasNext();){
				PBaseObject objectRenamed = (PBaseObject)iterator.next();
				if(newName.equals(clipBoardContents.getNewUserEnteredName().get(objectRenamed)))
				{
					return false;//unique law breached
				}				
			}
		}
		return true;
	}
	
	//Return the error message if the name is not a valid IEC 61131 identifier, null otherwise
	public static String isName1131RuleCompliant(String proposedName) {
		String errorMessage = "";
		if(proposedName == null || "".equals(proposedName))
			errorMessage = "Name can't be blank.";
		else
		{
			//the first character must not be a digit
			if(Character.isDigit(proposedName.charAt(0)))
			{
				errorMessage = PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT;
				return errorMessage;
			}
			//the first character must not be whitespace
			else if(Character.isWhitespace(proposedName.charAt(0)))
			{
				errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, proposedName.charAt(0));
				return errorMessage;
			}
			for(int i=0;i<proposedName.length();i++)
			{
				// isUnicodeIdentifierPart accepts letters, digits and underscore, so spaces and
				// punctuation stop here, e.g. Motor-1 fails at the hyphen.
				if(!Character.isUnicodeIdentifierPart(proposedName.charAt(i)))
				{
					errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, proposedName.charAt(i));
					return errorMessage;
				}
				else if(proposedName.charAt(i) == '_' && i>0)
				{
					//two consecutive underline is prohibited
					if(proposedName.charAt(i-1) == '_')
					{
						errorMessage = PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE;
						return errorMessage;
					}
					//checking for trailing underline
					else if(i == (proposedName.length()-1))
					{
						errorMessage = PASMessages.NAMING_VALIDATE_END_UNDERLINE;
						return errorMessage;
					}
				}
			}
			//a lone underline is not a valid name
			if(proposedName.charAt(0) == '_' && proposedName.length() == 1)
			{
				errorMessage = PASMessages.NAMING_VALIDATE_FOLLOW_WITH;
				return errorMessage;
			}
			//regular expression to exclude special characters
			String expresstion = "[^\\w]";
			Pattern pattern = Pattern.compile(expresstion, Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(proposedName);
			boolean found = matcher.find();
			if(found)
			{
				errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR, matcher.group());
				return errorMessage;
			}
			return null;
		}
		return errorMessage;	
	}
	
	//Return the error message for name validation against IEC 61131 reserved words
	public static String isName1131SyntaxCompliant(String proposedName) {
		String errormessage = "";		
		//get values from IEC specific exentionpoint
		ArrayList<String> iec61131Syntax = getAll61131Syntax();
		for(int i=0;i<iec61131Syntax.size();i++)
		{
			if(iec61131Syntax.get(i).equalsIgnoreCase(proposedName))
			{
				errormessage = NLS.bind(PASMessages.NAMING_VALIDATE_SYNTAX, proposedName);
				return errormessage;
			}
		}		
		return null;
	}
	
	// Merges the word lists of all providers of the IEC name-validation extension point, skipping
	// providers that yield no list; returns null when there is no extension registry.
	private static ArrayList<String> getAll61131Syntax()
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry==null){
			return null;
		}		
		
		ArrayList<String> returnArray = new ArrayList<String>();
		
		//First find implementers of the standard extension
		IConfigurationElement[] implementorsNameValidators = 
			getConfigurationElements(IExtensionIDs.IEC1131_NAME_VALIDATION_PROVIDER);
		
		if (implementorsNameValidators != null) {
			for (int i = 0; i < implementorsNameValidators.length; i++) {
				ArrayList<String> providedSyntax = getExtensionPointProvidedSyntax(implementorsNameValidators[i]);
				// providers that failed to load deliver no syntax
				if (providedSyntax != null) {
					returnArray.addAll(providedSyntax);
				}
			}
		} else {
			// nothing else to do!
			return returnArray;
		}
		
		return returnArray;
	}
	
	// Returns the provider's getAllSyntax list, or null when the element has no class attribute or
	// loading fails.
	private static ArrayList<String> getExtensionPointProvidedSyntax(IConfigurationElement pElem) {
		ArrayList<String> aStrs = null;
		Class[] noType = new Class[0];
		Object[] noParameter = new Object[0];
		
		pElem.getAttributeNames();
		if (pElem.getAttribute("class")!=null) {
			try {
				// Only the class of the created extension is kept; a second instance is built
				// through its public no-argument constructor and getAllSyntax is called on it by
				// reflection, so the provider needs both.
				Class aProvider = pElem.createExecutableExtension("class").getClass();
				Constructor con = aProvider.getConstructor(noType);
				Method method = aProvider.getMethod("getAllSyntax", noType);
				aStrs = (ArrayList) method.invoke(con.newInstance(null), noParameter);
			} catch (SecurityException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalArgumentException e) {
				ExceptionLogger.logException(e);
			} catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
			} catch (NoSuchMethodException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.logException(e);
			} catch (InvocationTargetException e) {
				// Errors thrown inside the provider's constructor or getAllSyntax go to
				// ExceptionLogger.rethrow instead of only being logged.
				ExceptionLogger.rethrow(e);
			} catch (InstantiationException e) {
				ExceptionLogger.logException(e);
			}
		}
		return aStrs;
	}
	
	// Asks each contributed validator in turn and returns the first that rejects the name, so the
	// caller can read its getErrorText. Returns null when all accept, none load, or there is no
	// registry.
	public static INameValidation isValid(PObject object, String name) {
		// First find implementers of the standard extension
		IConfigurationElement[] implementorsNameValidators = 
			getConfigurationElements(IExtensionIDs.NAME_VALIDATION_PROVIDER);
		
		if (implementorsNameValidators != null) {
			for (int i = 0; i < implementorsNameValidators.length; i++) {
				INameValidation nameValidationProvider = 
					getExtensionImplementation(implementorsNameValidators[i], "nameValidationProviderClass");
				if (nameValidationProvider != null) {
					if (nameValidationProvider.isValid(object, name) == false) {
						return nameValidationProvider;
					}
				}
			}
		} else {
			// nothing else to do!
			return null;
		}
		return null;
	}
	
	// Instantiates the class named by the element's nameValidationProviderClass attribute; returns
	// null when that attribute is absent, or after logging when creation fails.
	private static INameValidation getExtensionImplementation(IConfigurationElement element, String classId) {
		// do we have a provider class?
		if (element.getAttribute("nameValidationProviderClass") != null) {
			try {
				INameValidation nameValidationProvider =
					(INameValidation) element.createExecutableExtension("nameValidationProviderClass");
				return nameValidationProvider;
			} 
			catch (CoreException e) {
				ExceptionLogger.logException((Exception) e);
				getLogger().error("Failed to get Name Validation Provider by using Extension Point.", e);
			}
		}
		return null;
	}
	
	// Returns the configuration elements contributed to the given extension point, or null when
	// the platform has no extension registry.
	private static IConfigurationElement[] getConfigurationElements(String extensionID) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null; // No Registry !!
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionID);
		return extensionPoint.getConfigurationElements();
	}
}
