/*
 * Keeps a project's compliance data in one place: rule state and attributes go through a lazily
 * created CRuleDAO, while checklist values and rule sign-off details live in two properties files
 * that are loaded once, cached, and written back whole after each change. Each rule change saves
 * through the DAO, marks the rule sign-off as stale, then notifies the rule listeners in priority
 * order. Checklist changes notify a separate listener list, and problem reporters supply markers
 * that are merged per rule type. Task cycle times are rendered as text and compared with a stored
 * checklist value to detect staleness.
 */
package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.platform.compliance.constants.ComplianceChecklistsConstants;
import com.dravera.pas.platform.compliance.control.dao.CRuleDAO;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail.SignoffAttribute;
import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.compliance.model.licensing.EditorCosting;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;

public class ComplianceController {

	/**
	 * Both file names are resolved inside the project's non-CRC folder by getProjectSourceFile.
	 */
	private static final String CHECKLISTS_PROPERTIES_FILE_NAME = "c_checklists.properties";
	private static final String RULES_SIGNOFF_PROPERTIES_FILE_NAME = "c_rules_signoff.properties";
	/**
	 * Separates task lines in getTaskCycleTimesContent; the stored copy is compared as an exact
	 * string, so the separator must match what was saved.
	 */
	private static final String CRLF = "\r\n";
	
	/** Checklists staleness key */
	public static final String CHECKLISTS_SIGNOFF_STALENESS_KEY = "CHECKLISTS_SIGNOFF_STALENESS_KEY";
	
	/** Compliance rules sign-off staleness key */
	public static final String COMPLIANCE_RULES_SIGNOFF_STALENESS_KEY = "COMPLIANCE_RULES_SIGNOFF_STALENESS_KEY";
	
	private IPasProject _pasProject;

	private CRuleDAO _cRuleDAO;
	/**
	 * Kept sorted by listener priority each time a listener is added; the constructor's ArrayList
	 * is what lets addRulesListener cast it to a List.
	 */
	private Collection<IComplianceRuleChangeListener> _cRuleChangeListeners;
	/**
	 * A HashSet, so adding the same reporter twice keeps one entry, and the order reporters are
	 * visited in is not fixed.
	 */
	private Collection<IComplianceProblemReporter> _cRuleProblemReporters;
	/**
	 * Null until first read; after that this cached object is the one edited and saved, so later
	 * changes made to the file by other means are not seen by this instance.
	 */
	private Properties _checklistsProperties;
	private Properties _cRulesSignoffProperties;
	private Collection<IComplianceChecklistChangeListener> _checklistChangeListeners;
	/**
	 * Created on the first getLogger call and shared by all instances.
	 */
	private static Logger _LOGGER;
	
	/**
	 * Constructor
	 */
	public ComplianceController(IPasProject pasProject) {
		_pasProject = pasProject;
		_cRuleChangeListeners = new ArrayList<IComplianceRuleChangeListener>();
		_cRuleProblemReporters = new HashSet<IComplianceProblemReporter>();
		_checklistChangeListeners = new ArrayList<IComplianceChecklistChangeListener>();
	}

	/**
	 * Set the state of the rule.  Fires a rule change event.
	 *
	 * @param rule
	 * @param state
	 */
	public void setState(CRuleType rule, CRuleState state) {
		// The state is looked up again by name, and the check below compares by identity, so
		// setting the current state does nothing: no save, no staleness flag, no event.
		final ComplianceRule complianceRule = getCRule(rule);
		final CRuleState cRuleState = CRuleState.get(state.name());
		if (cRuleState != complianceRule.getState()) {
			setState(complianceRule, cRuleState);
			// The DAO save runs before the staleness flag and the listeners; if either of those
			// throws, the exception is logged and rethrown unchecked, but the rule is already
			// saved.
			save();
			try {
				setRulesStale();
				final ComplianceRuleChangeEvent changeEvent = new ComplianceRuleChangeEvent(rule, cRuleState);
				fireEvent(changeEvent);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Set the attribute of the rule.  Fires a rule change event.
	 *
	 * @param rule
	 * @param key
	 * @param value
	 */
	public void setAttribute(CRuleType rule, String key, Object value) {
		final ComplianceRule complianceRule = getCRule(rule);
		final Object attributeValue = complianceRule.getAttributes().get(key);
		// A missing current value counts as a change even when the new value is also null, so that
		// call still saves and fires an event.
		if (attributeValue == null || !attributeValue.equals(value)) {
			getCRuleDAO().setAttribute(complianceRule, key, value);
			save();
			try {
				setRulesStale();
				// The event carries the rule's existing state, because only an attribute changed.
				final ComplianceRuleChangeEvent changeEvent = new ComplianceRuleChangeEvent(rule, complianceRule.getState());
				fireEvent(changeEvent);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Sets a property in the checklists file.
	 * Fires a notification.
	 *
	 * @param key
	 * @param value
	 */
	public void setChecklistProperty(String key, String value) {
		final Properties properties = getChecklistsProperties();
		final String oldValue = properties.getProperty(key);
		// Null to null, or an equal string, is a no-op; a change to null removes the key instead
		// of storing it.
		if ((oldValue == null && value != null) || (oldValue != null && !oldValue.equals(value))) {
			if (value == null) {
				properties.remove(key);
			} else {
				properties.setProperty(key, value);
			}
			try {
				// The whole cached properties object is written, not just this key.
				saveProperties(properties, getChecklistsPropertiesFile());
				// Writing the staleness flag through this method updates the file without
				// notifying checklist listeners.
				if(!(CHECKLISTS_SIGNOFF_STALENESS_KEY).equals(key)) {
					fireChecklistChangedEvent(key, oldValue, value);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * @return whether the compliance checklists are stale
	 */
	public boolean getChecklistStaleness() {
		final Optional<String> checklistsSignOffProperty = getChecklistProperty(CHECKLISTS_SIGNOFF_STALENESS_KEY);
		if (checklistsSignOffProperty.isPresent()) {
			// Only "true", in any case, gives true; an absent key also gives false.
			return Boolean.parseBoolean(checklistsSignOffProperty.get());
		}
		return false;
	}

	/**
	 * Sets the compliance rules sign off detail within the private properties file
	 * @param signoffDetail {@link SignOffDetail}s
	 */
	public void setRulesSignoffDetail(SignOffDetail signoffDetail) {
		final Properties properties = getRulesSignoffProperties();
		// Every sign-off attribute is written; Properties rejects null values with a
		// NullPointerException, so the detail must hold a value for each attribute.
		for (SignoffAttribute signoffAttribute : SignoffAttribute.values()) {
			properties.setProperty(signoffAttribute.name(), signoffDetail.getValue(signoffAttribute));
		}
		// Signing off clears the staleness flag in the same write as the details.
		properties.setProperty(COMPLIANCE_RULES_SIGNOFF_STALENESS_KEY, Boolean.FALSE.toString());
		
		saveProperties(properties, getRuleSignoffPropertiesFile());
	}

	/**
	 * @return whether the compliance rules are stale
	 */
	public boolean getRulesStaleness() {
		final Optional<String> rulesSignOffProperty = Optional.ofNullable(getRulesSignoffProperties().getProperty(COMPLIANCE_RULES_SIGNOFF_STALENESS_KEY));
		if (rulesSignOffProperty.isPresent()) {
			return Boolean.parseBoolean(rulesSignOffProperty.get());
		}
		return false;
	}

	/**
	 * Sets the compliance rules to stale in the rules sign-off properties file.
	 */
	public void setRulesStale() {
		// Writes only on the change from not stale to stale, so repeated rule edits do not rewrite
		// the file each time.
		if (!getRulesStaleness()) {
			final Properties properties = getRulesSignoffProperties();
			properties.setProperty(COMPLIANCE_RULES_SIGNOFF_STALENESS_KEY, Boolean.TRUE.toString());
			saveProperties(properties, getRuleSignoffPropertiesFile());
		}
	}

	/**
	 * Reconciles the specified rule.
	 */
	public void reconcileRule(CRuleType type) {
		// Built with a null state, so listeners see getCRuleState() return null for a reconcile
		// request.
		final ComplianceRuleChangeEvent changeEvent = new ComplianceRuleChangeEvent(type);
		fireEvent(changeEvent);
	}

	private void saveProperties(Properties properties, File file) {
		// Overwrites the whole file with no header comment; a write failure is logged and
		// rethrown, so the resource refresh below runs only after a successful write.
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		FileUtils.refreshAssociatedResource(file);
	}
	
	private void fireChecklistChangedEvent(String checklistKey, Object oldValue, Object newValue) {
		final ComplianceChecklistChangedEvent checklistChangeEvent = new ComplianceChecklistChangedEvent(checklistKey, oldValue, newValue);
		// Listeners run in the order they were added; an exception from one stops the rest and
		// reaches the caller.
		_checklistChangeListeners.forEach(e -> e.handleChange(checklistChangeEvent));
	}
	
	private void fireEvent(ComplianceRuleChangeEvent stateChangeEvent) {
		// The list is already sorted by ascending priority, so lower priority values are notified
		// first.
		_cRuleChangeListeners.forEach(e -> e.handleChange(stateChangeEvent));
	}

	public static Logger getLogger() {
		if (Objects.isNull(_LOGGER)) {
			_LOGGER = PlatformCorePlugin.getLogger(ComplianceController.class);
		}

		return _LOGGER;
	}

	public CRuleContainer getCRuleContainer() {
		return getCRuleDAO().getCRuleContainer();
	}

	/**
	 * Created on first use and bound to this controller's project; every rule read, write and save
	 * goes through this one instance.
	 */
	private CRuleDAO getCRuleDAO() {
		if (Objects.isNull(_cRuleDAO)) {
			_cRuleDAO = new CRuleDAO(_pasProject);
		}

		return _cRuleDAO;
	}

	public void save() {
		getCRuleDAO().save();
	}

	public ComplianceRule getCRule(CRuleType type) {
		return getCRuleDAO().getCRule(type);
	}

	/**
	 * Gets a property value from the checklists properties file
	 * @param key the property key
	 * @return contained {@link Optional} of {@link String}
	 */
	public Optional<String> getChecklistProperty(final String key) {
		return Optional.ofNullable(getChecklistsProperties().getProperty(key));
	}

	/**
	 * @return the contained {@link SignOffDetail} within the rules sign-off file
	 */
	public SignOffDetail getRulesSignoffDetail() {
		return getSignOffDetail(getRulesSignoffProperties());
	}
	
	/**
	 * @return the contained {@link SignOffDetail} within the checklists file
	 */
	public SignOffDetail getChecklistSignoffDetail() {
		return getSignOffDetail(getChecklistsProperties());
	}
	
	/**
	 * Obtains the {@link SignOffDetail} from the provided properties.
	 * If no properties exist in the file, an empty {@link SignOffDetail} will be returned.
	 * @param properties
	 * @return contained {@link SignOffDetail}
	 */
	private SignOffDetail getSignOffDetail(Properties properties) {
		// Attributes absent from the file map to null, so an empty file gives a SignOffDetail
		// whose values are all null.
		final Map<SignoffAttribute, String> attributes = new EnumMap<SignoffAttribute, String>(SignoffAttribute.class);
		
		for (SignoffAttribute signoffAttribute : SignoffAttribute.values()) {
			attributes.put(signoffAttribute, properties.getProperty(signoffAttribute.name()));
		}
		
		return new SignOffDetail(attributes);
	}

	public Map<CRuleType, Collection<MarkerWrapper>> getCRuleTypeMarkers() {
		final Map<CRuleType, Collection<MarkerWrapper>> cRuleTypeMarkers = new EnumMap<>(CRuleType.class);
		for (final IComplianceProblemReporter r : _cRuleProblemReporters) {
			// When two reporters give markers for the same rule type, their lists are joined; for
			// example, [m1] from one and [m2] from another give [m1, m2], though which comes first
			// depends on the set's iteration order.
			r.getCRuleTypeMarkers(_pasProject).forEach((k, v) -> cRuleTypeMarkers.merge(k, v, (v1, v2) -> Stream.concat(v1.stream(), v2.stream()).collect(Collectors.toList())));
		}

		return cRuleTypeMarkers;
	}

	private void setState(ComplianceRule complianceRule, CRuleState cRuleState) {
		// A null rule or state is logged as a warning and the rule is left unchanged.
		if (Objects.isNull(cRuleState) || Objects.isNull(complianceRule)) {
			final StringBuilder message = new StringBuilder("CRuleController.setState() didn't update the state.");
			message.append(" ComplianceRule: [");
			message.append(complianceRule);
			message.append("] or CRuleState [");
			message.append(cRuleState);
			message.append("] is null.");
			getLogger().warn(message.toString());
			return;
		}

		getCRuleDAO().setState(complianceRule, cRuleState);
	}

	public void addRulesListener(IComplianceRuleChangeListener complianceRuleChangeListener) {
		// Sorting happens only after a successful add; ArrayList.add always succeeds, so the same
		// listener can be added, and notified, more than once.
		if (Objects.nonNull(complianceRuleChangeListener) && _cRuleChangeListeners.add(complianceRuleChangeListener)) {
			Collections.sort((List<IComplianceRuleChangeListener>)_cRuleChangeListeners, new ComplianceRuleChangeListenerPriorityComparator());
		}
	}

	public void removeListener(IComplianceRuleChangeListener complianceRuleChangeListener) {
		if (Objects.nonNull(complianceRuleChangeListener)) {
			_cRuleChangeListeners.remove(complianceRuleChangeListener);
		}
	}
	
	public void addChecklistListener(IComplianceChecklistChangeListener complianceChecklistChangeListener) {
		if (Objects.nonNull(complianceChecklistChangeListener)) {
			// Duplicates are not filtered here, so a listener added twice is notified twice.
			_checklistChangeListeners.add(complianceChecklistChangeListener);
		}
	}
	
	public void removeChecklistListener(IComplianceChecklistChangeListener complianceChecklistChangeListener) {
		if(Objects.nonNull(complianceChecklistChangeListener)) {
			_checklistChangeListeners.remove(complianceChecklistChangeListener);
		}
	}

	public void addProblemReporter(IComplianceProblemReporter complianceProblemReporter) {
		if (Objects.nonNull(complianceProblemReporter)) {
			_cRuleProblemReporters.add(complianceProblemReporter);
		}
	}

	public void removeProblemReporter(IComplianceProblemReporter complianceProblemReporter) {
		if (Objects.nonNull(complianceProblemReporter)) {
			_cRuleProblemReporters.remove(complianceProblemReporter);
		}
	}

	private Properties getChecklistsProperties() {
		// Read from disk only on first use; if the file is absent the empty object created here is
		// cached.
		if (_checklistsProperties == null) {
			_checklistsProperties = getProperties(CHECKLISTS_PROPERTIES_FILE_NAME);
		}
		return _checklistsProperties;
	}

	private Properties getRulesSignoffProperties() {
		if (_cRulesSignoffProperties == null) {
			_cRulesSignoffProperties = getProperties(RULES_SIGNOFF_PROPERTIES_FILE_NAME);
		}
		return _cRulesSignoffProperties;
	}

	/**
	 * Get the properties with the provided name from the project.
	 * Returns an empty {@link Properties} object if none exists.
	 * @param propertiesFileName
	 * @return the contained {@link Properties}
	 */
	private Properties getProperties(String propertiesFileName) {
		final Properties properties = new Properties();
		try {
			final File file = getProjectSourceFile(propertiesFileName);
			// A missing file yields empty properties; any read error is logged and rethrown as a
			// RuntimeException.
			if (file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return properties;
	}

	private File getChecklistsPropertiesFile() {
		return getProjectSourceFile(CHECKLISTS_PROPERTIES_FILE_NAME);
	}

	private File getRuleSignoffPropertiesFile() {
		return getProjectSourceFile(RULES_SIGNOFF_PROPERTIES_FILE_NAME);
	}

	private File getProjectSourceFile(String fileName) {
		try {
			// Returns the file's file-system location whether or not the file exists yet; callers
			// check exists() themselves.
			return _pasProject.getNonCRCFolder().getFile(fileName).getLocation().toFile();
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public String getTaskCycleTimesContent() {
		StringBuilder sb = new StringBuilder();
		List<AbstractDeploymentTarget> allTargets = DeploymentUtilities.getAllDeploymentTargets(_pasProject);
		// Sort resources alphabetically
		Comparator<AbstractDeploymentTarget> byNameSorter = (o1, o2) -> o1.getName().compareTo(o2.getName());
		// Sorting by target name fixes the order of the output, so the text compared in
		// getCycleTimesStaleness does not vary from run to run.
		allTargets.sort(byNameSorter);
		// Get the tasks of all targets
		List<Task> allTasksOfInterest = new ArrayList<>();
		allTargets.stream().forEach(t -> allTasksOfInterest.addAll( t.getResource(true).getTasks() ));
		// Build data string for each task
		for (Iterator<Task> fsTasksIter = allTasksOfInterest.iterator(); fsTasksIter.hasNext(); ) {
			final Task task = fsTasksIter.next();
			String resourceAddress = DeploymentUtilities.getDisplayResourceAddress(task);
			// Each task becomes one line such as "R1.T1:\t10 ms"; two tasks give "R1.T1:\t10
			// ms\r\nR1.T2:\t20 ms", with no separator after the last line.
			sb.append(resourceAddress).append(".").append(task.getName()).append(":\t").append(task.getCycleTime()).append(" ms");
			if( fsTasksIter.hasNext() ) sb.append(CRLF);
		}
		return sb.toString();
	}

	public boolean getCycleTimesStaleness() {
		Optional<String> storedDataContent = getChecklistProperty(ComplianceChecklistsConstants.TASK_CYCLE_TIMES_DATA_KEY);
		String taskDataContent = getTaskCycleTimesContent();
		// A missing stored value counts as an empty string, so a project with no tasks and nothing
		// stored is not stale; any other difference is.
		if(storedDataContent.orElse("").equals(taskDataContent)) return false;
		else return true;
	}

	public void dispose() {
		if(_cRuleChangeListeners != null){
			// Each rule listener gets teardown before the list is cleared; reporters are simply
			// dropped.
			_cRuleChangeListeners.forEach(l -> l.teardown());
			_cRuleChangeListeners.clear();
		}
		if(_cRuleProblemReporters != null){
			_cRuleProblemReporters.clear();
		}
	}
	
	/**
	 * Performs a check relating to compliance rules to determine if a cost has been incurred.
	 * @return {@code true} if a cost has been incurred, {@code false} if not
	 */
	public boolean hasChargeBeenApplied() {
		final EditorCosting cost = new EditorCosting();
		// A new EditorCosting is created on every call; the result is true whenever its list of
		// used features is not empty.
		return !cost.getFeaturesUsed().isEmpty();
	}
	
	/**
	 * @return the build tool version with which the project was last built.
	 * A '-' is returned if the property doesn't contain a value.
	 */
	public String getProjectBuildToolVersion() {
		String builtWithVersion = "-";
		String lastBuildStatus = _pasProject.getProperty(IPasProject.Prop.LAST_BUILD_STATUS);
		// Only if a non-zero build status has been recorded
		if(lastBuildStatus != null && Integer.parseInt(lastBuildStatus) != 0){
			// Obtain the last successful build with value
			String projectBuiltWith = _pasProject.getInternalProperty(IPasProject.Prop.PROJECT_BUILT_WITH_PAS_VERSION);
			// PROJECT_BUILT_WITH_PAS_VERSION takes precedence over PAS_VERSION_BUILT_WITH; if both
			// are null the result stays "-".
			if(projectBuiltWith != null) builtWithVersion = projectBuiltWith;
			// Failing that, fall back to the PAS_VERSION_BUILT_WITH property
			else{
				projectBuiltWith = _pasProject.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
				if(projectBuiltWith != null) builtWithVersion = projectBuiltWith;
			}
		}
		return builtWithVersion;
	}

	/**
	 * Creates the Compliance Checklist properties files if they are absent from the project.
	 */
	public void initialiseChecklistProperties() {
		// Creates each file from its cached properties, which are empty when the file did not
		// exist; files already present are not rewritten.
		if(!getChecklistsPropertiesFile().exists()) {
			saveProperties(getChecklistsProperties(), getChecklistsPropertiesFile());			
		}
		if(!getRuleSignoffPropertiesFile().exists()) {
			saveProperties(getRulesSignoffProperties(), getRuleSignoffPropertiesFile());
		}
	}
	
}
