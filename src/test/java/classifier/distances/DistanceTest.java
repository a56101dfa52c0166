package classifier.distances;

import static org.junit.Assert.assertEquals;

import de.tudarmstadt.ukp.jwktl.JWKTL;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import org.junit.Test;

import testsupport.TestData;

public class DistanceTest {

	private static int distance(String type, String from, String target, int max) {
		return Distance.TYPES.get("wordnet_" + type + "_distance").getDistance(from, target, max);
	}

	// Known WordNet 3.0 pairs
	@Test
	public void walksWordNetRelations() {
		assertEquals(1, distance("synonym", "car", "automobile", 1));
		assertEquals(0, distance("synonym", "car", "car", 1));
		assertEquals(1, distance("synonym", "Car", "automobile", 1));
		// die, kick the bucket: the words of the phrase are no step further
		assertEquals(-1, distance("synonym", "die", "bucket", 2));
		assertEquals(1, distance("hypernym", "dog", "canine", 1));
		// dog, domestic animal, animal: not within 1 step
		assertEquals(-1, distance("hypernym", "dog", "animal", 1));
		assertEquals(2, distance("hypernym", "dog", "animal", 2));
		assertEquals(1, distance("hyponym", "canine", "dog", 1));
		assertEquals(-1, distance("hyponym", "dog", "canine", 1));
		assertEquals(0, distance("antonym", "good", "bad", 1));
	}

	// A step goes to the relations on the current form's own page, not to those of its words
	@Test
	public void walksWiktionaryRelationsOfAPhrasesOwnPage() throws Exception {
		IWiktionaryEdition wkt = JWKTL.openEdition(TestData.wiktionary());
		Distance synonyms = new WiktionarySynonym(wkt);
		// spill the beans, reveal, disclose (spill's own synonym)
		assertEquals(2, synonyms.getDistance("spill the beans", "disclose", 3));
		// a synonym of kick only
		assertEquals(-1, synonyms.getDistance("kick the bucket", "boot", 3));
		Distance antonyms = new WiktionaryOneLevelAntonym(wkt);
		assertEquals(0, antonyms.getDistance("kick the bucket", "live", 3));
		// an antonym of kick only
		assertEquals(-1, antonyms.getDistance("kick the bucket", "start", 3));
	}
}
