/*
 * Every public edit takes one path: log the action as a user action, look up the edited object's
 * transactional editing domain, then change the object directly if it has none or run the change
 * on the domain's command stack. Structural changes go through execute, which wraps a
 * ProfibusDomainLogic call in a RecordingCommand and passes its failure on to the caller. Single
 * attribute changes go through set, which uses an EMF SetCommand.
 */
package com.dravera.pas.profibus.editutil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

/**
 * Static helpers that run each PROFIBUS configuration edit of the editor, the PROFIsafe page and
 * the API as a command on the command stack of the configuration's transactional editing domain.
 * A change the domain logic refuses (its exception) is rolled back and thrown on to the caller.
 * A configuration outside an editing domain is changed directly.
 */
public class ProfibusEditUtil {

	private ProfibusEditUtil() {
	}

	/**
	 * Adds modules of a type to the configuration, or as submodules to a failsafe module from a
	 * start byte on.
	 */
	public static void addModule(final ProfibusConfiguration profibusConfiguration, final ProfibusFailsafeModule failsafeModule,
			final String moduleType, final int arraySize, final int amount, final Integer failsafeModuleStartByte) {
		// The label is logged and also becomes the command's label; this addition can be undone.
		execute(profibusConfiguration, String.format("Adding module '%s' x '%s' to the profibus configuration", moduleType, amount), true,
				new Runnable() {
					@Override
					public void run() {
						ProfibusDomainLogic.addModule(moduleType, arraySize, amount, failsafeModuleStartByte, failsafeModule,
								profibusConfiguration);
					}
				});
	}

	/**
	 * Deletes the given modules with their submodules.
	 */
	public static void delete(List<?> modules) {
		// Each element is cast before any change, so a list holding anything but modules throws
		// ClassCastException and nothing is deleted.
		final List<ProfibusModule> profibusModules = new ArrayList<ProfibusModule>();
		for (Object module : modules) {
			profibusModules.add((ProfibusModule) module);
		}
		// An empty list deletes nothing and is not logged.
		if (profibusModules.isEmpty()) {
			return;
		}
		// The first module's editing domain runs the deletion of all of them; three modules, for
		// example, give the label "Deleting '3' modules of the profibus configuration".
		execute(profibusModules.get(0), String.format("Deleting '%s' modules of the profibus configuration", profibusModules.size()), true,
				new Runnable() {
					@Override
					public void run() {
						ProfibusDomainLogic.deleteModules(profibusModules);
					}
				});
	}

	/**
	 * Numbers the modules and submodules by their position and names the I/O interfaces after them.
	 */
	public static void updateContainerIDs(final ProfibusConfiguration profibusConfiguration) {
		// Passed as not undoable, so this recording command answers false to canUndo.
		execute(profibusConfiguration, "Updating the container ids of the profibus configuration", false, new Runnable() {
			@Override
			public void run() {
				ProfibusDomainLogic.updateProfibusIMInterfaceNames(profibusConfiguration);
			}
		});
	}

	/**
	 * Each attribute setter becomes a single SetCommand on the owner's domain.
	 */
	public static void setCycleTime(ProfibusConfiguration profibusConfiguration, int cycleTime) {
		set(profibusConfiguration, ProfibusPackage.eINSTANCE.getProfibusConfiguration_ConfigCycleTime(), cycleTime,
				String.format("Setting the profibus cycle time to '%s'", cycleTime));
	}

	public static void setAutoCycleTime(ProfibusConfiguration profibusConfiguration, boolean autoCycleTime) {
		set(profibusConfiguration, ProfibusPackage.eINSTANCE.getProfibusConfiguration_AutoCalcCycleTimeEnabled(), autoCycleTime,
				String.format("Setting the automatic profibus cycle time to '%s'", autoCycleTime));
	}

	public static void setFailsafeAddress(ProfibusFailsafeModule failsafeModule, int address) {
		set(failsafeModule, ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_F_destAddress(), address,
				String.format("Setting the F-destination address of '%s' to '%s'", failsafeModule.getName(), address));
	}

	public static TransactionalEditingDomain getTransactionalEditingDomain(EObject object) {
		return TransactionUtil.getEditingDomain(object);
	}

	private static void set(EObject owner, org.eclipse.emf.ecore.EStructuralFeature feature, Object value, String label) {
		logAsUserAction(label);
		TransactionalEditingDomain ted = getTransactionalEditingDomain(owner);
		if (ted == null) {
			// With no editing domain the feature is written with eSet at once, outside any
			// command.
			owner.eSet(feature, value);
			return;
		}
		// The domain builds the set command, and its command stack runs it inside a transaction.
		Command command = SetCommand.create(ted, owner, feature, value);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Runs the change in a recording command; the command stack rolls a failed change back and
	 * only logs its exception, so the exception is kept and thrown here.
	 */
	private static void execute(EObject object, final String label, final boolean undoable, final Runnable change) {
		// Logged before anything runs, so a refused change is logged as well.
		logAsUserAction(label);
		TransactionalEditingDomain ted = getTransactionalEditingDomain(object);
		if (ted == null) {
			// Outside an editing domain, a failure reaches the caller straight from change.run().
			change.run();
			return;
		}
		// A one-element array, because the anonymous command can only capture effectively final
		// locals yet must hand the exception back.
		final RuntimeException[] failure = new RuntimeException[1];
		RecordingCommand command = new RecordingCommand(ted, label) {
			@Override
			protected void doExecute() {
				try {
					change.run();
				} catch (RuntimeException e) {
					failure[0] = e;
					// Still rethrown inside doExecute, so the transaction is not committed.
					throw e;
				}
			}

			@Override
			public boolean canUndo() {
				// A change marked as not undoable never reports itself undoable, whatever the
				// recording allows.
				return undoable && super.canUndo();
			}
		};
		ted.getCommandStack().execute(command);
		// Set only when the change threw, so a successful change returns normally.
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	private static void logAsUserAction(String action) {
		// The level is looked up by the name USER_ACTION on every call.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), action);
	}
}
