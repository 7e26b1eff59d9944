/*
 * Holds the state of one protection run for a pmulti page and carries it out, leaving the POU rule
 * check and the POU protection to subclasses. The dependent pages and the protection context are
 * fixed at construction, while the protected-by name and date are set afterwards. finish writes
 * whatever name and date are set at that moment, or null if they were never set, so the setters
 * must be called before it.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Date;
import java.util.Set;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Protects a pmulti page: the page, the component type pages it uses (further down too) and the
 * POUs of their aspect blocks get the protection status, who protected them and when.
 */
public abstract class MultiCommonProtectionController {

	private final Page _rootPage;

	private final ProtectionStatus _protectionStatus;

	private final Set<Page> _dependentPages;

	private final MultiProtectionContext _protectionContext;

	private String _protectedBy;

	private Date _protectedOnDate;

	protected MultiCommonProtectionController(Page rootPage, ProtectionStatus protectionStatus) {
		_rootPage = rootPage;
		_protectionStatus = protectionStatus;
		// The page set is computed once here; pages added to the model later are not part of this
		// run.
		_dependentPages = MultiModelUtils.getChildPagesOfPage(rootPage);
		_protectionContext = new MultiProtectionContext(_dependentPages);
	}

	public Page getRootPage() {
		return _rootPage;
	}

	public ProtectionStatus getProtectionStatus() {
		return _protectionStatus;
	}

	/**
	 * @return the page and the component type pages it uses
	 */
	public Set<Page> getDependentPages() {
		return _dependentPages;
	}

	public MultiProtectionContext getProtectionContext() {
		return _protectionContext;
	}

	public void setProtectionBy(String protectedBy) {
		_protectedBy = protectedBy;
	}

	public void setProtectedOnDate(Date protectedOnDate) {
		_protectedOnDate = protectedOnDate;
	}

	public String getProtectedBy() {
		return _protectedBy;
	}

	public Date getProtectedOnDate() {
		return _protectedOnDate;
	}

	/**
	 * @return the POUs of the aspect blocks on the dependent pages
	 */
	public Set<POU> getDependentPOUs() {
		// Computed anew from the stored pages on every call, so canProtectionContinue and finish
		// each gather the POUs again.
		return MultiModelUtils.getUniquePOUsInPages(_dependentPages);
	}

	protected IPasProject getPasProject() {
		// The project is resolved from the root page on each call, and getFacade builds on it.
		return PlatformLogicPlugin.getProjectManager().getPasProject(_rootPage);
	}

	protected IEC1131MultiFacade getFacade() {
		return IEC1131MultiFacade.getInstance(getPasProject());
	}

	/**
	 * @return whether the protection may be done: the POUs of the pages must pass the IEC 61131-3
	 *         protection rules
	 */
	public MultiProtectionRulesResult canProtectionContinue() {
		String error = checkPOUs(getDependentPOUs());
		// A null and an empty message both mean the POUs pass; NO_ERROR then carries an empty
		// text.
		if (error != null && !error.isEmpty()) {
			return new MultiProtectionRulesResult(MultiProtectionRulesResultType.IEC1131_RULES_FAIL, error);
		}
		return new MultiProtectionRulesResult(MultiProtectionRulesResultType.NO_ERROR, ""); //$NON-NLS-1$
	}

	/**
	 * Protects the pages (saved) and then their POUs.
	 */
	public void finish() {
		TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(_rootPage);
		// The page changes run in a RecordingCommand on the page's transactional editing domain,
		// because EMF Transaction allows model writes only inside a write transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				for (Page page : _dependentPages) {
					MultiProtectionProperty property = page.getMultiProtectionProperty();
					// A page that has never been protected has no property yet, so one is created
					// and attached before the values are written.
					if (property == null) {
						property = PmultiFactory.eINSTANCE.createMultiProtectionProperty();
						page.setMultiProtectionProperty(property);
					}
					property.setProtectionStatus(_protectionStatus);
					property.setProtectedBy(_protectedBy);
					property.setProtectedOnDate(_protectedOnDate);
				}
			}
		});
		// Pages are saved only after the command completes, and POUs are protected only after
		// that. When the pages have no POUs, protectPOUs is not called.
		MultiModelUtils.savePages(_dependentPages);
		Set<POU> pous = getDependentPOUs();
		if (!pous.isEmpty()) {
			protectPOUs(pous);
		}
	}

	/**
	 * @return null or "" when the POUs may be protected, else the text of the failing rule
	 */
	protected abstract String checkPOUs(Set<POU> pous);

	protected abstract void protectPOUs(Set<POU> pous);
}
