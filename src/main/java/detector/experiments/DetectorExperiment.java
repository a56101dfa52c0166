/*
 * Runs a detector method over test examples and groups each example under the sense key the method
 * returns. Examples with no key go into the unclassified list. A named registry provides the
 * experiments.
 */
package detector.experiments;

import classifier.model.ClassifierData;

import detector.methods.DetectorMethod;
import detector.model.Example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a detector method over every test example.
 */
public class DetectorExperiment {

	/**
	 * Experiments by name; "all" runs over the whole list it is given.
	 */
	public static final Map<String, DetectorExperiment> EXPERIMENTS = new HashMap<String, DetectorExperiment>() {
		private static final long serialVersionUID = 1L;

		{
			put("all", new DetectorExperiment());
		}
	};

	// Each example goes under the key its method chose, or into unclassified
	public DetectorExperimentResult runExperiment(DetectorMethod method, List<ClassifierData> test) {
		DetectorExperimentResult result = new DetectorExperimentResult();
		for (ClassifierData cd : test) {
			// Every item in test must be an Example, or the cast throws ClassCastException.
			String key = method.detect((Example) cd);
			// A null key means the method made no choice.
			if (key == null) {
				result.unclassified.add(cd);
			} else {
				// Each key's list is created the first time that key is returned.
				if (!result.results.containsKey(key)) {
					result.results.put(key, new ArrayList<ClassifierData>());
				}
				result.results.get(key).add(cd);
			}
		}
		return result;
	}
}
