/*
 * Exposes one ProfibusConfiguration to Eclipse data binding for a PROFIsafe editor.
 * setProfibusConfiguration must run first: it resolves the transactional editing domain and then
 * builds the module, diagnostic, cycle-time and byte-swap observables, so getTed,
 * configuredModules, diagnostics, cycleTime, swapBytes and autoCycleTime return null before it.
 * Setting the device observable fires a listener that fetches cycle-time limits from IDDFService.
 * A list listener on the configured modules rebuilds a separate list of failsafe modules. The
 * module-type lists come from definitions loaded once per instance and filtered through one shared
 * query.
 */
package com.dravera.pas.profisafe.ui.appmodel;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic.LittleHelpers;
import com.dravera.pas.profibus.logic.utils.Query;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.resources.utils.ProfibusModuleDefinitionLoader;
import com.dravera.pas.profisafe.ui.internal.resources.ProfibusDiagnosticsTranslationUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.PredicateUtils;
import org.apache.commons.collections4.Transformer;
import org.apache.commons.collections4.TransformerUtils;
import org.eclipse.core.databinding.conversion.Converter;
import org.eclipse.core.databinding.observable.ChangeEvent;
import org.eclipse.core.databinding.observable.IChangeListener;
import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.core.databinding.observable.list.ListDiffEntry;
import org.eclipse.core.databinding.observable.list.ObservableList;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.core.databinding.property.Properties;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.edit.EMFEditProperties;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ProfisafeDomainObservables {
	/**
	 * Must stay declared above moduleDefQuery, because field initializers run in textual order and
	 * the query reads these definitions when it is built.
	 */
	private ProfibusModulesList moduleDefs = ProfibusModuleDefinitionLoader.load();

	/**
	 * Keyed by the translated display name of each diagnostic element's key, so two elements with
	 * the same display name leave only the last one reachable through diagnostic(name).
	 */
	private Map<String, IObservableValue> namedDiagnostics = new HashMap<String, IObservableValue>();

	private ProfibusConfiguration pbusCfg = null;

	private WritableValue deviceObservable = new WritableValue();
	
	/**
	 * Both limits stay 0 until a device is set, and return to 0 for a device that is neither
	 * PROFIsafe nor PROFIBUS.
	 */
	private int minCycleTime = 0;
	private int maxCycleTime = 0;
	
	private IObservableValue autoCycleTime;
	private IObservableValue cycleTime;
	private IObservableValue swapBytes;

	private IObservableList configuredModules = null;
	/**
	 * Kept in step with the failsafe members of configuredModules by
	 * resetConfiguredFailsafeModules.
	 */
	private WritableList configuredFailsafeModulesObservable = new WritableList(
			new ArrayList<ProfibusFailsafeModule>(), ProfibusModule.class) {
	};

	private TransactionalEditingDomain ted = null;

	private IObservableList diagnostics = null;


	public TransactionalEditingDomain getTed() {
		return ted;
	}

	/**
	 * Holds 1 minus the number of configured failsafe modules, for example 1 with none configured
	 * and 0 with one; it stays null until a failsafe module is first added or removed.
	 */
	private IObservableValue fModulesRemaining = new WritableValue();

	/**
	 * Shared by every *Types method, and each one resets the predicate before iterating, so the
	 * query only ever reflects the most recent reset.
	 */
	private Query<ProfibusModuleDefinition> moduleDefQuery = new Query<ProfibusModuleDefinition>(
			moduleDefs.getModules());

	/**
	 * Turns each filtered definition into its DP module name, so the type lists hold plain
	 * strings.
	 */
	private Transformer modToModName = new Transformer() {
		@Override
		public Object transform(Object arg) {
			return ProfibusDomainLogic.LittleHelpers.moduleDefFromArg(arg)
					.getDpModuleName();
		}
	};

	/**
	 * Clearing before the refill stops modules from appearing twice across rebuilds;
	 * configuredModules must already exist, so this only works after setProfibusConfiguration.
	 */
	private void resetConfiguredFailsafeModules() {
		Assert.isNotNull(LittleHelpers.isFailsafe);
		configuredFailsafeModulesObservable.clear();
		configuredFailsafeModulesObservable.addAll(CollectionUtils
				.collect((Iterable<ProfibusModule>) new Query<ProfibusModule>(configuredModules,
						LittleHelpers.isFailsafe), TransformerUtils
						.nopTransformer()));
	}

	List<IObservableValue> individualModuleObservables;

	/**
	 * The first property gives a module's position through Helpers.getModulePosition and the
	 * second its name, edited through the editing domain. The Converter's convert method is passed
	 * as a function reference.
	 */
	public IValueProperty[] getModuleValueProperties() {
		List<IValueProperty> props = new ArrayList<IValueProperty>();
		props.add(Properties.convertedValue(Integer.class, new Converter(
				ProfibusModule.class, Integer.class) {
			@Override
			public Object convert(Object fromObject) {
				return Helpers.getModulePosition((ProfibusModule) fromObject);
			}
		}::convert));
		props.add(EMFEditProperties.value(getTed(),
				FrameworkPackage.Literals.POBJECT__NAME));
		return props.toArray(new IValueProperty[2]);
	}

	public ProfisafeDomainObservables() {
		// Refresh the cycle time limits whenever the device changes
		this.deviceObservable.addChangeListener(new IChangeListener() {
			@Override
			public void handleChange(ChangeEvent event) {
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				Device device = (Device) deviceObservable.getValue();

				// The PROFIsafe check comes first, so a device that reports both kinds gets the
				// PROFIsafe limits.
				if (ddfService.isProfisafeDevice(device.getOrderNo(),
						Integer.valueOf(device.getReleaseCycleNumber()))) {
					minCycleTime = ddfService
							.getMinCycleTimeForProfisafeEntityOnDevice(
									device.getOrderNo(),
									device.getReleaseCycleNumber());
					maxCycleTime = ddfService
							.getMaxCycleTimeForProfisafeEntityOnDevice(
									device.getOrderNo(),
									device.getReleaseCycleNumber());

				} else if (ddfService.isProfibusDevice(device.getOrderNo(), Integer.valueOf(device.getReleaseCycleNumber()))) {
					minCycleTime = ddfService
							.getMinCycleTimeForProfibusEntityOnDevice(
									device.getOrderNo(),
									device.getReleaseCycleNumber());
					maxCycleTime = ddfService
							.getMaxCycleTimeForProfibusEntityOnDevice(
									device.getOrderNo(),
									device.getReleaseCycleNumber());
				} else {
					minCycleTime = 0;
					maxCycleTime = 0;
				}
			}
		});
		
		individualModuleObservables=new ArrayList<IObservableValue>();
	}

	/**
	 * A null argument returns early and keeps the previous state. The editing domain is resolved
	 * first because every EMFEditProperties observable below is built with getTed().
	 */
	public void setProfibusConfiguration(ProfibusConfiguration pbusCfg) {
		if (pbusCfg == null)
			return;
		this.pbusCfg = pbusCfg;

		updateTed();

		this.configuredModules = EMFEditProperties.list(getTed(),
				ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__MODULES)
				.observe(pbusCfg);

		configuredModules.addListChangeListener(new IListChangeListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleListChange(ListChangeEvent event) {
				// Addition and removal are handled alike, so any diff entry that holds a failsafe
				// module triggers a full rebuild and the loop stops there. For example, removing
				// one of two failsafe modules leaves one, and fModulesRemaining becomes 0.
				for (ListDiffEntry diffEntry : event.diff.getDifferences()) {
					if ((diffEntry.isAddition()
							&& (diffEntry.getElement() instanceof ProfibusFailsafeModule) || (!diffEntry
								.isAddition() && (diffEntry.getElement() instanceof ProfibusFailsafeModule)))) {
						resetConfiguredFailsafeModules();
						fModulesRemaining.setValue(1
								- configuredFailsafeModules().size());
						break;
					}
				}
			}
		});
		// The listener only reacts to later changes, so the list is filled once here for the
		// modules already configured.
		resetConfiguredFailsafeModules();

		// Setting the device fires the change listener, which fills minCycleTime and maxCycleTime.
		this.deviceObservable.setValue(ProfibusDomainLogic.getDevice(pbusCfg));

		// The group list is observed straight on the model, while each element's enabled flag
		// below is observed through the editing domain, so toggling it runs as a domain command.
		this.diagnostics = EMFProperties
				.list(ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__DIAGNOSTICS_CONFIG)
				.observe(pbusCfg);
		// The groups are read once, so groups or elements added later get no entry in
		// namedDiagnostics.
		for (Object g : diagnostics) {
			ProfibusDiagnosticGroup group = (ProfibusDiagnosticGroup) g;
			for (ProfibusDiagnosticElement pdE : group.getProfibusDiagnostics()) {
				namedDiagnostics
						.put(ProfibusDiagnosticsTranslationUtil
								.getDisplayName(pdE.getKey()),
								EMFEditProperties
										.value(ted,
												ProfibusPackage.Literals.PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED)
										.observe(pdE));
			}

		}

		this.cycleTime = EMFEditProperties.value(getTed(),
				ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__CONFIG_CYCLE_TIME)
				.observe(pbusCfg);
		this.swapBytes = EMFEditProperties.value(getTed(),
				ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__BYTE_SWAP)
				.observe(pbusCfg);		

		this.autoCycleTime  = EMFEditProperties.value(getTed(),
				ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED)
				.observe(pbusCfg);

	}

	/**
	 * Reads the domain of the current pbusCfg, so it must run after pbusCfg is assigned.
	 */
	public void updateTed() {
		ted = ProfibusEditUtil.getTransactionalEditingDomain(pbusCfg);
	}

	public ProfibusConfiguration getProfibusConfiguration() {
		return pbusCfg;
	}

	/**
	 * @return IObservableValue
	 */
	public IObservableValue profibusConfiguration() {
		// Returns a new value holding the configuration as it is now; a later
		// setProfibusConfiguration does not update it.
		WritableValue v = new WritableValue();
		v.setValue(pbusCfg);
		return v;
	}

	/**
	 * Gets an IObservableList accessor for the module
	 * 
	 * @return IObservableList
	 */
	public IObservableList inputModuleTypes() {
		// Input types are producer, non-failsafe definitions that are not top-level F-modules and
		// have a supported type. The names are copied into a new list, so the result does not
		// track later changes.
		moduleDefQuery.reset(PredicateUtils
				.allPredicate(new Predicate[] {
						LittleHelpers.isProducer,
						LittleHelpers.isNotTopLevelFModule,
						LittleHelpers.isNotFailsafe,
						LittleHelpers.isSupportedType }));
		return new ObservableList(new ArrayList<Object>(
				CollectionUtils
						.collect((Iterable<ProfibusModuleDefinition>) moduleDefQuery, modToModName))
				,String.class){};
	}

	/**
	 * Gets an IObservableList accessor for the module
	 * 
	 * @return IObservableList
	 */
	public IObservableList outputModuleTypes() {
		moduleDefQuery.reset(PredicateUtils
				.allPredicate(new Predicate[] {
						LittleHelpers.isConsumer,
						LittleHelpers.isNotTopLevelFModule,
						LittleHelpers.isNotFailsafe,
						LittleHelpers.isSupportedType }));
		return new ObservableList(new ArrayList<Object>(
				CollectionUtils
						.collect((Iterable<ProfibusModuleDefinition>) moduleDefQuery, modToModName))
				,String.class){};
	}

	/**
	 * Gets an IObservableList accessor for the failsafe module
	 * 
	 * @return IObservableList
	 */
	public IObservableList failsafeModuleTypes() {
		// Unlike the other type lists, this applies only the top-level F-module filter.
		moduleDefQuery.reset(LittleHelpers.isTopLevelFModule);
		return new ObservableList(new ArrayList<Object>(
				CollectionUtils
						.collect((Iterable<ProfibusModuleDefinition>) moduleDefQuery, modToModName))
				,String.class){};
	}

	/**
	 * Gets an IObservableList accessor for the submodule
	 * 
	 * @return IObservableList
	 */
	public IObservableList inputSubmoduleTypes() {
		// Matches the input-module filter except that it needs failsafe definitions, which serve
		// as sub-module types.
		moduleDefQuery.reset(PredicateUtils
				.allPredicate(new Predicate[] {
						LittleHelpers.isProducer,
						LittleHelpers.isNotTopLevelFModule,
						LittleHelpers.isFailsafe,
						LittleHelpers.isSupportedType }));
		return new ObservableList(new ArrayList<Object>(
				CollectionUtils
						.collect((Iterable<ProfibusModuleDefinition>) moduleDefQuery, modToModName))
				,String.class){};
	}

	/**
	 * Gets an IObservableList accessor for the submodule
	 * 
	 * @return IObservableList
	 */
	public IObservableList outputSubmoduleTypes() {
		moduleDefQuery.reset(PredicateUtils
				.allPredicate(new Predicate[] {
						LittleHelpers.isConsumer,
						LittleHelpers.isNotTopLevelFModule,
						LittleHelpers.isFailsafe,
						LittleHelpers.isSupportedType }));
		return new ObservableList(new ArrayList<Object>(
				CollectionUtils
						.collect((Iterable<ProfibusModuleDefinition>) moduleDefQuery, modToModName))
				,String.class){};
	}

	/**
	 * @return IObservableValue for ProfibusConfiguration.diagnostics
	 */
	public IObservableValue diagnosticsEnabled() {
		// Each call builds a new observable, and dispose() does not release it.
		return EMFEditProperties.value(getTed(),
				ProfibusPackage.Literals.PROFIBUS_CONFIGURATION__DIAGNOSTICS)
				.observe(pbusCfg);
	}

	/**
	 * This returns the model-representation of the enabling checkboxes for
	 * diagnostic messages
	 * 
	 * @return IObservableList
	 */
	public IObservableList diagnostics() {
		return diagnostics;
	}

	/**
	 * @return IObservableValue for device
	 */
	public IObservableValue device() {
		return deviceObservable;
	}
	
	/**
	 * @return min cycle time for the selected device
	 */
	public int getMinCycleTime() {
		return minCycleTime;
	}
	
	/**
	 * @return max cycle time for the selected device
	 */
	public int getMaxCycleTime() {
		return maxCycleTime;
	}

	/**
	 * Returns null for an unknown name or before a configuration is set.
	 */
	public IObservableValue diagnostic(String name) {
		return namedDiagnostics.get(name);
	}

	/**
	 * As a detail observable it follows the master value, so the list switches whenever a
	 * different failsafe module is selected.
	 */
	public IObservableList subModules(IObservableValue fModule) {
		return EMFEditProperties
				.list(getTed(),
						ProfibusPackage.Literals.PROFIBUS_FAILSAFE_MODULE__SUB_MODULES)
				.observeDetail(fModule);
	}

	public IObservableValue failsafeAddress(IObservableValue fModule) {
		return EMFEditProperties
				.value(getTed(),
						ProfibusPackage.Literals.PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS)
				.observeDetail(fModule);
	}

	public IObservableValue cycleTime() {
		return cycleTime;
	}
	
	
	public IObservableValue autoCycleTime() {
		return autoCycleTime;
	}

	public IObservableValue swapBytes() {
		return swapBytes;
	}

	public IObservableList configuredModules() {
		return configuredModules;
	}

	public IObservableList configuredFailsafeModules() {
		return configuredFailsafeModulesObservable;
	}

	/**
	 * Calls dispose on configuredModules and diagnostics directly, so it needs
	 * setProfibusConfiguration to have run. Observables returned by diagnosticsEnabled, subModules
	 * and failsafeAddress are not disposed here.
	 */
	public void dispose() {
		cycleTime().dispose();
		swapBytes().dispose();
		configuredFailsafeModulesObservable.dispose();
		configuredModules.dispose();
		deviceObservable.dispose();
		diagnostics.dispose();
		fModulesRemaining.dispose();
		autoCycleTime().dispose();

		for (Entry<String, IObservableValue> e : namedDiagnostics.entrySet()) {
			e.getValue().dispose();
		}
	}
}
