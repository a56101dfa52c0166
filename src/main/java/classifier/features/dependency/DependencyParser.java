/*
 * Turns English text into one line of typed dependencies. A single shared instance holds the
 * Stanford parser model and a grammatical-structure factory. getParse splits the text into
 * sentences, parses each one and joins every dependency with single spaces.
 */
package classifier.features.dependency;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.trees.GrammaticalStructureFactory;
import edu.stanford.nlp.trees.PennTreebankLanguagePack;
import edu.stanford.nlp.trees.TypedDependency;

import java.io.StringReader;
import java.util.List;

/**
 * Typed dependencies of English text from the Stanford lexicalized PCFG parser, loaded once.
 */
public class DependencyParser {

	/**
	 * The resource path handed to loadModel when the single instance is built.
	 */
	public static final String MODEL = "edu/stanford/nlp/models/lexparser/englishPCFG.ser.gz";

	private static DependencyParser instance;

	private LexicalizedParser parser;
	private GrammaticalStructureFactory gsf;

	private DependencyParser() {
		parser = LexicalizedParser.loadModel(MODEL);
		gsf = new PennTreebankLanguagePack().grammaticalStructureFactory();
	}

	/**
	 * Synchronized so that concurrent first calls load the model only once, and every caller gets
	 * the same instance.
	 */
	public static synchronized DependencyParser getInstance() {
		if (instance == null) {
			instance = new DependencyParser();
		}
		return instance;
	}

	// The dependencies of each sentence, e.g. "nsubj(kicked-2, He-1) ..."; blank text gives ""
	public String getParse(String text) {
		StringBuilder parse = new StringBuilder();
		// The preprocessor splits the text into sentences of tokens, so several sentences are each
		// parsed on their own.
		for (List<HasWord> sentence : new DocumentPreprocessor(new StringReader(text))) {
			// Each sentence's parse tree gives CC-processed typed dependencies.
			for (TypedDependency td : gsf.newGrammaticalStructure(parser.apply(sentence)).typedDependenciesCCprocessed()) {
				// The space goes between dependencies, and also between sentences, so the output
				// has no mark where one sentence ends.
				if (parse.length() > 0) {
					parse.append(" ");
				}
				parse.append(td);
			}
		}
		return parse.toString();
	}
}
