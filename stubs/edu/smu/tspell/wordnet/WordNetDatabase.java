// Stand-in for JAWS written for this project; hands the work on to extJWNL.
package edu.smu.tspell.wordnet;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.dictionary.Dictionary;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WordNetDatabase {

	private static WordNetDatabase instance;

	private final Dictionary dict;

	// Lookups already made, by part of speech and word form, as the distance walks repeat them
	private final Map<String, List<Synset>> lookups = new HashMap<>();

	private WordNetDatabase(Dictionary dict) {
		this.dict = dict;
	}

	// One instance over the files in the directory named by wordnet.database.dir
	public static synchronized WordNetDatabase getFileInstance() {
		if (instance == null){
			try {
				// extJWNL's file-backed settings, with the use counts read once instead of per synset
				String props = new String(Dictionary.class.getResourceAsStream("file_properties.xml").readAllBytes(), "UTF-8")
						.replace("<!--<param name=\"cache_use_count\" value=\"true\"/>-->", "<param name=\"cache_use_count\" value=\"true\"/>")
						.replace("./data/wn30", System.getProperty("wordnet.database.dir"));
				instance = new WordNetDatabase(Dictionary.getInstance(new ByteArrayInputStream(props.getBytes("UTF-8"))));
			} catch (JWNLException | IOException e) {
				throw new RuntimeException(e);
			}
		}
		return instance;
	}

	public Synset[] getSynsets(String wordForm) {
		List<Synset> result = new ArrayList<>();
		for (POS pos : POS.getAllPOS()){
			result.addAll(lookup(wordForm, pos));
		}
		return result.toArray(new Synset[0]);
	}

	public Synset[] getSynsets(String wordForm, SynsetType type) {
		return lookup(wordForm, type.pos).toArray(new Synset[0]);
	}

	// Synsets of every base form of wordForm, in lower case, in one part of speech, each once; the
	// base forms of the words of a phrase are left out
	private List<Synset> lookup(String wordForm, POS pos) {
		wordForm = wordForm.toLowerCase();
		String key = pos.getKey() + ":" + wordForm;
		if (lookups.containsKey(key)){
			return lookups.get(key);
		}
		Set<net.sf.extjwnl.data.Synset> found = new LinkedHashSet<>();
		try {
			for (String base : dict.getMorphologicalProcessor().lookupAllBaseForms(pos, wordForm)){
				if (base.split(" ").length != wordForm.split(" ").length){
					continue;
				}
				IndexWord iw = dict.getIndexWord(pos, base);
				if (iw != null){
					found.addAll(iw.getSenses());
				}
			}
		} catch (JWNLException e) {
			throw new RuntimeException(e);
		}
		List<Synset> result = new ArrayList<>();
		for (net.sf.extjwnl.data.Synset s : found){
			result.add(Synset.of(s));
		}
		lookups.put(key, result);
		return result;
	}
}
