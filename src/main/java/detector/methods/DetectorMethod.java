package detector.methods;

import classifier.config.GeneralConfigs;
import classifier.model.ClassifierData;
import classifier.utilities.ClassifierDataUtils;

import detector.model.Example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses, for an example sentence, one of the candidate senses of its phrase.
 */
public abstract class DetectorMethod {

	public static final Map<String, DetectorMethod> METHODS = new HashMap<String, DetectorMethod>() {
		private static final long serialVersionUID = 1L;

		{
			put("lesk", new ExtendedLesk());
		}
	};

	private Map<String, List<ClassifierData>> sensesByTitle;

	public void setSensesByTitleMap(Map<String, List<ClassifierData>> sensesByTitle) {
		this.sensesByTitle = sensesByTitle;
	}

	/*
	 * The candidate senses of a title. Without a map set, all senses of the classifier table in
	 * ./config/detectorconfig.xml are loaded once and grouped by title.
	 */
	protected List<ClassifierData> getSenses(String title) {
		if (sensesByTitle == null) {
			String database = GeneralConfigs.getString("./config/detectorconfig.xml", "default.database");
			String table = GeneralConfigs.getString("./config/detectorconfig.xml", "default.classifierTable");
			sensesByTitle = new HashMap<String, List<ClassifierData>>();
			for (ClassifierData cd : ClassifierDataUtils.getSensesFromDb(database, table, "", "label")) {
				if (!sensesByTitle.containsKey(cd.getTitle())) {
					sensesByTitle.put(cd.getTitle(), new ArrayList<ClassifierData>());
				}
				sensesByTitle.get(cd.getTitle()).add(cd);
			}
		}
		return sensesByTitle.getOrDefault(title, new ArrayList<ClassifierData>());
	}

	// The key of the sense chosen for the example, or null when none can be chosen
	public abstract String detect(Example example);
}
