/*
 * Runs the detector experiment end to end against the example MariaDB database and checks what it
 * prints: counts of classified examples, phrase synset counts, and the precision, recall,
 * F-measure and accuracy blocks. The first test sets three feature columns so that each model's
 * predictions are known in advance. It then reads every score block from the output in print
 * order. The second test calls the two scoring methods directly with an empty where clause and
 * checks that each of them scores all eight senses.
 */
package detector.experiments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import classifier.model.ClassifierData;
import detector.model.Example;

import testsupport.TestData;

public class RunDetectorExperimentTest {

	@Test
	public void scoresTheSenseLabelsAndBothModels() throws Exception {
		TestData.loadExampleWithStrings();
		// corrected: 2 f6 - f3 - 0.6 > 0 predicts 3:0:1 only; cleaned: f6 + f11 - 0.7 > 0 predicts
		// 3:0:2 and 4:0:1
		TestData.sql("UPDATE sense_data SET simple_definition_overlap = 0, closest_synonym_phrase_definition_distance_wordnet = 0, closest_hypernym_wordnet = 0",
				"UPDATE sense_data SET closest_synonym_phrase_definition_distance_wordnet = 0.5 WHERE sense_key LIKE '3:%'",
				"UPDATE sense_data SET simple_definition_overlap = 1, closest_hypernym_wordnet = 0.5 WHERE sense_key = '3:0:2'",
				"UPDATE sense_data SET closest_hypernym_wordnet = 1 WHERE sense_key = '4:0:1'");
		// The arguments "all" and "lesk" select the experiment and the method by key, the same
		// keys that ExtendedLeskTest looks up in DetectorExperiment.EXPERIMENTS and
		// DetectorMethod.METHODS.
		String out = TestData.printed(() -> RunDetectorExperiment.main(new String[] {"all", "lesk"}));
		assertTrue(out, out.contains("Classified: 8\nUnclassified: 0\nAssigned to their gold sense: 8\n"));
		assertTrue(out, out.matches("(?s).*Phrase Synset Counts: \\{break the ice=[1-9]\\d*, cold feet=[1-9]\\d*\\}\n.*"));
		// Each example goes to its own sense, so a sense's prediction is that of its 2 examples.
		// [p, r, F, accuracy]: labels; corrected misses 4:0:1 (augmented: none); cleaned misses
		// 3:0:1 and wrongly takes 3:0:2 (augmented: takes 3:0:2 only)
		double[] expected = {1, 1, 1, 1, 1, 0.5, 2 / 3., 0.75, 1, 1, 1, 1, 0.5, 0.5, 0.5, 0.5, 2 / 3., 1, 0.8, 0.75};
		List<Double> scores = new ArrayList<Double>();
		// Each match captures p, r, F and accuracy of one block. Because find walks the blocks in
		// print order, the flat list lines up with expected, and a missing or extra block changes
		// its length.
		Matcher m = Pattern.compile("\\[p, r\\]: (\\S+), (\\S+)\nF-measure: (\\S+)\nAccuracy: (\\S+)\n").matcher(out);
		while (m.find()) {
			for (int g = 1; g <= 4; g++) {
				scores.add(Double.parseDouble(m.group(g)));
			}
		}
		// The 1e-9 tolerance absorbs printed values such as 0.6666666666666666 against 2 / 3.
		assertArrayEquals(out, expected, scores.stream().mapToDouble(d -> d).toArray(), 1e-9);
	}

	@Test
	public void scoresTheSensesOfTheWholeTableWhenNoTestDataIsSet() throws Exception {
		TestData.loadExample();
		DetectorExperimentResult result = new DetectorExperimentResult();
		// The result holds one example under one sense. The check below expects 8 gathered senses,
		// so the senses come from the whole table when the where clause is empty.
		result.results.put("1:0:1", List.<ClassifierData>of(new Example(1, "kick the bucket", "He will kick the bucket.", "1:0:1")));
		String out = TestData.printed(() -> {
			RunDetectorExperiment.testDefaultClassifierModel("idioms", "sense_data", "", result);
			RunDetectorExperiment.testClassifierModel("example/model-corrected.txt", "idioms", "sense_data", "", result, true);
		});
		String scored = "Gathered senses: 8\nClassifying...\nClassification results:\n[p, r]: 1.0, 1.0\n";
		// A limit of -1 keeps trailing empty pieces, so the number of pieces minus one is the
		// number of occurrences. Pattern.quote makes the brackets and dots literal. Exactly 2
		// means one perfect block for each call.
		assertEquals(out, 2, out.split(Pattern.quote(scored), -1).length - 1);
	}
}
