/*
 * Checks the Lesk method through the "all" experiment. With senses set for a title, an example is
 * assigned to the sense whose gloss shares stems with its context, with the phrase removed in any
 * case. An example whose context is empty, or whose title has no senses, is left unclassified. It
 * also checks the synset count the method records for the phrase.
 */
package detector.methods;

import static org.junit.Assert.assertEquals;

import classifier.model.ClassifierData;
import classifier.model.Sense;

import detector.experiments.DetectorExperiment;
import detector.experiments.DetectorExperimentResult;
import detector.model.Example;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ExtendedLeskTest {

	@Test
	public void choosesTheSenseSharingStemsWithTheExample() {
		String title = "kick the bucket";
		DetectorMethod lesk = DetectorMethod.METHODS.get("lesk");
		lesk.setSensesByTitleMap(Collections.singletonMap(title, Arrays.<ClassifierData>asList(
				new Sense("1:0:1", title, "to die", "", 1), new Sense("1:0:2", title, "to strike a bucket with the foot", "", 0))));
		// The word "die" left in the context matches the gloss "to die", so this example lands on
		// its gold sense.
		Example dies = new Example(1, title, "Grandpa may kick the bucket and die.", "1:0:1");
		// Its gold key is the other sense
		Example foot = new Example(1, title, "Kick the bucket with your foot.", "1:0:1");
		// Nothing left once the phrase is removed
		Example none = new Example(0, title, "kick the bucket", "1:0:2");
		// No senses are set for this title, so this example cannot be placed.
		Example noSenses = new Example(1, "spill the beans", "He will spill the beans and die.", "2:0:1");
		List<ClassifierData> test = Arrays.asList(dies, foot, none, noSenses);
		DetectorExperimentResult r = DetectorExperiment.EXPERIMENTS.get("all").runExperiment(lesk, test);
		assertEquals(Arrays.asList(dies), r.results.get("1:0:1"));
		assertEquals(Arrays.asList(foot), r.results.get("1:0:2"));
		// The unclassified list keeps input order, with the empty context before the unknown
		// title.
		assertEquals(Arrays.asList(none, noSenses), r.unclassified);
		// Two of the four examples are classified, and only one of them matches its gold key, so
		// the share is 1 / 4 = 0.25.
		assertEquals("Classified: 2\nUnclassified: 2\nAssigned to their gold sense: 1\nShare of all examples: 0.25", r.toString());
		// WordNet 3.0 synsets (nouns + verbs): die 3 + 11; strike 6 + 21, bucket 2 + 2, foot 11 + 3
		assertEquals(59, (int) ExtendedLesk.phraseSynsetCount.get(title));
	}

	// The phrase leaves the context whatever its case
	@Test
	public void removesThePhraseInAnyCase() {
		String title = "break the ice";
		DetectorMethod lesk = DetectorMethod.METHODS.get("lesk");
		lesk.setSensesByTitleMap(Collections.singletonMap(title, Arrays.<ClassifierData>asList(
				new Sense("3:0:1", title, "to start talking with new people", "", 1), new Sense("3:0:2", title, "to crack the ice on a lake or river", "", 0))));
		// The two sentences differ in the case of the phrase. If the capitalised phrase stayed in
		// the context, its words could match stems of the literal gloss and change the choice.
		assertEquals(lesk.detect(new Example(1, title, "You should break the ice with a joke.", "3:0:1")),
				lesk.detect(new Example(1, title, "Break the ice with a joke.", "3:0:1")));
		// break and ice would share more stems with the literal gloss than talk with the idiomatic
		assertEquals("3:0:1", lesk.detect(new Example(1, title, "Break the ice and talk.", "3:0:1")));
	}
}
