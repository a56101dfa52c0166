package classifier.features.numeric;

import static org.junit.Assert.assertEquals;

import de.tudarmstadt.ukp.jwktl.JWKTL;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import org.junit.Test;

import testsupport.TestData;

public class FeatureTest {

	@Test
	public void antonymOverlapWithTheExampleDump() throws Exception {
		IWiktionaryEdition wkt = JWKTL.openEdition(TestData.wiktionary());
		try {
			// Antonyms of "cold feet" (courage, nerve) and "cold" (hot, warm, friendly), no page for
			// "feet", plus the title stems cold and feet: 7 stems
			Feature f = Feature.FEATURE_INDEXES.get(2);
			assertEquals(1.0 / 7, f.calculate("cold feet", "a loss of courage before an important event", null, wkt), 1e-9);
			assertEquals(2.0 / 7, f.calculate("cold feet", "feet that feel cold", null, wkt), 1e-9);
		} finally {
			wkt.close();
		}
	}

	@Test
	public void antonymySharedByTitleAndGlossWordsInWordNet() {
		Feature f = Feature.FEATURE_INDEXES.get(10);
		// WordNet 3.0: "cold" (noun sense) and "coldness" share the antonym "hotness"; the words
		// of the other gloss have antonyms gain, cowardice, unimportant... but not hotness or head
		assertEquals(1, f.calculate("cold feet", "a feeling of coldness", null, null), 0);
		assertEquals(0, f.calculate("cold feet", "a loss of courage before an important event", null, null), 0);
	}
}
