// Stand-in for JAWS written for this project; hands the work on to extJWNL.
package edu.smu.tspell.wordnet;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.PointerTarget;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Word;

import java.util.ArrayList;
import java.util.List;

public class Synset {

	final net.sf.extjwnl.data.Synset synset;

	Synset(net.sf.extjwnl.data.Synset synset) {
		this.synset = synset;
	}

	// Noun synsets are wrapped as NounSynset so callers can cast them
	static Synset of(net.sf.extjwnl.data.Synset s) {
		return s.getPOS() == POS.NOUN ? new NounSynset(s) : new Synset(s);
	}

	public String[] getWordForms() {
		List<Word> words = synset.getWords();
		String[] forms = new String[words.size()];
		for (int i = 0; i < forms.length; i++){
			forms[i] = words.get(i).getLemma();
		}
		return forms;
	}

	// Lexical antonyms of wordForm as a member of this synset
	public WordSense[] getAntonyms(String wordForm) {
		List<WordSense> result = new ArrayList<>();
		try {
			for (Word w : synset.getWords()){
				if (w.getLemma().equals(wordForm)){
					for (PointerTarget t : w.getTargets(PointerType.ANTONYM)){
						result.add(new WordSense(((Word) t).getLemma()));
					}
				}
			}
		} catch (JWNLException e) {
			throw new RuntimeException(e);
		}
		return result.toArray(new WordSense[0]);
	}

	// The gloss up to its first quoted example
	public String getDefinition() {
		String gloss = synset.getGloss();
		int i = gloss.indexOf("; \"");
		return i < 0 ? gloss : gloss.substring(0, i);
	}
}
