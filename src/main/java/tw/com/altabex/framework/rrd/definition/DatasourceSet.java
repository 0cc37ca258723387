package tw.com.altabex.framework.rrd.definition;

/** 
 * Class DatasourceSet.
 */
public class DatasourceSet implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _heartbeat
     */
    private long _heartbeat;

    /**
     * keeps track of state for field: _heartbeat
     */
    private boolean _has_heartbeat;

    /**
     * Field _max
     */
    private double _max;

    /**
     * keeps track of state for field: _max
     */
    private boolean _has_max;

    /**
     * Field _min
     */
    private double _min;

    /**
     * keeps track of state for field: _min
     */
    private boolean _has_min;

    /**
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _type
     */
    private java.lang.String _type;

      //--------------/
     //- Constructors -/
    //--------------/

    public DatasourceSet() {
        // One datasource definition. RrdDefFactory passes name, type, heartbeat, min and max to
        // RrdDef.addDatasource in that order. Its position in the parent RrdSet decides which
        // sample value it receives. No equals is defined, so removal from a list matches only the
        // same instance.
        super();
    } //-- tw.com.altabex.framework.rrd.definition.DatasourceSet()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'heartbeat'.
     * 
     * @return the value of field 'Heartbeat'.
     */
    public long getHeartbeat() {
        return this._heartbeat;
    } //-- long getHeartbeat()

    /**
     * Returns the value of field 'max'.
     * 
     * @return the value of field 'Max'.
     */
    public double getMax() {
        return this._max;
    } //-- double getMax()

    /**
     * Returns the value of field 'min'.
     * 
     * @return the value of field 'Min'.
     */
    public double getMin() {
        return this._min;
    } //-- double getMin()

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName() {
        return this._name;
    } //-- java.lang.String getName()

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public java.lang.String getType() {
        return this._type;
    } //-- java.lang.String getType()

    /**
     * Method hasHeartbeat.
     * 
     * @return true if at least one Heartbeat has been added
     */
    public boolean hasHeartbeat() {
        // heartbeat, min and max are primitives that default to 0. The has flags are what
        // separates never set from set to 0.
        return this._has_heartbeat;
    } //-- boolean hasHeartbeat()

    /**
     * Method hasMax.
     * 
     * @return true if at least one Max has been added
     */
    public boolean hasMax() {
        return this._has_max;
    } //-- boolean hasMax()

    /**
     * Method hasMin.
     * 
     * @return true if at least one Min has been added
     */
    public boolean hasMin() {
        return this._has_min;
    } //-- boolean hasMin()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Validation failures become false here, while validate itself throws
            // ValidationException.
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
     * Sets the value of field 'heartbeat'.
     * 
     * @param heartbeat the value of field 'heartbeat'.
     */
    public void setHeartbeat(long heartbeat) {
        this._heartbeat = heartbeat;
        // Set even when 0 is passed. No method in this class clears it.
        this._has_heartbeat = true;
    } //-- void setHeartbeat(long) 

    /**
     * Sets the value of field 'max'.
     * 
     * @param max the value of field 'max'.
     */
    public void setMax(double max) {
        this._max = max;
        this._has_max = true;
    } //-- void setMax(double) 

    /**
     * Sets the value of field 'min'.
     * 
     * @param min the value of field 'min'.
     */
    public void setMin(double min) {
        this._min = min;
        // Set even when 0 is passed, so a minimum of 0 still counts as present.
        this._has_min = true;
    } //-- void setMin(double) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name) {
        // name and type have no has flag, so null means never set.
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(java.lang.String type) {
        this._type = type;
    } //-- void setType(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * tw.com.altabex.framework.rrd.definition.DatasourceSet
     */
    public static tw.com.altabex.framework.rrd.definition.DatasourceSet unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Malformed XML gives MarshalException, and content breaking the descriptor's rules gives
        // ValidationException.
        return (tw.com.altabex.framework.rrd.definition.DatasourceSet) org.exolab.castor.xml.Unmarshaller.unmarshal(tw.com.altabex.framework.rrd.definition.DatasourceSet.class, reader);
    } //-- tw.com.altabex.framework.rrd.definition.DatasourceSet unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
