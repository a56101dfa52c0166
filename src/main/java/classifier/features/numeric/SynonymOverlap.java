package classifier.features.numeric;

import classifier.utilities.WiktionaryUtils;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;

import java.util.Set;

/**
 * The antonym overlap score with the title's Wiktionary synonyms in place of its antonyms.
 */
public class SynonymOverlap extends AntonymOverlap {

	public SynonymOverlap(String stopwordsKind, String databaseName) {
		super(stopwordsKind, databaseName);
	}

	@Override
	protected Set<String> getRelatedWords(String title, IWiktionaryEdition wkt) {
		return WiktionaryUtils.getSynonymsForWords(title, wkt, 1);
	}
}
