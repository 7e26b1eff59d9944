/*
 * Connects application parameters to editor widgets. getWidgetValue reads the stored text and
 * declared type of a parameter and builds a typed widget value with a validator. setValue and that
 * validator both turn an edited AValue back into text through one shared visitor-based formatter.
 * The text then goes to the project's APController, which either stores or checks it. Error codes
 * from the check become user messages through getMessageForError.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.ValuesVisitor;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueController;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.aparameters.common.WidgetType;
import com.dravera.pas.iec1131.aparameters.common.WidgetValue;
import com.dravera.pas.iec1131.aparameters.common.widgets.DateOrTimeParser;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.debug.model.util.TimeFormatter;
import com.dravera.pas.iec1131.debug.model.util.TimeOfDayFormatter;
import com.dravera.pas.iec1131.debug.model.values.DateFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DateTimeFormattableValue;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Controller for the application parameter values.
 */
public class ApplicationParametersWidgetValueController implements IWidgetValueController<ApplicationParameter>
{
  /**
   * One instance serves every controller and validator, and each call overwrites its single field,
   * so a result must be read before the next call starts.
   */
  private static final WidgetValueFormatter FORMATTER = new WidgetValueFormatter();
  private static Logger                     _logger;

  private final IPasProject                 _pasProject;

  /**
   * Format the value to the internally way.
   * 
   * @param value_p The value to format.
   * @return The formatted value.
   */
  public static String getFormattedValue(final AValue value_p)
  {
    return FORMATTER.getFormattedValue(value_p);
  }

  /**
   * Constructor of {@link ApplicationParametersWidgetValueController}.
   * 
   * @param project_p The project of the controller.
   */
  public ApplicationParametersWidgetValueController(final IPasProject project_p)
  {
    super();
    _pasProject = project_p;
  }

  /** {@inheritDoc} */
  public boolean isEnabled()
  {
    // Asked again on every call, so the decision follows the current state of the project rather
    // than a value fixed at construction.
    return ApplicationParameterUtils.canEditValues(_pasProject);
  }

  /** {@inheritDoc} */
  public Class<ApplicationParameter> getTypeClass()
  {
    return ApplicationParameter.class;
  }

  /** {@inheritDoc} */
  public WidgetValue getWidgetValue(final ApplicationParameter applicationParameter_p)
  {
    // Stays null when the type is none of the names tested below and not an elementary data type,
    // so callers can receive null.
    WidgetValue retval = null;
    String value = applicationParameter_p.getValue();
    String type = applicationParameter_p.getInstanceLink().getType();
    // Built once per call and handed to whichever widget value is created, always bound to this
    // parameter.
    IWidgetValueValidator validator = new FormattedValueValidator(applicationParameter_p);
    if ("DATE".equals(type))
    {
      // The four date and time types are parsed from the stored text into a typed AValue, with the
      // type name itself telling the parser which format to expect.
      DateOrTimeParser parser = new DateOrTimeParser();
      parser.parse(type, value);
      retval = new WidgetValue(parser.getAValueEquivalent(), WidgetType.DATE, validator);
    }
    else
    {
      if ("TIME_OF_DAY".equals(type))
      {
        DateOrTimeParser parser = new DateOrTimeParser();
        parser.parse(type, value);
        retval = new WidgetValue(parser.getAValueEquivalent(), WidgetType.TIME_OF_DAY, validator);
      }
      else
      {
        if ("DATE_AND_TIME".equals(type))
        {
          DateOrTimeParser parser = new DateOrTimeParser();
          parser.parse(type, value);
          retval = new WidgetValue(parser.getAValueEquivalent(), WidgetType.DATE_AND_TIME, validator);
        }
        else
        {
          if ("TIME".equals(type))
          {
            DateOrTimeParser parser = new DateOrTimeParser();
            parser.parse(type, value);
            retval = new WidgetValue(parser.getAValueEquivalent(), WidgetType.TIME, validator);
          }
          else
          {
            if ("BOOL".equals(type) || "SAFEBOOL".equals(type))
            {
              // Boolean.valueOf ignores case, so both "TRUE" and "true" give true, while any other
              // text, including null, gives false.
              retval = new WidgetValue(new BoolValue(Boolean.valueOf(value)), WidgetType.BOOL, validator);
            }
            else
            {
              if ("REAL".equals(type) || "LREAL".equals(type))
              {
                // Floating-point values stay as raw text, and only the widget kind differs from
                // the TEXT case below.
                retval = new WidgetValue(new StringValue(value), WidgetType.REAL, validator);
              }
              else
              {
                // Tested last, so elementary types already handled above (dates, times, BOOL,
                // REAL) never reach the TEXT widget.
                if (LogicUtils.isElementaryDataType(type))
                {
                  retval = new WidgetValue(new StringValue(value), WidgetType.TEXT, validator);
                }
              }
            }
          }
        }
      }
    }
    return retval;
  }

  /** {@inheritDoc} */
  public void setValue(final ApplicationParameter applicationParameter_p,
                       final AValue aValue_p,
                       final boolean setValueForAllSiblingsInGroup_p)
  {
    // Converts the edited value to the text form that is stored, e.g. a BoolValue of true becomes
    // "TRUE", which Boolean.valueOf reads back as true.
    String formattedValue = getFormattedValue(aValue_p);
    // The sibling flag is passed through unchanged, and the controller decides which group members
    // it reaches.
    getAPController().setApplicationParameterValue(applicationParameter_p, formattedValue, setValueForAllSiblingsInGroup_p);
  }

  /** {@inheritDoc} */
  public boolean isContainedInGroup(final ApplicationParameter applicationParameter_p)
  {
    // Only the direct EMF container is checked, so a parameter counts as grouped when its
    // immediate parent is an APGroup.
    return applicationParameter_p.eContainer() instanceof APGroup;
  }

  private APController getAPController()
  {
    // Looked up from the plugin singleton on every use instead of being cached in a field.
    return APModelPlugin.getDefault().getAPController(_pasProject);
  }

  private String getMessageForError(final APErrorCode errorCode_p, final String paramName_p, final String paramValue_p)
  {
    String message = null;
    switch (errorCode_p)
    {
      case ERROR_INVALID_VALUE_FORMAT:
        // The value fills slot {0} and the name fills slot {1}. The validator passes the
        // parameter's type as the name, so the type appears in that slot.
        final String[] bindings = new String[] { paramValue_p, paramName_p };
        message = NLS.bind(Messages.ApplicationParameters_InvalidFormat, bindings);
        break;
      default:
        // Every error code other than an invalid format gets the same generic unsupported-type
        // message.
        message = Messages.ApplicationParameters_UnsupportedType;
        break;
    }
    return message;
  }

  /**
   * Non-static, so it can call getMessageForError on the enclosing controller.
   */
  private final class FormattedValueValidator implements IWidgetValueValidator
  {
    private final ApplicationParameter _applicationParameter;

    private FormattedValueValidator(final ApplicationParameter applicationParameter_p)
    {
      _applicationParameter = applicationParameter_p;
    }

    /** {@inheritDoc} */
    public String validateValue(final AValue value_p)
    {
      String retval = null;
      String value = getFormattedValue(value_p);
      // Checks the same formatted text that setValue would store, so validation and saving see
      // identical input. A null return means the value is valid.
      Optional<APError> errorOptional = APController.validateValue(_applicationParameter, value, true);
      if (errorOptional.isPresent())
      {
        APErrorCode errorCode = errorOptional.get().getErrorCode();
        String type = _applicationParameter.getInstanceLink().getType();
        retval = getMessageForError(errorCode, type, value);
      }
      return retval;
    }
  }

  /**
   * Double dispatch through apply selects one visit method per value kind. Each visit method
   * stores its text in _formattedValue, and getFormattedValue returns that field.
   */
  private final static class WidgetValueFormatter extends ValuesVisitor
  {
    private String _formattedValue;

    public String getFormattedValue(final AValue value_p)
    {
      // Cleared first so that a visit which sets nothing yields null instead of the previous
      // call's text.
      this._formattedValue = null;
      value_p.apply(this);
      return this._formattedValue;
    }

    @Override
    public void visitBoolValue(final BoolValue node_p)
    {
      // Upper-cased to give the stored form, e.g. false becomes "FALSE".
      this._formattedValue = String.valueOf(node_p.getValue()).toUpperCase();
    }

    @Override
    public void visitDateTimeValue(final DateTimeValue node_p)
    {
      // Dates and date-times use the debug model's formattable wrappers, so the text matches what
      // the debug views show.
      this._formattedValue = new DateTimeFormattableValue(node_p).getFormattedValue(null);
    }

    @Override
    public void visitDateValue(final DateValue node_p)
    {
      this._formattedValue = new DateFormattableValue(node_p).getFormattedValue(null);
    }

    @Override
    public void visitStringValue(final StringValue node_p)
    {
      this._formattedValue = node_p.getValue();
    }

    @Override
    public void visitTimeOfDayValue(final TimeOfDayValue node_p)
    {
      // Times of day and durations are formatted from their runtime values through the shared
      // debug formatters.
      this._formattedValue = TimeOfDayFormatter.getFormattedString(node_p.getRuntimeValue());
    }

    @Override
    public void visitTimeValue(final TimeValue node_p)
    {
      this._formattedValue = TimeFormatter.getFormattedString(node_p.getRuntimeValue());
    }

    @Override
    public void defaultVisit(final AValue node_p)
    {
      // Any value kind without its own override falls back to the toString of its runtime value.
      this._formattedValue = node_p.getRuntimeValue().toString();
    }
  }
}
