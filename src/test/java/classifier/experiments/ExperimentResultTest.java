/*
 * Tests ExperimentResult's scoring, where label 1 is the positive class, and its output strings.
 * The first test adds predicted and gold labels one at a time and checks precision, recall, F, an
 * example's confidence line and the model header of toString. The second test ranks results by
 * score with addResultSets. It then checks the split at a cutoff share and each row of
 * getTestCutoffsString.
 */
package classifier.experiments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

import classifier.model.ClassifierData;
import classifier.model.ClassifierModel;
import classifier.model.Result;
import classifier.model.Sense;
import detector.model.Example;

public class ExperimentResultTest {

	private static Sense sense(String key, int label) {
		return new Sense(key, "t", "g", "g", label);
	}

	@Test
	public void scoresLabelOneAsPositive() {
		// The arguments go in the order iterations, error bound, learning rate, features, as the
		// expected header shows learning rate 0.5 and error bound 0.1.
		ExperimentResult er = new ExperimentResult(new ClassifierModel(5, 0.1, 0.5, Arrays.asList(3, 6)));
		// Predicted 1: one idiom and two literals; predicted 0: one idiom and one literal
		er.addResult(1, sense("a", 1));
		er.addResult(1, sense("b", 0));
		er.addResult(1, sense("c", 0));
		er.addResult(0, sense("d", 1));
		er.addResult(0, sense("e", 0));
		// Precision is 1 right idiom of 3 predicted, and recall is 1 of 2 gold idioms. F = 2 *
		// (1/3) * (1/2) / (1/3 + 1/2) = 0.4.
		assertArrayEquals(new double[] {1 / 3., 0.5}, er.getPrecisionRecall(), 1e-9);
		assertEquals(0.4, er.getFScore(), 1e-9);
		// Every item under one label
		ExperimentResult zeros = new ExperimentResult();
		zeros.addResult(0, sense("d", 1));
		assertEquals(1, zeros.getGoldenMeasures(), 0);
		// An example's confidence line shows the features set on it
		Example e = new Example(1, "cold feet", "He had cold feet.", "4:0:1");
		e.setFeature(3, 0.5);
		// The model is replaced so that its feature list, [3], matches the one feature set on the
		// example.
		zeros.model = new ClassifierModel(5, 0.1, 0.5, Arrays.asList(3));
		zeros.addResultSets(null, Arrays.asList(new Result(2, e)));
		// The score 2.0 comes first, then label and key joined by --, then title and text, then
		// the feature as 3:0.5.
		assertEquals("2.0 = 1--4:0:1 |||| cold feet |||| He had cold feet. 3:0.5 \n", zeros.getConfidenceString());
		// The weights line reads null for a model built from its settings alone.
		assertTrue(er.toString(), er.toString().startsWith("Features: [3, 6]\niterations: 5\nlearning rate: 0.5\nerror bound: 0.1\n"
				+ "weights: null\np: " + 1 / 3. + "; r: 0.5; f: " + er.getFScore() + "\n"));
	}

	@Test
	public void splitsAtCutoffsFromTheHighestScore() {
		ExperimentResult er = new ExperimentResult();
		Sense a = sense("a", 0), b = sense("b", 1), c = sense("c", 0), d = sense("d", 1);
		// In descending score the order is d, c, b, a, so the idioms d and b rank first and third.
		List<Result> deltas = Arrays.asList(new Result(-2, a), new Result(-1, b), new Result(0.5, c), new Result(2, d));
		er.addResultSets(null, deltas);
		// A cutoff of 0.5 puts the top half, d then c, under 1 and the rest, b then a, under 0,
		// each in descending score.
		TreeMap<Integer, List<ClassifierData>> half = ExperimentResult.produceClassificationsFromCutoff(deltas, 0.5);
		assertEquals(Arrays.asList(b, a), half.get(0));
		assertEquals(Arrays.asList(d, c), half.get(1));
		// Top 1, 2, 3, 4: recall 1/2, 1/2, 1, 1; precision 1, 1/2, 2/3, 1/2
		String[] rows = er.getTestCutoffsString(0.25).split("\n");
		assertEquals("percent\tnumber\trecall\tprecision\tfscore", rows[0]);
		double[][] expected = {{0.25, 1, 0.5, 1, 2 / 3.}, {0.5, 2, 0.5, 0.5, 0.5}, {0.75, 3, 1, 2 / 3., 0.8}, {1, 4, 1, 0.5, 2 / 3.}};
		assertEquals(5, rows.length);
		for (int i = 0; i < 4; i++) {
			// Each row is compared as parsed numbers, so the check does not depend on how the row
			// formats its decimals.
			assertArrayEquals(rows[i + 1], expected[i], Arrays.stream(rows[i + 1].split("\t")).mapToDouble(Double::parseDouble).toArray(), 1e-9);
		}
	}
}
