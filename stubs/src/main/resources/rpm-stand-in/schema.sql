-- Part of the web-service stand-in (com.ibm.rpm.ws.service): the portfolio server's tables and the
-- stored procedures the adapter calls, for an H2 database. The procedures are the static methods
-- of com.ibm.rpm.ws.service.StoredProcedures. Every statement may run again (a JDBC URL's
-- INIT=RUNSCRIPT runs this script on each connection), so a rerun changes nothing.

-- The version the server reports (SP_GET_VERSION): 7.1.0.0 takes the SP_PJC_* calls.
CREATE TABLE IF NOT EXISTS SERVER_VERSION (ID VARCHAR(32) NOT NULL);
INSERT INTO SERVER_VERSION SELECT '7.1.0.0' WHERE NOT EXISTS (SELECT 1 FROM SERVER_VERSION);

-- Projects; SP_WS_GET_PROJECT_LIST(1) lists the published ones.
CREATE TABLE IF NOT EXISTS PROJECTS (
    PROJECT_ID VARCHAR(32) PRIMARY KEY,
    NAME VARCHAR(255) NOT NULL,
    MANAGER VARCHAR(255),
    PUBLISHED BOOLEAN DEFAULT TRUE NOT NULL);

-- Scope elements of a project. TYPE_ID is one bit of the pivot's type mask: 1 Requirement,
-- 2 Change Request, 4 Defect, 8 Issue, 16 Risk, 32 Assumption, 64 Constraint, 128 Action Item,
-- 256 Dependency. ATTRIBUTES holds the element's classification attributes, five lines (LF) each:
-- a marker (S, M, LS or LM), the category, the classification, 96 characters of ids followed by
-- the attribute name, and the attribute value.
CREATE TABLE IF NOT EXISTS SCOPE_ELEMENTS (
    ELEMENT_ID VARCHAR(32) PRIMARY KEY,
    PROJECT_ID VARCHAR(32) NOT NULL,
    NAME VARCHAR(255) NOT NULL,
    TYPE_ID INT NOT NULL,
    ATTRIBUTES VARCHAR);

-- The classifications that scope elements can be given (SP_LOAD_FLAT_CRI_ATTR), by kind
-- (SYSTEM_CLASSIFICATION for the system ones).
CREATE TABLE IF NOT EXISTS CLASSIFICATION_ATTRIBUTES (
    CLASSIFICATION_KIND VARCHAR(64) NOT NULL,
    CATEGORY_NAME VARCHAR(255) NOT NULL,
    CLASSIFICATION_NAME VARCHAR(255) NOT NULL,
    PRIMARY KEY (CLASSIFICATION_KIND, CATEGORY_NAME, CLASSIFICATION_NAME));

-- Work items of a project (the adapter reads this table with a plain select).
CREATE TABLE IF NOT EXISTS TMT_WBS (
    WBS_ID VARCHAR(32) PRIMARY KEY,
    PROJECT_ID VARCHAR(32) NOT NULL,
    NAME VARCHAR(255) NOT NULL,
    START_DATE DATE,
    FINISH_DATE DATE,
    PERCENT_COMPLETE INT DEFAULT 0 NOT NULL);

-- The SP_* names are the calls of servers before 7.0.3.4; here they run the same functions.
CREATE ALIAS IF NOT EXISTS SP_GET_VERSION FOR "com.ibm.rpm.ws.service.StoredProcedures.getVersion";
CREATE ALIAS IF NOT EXISTS SP_WS_GET_PROJECT_LIST FOR "com.ibm.rpm.ws.service.StoredProcedures.getProjectList";
CREATE ALIAS IF NOT EXISTS SP_PJC_GENERAL_HEALTH FOR "com.ibm.rpm.ws.service.StoredProcedures.generalHealth";
CREATE ALIAS IF NOT EXISTS SP_GENERAL_HEALTH FOR "com.ibm.rpm.ws.service.StoredProcedures.generalHealth";
CREATE ALIAS IF NOT EXISTS SP_PJC_EXCEPTION_PIVOT FOR "com.ibm.rpm.ws.service.StoredProcedures.exceptionPivot";
CREATE ALIAS IF NOT EXISTS SP_EXCEPTION_PIVOT FOR "com.ibm.rpm.ws.service.StoredProcedures.exceptionPivot";
CREATE ALIAS IF NOT EXISTS SP_LOAD_FLAT_CRI_ATTR FOR "com.ibm.rpm.ws.service.StoredProcedures.loadFlatClassificationAttributes";
