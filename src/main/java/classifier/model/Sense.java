/*
 * Holds one sense (key, title, cleaned and uncleaned gloss, label) plus the feature map inherited
 * from ClassifierData, and renders it as text in several layouts. The string forms start with the
 * same fields joined by DELIM, then append key:value feature pairs. Equality and hashing depend on
 * the sense key alone.
 */
package classifier.model;

import classifier.features.numeric.Feature;

import java.util.List;

public class Sense extends ClassifierData
{
	public static final String DELIM = "||||";
	private String gloss;
	private String uncleaned;
	
	public String comments;
	
	public Sense (String senseKey, String title, String gloss, String uncleaned, int label)
	{
		super (senseKey, title, label);
		this.gloss = gloss;
		this.uncleaned = uncleaned;
	}
	
	public String getAnnotationString ()
	{
		String s = "sense key: " + senseKey + "\n";
		s += "title: " + title + "\n";
		s += "gloss: " + gloss + "\n";
		s += "uncleaned: " + uncleaned + "\n";
		s += "label: " + label + "\n";
		return s;
	}
	
	public String getGloss ()
	{
		return gloss;
	}

	
	public String getUncleanedGloss ()
	{
		return uncleaned;
	}
	
	/**
	 * Pairs each feature key present on this sense with its entry in Feature.FEATURE_INDEXES, not
	 * with the feature's value.
	 */
	public String getFeatureString ()
	{
		String s = "";
		for (int key : features.keySet())
		{
			s += key + ":" + Feature.FEATURE_INDEXES.get(key) + "\n";
		}
		return s;
	}
	
	/**
	 * Yields e.g. "k |||| t |||| g |||| u |||| 1 |||| 3:0.5 7:1.0 ", covering every stored feature
	 * in the map's iteration order, with a trailing space.
	 */
	public String getDataString ()
	{
		String s = getInitialStr();
		for (int key : features.keySet())
		{
			s += key + ":" + features.get (key);
			s += " ";
		}
		return s;
	}
	
	private String getInitialStr ()
	{
		String s = "";
		s += senseKey + " " + Sense.DELIM + " " + title + " " + Sense.DELIM + " " + gloss + " " + Sense.DELIM + " " + uncleaned + " " + Sense.DELIM + " " + label + " " + Sense.DELIM + " ";
		return s;
	}
	
	@Override
	public void printPrettyString (List <Integer> featuresToUse)
	{
		// Pads the key to 12 columns and each text field to 50, left-aligned; %f requires each
		// feature value to be a floating-point number.
		System.out.printf ("%-12s %s %-50s %s %-50s %s %-50s %s %d %s", senseKey, DELIM, title, DELIM, gloss, DELIM, uncleaned, DELIM, label, DELIM);
		for (int key : featuresToUse)
			System.out.printf (" %d:%f ", key, features.get (key));
		System.out.println ();
	}
	
	/**
	 * Same layout as getDataString but only for the listed keys, in list order; if features.get
	 * returns null for a key, "null" is appended.
	 */
	public String getPrettyString (List <Integer> featuresToUse)
	{
		String s = getInitialStr ();
		for (int key : featuresToUse)
		{
			s += key + ":" + features.get (key);
			s += " ";
		}
			
		return s;
	}
	
	@Override
	public String getConfidenceString (List <Integer> featuresToUse)
	{
		String s = "";
		// Puts the label first, joined to the key by "--", and leaves out the label field that
		// getInitialStr places last.
		s += label + "--" + senseKey + " " + Sense.DELIM + " " + title + " " + Sense.DELIM + " " + gloss + " " + Sense.DELIM + " " + uncleaned + " " + Sense.DELIM + " ";
		
		for (int key : featuresToUse)
		{
			s += key + ":" + features.get (key);
			s += " ";
		}
			
		return s;
	}
	
	public void printPrettyString ()
	{
		System.out.printf ("%-12s %s %-50s %s %-50s %s %-50s %s %d %s", senseKey, DELIM, title, DELIM, gloss, DELIM, uncleaned, DELIM, label, DELIM);
		for (int key : features.keySet())
		{
			System.out.printf (" %d:%f ", key, features.get (key));
		}
		System.out.println ();
	}
	
	@Override
	public String toString ()
	{
		return getDataString ();
	}
	
	@Override
	public boolean equals (Object o)
	{
		// Two senses with the same key are equal whatever their gloss, label or features, in line
		// with hashCode hashing senseKey alone.
		if (o instanceof Sense)
		{
			Sense other = (Sense) o;
			return other.getKey ().equals (getKey ());
		}
		
		return false;
	}
	
	@Override
	public int hashCode ()
	{
		return senseKey.hashCode ();
	}

	@Override
	public String getDetectionString ()
	{
		return null;
	}


}
