/*
 * Feature stored under "uncleaned_gloss": it returns the gloss of the sense looked up by key,
 * unlike Gloss, which returns it as plain text.
 */
package classifier.features.strings;

import de.tudarmstadt.ukp.jwktl.api.IWiktionaryEdition;
import de.tudarmstadt.ukp.jwktl.api.IWiktionarySense;

public class UncleanedGloss implements StringFeature{

    public static final String DB_NAME = "uncleaned_gloss";

    @Override
    public String getDBName() {
	return DB_NAME;
    }

    @Override
    public String calculate(String senseKey, String text, IWiktionaryEdition wkt) {
	IWiktionarySense wikiSense = wkt.getSenseForKey(senseKey);
	// getText returns the gloss as stored, where Gloss calls getPlainText.
	return wikiSense.getGloss().getText();
    }
    
}
