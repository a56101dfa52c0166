/*
 * Scores a phrase against its definition as 1 when a non-stop title word and a non-stop definition
 * word share a WordNet antonym, else 0. Both strings are cleaned and split on spaces. Each title
 * word's antonyms are gathered from its synsets and compared with each definition word's antonyms.
 */
package classifier.features.numeric;

import classifier.utilities.StemUtils;
import classifier.utilities.WordNetUtils;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.WordNetDatabase;

import java.util.Set;

public class DifferentSynsetsConnectedByAntonymyWordNet extends
		Feature {

	public DifferentSynsetsConnectedByAntonymyWordNet(String stopwordsKind,
			String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	public double calculate(String phrase, String definition, String parse,
			IWiktionaryEdition wkt) {
		WordNetUtils.setDatabaseDirectory();
		WordNetDatabase db = WordNetDatabase.getFileInstance();

		String[] tWords = StemUtils.cleanSentence(phrase).split(" ");
		String[] gWords = StemUtils.cleanSentence(definition).split(" ");

		/*
		 * We will keep doing this until we find a shared antonym
		 */
		for (String tW : tWords) {
			if (tW.trim().length() == 0)
				continue;

			if (stops.isStopWord(tW)) {
				continue;
			}

			// Title antonyms are gathered once per title word, while each definition word's
			// antonyms are gathered again for every title word.
			Synset[] titleSyns = db.getSynsets(tW.trim());
			Set<String> titleAnts = WordNetUtils
					.getAllAntonyms(titleSyns);

			for (String gW : gWords) {
				if (gW.trim().length() == 0)
					continue;

				if (stops.isStopWord(gW)) {
					continue;
				}

				Synset[] glossSyns = db.getSynsets(gW.trim());
				Set<String> glossAnts = WordNetUtils
						.getAllAntonyms(glossSyns);

				for (String tAnt : titleAnts) {
					if (glossAnts.contains(tAnt)) {
						// The score is binary, so the first shared antonym settles it.
						return 1;
					}
				}

			}
		}

		/*
		 * If we get here, no title word and gloss word share an antonym
		 */
		return 0;
	}
}
