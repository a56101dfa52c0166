/*
 * Measures how much a gloss shares with the Wiktionary definitions of the title's words. It
 * gathers the gloss's stems and the stems of every gloss on the title words' pages, then returns
 * the share of gloss stems found among them, from 0 to 1.
 */
package classifier.features.numeric;

import classifier.utilities.StemUtils;
import classifier.utilities.WiktionaryUtils;

import de.tudarmstadt.ukp.jwktl.api.IWikiString;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEntry;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryPage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SimplifiedDefinitionOverlap extends Feature {

	public SimplifiedDefinitionOverlap(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	/*
	 * Simplified Lesk: the share of the gloss's distinct stemmed content words that occur in the
	 * Wiktionary definitions of the title's words
	 */
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		Set<String> glossStems = new HashSet<String>(Arrays.asList(StemUtils.stemAndCleanSentence(definition, stops).split(" ")));
		// Splitting an empty cleaned gloss yields one empty string, so it is dropped here before
		// the count.
		glossStems.remove("");
		// A gloss with only stop words scores 0, which also keeps the later division from dividing
		// by zero.
		if (glossStems.isEmpty()) {
			return 0;
		}

		Set<String> definitionStems = new HashSet<String>();
		// Title words are cleaned but not stemmed, because they name pages to look up.
		for (String tW : StemUtils.cleanSentence(phrase).split(" ")) {
			// Title words with no page add nothing.
			IWiktionaryPage page = WiktionaryUtils.getBasePageForWord(tW, wkt);
			if (page == null) {
				continue;
			}
			for (IWiktionaryEntry entry : page.getEntries()) {
				for (IWikiString eG : entry.getGlosses()) {
					// This may add an empty stem, but glossStems holds none, so the empty stem
					// never counts.
					definitionStems.addAll(Arrays.asList(StemUtils.stemAndCleanSentence(eG.getPlainText(), stops).split(" ")));
				}
			}
		}

		double overlap = 0;
		for (String stem : glossStems) {
			if (definitionStems.contains(stem)) {
				overlap++;
			}
		}
		// For example, gloss stems {kick, bucket, die} with only "die" found give 1/3, about 0.33.
		return overlap / glossStems.size();
	}
}
