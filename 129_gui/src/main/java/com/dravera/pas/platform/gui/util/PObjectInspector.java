/*
 * Calls a public no-argument method, named by a string, on a PObject by reflection and returns its
 * result as a String; any failure is logged and yields null.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;

import java.lang.reflect.Method;

public class PObjectInspector {
	
	public String invokeMethodThatReturnsAString (PObject pobject, String methodName) {
		
		String returnValue = null;
		
		try {
			Class pObjectsClass = pobject.getClass();

			@SuppressWarnings("rawtypes")
			Class[] partypes = new Class[0];
			// getMethod finds public methods only, inherited ones included.
			Method method = pObjectsClass.getMethod(methodName, partypes);
			if (method != null) {
				// Invoke the method based on the passed in method name dynamically
				Object[] arglist = new Object[] {};
				
				// A non-String result throws ClassCastException, caught below.
				returnValue = (String)method.invoke( (Object)pobject, (Object[])arglist);
			}
			
		} catch (Throwable e) {
			ExceptionLogger.handledException(e.getMessage(), e);
		}
		
		return returnValue;

	}

}
