/*
 * Declares one operation: run an experiment on configs with training and test data, returning its
 * result.
 */
package classifier.experiments;

import classifier.config.ClassifierConfigs;
import classifier.model.ClassifierData;

import java.util.List;

public interface Experiment {
	public ExperimentResult runExperiment(ClassifierConfigs cc, List<ClassifierData> train, List<ClassifierData> test);
}
