-- Tables the programs read and write (MariaDB). Load with: mysql -u root < sql/schema.sql
CREATE DATABASE IF NOT EXISTS idioms;
USE idioms;

-- One row per Wiktionary sense; the DOUBLE columns are the numeric features (Feature.FEATURE_INDEXES)
CREATE TABLE IF NOT EXISTS sense_data (
	sense_key VARCHAR(255) NOT NULL PRIMARY KEY,
	title VARCHAR(255) NOT NULL DEFAULT '',
	gloss TEXT,
	uncleaned_gloss TEXT,
	parse TEXT,
	label INT,
	corrected_label INT,
	data_set VARCHAR(32),
	specific_definition TEXT,
	synonym_overlap DOUBLE,
	antonym_overlap DOUBLE,
	simple_definition_overlap DOUBLE,
	avg_capitals DOUBLE,
	closest_synonym_phrase_definition_distance DOUBLE,
	closest_synonym_phrase_definition_distance_wordnet DOUBLE,
	closest_antonym_phrase_definition_distance DOUBLE,
	closest_antonym_phrase_definition_distance_wordnet DOUBLE,
	avg_synonym_distance_wordnet DOUBLE,
	syns_connected_ant DOUBLE,
	closest_hypernym_wordnet DOUBLE,
	avg_hypernym_wordnet DOUBLE,
	closest_hyponym_wordnet DOUBLE,
	avg_hyponym_wordnet DOUBLE
);

-- One row per example sentence, with the key of its gold sense
CREATE TABLE IF NOT EXISTS example_data (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	sense_key VARCHAR(255),
	title VARCHAR(255),
	text TEXT,
	parse TEXT,
	label INT,
	corrected_label INT,
	data_set VARCHAR(32)
);

-- Stored word distances that the features look up before computing one
CREATE DATABASE IF NOT EXISTS wiktionary_data_sets;
USE wiktionary_data_sets;
CREATE TABLE IF NOT EXISTS wordnet_synonym_distance (word1 VARCHAR(255), word2 VARCHAR(255), distance DOUBLE, PRIMARY KEY (word1, word2));
CREATE TABLE IF NOT EXISTS wordnet_antonym_distance (word1 VARCHAR(255), word2 VARCHAR(255), distance DOUBLE, PRIMARY KEY (word1, word2));
CREATE TABLE IF NOT EXISTS wordnet_hypernym_distance (word1 VARCHAR(255), word2 VARCHAR(255), distance DOUBLE, PRIMARY KEY (word1, word2));
CREATE TABLE IF NOT EXISTS wordnet_hyponym_distance (word1 VARCHAR(255), word2 VARCHAR(255), distance DOUBLE, PRIMARY KEY (word1, word2));
CREATE TABLE IF NOT EXISTS wiktionary_synonym_distance (word1 VARCHAR(255), word2 VARCHAR(255), distance DOUBLE, PRIMARY KEY (word1, word2));
CREATE TABLE IF NOT EXISTS wiktionary_antonym_distance (word1 VARCHAR(255), word2 VARCHAR(255), distance DOUBLE, PRIMARY KEY (word1, word2));
