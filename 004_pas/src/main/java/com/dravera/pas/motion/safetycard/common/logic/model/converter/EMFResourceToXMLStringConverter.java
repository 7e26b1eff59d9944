package com.dravera.pas.motion.safetycard.common.logic.model.converter;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Serializes an EMF object to an XML string; any failure yields COULD_NOT_BE_CONVERTED rather than
 * an exception.
 */
public class EMFResourceToXMLStringConverter 
{	
	//<Object *_COULD_NOT_BE_CONVERTED> Specifies the string which should be returned in case the xml string could not be generated out of the EMF resource.
	public static final String COULD_NOT_BE_CONVERTED = "";
	
	/**
	 * Static method to convert XML resource to string.
	 * @param  modelObject EMF resource.
	 * @return Converted xml string.
	 */
	public static String convert(EObject modelObject)
	{
		// A null model object falls through and returns COULD_NOT_BE_CONVERTED unchanged.
		String xml = COULD_NOT_BE_CONVERTED;
		
		if (modelObject != null)
		{
			StringWriter resourceWriter = new StringWriter();

			//copy the model object so the original stays in its own resource
			EObject tmpResource = EcoreUtil.copy(modelObject);

			Map<String, Object> options = EMFUtils.getSaveOptions();

			//create an xml resource for the given namespace
			XMLResource xmlResource = new XMLResourceImpl(URI.createURI("http://www.dravera.com/pas/motion/safetycard/common/model/dis3/1.0.0"));
			// Adding the copy, not the original, matters because adding an EObject to a resource's
			// contents removes it from its current resource.
			xmlResource.getContents().add(tmpResource);

			try
			{
				// An IOException is logged and the method returns COULD_NOT_BE_CONVERTED, so
				// callers cannot tell a failed save from a null input.
				xmlResource.save(resourceWriter, options);
			}
			catch (IOException exception)
			{
				MotionLogger.logError(exception);
				
				return COULD_NOT_BE_CONVERTED;
			}

			xml = resourceWriter.toString();
		}

		return xml;
	}	
}
