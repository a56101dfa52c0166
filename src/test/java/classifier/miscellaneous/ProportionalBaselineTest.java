/*
 * Tests ProportionalBaseline, which classifies test senses by random draws in the label
 * proportions of its training senses. The first test runs main on the example database; because
 * the draw is random, it checks only that the printed F agrees with the printed precision and
 * recall. The second test calls classify directly, once to check that a draw leaving a class empty
 * can still be scored and once to check the proportion over many draws.
 */
package classifier.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import classifier.model.ClassifierData;
import classifier.model.ClassifierEvaluationUtils;
import classifier.model.Sense;
import testsupport.TestData;

public class ProportionalBaselineTest {

	@Test
	public void printsPrecisionRecallAndFOfARandomDraw() throws Exception {
		TestData.loadExample();
		String out = TestData.printed(() -> ProportionalBaseline.main(new String[0]));
		Matcher m = Pattern.compile("\\[p, r\\]: \\[(\\S+), (\\S+)\\]\nf: (\\S+)\n").matcher(out);
		assertTrue(out, m.find());
		double p = Double.parseDouble(m.group(1)), r = Double.parseDouble(m.group(2));
		// F is the harmonic mean 2pr / (p + r), taken as 0 when both are 0, so the check also
		// holds for a draw with no correct idiom.
		assertEquals(p + r == 0 ? 0 : 2 * p * r / (p + r), Double.parseDouble(m.group(3)), 1e-9);
	}

	@Test
	public void drawsInTheTrainingProportionsAndScoresDrawsThatLeaveAClassEmpty() {
		List<ClassifierData> train = Arrays.asList(new Sense("a", "t", "g", "g", 0), new Sense("b", "t", "g", "g", 1));
		List<ClassifierData> test = Arrays.asList(new Sense("c", "t", "g", "g", 0), new Sense("d", "t", "g", "g", 1));
		// Each draw puts both test senses in one class with probability 1/2
		for (int i = 0; i < 30; i++) {
			TreeMap<Integer, List<ClassifierData>> results = ProportionalBaseline.classify(train, test);
			// Both keys 0 and 1 must be present even when every sense falls into one class;
			// otherwise results.get would give null here.
			assertEquals(2, results.get(0).size() + results.get(1).size());
			// Label 1 is scored as positive; the call must complete when class 1 holds no sense.
			ClassifierEvaluationUtils.getPrecisionRecall(results, 1);
		}
		// 3 literal senses in 4: of 2,000 test senses, 1,500 drawn literal, give or take 5 deviations (97)
		train = Arrays.asList(new Sense("a", "t", "g", "g", 0), new Sense("b", "t", "g", "g", 0), new Sense("e", "t", "g", "g", 0), new Sense("f", "t", "g", "g", 1));
		// nCopies repeats one sense object, and only the number of senses per class is checked, so
		// the copies' label 1 does not matter.
		test = Collections.<ClassifierData>nCopies(2000, new Sense("c", "t", "g", "g", 1));
		assertEquals(1500, ProportionalBaseline.classify(train, test).get(0).size(), 5 * Math.sqrt(2000 * 0.75 * 0.25));
	}
}
