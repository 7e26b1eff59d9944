/*
 * Declares the callbacks a visitor receives for instance template lists, templates and objects.
 * Each element kind gets a Begin and an End call that take the same object. Every callback returns
 * a VisitorStateEnum value to whoever drives the visit. No callback declares a checked exception,
 * so problems are exposed instead as a list of exceptions through hasErrors and getErrors.
 */
package com.dravera.ssp.compiler.common.interfaces.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.List;

public interface ILnsInstanceTemplateVisitor {

	
	VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate object);
	VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate object);
	VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate object);
	VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate object);
	VisitorStateEnum actOnInstanceObjectBegin(IInstanceObject object);
	VisitorStateEnum actOnInstanceObjectEnd(IInstanceObject object);
	VisitorStateEnum actOnInitializerObjectBegin(IInitializerObject object);
	VisitorStateEnum actOnInitializerObjectEnd(IInitializerObject object);
	/**
	 * Structure and base callbacks are overloaded for IInstanceObject and IInitializerObject. Java
	 * picks the overload at compile time from the declared type of the argument, not from the
	 * runtime object.
	 */
	VisitorStateEnum actOnStructureObjectBegin(IInstanceObject object);
	VisitorStateEnum actOnStructureObjectEnd(IInstanceObject object);
	VisitorStateEnum actOnStructureObjectBegin(IInitializerObject object);
	VisitorStateEnum actOnStructureObjectEnd(IInitializerObject object);
	VisitorStateEnum actOnBaseObjectBegin(IInstanceObject object);
	VisitorStateEnum actOnBaseObjectEnd(IInstanceObject object);
	VisitorStateEnum actOnBaseObjectBegin(IInitializerObject object);
	VisitorStateEnum actOnBaseObjectEnd(IInitializerObject object);
	
	/**
	 * Reports whether the error list is non-empty. Since callbacks such as these cannot throw
	 * CompilerException, this list is where failures surface to the caller.
	 */
	boolean hasErrors();
	List<Exception> getErrors();
	
	<T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(IInstanceTemplateList<T> templateList);
	<T extends IBaseTemplate> VisitorStateEnum actOnTemplateListEnd(IInstanceTemplateList<T> templateList);
	
}
