package classifier.miscellaneous;

import static classifier.features.numeric.Feature.FEATURE_INDEXES;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mysql.utilities.MySQLConnection;

/**
 * Calculates some basic statistics on a dataset.
 * 
 * For each feature, once restricted to examples where the feature is
 * positive and once without that restriction, we report within each class:
 * 
 * the count of examples in the class
 * 
 * the average of the feature within the class
 * 
 * for each class average, the count of examples whose feature value is below
 * it and the count whose value is at or above it
 * [each divided by the number of examples of that class]
 * 
 * the standard deviation of the feature within the class
 * 
 * the max of the feature within the class
 * 
 * the min of the feature within the class
 * 
 *
 */
public class BasicStats {
	
	/**
	 * Arguments are database, table and definition column; rows with an empty definition are left
	 * out of every query.
	 */
	public static void main(String[] args) {
		
		if(args.length != 3) throw new IllegalArgumentException("Usage: <database> <sense_data_table> <def_column>");
		
		String database = args[0];
		String senseTable = args[1];
		String def = args[2];
		
		MySQLConnection moby = MySQLConnection.getInstance("localhost",
				database, "root", "");
		
		String count = "COUNT(*)";
		
		for(int key : FEATURE_INDEXES.keySet()){
			
			/******* Within Feature ********/
			
			System.out.println("*******************");
			System.out.println("Feature: " + FEATURE_INDEXES.get(key).getDBName());
			
			/******* Within Class Type ********/
			
			String[] ends = {" AND "+FEATURE_INDEXES.get(key).getDBName() + " > 0 ", ""};
			
			for(String end : ends){
				
				// Index 0 is every row not labelled 1, so any other label falls in the negative
				// class.
				String[] classStmts = {" WHERE label != 1 AND "+def+" != \"\" "+end, " WHERE label = 1 AND "+def+" != \"\" "+end};
				
				/******* Total Counts within class ********/
				
				System.out.println("-+-+-+-+-+-+-+-+-+-+-+-+-");
				System.out.println("Totals: ");
				
				Map<String, Double> totals = new HashMap<String, Double>();
				List<String> nClassStmts = new ArrayList<String>();
				for(String cStmt : classStmts){
					double result = Double.parseDouble(moby.selectQuerySingle(count, senseTable, cStmt));
					prettyPrint("For " + cStmt, result, 0.);
					// Empty classes are dropped so later averages have rows and the ratios below
					// never divide by a zero total.
					if(result != 0.) nClassStmts.add(cStmt);
					totals.put(cStmt, result);
				}
				
				/******* Average per feature value for class ********/
				
				String avg = "AVG("+FEATURE_INDEXES.get(key).getDBName()+")";
				
				Map<String, Double> avgVals = new HashMap<String, Double>();
				for(String cStmt: nClassStmts){
					double result = Double.parseDouble(moby.selectQuerySingle(avg, senseTable, cStmt));
					prettyPrint("Average " + cStmt, result, 0.);
					avgVals.put(cStmt, result);
				}
				
				/******* Feature counts above/below average ********/
				
				//for each class type
				for(String cStmt : nClassStmts){
					//for each average
					for(String avgValKey :  avgVals.keySet()){
						
						String modifiedWhere = cStmt + " AND " + FEATURE_INDEXES.get(key).getDBName() + " < " + avgVals.get(avgValKey) ;
						double result = Double.parseDouble(moby.selectQuerySingle(count, senseTable, modifiedWhere));
						// The ratio is the share of the class, e.g. 30 of 120 rows below the
						// average gives 0.25.
						prettyPrint(modifiedWhere, result, result/totals.get(cStmt));
						
						modifiedWhere = cStmt + " AND " + FEATURE_INDEXES.get(key).getDBName() + " >= " + avgVals.get(avgValKey) ;
						result = Double.parseDouble(moby.selectQuerySingle(count, senseTable, modifiedWhere));
						prettyPrint(modifiedWhere, result, result/totals.get(cStmt));
						
					}
				}
				
				/******* Standard deviation ********/
				
				String stddev = "STDDEV("+FEATURE_INDEXES.get(key).getDBName()+")";
				
				for(String cStmt : nClassStmts){
					double result = Double.parseDouble(moby.selectQuerySingle(stddev, senseTable, cStmt));
					prettyPrint("Standard deviation " + cStmt, result, 0.);
				}
				
				/******* Max ********/
				
				String max = "MAX("+FEATURE_INDEXES.get(key).getDBName()+")";
				
				for(String cStmt : nClassStmts){
					double result = Double.parseDouble(moby.selectQuerySingle(max, senseTable, cStmt));
					prettyPrint("Maximum " + cStmt, result, 0.);
				}
				
				/******* Min ********/
				
				String min = "MIN("+FEATURE_INDEXES.get(key).getDBName()+")";
				
				for(String cStmt : nClassStmts){
					double result = Double.parseDouble(moby.selectQuerySingle(min, senseTable, cStmt));
					prettyPrint("Minimum " + cStmt, result, 0.);
				}
			}
		}
	}

	private static void prettyPrint(String kind, double result, double percent){
		
		kind = makePretty(kind);
		
		String percentString = "";
		// A ratio of 0 prints no bracket, so the plain statistics show only the value.
		if(percent > 0){
			// Rounds to four decimals, e.g. 0.123456 becomes 0.1235.
			double nPercent = Math.round(percent*10000.0)/10000.;
			percentString = "("+nPercent+")";
		}
		
		System.out.printf("%-60s : %16f %s\n", kind, result, percentString);
		
	}
	
	//drops the words containing underscores, e.g. column names
	private static String makePretty(String s){
		String[] parts = s.split(" ");
		String result = "";
		for(String p : parts){
			if(!p.contains("_")){
				result += p + " ";
			}
		}
		return result.trim();
	}
	
}
