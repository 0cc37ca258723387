/*
 * Loads per-model constants from the ModelConstants.xml resource once and answers lookups by model
 * name. The constructor unmarshals the XML into Models and sorts the model array. Each lookup
 * binary-searches that array by name, then searches the chosen model's range or scalar list with a
 * matching comparator. Range lookups find the range that contains a raw value, and the value
 * helpers rebase it as value - from + start.
 */
package tw.com.altabex.framework.ems.model;

import java.io.InputStreamReader;
import java.util.Arrays;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

import tw.com.altabex.framework.util.ArrayUtil;

public class ModelConstantsFactory {

	/**
	 * Created eagerly when the class initializes, so the XML is read once and every caller of
	 * getInstance shares it.
	 */
	private static ModelConstantsFactory instance = new ModelConstantsFactory();
	
	ModelComparator modelComparator;
	ModelNameComparator modelNameComparator;
	RangeConstantsNameComparator rangeConstantsNameComparator;
	RangeConstantsRangeComparator rangeConstantsRangeComparator;
	ScalarConstantsNameComparator scalarConstantsNameComparator;
	
	Models models = null;

	private ModelConstantsFactory() {
		modelComparator = new ModelComparator();
		modelNameComparator = new ModelNameComparator();
		rangeConstantsNameComparator = new RangeConstantsNameComparator();
		rangeConstantsRangeComparator = new RangeConstantsRangeComparator();
		scalarConstantsNameComparator = new ScalarConstantsNameComparator();
		
		try {
			// If unmarshalling fails, the exception is only printed and models stays null, so
			// later lookups throw NullPointerException.
			models = Models.unmarshal(new InputStreamReader(getClass().getResourceAsStream("ModelConstants.xml")));
			Model[] model = models.getModel();
			// Only the model array is reordered here; the name binary searches below need this
			// order to match ModelNameComparator's, while range and scalar lists keep their XML
			// order.
			Arrays.sort(model, modelComparator);
			models.setModel(model);
		} catch (ValidationException ex) {
			ex.printStackTrace();
		} catch (MarshalException ex) {
			ex.printStackTrace();
		}

	}
	
	public static ModelConstantsFactory getInstance() {
		return instance;
	}
	
	public RangeConstants getRangeConstants(String model, Integer value) {
		// An unknown model name makes binarySearch return a negative index, and getModel then
		// throws IndexOutOfBoundsException.
		int i = Arrays.binarySearch(models.getModel(), model, modelNameComparator);
		Model m = models.getModel(i);
		i = ArrayUtil.search(m.getRangeConstants(), value, rangeConstantsRangeComparator);
		return m.getRangeConstants(i);
	}
	
	public RangeConstants getRangeConstants(String model, String name) {
		int i = Arrays.binarySearch(models.getModel(), model, modelNameComparator);
		Model m = models.getModel(i);
		i = ArrayUtil.search(m.getRangeConstants(), name, rangeConstantsNameComparator);
		return m.getRangeConstants(i);
	}
	
	public String getRangeDisplayValue(String model, Integer value) {
		RangeConstants r = getRangeConstants(model, value);
		int v = value.intValue() - Integer.parseInt(r.getFrom()) + Integer.parseInt(r.getStart());
		// For display name "Port", from "10000", start "1" and value 10005 this gives "Port-6".
		return new StringBuffer().append(r.getDisplayName()).append('-').append(v).toString();
	}
	
	public int getRangeValue(RangeConstants r, int value) {
		return value - Integer.parseInt(r.getFrom()) + Integer.parseInt(r.getStart());
	}
	
	public int getRangeValue(String model, Integer value) {
		RangeConstants r = getRangeConstants(model, value);
		return value.intValue() - Integer.parseInt(r.getFrom()) + Integer.parseInt(r.getStart());
	}
	
	public ScalarConstants getScalarConstants(String model, String name) {
		int i = Arrays.binarySearch(models.getModel(), model, modelNameComparator);
		Model m = models.getModel(i);
		i = ArrayUtil.search(m.getScalarConstants(), name, scalarConstantsNameComparator);
		return m.getScalarConstants(i);
	}
	
	public String getScalarValue(String model, String name) {
		ScalarConstants s = getScalarConstants(model, name);
		return s.getValue();
	}
	
	public static void main(String[] args) {
		ModelConstantsFactory f = ModelConstantsFactory.getInstance();
		System.out.println(f.getScalarValue("EMS", "Version"));
		System.out.println(f.getScalarValue("V3600","disable"));
		System.out.println(f.getRangeDisplayValue("V3600", new Integer(10000)));
	}
	
}
