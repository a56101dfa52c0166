/*
 * Holds the examples grouped by the sense key their detector chose, and reports the counts. An
 * example is correct when the chosen key equals its own key.
 */
package detector.experiments;

import classifier.model.ClassifierData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The examples of a detector experiment by the sense key chosen for them.
 */
public class DetectorExperimentResult {

	/**
	 * A TreeMap, so keys are visited in sorted order.
	 */
	public TreeMap<String, List<ClassifierData>> results = new TreeMap<String, List<ClassifierData>>();
	public List<ClassifierData> unclassified = new ArrayList<ClassifierData>();

	@Override
	public String toString() {
		int classified = 0;
		int correct = 0;
		for (String key : results.keySet()) {
			for (ClassifierData cd : results.get(key)) {
				classified++;
				if (key.equals(cd.getKey())) {
					correct++;
				}
			}
		}
		String s = "Classified: " + classified + "\n";
		s += "Unclassified: " + unclassified.size() + "\n";
		s += "Assigned to their gold sense: " + correct + "\n";
		// The denominator includes unclassified examples: 8 correct of 10 classified plus 2
		// unclassified gives 8/12, about 0.667, and no examples at all gives NaN.
		s += "Share of all examples: " + (1.0 * correct / (classified + unclassified.size()));
		return s;
	}
}
