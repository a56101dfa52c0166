package classifier.model;

import java.util.List;
import java.util.TreeMap;

/**
 * One item to classify: a sense or an example, with its key, title, label, parse and the
 * numeric feature values set on it.
 */
public abstract class ClassifierData {
	protected String senseKey;
	protected String title;
	protected int label;
	protected String parse;
	protected TreeMap<Integer, Double> features = new TreeMap<Integer, Double>();

	public ClassifierData(String senseKey, String title, int label) {
		this.senseKey = senseKey;
		this.title = title;
		this.label = label;
	}

	public String getKey() {
		return senseKey;
	}

	public String getTitle() {
		return title;
	}

	public int getLabel() {
		return label;
	}

	public String getParse() {
		return parse;
	}

	public void setParse(String parse) {
		this.parse = parse;
	}

	// Null when the feature was never set
	public Double getFeature(int key) {
		return features.get(key);
	}

	public void setFeature(int key, double value) {
		features.put(key, value);
	}

	public abstract void printPrettyString(List<Integer> featuresToUse);

	public abstract String getConfidenceString(List<Integer> featuresToUse);

	public abstract String getDetectionString();
}
