package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.ExternalReference;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Build InstanceConfiguration, referenced global variables.
 * <p>
 *     This class collects all external references ({@link ExternalReference}) that exist from one POU instance to a global,
 *     input or output variable.<br>
 *     A {@link java.util.ArrayList} of {@link ExternalReference} is built as a result.<br>
 * </p>
 */
public class VarConfigBuilder extends InstanceTreeBaseVisitor {

	public static final Logger LOG = Logger.getLogger(VarConfigBuilder.class);

	// fields
	private final LinkedList<List<String>> pathStack = new LinkedList<List<String>>();
	private IInstanceTemplateList<IInstanceTemplate> templates = null;
	private final ArrayList<IExternalReference> externalReferences = new ArrayList<>();

	private IInstanceTemplateList<IInstanceTemplate> outputTemplates = null;
	private IInstanceTemplateList<IInstanceTemplate> inputTemplates = null;

	// methods

	/**
	 * Constructor
	 */
	public VarConfigBuilder() {
		// Templates are left null; setTemplates must be called before visiting, otherwise every
		// POU reports an internal error.
		this.reset();
	}

	/**
	 * Must be called before the instance tree is visited.<br>
	 * Initializes the instance template list.
	 *
	 * @param templates instance template list, including the template of the configuration variables
	 * @param inputTemplates instance template list with the GlobalInput variables
	 * @param outputTemplates instance template list with the GlobalOutput variables
	 */
	public void setTemplates(final IInstanceTemplateList<IInstanceTemplate> templates,
                             final IInstanceTemplateList<IInstanceTemplate> inputTemplates,
                             final IInstanceTemplateList<IInstanceTemplate> outputTemplates) {
		this.templates = templates;
		this.outputTemplates = outputTemplates;
		this.inputTemplates = inputTemplates;
	}

	/**
	 * Reset internal FIELDs.<br>
	 * <br>
	 * After this method is called, setTemplates() MUST be called before procedure is started to build InstanceConfiguration.
	 */
	private void reset() {
		LOG.info("Building NEW Var Config Table ...");

		externalReferences.clear();

		templates = null;
		pathStack.clear();
	}

	/**
	 * Return a list of all Global references for the different tasks.
	 *
	 * @return list of all Global references for the different tasks
	 */
	public ArrayList<IExternalReference> getExternalReferences() {
		return externalReferences;
	}

	@Override
	public VisitorStateEnum actOnConfigurationNodeBegin(final ConfigurationNode configNode) {
		// the configuration name is not part of the instance path
		new Vector<String>().add(configNode.getNodeName());
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(final TaskNode taskNode) {
		Vector<String> path = new Vector<>();
		path.add(taskNode.getNodeName());

		// Each stack entry is a list of fragments; the configuration pushes nothing, so paths
		// start at the resource.
		pathStack.push(path);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeEnd(final TaskNode taskNode) {
		pathStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnResourceNodeBegin(final ResourceNode resourceNode) {
		Vector<String> path = new Vector<>();
		path.add(resourceNode.getNodeName());

		pathStack.push(path);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnResourceNodeEnd(final ResourceNode resourceNode) {
		pathStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnPouNodeBegin(final PouNode pouNode) {
		try {
			// Pushed before any check so the pop in actOnPouNodeEnd stays balanced even when an
			// error is caught.
			pathStack.push(pouNode.getInstanceName());

			// look for VarConfig Template for fbTypeName
			if (templates == null) {
				throw new InternalCompilerException("templates have to be set before building InstanceConfiguration");
			}

			IInstanceTemplate fbTemplate = templates.getInstanceTemplateByName(pouNode.getTypeName());
			// May be null; external variables then fall through to the not-referenced error.
			IInstanceTemplate globalTemplate = templates.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());

			if (fbTemplate == null) {
				throw new InternalCompilerException(String.format("Template for %s not found", pouNode.getInstanceName()));
			}

			if (LOG.isDebugEnabled()) {
				LOG.debug(String.format("%s --- OF TYPE --- %s", pouNode.getInstanceName(), pouNode.getTypeName()));
			}

			buildReferences(fbTemplate, globalTemplate);

		} catch (InternalCompilerException e) {
			this.addCompilerError(e);
		}

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnPouNodeEnd(final PouNode pouNode) {
		pathStack.pop();
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Check POU template for SYMBOL_CLASS_EXTERNAL elements and lookup
	 * corresponding global variable reference.
	 *
	 * @param template object template (function block)
	 * @param globalTemplate global object template extracted from global(:CONFIGURATION) variables
	 */
	private void buildReferences(final IInstanceTemplate template, final IInstanceTemplate globalTemplate) {
		final List<? extends IInstanceObject> elements = template.getInstanceObjects();
		if (elements == null) {
			return;
		}

		// collect references for external variables and variables which are in INPUT- or OUTPUT-IO-segment
		for (final IInstanceObject object : elements) {
			// Starts as the element's own location; for an external that resolves to a global it
			// is replaced by the global's location.
			LocationTypeEnum instr = object.getIOLocationClass();
			final SymbolClassEnum syclass = object.getSymbolClass();
			// Example: resource "R1", task "T1" and instance ["fb1"] give "R1.T1.fb1".
			final String instancePath = currentInstancePath();
			// An empty name means the element is neither external nor an I/O location and gets no
			// reference.
			String globalName = "";

			if (syclass == SymbolClassEnum.EXTERNAL) {
				globalName = object.getElementName();
				if(globalTemplate != null) {
					final IInstanceObject globalObject = globalTemplate.getInstanceObjectByName(globalName);
					if (globalObject != null) {
						// outside of pseudo POUs, constant and safe globals must be referenced accordingly
						if (template.getPouType() != PouTypeEnum.PSEUDO_POU
								&& globalObject.getStorageClass() == StorageClassEnum.CONSTANT
								&& object.getStorageClass() != StorageClassEnum.CONSTANT) {
							this.addError(EProblemType.INTERNAL_ERROR,
									"A CONSTANT Global must be referened in VAR_EXTERNAL CONSTANT within a POU");
						}
						if (template.getPouType() != PouTypeEnum.PSEUDO_POU
								&& globalObject.isFailsafe() != object.isFailsafe()) {
							this.addError(EProblemType.INTERNAL_ERROR,
									"A SAFE Global must be referened as a SAFE VAR_EXTERNAL within a POU");
						}

						// get scope from global variable
						instr = globalObject.getIOLocationClass();
					}
				}
			} else if (instr == LocationTypeEnum.INPUT_LOCATION || instr == LocationTypeEnum.OUTPUT_LOCATION) {
				// extract path to global template list
				globalName = instancePath + "." + object.getElementName();
			}

			if (!globalName.isEmpty()) {
				final ExternalReference objReference = new ExternalReference();
				objReference.setInstancePath(instancePath);
				objReference.setLocalName(object.getElementName());
				objReference.setMemoryLocation(instr);

				boolean failedToFindReference = true;

				// search in the global object list:
				if (globalTemplate != null && globalTemplate.getInstanceObjectByName(globalName) != null) {

					if (LOG.isDebugEnabled()) {
						LOG.debug(instancePath + "\t" + globalName + "\t" + object.getElementName());
					}

					objReference.setReferencedInstance(globalName);
					externalReferences.add(objReference);
					failedToFindReference = false;

				} else if (object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
					// search in input list
					for (IInstanceTemplate ntemplate : inputTemplates.getElements()) {
						if (ntemplate.getInstanceObjectByName(globalName) != null) {
							LOG.debug(instancePath + "\t" + globalName + "\t" + object.getElementName());

							objReference.setReferencedInstance(globalName);
							externalReferences.add(objReference);
							failedToFindReference = false;
							break;
						}
					}

				} else if (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
					// search in output list
					for (IInstanceTemplate ntemplate : outputTemplates.getElements()) {
						if (ntemplate.getInstanceObjectByName(globalName) != null) {
							LOG.debug(instancePath + "\t" + globalName + "\t" + object.getElementName());

							objReference.setReferencedInstance(globalName);
							externalReferences.add(objReference);
							failedToFindReference = false;
							break;
						}
					}
				}

				// Reported as an error but processing continues with the next element.
				if (failedToFindReference) {
					this.addError(EProblemType.INTERNAL_ERROR, String.format("variable %s not referenced in global template", globalName));
				}
			}
		}
	}

	/**
	 * Create absolute path from current NodeStack path in InstanceTree
	 *
	 * @return absolute path for current visitor position
	 */
	private String currentInstancePath() {
		StringBuilder path = new StringBuilder();

		// Descending iteration walks from the oldest entry, so the outermost node comes first in
		// the path.
		Iterator<List<String>> descendingIterator = pathStack.descendingIterator();

		while (descendingIterator.hasNext()) {
			List<String> fragment = descendingIterator.next();

			for (String fr : fragment) {
				path.append(fr);
				path.append(".");
			}
		}
		if (path.length() > 0) {
			path.deleteCharAt(path.length() - 1);
		}

		return path.toString();
	}
}
