/*
 * Binds the I/O editor to the safety card model held by a SafetyCardPartController. Parameters are
 * read and written by EMF feature ID on that model, and writes run through an undoable modifier in
 * the controller's undo context. One StatCardXMLParser, built from the same model, is handed out
 * for online polling and can have its online data reset.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.safetycard.common.logic.exception.FeatureIDDoesNotExistException;
import com.dravera.pas.motion.safetycard.common.logic.model.SafetyCardParameterModifier;
import com.dravera.pas.motion.safetycard.common.logic.online.IOnlineController;
import com.dravera.pas.motion.safetycard.common.logic.parser.StatCardXMLParser;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Controller for the I/Os
 */
public class IOController extends ASafetyComponentController
                          implements IOnlineController
{

    /**
     * Created per controller and returned by getSafetyFunctionManager; every
     * FunctionSupportManager method is static, so the instance holds no state of its own.
     */
    private FunctionSupportManager _manager;

    /**
     * Built once at construction; getParsersForOnlinePolling and resetOnlineData both work on this
     * same instance.
     */
    private StatCardXMLParser      _statCardXmlParser;

    /**
     * Default constructor
     *
     * @param cardController
     */
    public IOController(SafetyCardPartController cardController)
    {
        super(cardController);
        this._manager = new FunctionSupportManager();
        this._statCardXmlParser = new StatCardXMLParser(cardController.getSafetyCardModel());
    }

    @Override
    public SafetyCardPartController getCardController()
    {
        return _cardController;
    }

    @Override
    public String getName()
    {
        return EditorTabNameUtil.SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME;
    }

    @Override
    public EObject getModel()
    {
        return getCardController().getSafetyCardModel();
    }

    @Override
    public SafetyCard getSafetyCard()
    {
        return getCardController().getSafetyCardModel();
    }

    /**
     * Retrieve the Safety Function Manager for this controller.
     *
     * @return the {@link FunctionSupportManager}
     */
    public FunctionSupportManager getSafetyFunctionManager()
    {
        return _manager;
    }

    @Override
    public void setParameter(int emfFeatureID,
                             Object value) throws FeatureIDDoesNotExistException,
                                           ExecutionException
    {
        if (parameterExists(emfFeatureID))
        {
            Object curentVal = getParameter(emfFeatureID);
            // A null value is never written, and a value equal to the current one is skipped so no
            // undo step is recorded; for example, setting 5 when the feature already holds 5 does
            // nothing.
            boolean isChangedValue = (value != null) && (value.equals(curentVal) == false);

            if (isChangedValue)
            {
                SafetyCardParameterModifier modifier = new SafetyCardParameterModifier(emfFeatureID, value, getModel());

                // Running the change through EMFResourceModifier with the card's undo context
                // makes it undoable from the editor.
                EMFResourceModifier.modify(modifier, _cardController.getUndoContext());
            }
        }
        else
        {
            // An unknown feature ID fails with the model's class name instead of being silently
            // ignored.
            throw new FeatureIDDoesNotExistException(emfFeatureID, getModel().getClass().getName());
        }
    }

    /**
     * Returns true if a feature is contained in the EMF object, otherwise false
     * is returned.
     *
     * @param emfFeatureID
     *            int feature ID, which will be reflected in the EMF model.
     *
     * @return true if that feature is contained in the EMF model, otherwise
     *         false.
     */
    private boolean parameterExists(int emfFeatureID)
    {
        boolean parameterExists = false;

        EObject emfObject = getModel();
        EClass emfClass = emfObject.eClass();
        // EMF returns null here when the ID matches no feature of the class, and that null is the
        // only test made.
        EStructuralFeature eFeature = emfClass.getEStructuralFeature(emfFeatureID);
        parameterExists = eFeature != null;

        return parameterExists;
    }

    @Override
    public Object getParameter(int emfFeatureID)
    {
        Object value = null;

        EObject emfObject = getModel();
        EClass emfClass = emfObject.eClass();
        // null if the model does not contain the feature
        EStructuralFeature eFeature = emfClass.getEStructuralFeature(emfFeatureID);

        if (eFeature != null)
        {
            // An unknown ID also yields null, so callers cannot tell a missing feature from a
            // feature whose value is null.
            value = emfObject.eGet(eFeature);
        }

        return value;
    }

    @Override
    public String getParameterRangeMessage(String fieldName,
                                           SafetyCardRange range)

    {
        // The message is built from the parameter map holder and this card, so ranges follow the
        // current card's configuration.
        return SafetyCardConfigUtil.getRangeMessage(fieldName, range, getParameterMapHolder(), getSafetyCard());
    }

    /**
     * Resets the online data of the parser.
     *
     * @param resetPos
     *            passed on to the parser
     */
    public void resetOnlineData(boolean resetPos)
    {
        // resetPos is only forwarded; its effect is decided by the parser.
        this._statCardXmlParser.resetOnlineData(resetPos);
    }

    @Override
    public AParser[] getParsersForOnlinePolling()
    {
        // A new one-element array is returned on each call, always holding the same parser.
        return new AParser[] {this._statCardXmlParser};
    }

}
