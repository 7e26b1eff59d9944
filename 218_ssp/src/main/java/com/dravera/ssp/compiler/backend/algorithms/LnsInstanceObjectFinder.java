/*
 * Resolves LNS nodes to backend instance objects using one template list merged from the default,
 * global, production and consumption templates of the aligned data. search goes from the node's
 * template name to that template's object by name, and rejects missing or non-backend results with
 * InternalCompilerException. searchArrayElementObject starts from that result and follows type
 * references down to the array's element object.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

public class LnsInstanceObjectFinder {
	private final IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates;

	public LnsInstanceObjectFinder(IMscAlignedData mscData) {
		instanceTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
		instanceTemplates.mergeWithList(mscData.getDefaultTemplates());
		instanceTemplates.mergeWithList(mscData.getGlobalTemplates());
		instanceTemplates.mergeWithList(mscData.getProductions());
		instanceTemplates.mergeWithList(mscData.getConsumptions());
	}

	public IBackendInstanceObject search(ILnsNode lnsnode) {
		IInstanceObject searchedInstanceObject = null;

		IInstanceTemplate instanceTemplate = instanceTemplates.getInstanceTemplateByName(lnsnode.getInstanceTemplateName());

		if (instanceTemplate == null) {
			throw new InternalCompilerException("LnsAlignmentVisitor: InstanceTemplate has not been found.");
		}

		// How names are matched here is left to the template's own lookup.
		searchedInstanceObject = instanceTemplate.getInstanceObjectByName(lnsnode.getInstanceObjectName());

		if (searchedInstanceObject == null) {
			throw new InternalCompilerException("LnsAlignmentVisitor: The LnsInstanceObject has not been found!");
		}
		// The template returns common instance objects, but callers need backend offsets and
		// sizes, so the cast is checked first.
		if (!(searchedInstanceObject instanceof IBackendInstanceObject)) {
			throw new InternalCompilerException("LnsAlignmentVisitor: The instanceObject is not type of IBackendInstanceObject");
		}

		return (IBackendInstanceObject) searchedInstanceObject;
	}

	public IBackendInstanceObject searchArrayElementObject(ILnsNode node) {
		// Starts at the array variable's own object, whose reference name points at the template
		// of the element type.
		IInstanceObject elementObject = search(node);
		String elementTemplateName;
		IInstanceTemplate elementTemplate;
		// follow the type references until a leaf, struct or enum element is reached
		do {
			elementTemplateName = elementObject.getReferenceName();
			elementTemplate = instanceTemplates.getInstanceTemplateByName(elementTemplateName);
			if (elementTemplate == null) {
				throw new InternalCompilerException("LnsAlignmentVisitor: Found no corresponding template for the reference from the instance object");
			}
			ETypeData type = elementTemplate.getTypeEnum();
			// Stops on struct and enum templates without descending, so the returned object is the
			// one whose reference names that template.
			if (type == ETypeData.STRUCT || type == ETypeData.ENUM) {
				break;
			}
			// Intermediate templates must hold exactly one object to be followed; zero or several
			// objects are rejected.
			if (elementTemplate.getInstanceObjects().size() != 1) {
				throw new InternalCompilerException("LnsAlignmentVisitor: The instance template holds more then one instance objects");
			}
			elementObject = (IInstanceObject) elementTemplate.getInstanceObjects().get(0);
		} while (!elementObject.isLeaf());
		// The walk uses common types, so the backend cast is checked before returning.
		if (!(elementObject instanceof IBackendInstanceObject)) {
			throw new InternalCompilerException("LnsAlignmentVisitor: The instanceObject is not type of IBackendInstanceObject");
		}
		return (IBackendInstanceObject) elementObject;
	}
}
