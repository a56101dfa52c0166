package classifier.utilities;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEntry;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryPage;
import de.tudarmstadt.ukp.jwktl.api.IWiktionaryRelation;
import de.tudarmstadt.ukp.jwktl.api.RelationType;

import java.util.HashSet;
import java.util.Set;

public class WiktionaryUtils {

	// The word's page, else the page of its lower-cased form; null when neither exists
	public static IWiktionaryPage getBasePageForWord(String word, IWiktionaryEdition wkt) {
		IWiktionaryPage page = wkt.getPageForWord(word);
		if (page == null) {
			page = wkt.getPageForWord(word.toLowerCase());
		}
		return page;
	}

	public static Set<String> getAntonymsForWords(String words, IWiktionaryEdition wkt, int depth) {
		return getRelatedForWords(words, wkt, depth, RelationType.ANTONYM);
	}

	public static Set<String> getSynonymsForWords(String words, IWiktionaryEdition wkt, int depth) {
		return getRelatedForWords(words, wkt, depth, RelationType.SYNONYM);
	}

	/*
	 * The targets of the relations of the whole phrase and of each of its words; each level
	 * beyond the first adds the targets of what the level before found
	 */
	private static Set<String> getRelatedForWords(String words, IWiktionaryEdition wkt, int depth, RelationType type) {
		Set<String> found = new HashSet<String>();
		Set<String> current = new HashSet<String>();
		current.add(words);
		for (String word : words.split(" ")) {
			current.add(word);
		}
		for (int level = 0; level < depth; level++) {
			Set<String> next = new HashSet<String>();
			for (String word : current) {
				for (String target : getRelatedForWord(word, wkt, type)) {
					if (found.add(target)) {
						next.add(target);
					}
				}
			}
			current = next;
		}
		return found;
	}

	// The targets of the relations on the word's own page
	public static Set<String> getRelatedForWord(String word, IWiktionaryEdition wkt, RelationType type) {
		Set<String> found = new HashSet<String>();
		IWiktionaryPage page = getBasePageForWord(word, wkt);
		if (page != null) {
			for (IWiktionaryEntry entry : page.getEntries()) {
				for (IWiktionaryRelation relation : entry.getRelations(type)) {
					found.add(relation.getTarget());
				}
			}
		}
		return found;
	}
}
