/*
 * Runs the detector experiment end to end from files in a temporary directory. The files are a
 * config naming the example and sense files, a one-feature perceptron model, four examples and two
 * senses of one phrase. The arguments select all examples, the lesk method, the config and the
 * model. Each signature is just its gloss word, blorf or snarg, so an example's chosen sense
 * follows from which of those words its text contains.
 */
package detector.experiments;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import testsupport.TestData;

public class RunDetectorExperimentFromFilesTest {

	@Test
	public void detectsAndScoresTheExamplesOfTheFiles() throws Exception {
		File dir = Files.createTempDirectory("detector").toFile();
		File config = new File(dir, "config.xml"), model = new File(dir, "model.txt");
		File examples = new File(dir, "examples.txt"), senses = new File(dir, "senses.txt");
		Files.writeString(config.toPath(), "<config><default><testPath>" + examples + "</testPath><sensesPath>" + senses
				+ "</sensesPath><allSensesPath>" + senses + "</allSensesPath></default></config>");
		// Glosses of words WordNet lacks, so a signature is its gloss alone; f3 > 0.5 is idiomatic
		Files.writeString(senses.toPath(), "9:0:1 |||| cold feet |||| blorf |||| blorf |||| 1 |||| 3:1.0 \n"
				+ "9:0:2 |||| cold feet |||| snarg |||| snarg |||| 0 |||| 3:0.75 \n");
		// Weight 1.0 on feature 3 plus bias -0.5 gives 1.0 - 0.5 = 0.5 and 0.75 - 0.5 = 0.25, both
		// above 0, so both senses are predicted idiomatic.
		Files.writeString(model.toPath(), "Features: [3]\niterations: 1\nlearning rate: 0.1\nerror bound: 0.1\nweights: [1.0, -0.5]\n");
		// To 9:0:1 (right), 9:0:2 (right), 9:0:1 (wrong) and none
		Files.writeString(examples.toPath(), "9:0:1 |||| cold feet |||| cold feet blorf |||| 1\n"
				+ "9:0:2 |||| cold feet |||| snarg cold feet |||| 0\n9:0:2 |||| cold feet |||| the blorf |||| 0\n"
				+ "9:0:1 |||| cold feet |||| he had cold feet |||| 1\n");
		String out = TestData.printed(() -> RunDetectorExperimentFromFiles.main(
				new String[] {"all", "lesk", config.getPath(), model.getPath()}));
		assertTrue(out, out.contains("Number of literals in test: 2\nNumber of idioms in test: 2\n"));
		// The last example shares no stem with either signature, so ExtendedLesk returns null and
		// the example counts as unclassified. Of the four examples, 2 get their gold sense.
		assertTrue(out, out.contains("Classified: 3\nUnclassified: 1\nAssigned to their gold sense: 2\nShare of all examples: 0.5\n"));
		// No gloss word has a WordNet synset, so no definitions were added for cold feet.
		assertTrue(out, out.contains("Phrase Synset Counts: {cold feet=0}\n"));
		// Both senses are predicted idiomatic: 1 idiom right, 2 literals wrong, 1 unclassified
		double p = 1 / 3., r = 1 / 2.;
		// Accuracy 0.25 is the one correct example over all four, the unclassified one included.
		assertTrue(out, out.contains("[p, r]: " + p + ", " + r + "\nF-measure: " + 2 * p * r / (p + r) + "\nAccuracy: 0.25\n"));
	}
}
