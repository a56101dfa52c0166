/*
 * Tests Perceptron and TrustingPerceptron against a model read from a temporary file in the text
 * layout ClassifierModel parses. The model lists features 3 and 6, and the last of its weights is
 * the bias. Each sense also carries feature 1, which the model does not list.
 */
package classifier.classifiers;

import static org.junit.Assert.assertEquals;

import classifier.model.ClassifierModel;
import classifier.model.Sense;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class PerceptronTest {

	/**
	 * These are the same header lines that ExperimentResult.toString begins with.
	 */
	private static ClassifierModel model(String weights) throws Exception {
		File f = File.createTempFile("model", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), ("Features: [3, 6]\niterations: 100\nlearning rate: 0.1\nerror bound: 0.01\nweights: " + weights + "\n").getBytes());
		return new ClassifierModel(f);
	}

	/**
	 * Passing null for f6 leaves feature 6 unset, to check that a missing feature adds nothing to
	 * the sum.
	 */
	private static Sense sense(int label, double f3, Double f6) {
		Sense s = new Sense("1:0:1", "kick the bucket", "to die", "to [[die]]", label);
		s.setFeature(3, f3);
		if (f6 != null) {
			s.setFeature(6, f6);
		}
		// Not a model feature: ignored
		s.setFeature(1, -100);
		return s;
	}

	@Test
	public void predictsFromBiasPlusWeightedFeatures() throws Exception {
		ClassifierModel m = model("[2.0, -1.0, -0.5]");
		Perceptron p = new Perceptron(m);
		// Both classifiers share one model, so any difference between their answers comes from the
		// sense's label.
		TrustingPerceptron t = new TrustingPerceptron(m);
		// -0.5 + 2 * 0.5 - 1 * 0.2 = 0.3
		assertEquals(1, p.predict(sense(0, 0.5, 0.2)));
		assertEquals(1, t.predict(sense(0, 0.5, 0.2)));
		// -0.5 + 2 * 0.2 - 1 * 0.1 = -0.2
		assertEquals(0, p.predict(sense(0, 0.2, 0.1)));
		assertEquals(0, t.predict(sense(0, 0.2, 0.1)));
		// Missing feature 6: -0.5 + 2 * 0.25 = 0, not above 0
		assertEquals(0, p.predict(sense(0, 0.25, null)));
		// Labelled 1: TrustingPerceptron keeps it whatever the weights
		assertEquals(0, p.predict(sense(1, 0.2, 0.1)));
		assertEquals(1, t.predict(sense(1, 0.2, 0.1)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesWeightsNotMatchingFeatures() throws Exception {
		// Two features need three weights (the last is the bias)
		model("[2.0, -1.0]");
	}
}
