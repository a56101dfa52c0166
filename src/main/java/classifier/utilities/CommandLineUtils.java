package classifier.utilities;

import java.util.HashMap;
import java.util.Map;

public class CommandLineUtils {

	// "-name value" pairs keyed by "-name"; a name followed by no value maps to ""
	public static Map<String, String> simpleCommandLineParser(String[] args) {
		Map<String, String> argMap = new HashMap<String, String>();
		for (int i = 0; i < args.length; i++) {
			if (!args[i].startsWith("-")) {
				continue;
			}
			if (i + 1 < args.length && !args[i + 1].startsWith("-")) {
				argMap.put(args[i], args[i + 1]);
				i++;
			} else {
				argMap.put(args[i], "");
			}
		}
		return argMap;
	}
}
