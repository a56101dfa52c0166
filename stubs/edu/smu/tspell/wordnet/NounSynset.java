// Stand-in for JAWS written for this project; hands the work on to extJWNL.
package edu.smu.tspell.wordnet;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;

import java.util.List;

public class NounSynset extends Synset {

	NounSynset(net.sf.extjwnl.data.Synset synset) {
		super(synset);
	}

	public NounSynset[] getHypernyms() {
		return related(PointerType.HYPERNYM);
	}

	public NounSynset[] getHyponyms() {
		return related(PointerType.HYPONYM);
	}

	// Direct targets of this synset's pointers of one type
	private NounSynset[] related(PointerType type) {
		List<Pointer> pointers = synset.getPointers(type);
		NounSynset[] result = new NounSynset[pointers.size()];
		try {
			for (int i = 0; i < result.length; i++){
				result[i] = new NounSynset(pointers.get(i).getTargetSynset());
			}
		} catch (JWNLException e) {
			throw new RuntimeException(e);
		}
		return result;
	}
}
