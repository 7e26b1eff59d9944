package com.dravera.pas.platform.compliance.control.dao;

import com.dravera.pas.platform.compliance.control.operation.AddCRuleOperation;
import com.dravera.pas.platform.compliance.control.operation.RemoveCRuleOperation;
import com.dravera.pas.platform.compliance.control.operation.SetCRuleAttributeOperation;
import com.dravera.pas.platform.compliance.control.operation.SetCRuleStateOperation;
import com.dravera.pas.platform.compliance.model.CRModelFactory;
import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.compliance.model.util.CRModelUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * DAO class for compliance rules.
 */
public class CRuleDAO {

	/** Name of the compliance rules resource file. */
	public static final String C_RULES_RESOURCE_FILE_NAME = "c_rules.config";

	/** Name of the compliance rule container. */
	@SuppressWarnings("nls")
	private static final String C_RULE_CONTAINER_NAME = "ComplianceRules";

	/**
	 * The {@link CRuleContainer} which encloses the whole model of this DAO class.
	 */
	private CRuleContainer _cRuleContainer;

	/** The owning PAS project. */
	private IPasProject _pasProject;

	/** Logger. */
	private static Logger _LOGGER;

	/**
	 * Returns the logger.
	 * 
	 * @return The logger.
	 */
	public static Logger getLogger() {
		if (Objects.isNull(_LOGGER)) {
			_LOGGER = PlatformCorePlugin.getLogger(CRuleDAO.class);
		}
		return _LOGGER;
	}

	/**
	 * Creates a new {@link CRuleDAO} instance.
	 * 
	 * @param pasProject
	 *            The PAS project the new instance is bound on.
	 */
	public CRuleDAO(IPasProject pasProject) {
		if (Objects.isNull(pasProject)) {
			String message = new StringBuilder("Can't create instance of ").append(this.getClass().getName())
					.append(" if PAS project is null!").toString();
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
		this._pasProject = pasProject;
	}

	/**
	 * Returns the {@link CRuleContainer} of this DAO.
	 * 
	 * @return The compliance rule container created by this DAO.
	 */
	public synchronized CRuleContainer getCRuleContainer() {
		// Lazy load: the file is created only when missing, then always loaded from the resource
		// and migrated. If loading finds no container, the field stays null and the next call
		// repeats the sequence. Callers on other threads (a project's activation, a dialog) wait,
		// so the file is created once.
		if (Objects.isNull(_cRuleContainer)) {
			if (!isModelInitialized()) {
				initializeCRuleModel();
			}
			loadCRuleModel();
			if (Objects.nonNull(_cRuleContainer)) {
				migrateCRuleModel();
			}
		}

		return _cRuleContainer;
	}

	/**
	 * Persists the {@link CRuleContainer} that is managed by this
	 * {@link CRuleDAO}.
	 * 
	 * @throws IllegalStateException
	 *             If no {@link CRuleContainer} exists that can be persisted.
	 */
	public void save() {
		if (Objects.isNull(_cRuleContainer)) {
			String message = "Compliance root model can't not be saved. Reason: Compliance rule container is yet not initialized. Please ensure that the model has been loaded before saving."; //$NON-NLS-1$
			getLogger().error(message);
			throw new IllegalStateException(message);
		}

		try {
			Map<Object, Object> options = new HashMap<>();
			// Starts from the resource's own default save options when it is an XMLResource, so
			// the CRC option is added on top of them instead of replacing them.
			Resource eResource = _cRuleContainer.eResource();
			if (eResource instanceof XMLResource) {
				options = ((XMLResource) eResource).getDefaultSaveOptions();
			}
			// This config lives in the NonCRC folder, so the save is told not to compute a CRC.
			options.put("PAS_OPTION_SAVE_CRC", "N");
			_cRuleContainer.eResource().save(options);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// The checked IOException is logged and rethrown unchecked, so save callers need no
			// throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns whether the compliance rule model of the bound PAS project is
	 * initialized.
	 * 
	 * @return <code>true</code> if the compliance rule model of the bound PAS
	 *         project is initialized, otherwise <code>false</code>.
	 */
	public boolean isModelInitialized() {
		TransactionalEditingDomain transactionalEditingDomain = _pasProject.getTransactionalEditingDomain();
		// Without an editing domain the model cannot be loaded, so it is reported as uninitialized
		// even if the file exists.
		if (Objects.isNull(transactionalEditingDomain)) {
			return false;
		}
		try {
			return _pasProject.getNonCRCFolder().getFile(C_RULES_RESOURCE_FILE_NAME).exists();
		} catch (CoreException e) {
			getLogger().error(e);
			return false;
		}
	}

	/**
	 * Returns the compliance rule resource of the bound PAS project.
	 * 
	 * @return The compliance rule resource of the bound PAS project.
	 */
	private Resource getCRuleResource() {
		final TransactionalEditingDomain transactionalEditingDomain = _pasProject.getTransactionalEditingDomain();
		ResourceSet resourceSet = transactionalEditingDomain.getResourceSet();
		_pasProject.getModel().getChild(CRuleContainer.class);
		URI cRuleResourceURI = getCRuleResourceFilePathURI();
		// Passing false means the resource is not loaded on demand; if it is not already in the
		// resource set this returns null and loadCRuleModel fails.
		Resource cRuleResource = resourceSet.getResource(cRuleResourceURI, false);
		return cRuleResource;
	}

	/**
	 * Loads the managed compliance rule model from file, but does not create the
	 * contents of it
	 * 
	 * @return the {@link CRuleContainer} that is managed by this DAO, null if it
	 *         does not exist.
	 */
	public CRuleContainer loadCRuleModel() {
		Resource cRuleResource = getCRuleResource();

		Optional<CRuleContainer> cRContainerOptional = cRuleResource.getContents().stream()
				.filter(e -> e instanceof CRuleContainer).findFirst().map(e -> (CRuleContainer) e);
		// Only the first CRuleContainer in the resource is used; if there is none, the field
		// becomes null.
		_cRuleContainer = cRContainerOptional.isPresent() ? cRContainerOptional.get() : null;
		return _cRuleContainer;
	}

	/**
	 * Initializes the compliance rule model of the current bound PAS project.
	 */
	public void initializeCRuleModel() {
		final TransactionalEditingDomain transactionalEditingDomain = _pasProject.getTransactionalEditingDomain();

		ResourceSet resourceSet = transactionalEditingDomain.getResourceSet();
		URI cRuleResourceURI = getCRuleResourceFilePathURI();
		Resource cRuleResource = resourceSet.createResource(cRuleResourceURI);
		this._cRuleContainer = CRModelFactory.eINSTANCE.createCRuleContainer();
		this._cRuleContainer.setName(C_RULE_CONTAINER_NAME);
		CRModelUtil.addEObjectToResourceContents(_cRuleContainer, cRuleResource, transactionalEditingDomain);

		// Default rules are added and saved only when the project model is already loaded;
		// otherwise the new container stays empty until migration fills it.
		if (_pasProject.isModelLoaded()) {
			// Attach the container to the already loaded project model.
			CRModelUtil.addToParent(_pasProject.getModel(), _cRuleContainer, transactionalEditingDomain);

			// Save the modified project resource.
			_pasProject.save(null);

			// Fill the new container with default rules and save it.
			initCRules();
			save();
		}
	}

	/**
	 * Creates one rule per CRuleType, each starting in the IGNORE state.
	 */
	private void initCRules() {
		final CRuleType[] cRuleTypes = CRuleType.values();
		CRuleFactory cRuleFactory = new CRuleFactory();
		ComplianceRule complianceRule = null;
		CRuleState defaultCRuleState = CRuleState.IGNORE;
		for (CRuleType cRuleType : cRuleTypes) {
			complianceRule = cRuleFactory.createComplianceRule(cRuleType, defaultCRuleState);
			addCRule(complianceRule);
		}
	}

	/**
	 * Disposes this {@link CRuleDAO}.
	 */
	public void dispose() {
		// Drops both references; any later call that needs the project will throw a
		// NullPointerException.
		_cRuleContainer = null;
		_pasProject = null;
	}

	@Override
	protected void finalize() throws Throwable {
		dispose();
		super.finalize();
	}

	public Collection<ComplianceRule> getAllComplianceRules() {
		return getCRuleContainer().getAllComplianceRules();
	}

	/**
	 * Returns the first rule of the given type, or null when none exists.
	 */
	public ComplianceRule getCRule(CRuleType type) {
		Optional<ComplianceRule> optional = getAllComplianceRules().stream().filter(e -> e.getType() == type)
				.findFirst();
		return optional.isPresent() ? optional.get() : null;
	}

	public void addCRule(ComplianceRule cRule) {
		CRModelUtil.executeOperation(new AddCRuleOperation(_pasProject.getTransactionalEditingDomain(),
				_cRuleContainer, cRule));
	}

	public void removeCRule(ComplianceRule cRule) {
		CRModelUtil.executeOperation(new RemoveCRuleOperation(_pasProject.getTransactionalEditingDomain(),
				_cRuleContainer, cRule));
	}

	public void setState(ComplianceRule complianceRule, CRuleState cRuleState) {
		CRModelUtil.executeOperation(
				new SetCRuleStateOperation(_pasProject.getTransactionalEditingDomain(), complianceRule, cRuleState));
	}

	public void setAttribute(ComplianceRule complianceRule, String attributeKey, Object attributeValue) {
		CRModelUtil.executeOperation(new SetCRuleAttributeOperation(_pasProject.getTransactionalEditingDomain(),
				complianceRule, attributeKey, attributeValue));
	}

	private URI getCRuleResourceFilePathURI() {
		// Compute hypothetical compliance rule resource file location.
		StringBuilder sBuilder = new StringBuilder("NonCRC");
		sBuilder.append(File.separator).append(CRuleDAO.C_RULES_RESOURCE_FILE_NAME);
		return _pasProject.getSrcURI(sBuilder.toString());
	}

	/**
	 * Final migration is done here. Currently working as follows: When reading a
	 * compliance rule model at a distinct point in time, potentially outdated rules
	 * not conforming to the updated {@link CRuleType}s could have been read.
	 */
	private void migrateCRuleModel() {
		// Whether the model has been changed and must be saved
		boolean modification = false;

		// The first rule seen for each type is kept; every later rule of the same type is a
		// duplicate. For types [A, B, A], the second A is removed.
		Collection<CRuleType> cruleTypesFound = new LinkedHashSet<>();
		// Remove duplicate rules by order of appearance
		Collection<ComplianceRule> duplicateRules = new ArrayList<>();
		for (Iterator<ComplianceRule> cruleIter = this._cRuleContainer.getComplianceRules().iterator(); cruleIter
				.hasNext();) {
			ComplianceRule crule = cruleIter.next();
			if (cruleTypesFound.contains(crule.getType())) {
				duplicateRules.add(crule);
			}
			cruleTypesFound.add(crule.getType());
		}
		modification = !duplicateRules.isEmpty();
		// Duplicates are removed only after the loop, so the container's list is not modified
		// while it is being iterated.
		duplicateRules.forEach(this::removeCRule);

		// Add rules for missing rule types
		Collection<CRuleType> missingCRuleTypes = new LinkedHashSet<>(CRuleType.VALUES);
		missingCRuleTypes.removeAll(cruleTypesFound);
		if (!missingCRuleTypes.isEmpty()) {
			modification |= true;
			CRuleFactory factory = new CRuleFactory();
			for (CRuleType missingType : missingCRuleTypes) {
				addCRule(factory.createComplianceRule(missingType, CRuleState.IGNORE));
			}
		}

		// Saves only when something was removed or added, so an unchanged file is not rewritten on
		// every load.
		if (modification) {
			save();
		}
	}

}
