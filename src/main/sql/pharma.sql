-- Readable source of the shipped database (assets/databases/pharma), a small sample.
-- The build runs: sqlite3 <asset> < src/main/sql/pharma.sql
-- Table and column names are those ORMLite derives from the classes in models/.
-- Favourites, recents and featured are made on the device, so they are not here.

CREATE TABLE company (ID INTEGER PRIMARY KEY, NAME TEXT, ADDRESS TEXT, PHONE TEXT, FAX TEXT);
CREATE TABLE brand (BID INTEGER PRIMARY KEY, CID INTEGER, BNAME TEXT);
CREATE TABLE drug (CODE INTEGER PRIMARY KEY, NAME TEXT, OVERVIEW TEXT, CHARACTERSTICS TEXT,
	INDICATIONS TEXT, CONTRAINDICATIONS TEXT, INTERACTIONS TEXT, INTERFERENCE TEXT, EFFECTS TEXT,
	WARNINING TEXT, RISK TEXT, STORAGE TEXT);
-- One row per drug in each strength of a brand. NAME is the brand's name; rows of one strength
-- combination share a DUMB, and equivalent products of other brands carry the same DUMB.
CREATE TABLE brand_drug (DID INTEGER, BID INTEGER, DUMB TEXT, ID TEXT, NAME TEXT, CATEGORY TEXT,
	FORM TEXT, PACKING TEXT, TRADEPRICE TEXT, RETIALPRICE TEXT, MG TEXT);
CREATE TABLE adult (CODE INTEGER, DOSE TEXT, FREQ TEXT, ROUTE TEXT, INSTRUCTION TEXT, SINGLE TEXT);
CREATE TABLE neonatal (CODE INTEGER, DOSE TEXT, FREQ TEXT, ROUTE TEXT, INSTRUCTION TEXT, SINGLE TEXT);
CREATE TABLE paedriatic (CODE INTEGER, DOSE TEXT, FREQ TEXT, ROUTE TEXT, INSTRUCTION TEXT, SINGLE TEXT);

INSERT INTO company VALUES
	(1, 'Northwind Pharmaceuticals International Ltd', '12 Harbour Road, Karachi', '021-5550101', '021-5550102'),
	(2, 'Orchid Labs', '4 Canal Bank, Lahore', '042-5550201', '042-5550202'),
	(3, 'Pinecrest Pharma', '9 Industrial Area, Islamabad', '051-5550301', '051-5550302'),
	(4, 'Pinewood Health', '27 Mall Road, Peshawar', '091-5550401', '091-5550402');

INSERT INTO drug VALUES
	(1, 'Paracetamol', 'Analgesic and antipyretic.', 'White crystalline powder, soluble in hot water.',
	'Mild to moderate pain and fever.', 'Severe hepatic impairment.',
	'Warfarin effect may increase with regular use.', 'May falsely raise blood glucose readings.',
	'Rarely rash; liver damage in overdose.', 'Do not exceed 4 g a day.',
	'Pregnancy: not known to be harmful.', 'Store below 30 C, away from light.'),
	(2, 'Caffeine', 'Central nervous system stimulant.', 'Bitter white powder.',
	'Adjunct to analgesics; apnoea of prematurity.', 'Cardiac arrhythmias.',
	'Ciprofloxacin raises caffeine levels.', 'May raise urinary catecholamines.',
	'Restlessness, palpitations, insomnia.', 'Limit other caffeine drinks.',
	'Pregnancy: limit the daily intake.', 'Store below 25 C.'),
	(3, 'Amoxicillin', 'Broad spectrum penicillin antibiotic.', 'White crystalline powder.',
	'Respiratory, ear and urinary tract infections.', 'Penicillin hypersensitivity.',
	'Allopurinol raises the risk of rash.', 'May give false positive urine glucose tests.',
	'Diarrhoea, nausea, rash.', 'Stop if an allergic reaction occurs.',
	'Pregnancy: not known to be harmful.', 'Store dry below 25 C; keep made-up suspension cold.'),
	(4, 'Omeprazole', 'Proton pump inhibitor.', 'White to off-white powder.',
	'Peptic ulcer, reflux oesophagitis.', 'Hypersensitivity to benzimidazoles.',
	'Reduces the effect of clopidogrel.', 'Raises chromogranin A levels.',
	'Headache, abdominal pain, diarrhoea.', 'Exclude gastric malignancy first.',
	'Pregnancy: use only if needed.', 'Store below 25 C in the original pack.'),
	(5, 'Salbutamol', 'Short acting beta-2 agonist bronchodilator.', 'White powder.',
	'Asthma and bronchospasm.', 'Hypersensitivity to salbutamol.',
	'Beta blockers oppose its effect.', 'May lower serum potassium.',
	'Tremor, headache, tachycardia.', 'Seek advice if relief lasts less than usual.',
	'Pregnancy: use only if needed.', 'Store below 30 C; do not puncture the canister.'),
	(6, 'Prednisolone', 'Glucocorticoid.', 'White crystalline powder.',
	'Inflammatory and allergic conditions, ulcerative colitis.', 'Systemic infection without cover.',
	'Enzyme inducers reduce its effect.', 'Suppresses skin test reactions.',
	'Raised glucose, mood changes, weight gain.', 'Do not stop a long course abruptly.',
	'Pregnancy: use only if needed.', 'Store below 25 C.');

INSERT INTO brand VALUES
	(1, 1, 'Alphadol'), (2, 1, 'Bravoxil'), (3, 1, 'Cafadol Plus'),
	(4, 2, 'Deltamol'), (5, 2, 'Echomox'), (6, 2, 'Fenzole'),
	(7, 3, 'Gastrazol'), (8, 3, 'Caffix'), (9, 3, 'Inhalex'),
	(10, 4, 'Jetbreath'), (11, 4, 'Kortipred'), (12, 4, 'Lenisone'),
	(13, 4, 'Migradol');

INSERT INTO brand_drug VALUES
	(1, 1, 'P500', '1', 'Alphadol', 'Analgesic', 'Tabs', '10x10', '90.00', '105.00', '500 mg'),
	(1, 1, 'P120', '2', 'Alphadol', 'Analgesic', 'Syrup', '60 ml', '38.00', '45.00', '120 mg/5 ml'),
	(3, 2, 'A250', '3', 'Bravoxil', 'Antibiotic', 'Caps', '2x10', '110.00', '130.00', '250 mg'),
	(3, 2, 'A125', '4', 'Bravoxil', 'Antibiotic', 'Dry Susp', '90 ml', '70.00', '82.00', '125 mg/5 ml'),
	(1, 3, 'PC565', '5', 'Cafadol Plus', 'Analgesic', 'Tabs', '10x10', '150.00', '176.00', '500 mg'),
	(2, 3, 'PC565', '6', 'Cafadol Plus', 'Analgesic', 'Tabs', '10x10', '150.00', '176.00', '65 mg'),
	(1, 4, 'P500', '7', 'Deltamol', 'Analgesic', 'Tabs', '20x10', '160.00', '188.00', '500 mg'),
	(3, 5, 'A250', '8', 'Echomox', 'Antibiotic', 'Caps', '2x10', '100.00', '118.00', '250 mg'),
	(3, 5, 'A500I', '9', 'Echomox', 'Antibiotic', 'Inj', '1 vial', '55.00', '65.00', '500 mg'),
	(4, 6, 'O20', '10', 'Fenzole', 'Proton pump inhibitor', 'Caps', '14', '180.00', '212.00', '20 mg'),
	(4, 7, 'O20', '11', 'Gastrazol', 'Proton pump inhibitor', 'Caps', '14', '170.00', '200.00', '20 mg'),
	(4, 7, 'O40I', '12', 'Gastrazol', 'Proton pump inhibitor', 'Inf', '1 vial', '320.00', '376.00', '40 mg'),
	(1, 8, 'PC565', '13', 'Caffix', 'Analgesic', 'Tabs', '10x10', '140.00', '165.00', '500 mg'),
	(2, 8, 'PC565', '14', 'Caffix', 'Analgesic', 'Tabs', '10x10', '140.00', '165.00', '65 mg'),
	(5, 9, 'S100', '15', 'Inhalex', 'Bronchodilator', 'Inhaler', '200 doses', '240.00', '282.00', '100 mcg'),
	(5, 9, 'S2', '16', 'Inhalex', 'Bronchodilator', 'Syrup', '120 ml', '48.00', '56.00', '2 mg/5 ml'),
	(5, 10, 'S100', '17', 'Jetbreath', 'Bronchodilator', 'Inhaler', '200 doses', '230.00', '270.00', '100 mcg'),
	(6, 11, 'PR5', '18', 'Kortipred', 'Corticosteroid', 'Tabs', '10x10', '95.00', '112.00', '5 mg'),
	(6, 11, 'PR20F', '19', 'Kortipred', 'Corticosteroid', 'Rectal Foam', '14 doses', '620.00', '730.00', '20 mg'),
	(6, 12, 'PR5', '20', 'Lenisone', 'Corticosteroid', 'Tabs', '10x10', '90.00', '106.00', '5 mg'),
	(6, 12, 'PR1E', '21', 'Lenisone', 'Corticosteroid', 'Eye Drops', '5 ml', '120.00', '141.00', '1 %'),
	(1, 13, 'PC565M', '22', 'Migradol', 'Analgesic', 'Tabs', '10x10', '130.00', '153.00', '500 mg'),
	(1, 13, 'PC1130M', '23', 'Migradol', 'Analgesic', 'Tabs', '10x10', '240.00', '282.00', '1000 mg'),
	(2, 13, 'PC565M', '24', 'Migradol', 'Analgesic', 'Tabs', '10x10', '130.00', '153.00', '65 mg'),
	(2, 13, 'PC1130M', '25', 'Migradol', 'Analgesic', 'Tabs', '10x10', '240.00', '282.00', '130 mg');

-- Omeprazole (CODE 4) has no dosage rows.
INSERT INTO adult VALUES
	(1, '0.5-1 g', 'Every 4-6 hours', 'Oral', 'Maximum 4 g a day.', '1 g'),
	(1, '1 g', 'Every 6 hours', 'IV infusion', 'Infuse over 15 minutes.', '1 g'),
	(3, '250-500 mg', 'Every 8 hours', 'Oral', 'Take with or without food.', '500 mg'),
	(5, '100-200 mcg', 'Up to 4 times a day', 'Inhalation', 'Use when needed.', '200 mcg'),
	(6, '10-20 mg', 'Once a day', 'Oral', 'Take in the morning with food.', '60 mg');
INSERT INTO neonatal VALUES
	(1, '10-15 mg/kg', 'Every 6-8 hours', 'Oral', 'Maximum 60 mg/kg a day.', '15 mg/kg'),
	(2, '5 mg/kg', 'Once a day', 'Oral', 'Caffeine citrate, after a 20 mg/kg loading dose.', '5 mg/kg'),
	(3, '30 mg/kg', 'Every 12 hours', 'IV', 'Give slowly.', '30 mg/kg');
INSERT INTO paedriatic VALUES
	(1, '15 mg/kg', 'Every 4-6 hours', 'Oral', 'Maximum 4 doses a day.', '1 g'),
	(3, '20-40 mg/kg a day', 'In 3 divided doses', 'Oral', 'Use the suspension for young children.', '500 mg'),
	(5, '100-200 mcg', 'Up to 4 times a day', 'Inhalation', 'Use a spacer.', '200 mcg'),
	(6, '1-2 mg/kg', 'Once a day', 'Oral', 'Maximum 40 mg a day.', '40 mg');

PRAGMA user_version = 8;
