// Stand-in for JAWS written for this project; hands the work on to extJWNL.
package edu.smu.tspell.wordnet;

public class WordSense {

	private final String wordForm;

	WordSense(String wordForm) {
		this.wordForm = wordForm;
	}

	public String getWordForm() {
		return wordForm;
	}
}
