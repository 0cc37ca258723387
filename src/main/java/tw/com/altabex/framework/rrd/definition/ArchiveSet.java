package tw.com.altabex.framework.rrd.definition;

/** 
 * Class ArchiveSet.
 */
public class ArchiveSet implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _cf
     */
    private java.lang.String _cf;

    /**
     * Field _rows
     */
    private int _rows;

    /**
     * keeps track of state for field: _rows
     */
    private boolean _has_rows;

    /**
     * Field _steps
     */
    private int _steps;

    /**
     * keeps track of state for field: _steps
     */
    private boolean _has_steps;

    /**
     * Field _xff
     */
    private double _xff;

    /**
     * keeps track of state for field: _xff
     */
    private boolean _has_xff;

      //--------------/
     //- Constructors -/
    //--------------/

    public ArchiveSet() {
        // One archive definition from RrdDefs.xml. RrdDefFactory passes cf, xff, steps and rows to
        // RrdDef.addArchive in that order. No equals is defined, so list removal matches only the
        // same instance.
        super();
    } //-- tw.com.altabex.framework.rrd.definition.ArchiveSet()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'cf'.
     * 
     * @return the value of field 'Cf'.
     */
    public java.lang.String getCf() {
        return this._cf;
    } //-- java.lang.String getCf()

    /**
     * Returns the value of field 'rows'.
     * 
     * @return the value of field 'Rows'.
     */
    public int getRows() {
        return this._rows;
    } //-- int getRows()

    /**
     * Returns the value of field 'steps'.
     * 
     * @return the value of field 'Steps'.
     */
    public int getSteps() {
        return this._steps;
    } //-- int getSteps()

    /**
     * Returns the value of field 'xff'.
     * 
     * @return the value of field 'Xff'.
     */
    public double getXff() {
        return this._xff;
    } //-- double getXff()

    /**
     * Method hasRows.
     * 
     * @return true if at least one Rows has been added
     */
    public boolean hasRows() {
        // rows, steps and xff are primitives that default to 0. These flags are the only way to
        // tell an unset field from an explicit 0.
        return this._has_rows;
    } //-- boolean hasRows()

    /**
     * Method hasSteps.
     * 
     * @return true if at least one Steps has been added
     */
    public boolean hasSteps() {
        return this._has_steps;
    } //-- boolean hasSteps()

    /**
     * Method hasXff.
     * 
     * @return true if at least one Xff has been added
     */
    public boolean hasXff() {
        return this._has_xff;
    } //-- boolean hasXff()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Castor's Validator checks this object against its class descriptor. isValid turns a
            // failure into false instead of an exception.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'cf'.
     * 
     * @param cf the value of field 'cf'.
     */
    public void setCf(java.lang.String cf) {
        this._cf = cf;
    } //-- void setCf(java.lang.String) 

    /**
     * Sets the value of field 'rows'.
     * 
     * @param rows the value of field 'rows'.
     */
    public void setRows(int rows) {
        this._rows = rows;
        // Set on every call, including when 0 is passed. Nothing in this class clears it again.
        this._has_rows = true;
    } //-- void setRows(int) 

    /**
     * Sets the value of field 'steps'.
     * 
     * @param steps the value of field 'steps'.
     */
    public void setSteps(int steps) {
        this._steps = steps;
        this._has_steps = true;
    } //-- void setSteps(int) 

    /**
     * Sets the value of field 'xff'.
     * 
     * @param xff the value of field 'xff'.
     */
    public void setXff(double xff) {
        this._xff = xff;
        this._has_xff = true;
    } //-- void setXff(double) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * tw.com.altabex.framework.rrd.definition.ArchiveSet
     */
    public static tw.com.altabex.framework.rrd.definition.ArchiveSet unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Malformed XML gives MarshalException, and content breaking the descriptor's rules gives
        // ValidationException.
        return (tw.com.altabex.framework.rrd.definition.ArchiveSet) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.rrd.definition.ArchiveSet.class, reader);
    } //-- tw.com.altabex.framework.rrd.definition.ArchiveSet unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
