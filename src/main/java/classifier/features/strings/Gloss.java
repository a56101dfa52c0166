/*
 * Feature stored under "gloss": it looks up the sense for the key in the Wiktionary edition and
 * returns its gloss as plain text.
 */
package classifier.features.strings;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.IWiktionarySense;

/**
 * Extracts the gloss from the sense
 *
 */
public class Gloss implements StringFeature{

    public static final String DB_NAME = "gloss";

    @Override
    public String getDBName() {
	return DB_NAME;
    }

    @Override
    public String calculate(String senseKey, String text, IWiktionaryEdition wkt) {
	IWiktionarySense wikiSense = wkt.getSenseForKey(senseKey);
	return wikiSense.getGloss().getPlainText();
    }
    
}
