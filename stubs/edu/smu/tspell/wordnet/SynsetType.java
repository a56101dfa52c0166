// Stand-in for JAWS written for this project; hands the work on to extJWNL.
package edu.smu.tspell.wordnet;

import net.sf.extjwnl.data.POS;

public enum SynsetType {
	NOUN(POS.NOUN);

	final POS pos;

	SynsetType(POS pos) {
		this.pos = pos;
	}
}
