-- Test rows for the portfolio server stand-in (schema: stubs rpm-stand-in/schema.sql). Project
-- Borealis's id holds a quote, which the adapter must double inside its SQL literals.
INSERT INTO PROJECTS VALUES ('P1', 'Apollo', 'Ann', TRUE), ('P''2', 'Borealis', 'Ben', TRUE),
    ('P3', 'Draft', 'Dan', FALSE);
INSERT INTO CLASSIFICATION_ATTRIBUTES VALUES ('SYSTEM_CLASSIFICATION', 'Priority', 'Business Value'),
    ('SYSTEM_CLASSIFICATION', 'Risk', 'Impact'), ('SYSTEM_CLASSIFICATION', 'Status', 'Approval'),
    ('OTHER', 'Cost', 'Budget');
-- ATTRIBUTES: marker, category, classification, 96 characters of ids + attribute name, value.
INSERT INTO SCOPE_ELEMENTS VALUES
    ('E1', 'P1', 'Login page', 1, 'S' || CHAR(10) || 'Priority' || CHAR(10) || 'Business Value' || CHAR(10)
        || REPEAT('0', 96) || 'High' || CHAR(10) || '' || CHAR(10) || 'M' || CHAR(10) || 'Status'
        || CHAR(10) || 'Approval' || CHAR(10) || REPEAT('0', 96) || 'Approval' || CHAR(10) || 'Approved'),
    ('E2', 'P1', 'Vendor delay', 16, 'LS' || CHAR(10) || 'Risk' || CHAR(10) || 'Impact' || CHAR(10)
        || REPEAT('0', 96) || 'Cost' || CHAR(10) || '12000'),
    ('E3', 'P1', 'Report layout', 1, NULL),
    ('E4', 'P''2', 'Crash on save', 4, NULL);
INSERT INTO TMT_WBS VALUES ('W1', 'P1', 'Design', DATE '2024-01-08', DATE '2024-02-02', 100),
    ('W2', 'P1', 'Build', DATE '2024-02-05', NULL, 40), ('W3', 'P''2', 'Plan', DATE '2024-03-01', NULL, 10);
