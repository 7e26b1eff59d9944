package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The default contents of a new file (which varies depending on whether the file is
 * a POU, a global variables file, a data type or an XMI file)
 */
public class NewPOUFile {

private static final String STRUCT = "STRUCT";
	private static final String UTF_8 = "UTF-8";
/**
 * Platform line separator, so generated text matches the separators expected by the comment check
 * below.
 */
private static final String EOL = System.getProperty("line.separator");
private static final String FUNCTION = "FUNCTION";
private static final String VAR_INPUT = "VAR_INPUT";
private static final String VAR_GLOBAL = "VAR_GLOBAL";
private static final String END_VAR = "END_VAR";
private static final String Function_Block = "Function_Block";
private static final String VAR_OUTPUT = "VAR_OUTPUT";
private static final String VAR = "VAR";
private static final String END = "END_";
private static final String SPACE = " ";
private static final String TYPE = "TYPE";
private static final String END_TYPE = "END_TYPE";
private static final String TAB = "\t";
private static final String COLON = " : ";
private static final Object SEMI_COLON = ";";

/**
 * Builds the initial declaration part of a new POU.
 * @param pObject
 * @param typeName
 * @param type
 * @param returnType
 * @param comment
 * @param language
 * @return
 */
public StringBuilder setInitialContentsVariable(PObject pObject, String typeName, String type, String returnType, String comment, POULanguage language) {	
	StringBuilder varContentSB = new StringBuilder();
	// The header comment is written only when the compliance rule is enabled for this object;
	// comment must then be non-null.
	if (ComplianceUtil.isHeaderCommentRuleEnabled(pObject)) {
		varContentSB.append(comment);
		// add a new line separator if comment has no one at the end
		if (!comment.endsWith(System.lineSeparator())) {
			varContentSB.append(System.lineSeparator());
		}
	}

		varContentSB.append(type.toUpperCase());
		varContentSB.append(SPACE);
		varContentSB.append(typeName);
		// Only a plain FUNCTION gets a return type; FUNCTION_BLOCK fails equalsIgnoreCase and
		// skips it.
		if (type.equalsIgnoreCase(FUNCTION))
		{
			varContentSB.append(": ");
			varContentSB.append(returnType);
		}
		varContentSB.append(EOL);
		// Case-sensitive substring test: "FUNCTION" and "FUNCTION_BLOCK" match, but a lower- or
		// mixed-case type gets no VAR_INPUT section.
		if(type.indexOf(FUNCTION) != -1)
			{
			varContentSB.append(VAR_INPUT);
			varContentSB.append(EOL);
			varContentSB.append(END_VAR);
			varContentSB.append(EOL);
			// Compared case-insensitively, so "FUNCTION_BLOCK" also gets a VAR_OUTPUT section.
			if (type.equalsIgnoreCase(Function_Block))
			{
				varContentSB.append(VAR_OUTPUT);
				varContentSB.append(EOL);
				varContentSB.append(END_VAR);
				varContentSB.append(EOL);
			}
		}
		varContentSB.append(VAR);
		varContentSB.append(EOL);
		varContentSB.append(END_VAR);
		
		//add the main initial step for SFC files.
	if (language == POULanguage.SFC) {
		// SFC POUs start with one declared step variable, so an "Initial" step exists from the
		// start.
		varContentSB.append(createStepVarDeclarationArea(Collections.singleton("Initial")));
	}
		
		return varContentSB;
	

	
}

/**
 * Builds a VAR section declaring the given step variables
 */
public static StringBuilder createStepVarDeclarationArea(Set<String> stepVarsToDec){
	StringBuilder stepVarContentSB = new StringBuilder();
	
	// Insert a blank line
	stepVarContentSB.append(EOL);
	
	stepVarContentSB.append(VAR);
	stepVarContentSB.append(SPACE);
	stepVarContentSB.append(ResourceMessages.STEP_VARIABLES_SECTION_COMMENT);
	stepVarContentSB.append(EOL);
	
	// Each name becomes a line like "Initial : SFC_STEP;"; an empty set yields an empty VAR
	// section.
	for (String stepVarToCreate : stepVarsToDec)
	{
		stepVarContentSB.append(stepVarToCreate)
				.append(COLON)
				.append("SFC_STEP")
				.append(SEMI_COLON);
		stepVarContentSB.append(EOL);
	}
	
	stepVarContentSB.append(END_VAR);
	
	return stepVarContentSB;
}

/**
 * Builds the closing part of a new POU source.
 * @param type
 * @return
 */
public  StringBuilder setInitialContentsSource(String type) {		
		StringBuilder sourceContentSB = new StringBuilder();
		sourceContentSB.append(EOL);
		// Produces e.g. "END_FUNCTION" from "FUNCTION", so type must be the keyword used in the
		// header.
		sourceContentSB.append(END + type);
		return sourceContentSB;	
}

/**
 * Builds the initial contents of a global variables file.
 * @return
 */
public static String getInitialContentsGlobal() {

	StringBuilder globalVariablesSB = new StringBuilder();
		
	globalVariablesSB.append(VAR_GLOBAL);
	globalVariablesSB.append(EOL);			
	globalVariablesSB.append(EOL);
	globalVariablesSB.append(END_VAR);
	return globalVariablesSB.toString();
}


/**
 *
 * @param dataType
 * @param returnType
 * @return
 */
public StringBuilder setInitialContentsDataType(String dataType, String returnType) {
	StringBuilder dataTypeSB = new StringBuilder();	

	dataTypeSB.append(TYPE);
	dataTypeSB.append(EOL);
	dataTypeSB.append(TAB);
	
	dataTypeSB.append(dataType);	
	dataTypeSB.append(":");		
	// A STRUCT gets a sample element so the generated type has at least one member.
	if (returnType.equalsIgnoreCase(STRUCT))
	{
		dataTypeSB.append(EOL);
		dataTypeSB.append(TAB);
		dataTypeSB.append(TAB);
		
			dataTypeSB.append(returnType);
			dataTypeSB.append(EOL);
			dataTypeSB.append(TAB);
			dataTypeSB.append(TAB);
			dataTypeSB.append(TAB);
			dataTypeSB.append("StructElement:BOOL;");
			dataTypeSB.append(EOL);
			dataTypeSB.append(TAB);
			dataTypeSB.append(TAB);
			dataTypeSB.append((END + returnType));
			dataTypeSB.append(";");
	}
		else {
		dataTypeSB.append(returnType);
		dataTypeSB.append(";");
		}
	
	dataTypeSB.append(EOL);
	dataTypeSB.append(END_TYPE);
	return dataTypeSB;
}
/**
 * 
 * @return empty xml file content
 */
public StringBuilder setInitialContentsXMI() {
	StringBuilder xmiSB = new StringBuilder(getInitialContentForXMIFile());		
	return xmiSB;
}
/**
 * Serializes an empty XMI resource to get the initial file content.
 */
private String getInitialContentForXMIFile(){
	// create xml resource to create automatically all necessary things..
	URI uri = URI.createURI("inputStream:///dummyUriWithValidSuffix.xml");
	// The URI only gives the resource a file suffix; the content is written to memory, not to that
	// location.
	XMIResourceImpl resource = new XMIResourceImpl(uri);
	
	// the binaries
	ByteArrayOutputStream bas = new ByteArrayOutputStream();

	try
	{
		Map<Object, Object> saveOptions = new HashMap<Object, Object>();
		saveOptions.put(XMIResource.OPTION_ENCODING, UTF_8);
		
		// The buffered stream is not flushed or closed here; the bytes read below are whatever
		// reached bas.
		resource.save(new BufferedOutputStream(bas), saveOptions);
	}
	catch (IOException e)
	{
		ExceptionLogger.logException(e);
		// A save failure is logged and rethrown unchecked, so callers get no partial content.
		throw new RuntimeException(e);//NOSONAR
	}
	// get the string result which is the empty file initial content
	String emptyInitialFile = new String(bas.toByteArray());
	return emptyInitialFile;
}
}
