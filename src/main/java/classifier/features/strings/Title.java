/*
 * Feature stored under "title": it looks up the sense for the key in the Wiktionary edition and
 * returns the title of the page that holds it.
 */
package classifier.features.strings;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.IWiktionarySense;

/**
 * Extracts the title from the sense.
 *
 */
public class Title implements StringFeature {

    public static final String DB_NAME = "title";

    @Override
    public String getDBName() {
	return DB_NAME;
    }

    @Override
    public String calculate(String senseKey, String text, IWiktionaryEdition wkt) {
	IWiktionarySense wikiSense = wkt.getSenseForKey(senseKey);
	return wikiSense.getPage().getTitle();
    }
    
}
