-- Example rows for sql/schema.sql. Sense keys are those JWKTL gives when parsing example/wiktionary.xml
-- (page id:entry index:sense index). Load with: mysql -u root < example/data.sql
USE idioms;
DELETE FROM sense_data;
DELETE FROM example_data;

-- Title and gloss are filled in later by UpdateSenseDataStrings
INSERT INTO sense_data (sense_key, title, gloss, label, corrected_label, data_set, specific_definition) VALUES
('1:0:1', '', NULL, 1, 1, 'train', ''),
('1:0:2', '', NULL, 0, 0, 'train', ''),
('2:0:1', '', NULL, 1, 1, 'train', ''),
('2:0:2', '', NULL, 0, 0, 'train', ''),
('3:0:1', '', NULL, 1, 1, 'test', ''),
('3:0:2', '', NULL, 0, 0, 'test', ''),
('4:0:1', '', NULL, 1, 1, 'test', ''),
('4:0:2', '', NULL, 0, 0, 'test', '');

INSERT INTO example_data (sense_key, title, text, label, corrected_label, data_set) VALUES
('1:0:1', 'kick the bucket', 'The old farmer was sick for years and feared he would kick the bucket and die before spring.', 1, 1, 'train'),
('1:0:1', 'kick the bucket', 'Nobody wants to kick the bucket, but everyone must die one day.', 1, 1, 'train'),
('1:0:2', 'kick the bucket', 'The angry boy tried to kick the bucket and his foot struck it so hard that it flew.', 0, 0, 'train'),
('1:0:2', 'kick the bucket', 'Do not kick the bucket with your foot or you will strike the milk out of it.', 0, 0, 'train'),
('2:0:1', 'spill the beans', 'She promised not to spill the beans and reveal the secret of the party.', 1, 1, 'train'),
('2:0:1', 'spill the beans', 'If you spill the beans, everyone will know our secret.', 1, 1, 'train'),
('2:0:2', 'spill the beans', 'Hold the bag tight or you will spill the beans and let them fall out on the floor.', 0, 0, 'train'),
('2:0:2', 'spill the beans', 'The cook tipped the pot too far and managed to spill the beans all over the stove.', 0, 0, 'train'),
('3:0:1', 'break the ice', 'At the party he told a joke to break the ice and start talking with the new people.', 1, 1, 'test'),
('3:0:1', 'break the ice', 'A simple game can break the ice when new people meet.', 1, 1, 'test'),
('3:0:2', 'break the ice', 'The fishermen had to break the ice on the lake before they could fish.', 0, 0, 'test'),
('3:0:2', 'break the ice', 'The ship used its heavy bow to break the ice and crack a path up the river.', 0, 0, 'test'),
('4:0:1', 'cold feet', 'She got cold feet and lost her courage before the important exam.', 1, 1, 'test'),
('4:0:1', 'cold feet', 'Many people get cold feet before an important event like a wedding.', 1, 1, 'test'),
('4:0:2', 'cold feet', 'After walking in the snow without boots she had cold feet that would not feel warm.', 0, 0, 'test'),
('4:0:2', 'cold feet', 'Wear thick socks at night if you have cold feet that feel numb.', 0, 0, 'test');
