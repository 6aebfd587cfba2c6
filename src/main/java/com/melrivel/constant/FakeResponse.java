/*
 * Holds hard-coded JSON documents and a few fixed test values, all as static String fields of one
 * class with no methods, so callers read them directly by class name. Most of the JSON uses an
 * envelope with a string status, a message and a data array: staff rows, leave types and three
 * calendar-day lists. Two leave documents have no envelope: leaveHistory is a single section
 * object with key, title and contents, and leaveSummary wraps sections of that same shape in its
 * own data array. The calendar documents come in two shapes that disagree on field types and on
 * the date format. Nothing here parses or checks the text, so whatever reads it must cope with
 * each shape as written.
 */
package com.melrivel.constant;

/**
 * Every member is static, so code reaches the data as FakeResponse.name without creating an
 * instance. The JSON fields are not final, so any code can assign a new string to them, and every
 * later reader sees the replacement. The four testing values are final and cannot be reassigned.
 */
public class FakeResponse {

    /**
     * Staff list in the status, message and data envelope, where status is the string "200" and
     * not a number. Each data entry carries region_id and staff_id as JSON numbers, with
     * region_name, team_code, team_name and staff_name as strings; staff_name is written as "LAST,
     * FIRST", sometimes with a middle initial or suffix. An entry with no team has empty strings
     * in both team_code and team_name rather than null or missing keys, so a team filter must
     * treat "" as "no team". staff_id grows along the list, and several staff share one team_code,
     * so grouping by team gives lists of more than one entry.
     */
    public static String getStaffs = "{\n" +
            "    \"status\": \"200\",\n" +
            "    \"message\": \"\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-030\",\n" +
            "            \"team_name\": \"BCI STAFF - A\",\n" +
            "            \"staff_id\": 1,\n" +
            "            \"staff_name\": \"SUPER, USER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1012,\n" +
            "            \"staff_name\": \"USER, SHERIFFHK1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1013,\n" +
            "            \"staff_name\": \"USER, SHERIFFHK2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1014,\n" +
            "            \"staff_name\": \"USER, SHERIFFHK3\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1015,\n" +
            "            \"staff_name\": \"USER, SHERIFFHK4\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1016,\n" +
            "            \"staff_name\": \"USER, MDT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1017,\n" +
            "            \"staff_name\": \"SUPPORTDESK, HELP0200\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000001,\n" +
            "            \"staff_name\": \"OFFICER, SHERIFFS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000002,\n" +
            "            \"staff_name\": \"LIEUTENANT, SHERIFFS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000003,\n" +
            "            \"staff_name\": \"CAPTAIN, SHERIFFS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000004,\n" +
            "            \"staff_name\": \"CHIEF, SHERIFFS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-030\",\n" +
            "            \"team_name\": \"BCI STAFF - A\",\n" +
            "            \"staff_id\": 1000005,\n" +
            "            \"staff_name\": \"ADAMS, ALICE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-026\",\n" +
            "            \"team_name\": \"HOMELAND - A\",\n" +
            "            \"staff_id\": 1000006,\n" +
            "            \"staff_name\": \"BAKER, BRUCE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-034\",\n" +
            "            \"team_name\": \"BCI STAFF - E\",\n" +
            "            \"staff_id\": 1000007,\n" +
            "            \"staff_name\": \"CARTER, CALVIN PAUL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-039\",\n" +
            "            \"team_name\": \"CRIME SCENE - B\",\n" +
            "            \"staff_id\": 1000008,\n" +
            "            \"staff_name\": \"DAWSON, DEREK T\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-030\",\n" +
            "            \"team_name\": \"BCI STAFF - A\",\n" +
            "            \"staff_id\": 1000009,\n" +
            "            \"staff_name\": \"ELLIS, EDGAR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-039\",\n" +
            "            \"team_name\": \"CRIME SCENE - B\",\n" +
            "            \"staff_id\": 1000010,\n" +
            "            \"staff_name\": \"FOSTER, FRANK\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-039\",\n" +
            "            \"team_name\": \"CRIME SCENE - B\",\n" +
            "            \"staff_id\": 1000011,\n" +
            "            \"staff_name\": \"GRANT, GLORIA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-041\",\n" +
            "            \"team_name\": \"CRIME SCENE - D\",\n" +
            "            \"staff_id\": 1000012,\n" +
            "            \"staff_name\": \"HAYES, HENRY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-038\",\n" +
            "            \"team_name\": \"CRIME SCENE - A\",\n" +
            "            \"staff_id\": 1000013,\n" +
            "            \"staff_name\": \"IRWIN, IVAN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-032\",\n" +
            "            \"team_name\": \"BCI STAFF - C\",\n" +
            "            \"staff_id\": 1000014,\n" +
            "            \"staff_name\": \"JENKINS, JULIAN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-030\",\n" +
            "            \"team_name\": \"BCI STAFF - A\",\n" +
            "            \"staff_id\": 1000015,\n" +
            "            \"staff_name\": \"KEMP, KENNETH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-040\",\n" +
            "            \"team_name\": \"CRIME SCENE - C\",\n" +
            "            \"staff_id\": 1000016,\n" +
            "            \"staff_name\": \"LANE, LARRY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-038\",\n" +
            "            \"team_name\": \"CRIME SCENE - A\",\n" +
            "            \"staff_id\": 1000017,\n" +
            "            \"staff_name\": \"MOORE, MARTIN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-040\",\n" +
            "            \"team_name\": \"CRIME SCENE - C\",\n" +
            "            \"staff_id\": 1000018,\n" +
            "            \"staff_name\": \"NASH, NORMAN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-037\",\n" +
            "            \"team_name\": \"BCI STAFF - H\",\n" +
            "            \"staff_id\": 1000019,\n" +
            "            \"staff_name\": \"KEMP, OLIVIA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-034\",\n" +
            "            \"team_name\": \"BCI STAFF - E\",\n" +
            "            \"staff_id\": 1000020,\n" +
            "            \"staff_name\": \"PARKS, PETER R\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000021,\n" +
            "            \"staff_name\": \"QUINN, QUENTIN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-033\",\n" +
            "            \"team_name\": \"BCI STAFF - D\",\n" +
            "            \"staff_id\": 1000022,\n" +
            "            \"staff_name\": \"REED III, ROLAND\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-025\",\n" +
            "            \"team_name\": \"MIDNIGHTS - C\",\n" +
            "            \"staff_id\": 1000023,\n" +
            "            \"staff_name\": \"SHAW, SIMON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-038\",\n" +
            "            \"team_name\": \"CRIME SCENE - A\",\n" +
            "            \"staff_id\": 1000024,\n" +
            "            \"staff_name\": \"TATE, TOBY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-032\",\n" +
            "            \"team_name\": \"BCI STAFF - C\",\n" +
            "            \"staff_id\": 1000025,\n" +
            "            \"staff_name\": \"UPTON, ULYSSES K\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-036\",\n" +
            "            \"team_name\": \"BCI STAFF - G\",\n" +
            "            \"staff_id\": 1000026,\n" +
            "            \"staff_name\": \"VANCE, VIOLET\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-041\",\n" +
            "            \"team_name\": \"CRIME SCENE - D\",\n" +
            "            \"staff_id\": 1000027,\n" +
            "            \"staff_name\": \"WARD, WESLEY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000028,\n" +
            "            \"staff_name\": \"YATES, XAVIER NOEL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-144\",\n" +
            "            \"team_name\": \"BCC - TRAINING SQUAD\",\n" +
            "            \"staff_id\": 1000029,\n" +
            "            \"staff_name\": \"ZANE, YVONNE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-050\",\n" +
            "            \"team_name\": \"COURT SECURITY - S/O - E\",\n" +
            "            \"staff_id\": 1000030,\n" +
            "            \"staff_name\": \"ABBOT, ARTHUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-088\",\n" +
            "            \"team_name\": \"OP\",\n" +
            "            \"staff_id\": 1000031,\n" +
            "            \"staff_name\": \"BLAIR, BERNARD\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000032,\n" +
            "            \"staff_name\": \"COLE, CEDRIC\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-101\",\n" +
            "            \"team_name\": \"BCC SQUAD D (A)\",\n" +
            "            \"staff_id\": 1000033,\n" +
            "            \"staff_name\": \"DRAKE, DOUGLAS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-053\",\n" +
            "            \"team_name\": \"COURT SECURITY - CSO - A\",\n" +
            "            \"staff_id\": 1000034,\n" +
            "            \"staff_name\": \"EATON, EMMA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000035,\n" +
            "            \"staff_name\": \"FLINT, FELIX\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-072\",\n" +
            "            \"team_name\": \"C.I.U. - 0900\",\n" +
            "            \"staff_id\": 1000036,\n" +
            "            \"staff_name\": \"GRAY, GORDON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-083\",\n" +
            "            \"team_name\": \"TOUR 3 - C SQUAD\",\n" +
            "            \"staff_id\": 1000037,\n" +
            "            \"staff_name\": \"HOLT, HAROLD\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-074\",\n" +
            "            \"team_name\": \"TOUR 1 - A SQUAD\",\n" +
            "            \"staff_id\": 1000038,\n" +
            "            \"staff_name\": \"INGRAM, IRVING\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-049\",\n" +
            "            \"team_name\": \"COURT SECURITY - S/O - D\",\n" +
            "            \"staff_id\": 1000039,\n" +
            "            \"staff_name\": \"JARVIS, JASPER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-144\",\n" +
            "            \"team_name\": \"BCC - TRAINING SQUAD\",\n" +
            "            \"staff_id\": 1000040,\n" +
            "            \"staff_name\": \"KNOX, KELSEY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-161\",\n" +
            "            \"team_name\": \"TEST BY QA-03/16/2017\",\n" +
            "            \"staff_id\": 1000041,\n" +
            "            \"staff_name\": \"LLOYD, LAURA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000042,\n" +
            "            \"staff_name\": \"MEYER, MILES\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000043,\n" +
            "            \"staff_name\": \"NOBLE, NEIL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-160\",\n" +
            "            \"team_name\": \"CIV BCC MEDICA\",\n" +
            "            \"staff_id\": 1000044,\n" +
            "            \"staff_name\": \"OSBORNE, OPAL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000045,\n" +
            "            \"staff_name\": \"PRICE, PAULA M\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000046,\n" +
            "            \"staff_name\": \"RHODES, RUBY T\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-160\",\n" +
            "            \"team_name\": \"CIV BCC MEDICA\",\n" +
            "            \"staff_id\": 1000047,\n" +
            "            \"staff_name\": \"SLOAN, SYLVIA K\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-080\",\n" +
            "            \"team_name\": \"TOUR 2 - C SQUAD\",\n" +
            "            \"staff_id\": 1000048,\n" +
            "            \"staff_name\": \"TRENT, TERESA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000049,\n" +
            "            \"staff_name\": \"UNDERWOOD, URIAH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-083\",\n" +
            "            \"team_name\": \"TOUR 3 - C SQUAD\",\n" +
            "            \"staff_id\": 1000050,\n" +
            "            \"staff_name\": \"VAUGHN, VICTOR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000051,\n" +
            "            \"staff_name\": \"WEBB JR., WALTER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000052,\n" +
            "            \"staff_name\": \"YORK, YUSUF\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000053,\n" +
            "            \"staff_name\": \"ARCHER, AUSTIN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000054,\n" +
            "            \"staff_name\": \"BRANDT, BENNETT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-154\",\n" +
            "            \"team_name\": \"CIV BCC MENTAL HEALTH\",\n" +
            "            \"staff_id\": 1000055,\n" +
            "            \"staff_name\": \"CROSS, CORA P\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-140\",\n" +
            "            \"team_name\": \"BCC-CLASSIFICATIONS-C\",\n" +
            "            \"staff_id\": 1000056,\n" +
            "            \"staff_name\": \"DUNN, DORA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-151\",\n" +
            "            \"team_name\": \"ADMINISTATION\",\n" +
            "            \"staff_id\": 1000057,\n" +
            "            \"staff_name\": \"EVANS, ELLIOT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-099\",\n" +
            "            \"team_name\": \"BCC SQUAD B\",\n" +
            "            \"staff_id\": 1000058,\n" +
            "            \"staff_name\": \"FLEMING, FLOYD\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-076\",\n" +
            "            \"team_name\": \"TOUR 1 - C SQUAD\",\n" +
            "            \"staff_id\": 1000059,\n" +
            "            \"staff_name\": \"GREER, GILBERT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-144\",\n" +
            "            \"team_name\": \"BCC - TRAINING SQUAD\",\n" +
            "            \"staff_id\": 1000060,\n" +
            "            \"staff_name\": \"HUNT, HOWARD\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-124\",\n" +
            "            \"team_name\": \"BCC M-F 8A-4P\",\n" +
            "            \"staff_id\": 1000061,\n" +
            "            \"staff_name\": \"IVES, ISAAC\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000062,\n" +
            "            \"staff_name\": \"JORDAN, JEROME\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-156\",\n" +
            "            \"team_name\": \"CIV BCC RECORDS\",\n" +
            "            \"staff_id\": 1000063,\n" +
            "            \"staff_name\": \"KIRBY, KEITH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-101\",\n" +
            "            \"team_name\": \"BCC SQUAD D (A)\",\n" +
            "            \"staff_id\": 1000064,\n" +
            "            \"staff_name\": \"LOWE, LEON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-026\",\n" +
            "            \"team_name\": \"HOMELAND - A\",\n" +
            "            \"staff_id\": 1000065,\n" +
            "            \"staff_name\": \"MANN, MORRIS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-099\",\n" +
            "            \"team_name\": \"BCC SQUAD B\",\n" +
            "            \"staff_id\": 1000066,\n" +
            "            \"staff_name\": \"NEWTON, NATHAN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000067,\n" +
            "            \"staff_name\": \"OWEN, OSCAR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-102\",\n" +
            "            \"team_name\": \"BCC SQUAD D (B)\",\n" +
            "            \"staff_id\": 1000068,\n" +
            "            \"staff_name\": \"LOWE, LILA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-050\",\n" +
            "            \"team_name\": \"COURT SECURITY - S/O - E\",\n" +
            "            \"staff_id\": 1000069,\n" +
            "            \"staff_name\": \"POOLE, PERCY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-161\",\n" +
            "            \"team_name\": \"TEST BY QA-03/16/2017\",\n" +
            "            \"staff_id\": 1000070,\n" +
            "            \"staff_name\": \"RILEY, RUPERT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-153\",\n" +
            "            \"team_name\": \"CIV BCC MEDICAL PER DIEM\",\n" +
            "            \"staff_id\": 1000071,\n" +
            "            \"staff_name\": \"STONE, SELMA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-099\",\n" +
            "            \"team_name\": \"BCC SQUAD B\",\n" +
            "            \"staff_id\": 1000072,\n" +
            "            \"staff_name\": \"THORNE, TINA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-053\",\n" +
            "            \"team_name\": \"COURT SECURITY - CSO - A\",\n" +
            "            \"staff_id\": 1000073,\n" +
            "            \"staff_name\": \"VALE, VERA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-051\",\n" +
            "            \"team_name\": \"COURT SECURITY - S/O - F\",\n" +
            "            \"staff_id\": 1000074,\n" +
            "            \"staff_name\": \"WOLFE, WALLACE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-032\",\n" +
            "            \"team_name\": \"BCI STAFF - C\",\n" +
            "            \"staff_id\": 1000075,\n" +
            "            \"staff_name\": \"ATKINS, AGNES\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000076,\n" +
            "            \"staff_name\": \"BOWEN, BARRY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000077,\n" +
            "            \"staff_name\": \"CHASE, CLIFFORD\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-030\",\n" +
            "            \"team_name\": \"BCI STAFF - A\",\n" +
            "            \"staff_id\": 1000078,\n" +
            "            \"staff_name\": \"DIXON, DUNCAN B\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-030\",\n" +
            "            \"team_name\": \"BCI STAFF - A\",\n" +
            "            \"staff_id\": 1000079,\n" +
            "            \"staff_name\": \"EMERY, EUGENE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-027\",\n" +
            "            \"team_name\": \"HOMELAND - B\",\n" +
            "            \"staff_id\": 1000080,\n" +
            "            \"staff_name\": \"FRY, FREDERICK E\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-072\",\n" +
            "            \"team_name\": \"C.I.U. - 0900\",\n" +
            "            \"staff_id\": 1000081,\n" +
            "            \"staff_name\": \"LOWE, GERALD\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-041\",\n" +
            "            \"team_name\": \"CRIME SCENE - D\",\n" +
            "            \"staff_id\": 1000082,\n" +
            "            \"staff_name\": \"HALE, HUGO\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-102\",\n" +
            "            \"team_name\": \"BCC SQUAD D (B)\",\n" +
            "            \"staff_id\": 1000083,\n" +
            "            \"staff_name\": \"IRELAND, IAN N\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000084,\n" +
            "            \"staff_name\": \"JUDD, JONAS\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000085,\n" +
            "            \"staff_name\": \"KANE, KURT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-099\",\n" +
            "            \"team_name\": \"BCC SQUAD B\",\n" +
            "            \"staff_id\": 1000086,\n" +
            "            \"staff_name\": \"LYONS, LESTER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-153\",\n" +
            "            \"team_name\": \"CIV BCC MEDICAL PER DIEM\",\n" +
            "            \"staff_id\": 1000087,\n" +
            "            \"staff_name\": \"MARSH, MABEL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-102\",\n" +
            "            \"team_name\": \"BCC SQUAD D (B)\",\n" +
            "            \"staff_id\": 1000088,\n" +
            "            \"staff_name\": \"NORRIS, NINA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000089,\n" +
            "            \"staff_name\": \"OAKLEY, OLGA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000090,\n" +
            "            \"staff_name\": \"PIERCE, PHILIP\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000091,\n" +
            "            \"staff_name\": \"RAMSEY, RALPH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-099\",\n" +
            "            \"team_name\": \"BCC SQUAD B\",\n" +
            "            \"staff_id\": 1000092,\n" +
            "            \"staff_name\": \"SUTTON, SETH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-027\",\n" +
            "            \"team_name\": \"HOMELAND - B\",\n" +
            "            \"staff_id\": 1000093,\n" +
            "            \"staff_name\": \"MEYER, TRAVIS HUGH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-052\",\n" +
            "            \"team_name\": \"COURT SECURITY - S/O - G\",\n" +
            "            \"staff_id\": 1000094,\n" +
            "            \"staff_name\": \"TUCKER, TYLER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-124\",\n" +
            "            \"team_name\": \"BCC M-F 8A-4P\",\n" +
            "            \"staff_id\": 1000095,\n" +
            "            \"staff_name\": \"VINCENT, VANESSA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-153\",\n" +
            "            \"team_name\": \"CIV BCC MEDICAL PER DIEM\",\n" +
            "            \"staff_id\": 1000096,\n" +
            "            \"staff_name\": \"WALTON, WENDY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000097,\n" +
            "            \"staff_name\": \"AVERY, ADELE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000098,\n" +
            "            \"staff_name\": \"BURKE, BRADLEY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-130\",\n" +
            "            \"team_name\": \"BCC-CRC-B\",\n" +
            "            \"staff_id\": 1000099,\n" +
            "            \"staff_name\": \"CONWAY, CLAYTON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000100,\n" +
            "            \"staff_name\": \"DOYLE, DEXTER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000101,\n" +
            "            \"staff_name\": \"ESTES, EMMETT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-079\",\n" +
            "            \"team_name\": \"TOUR 2 - B SQUAD\",\n" +
            "            \"staff_id\": 1000102,\n" +
            "            \"staff_name\": \"FORD, FLETCHER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000103,\n" +
            "            \"staff_name\": \"GIBBS, GRIFFIN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-077\",\n" +
            "            \"team_name\": \"TOUR 2 - A SQUAD\",\n" +
            "            \"staff_id\": 1000104,\n" +
            "            \"staff_name\": \"HARPER, HECTOR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-082\",\n" +
            "            \"team_name\": \"TOUR 3 - B SQUAD\",\n" +
            "            \"staff_id\": 1000105,\n" +
            "            \"staff_name\": \"INGLIS, IGOR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-102\",\n" +
            "            \"team_name\": \"BCC SQUAD D (B)\",\n" +
            "            \"staff_id\": 1000106,\n" +
            "            \"staff_name\": \"NEWTON, JEFFREY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-072\",\n" +
            "            \"team_name\": \"C.I.U. - 0900\",\n" +
            "            \"staff_id\": 1000107,\n" +
            "            \"staff_name\": \"KEATON, KYLE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000108,\n" +
            "            \"staff_name\": \"LAMBERT, LUCY F\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-103\",\n" +
            "            \"team_name\": \"BCC SQUAD D (C)\",\n" +
            "            \"staff_id\": 1000109,\n" +
            "            \"staff_name\": \"MERCER, MAUDE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-162\",\n" +
            "            \"team_name\": \"TEST BY QA2\",\n" +
            "            \"staff_id\": 1000110,\n" +
            "            \"staff_name\": \"NEVILLE, NORA G\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-160\",\n" +
            "            \"team_name\": \"CIV BCC MEDICA\",\n" +
            "            \"staff_id\": 1000111,\n" +
            "            \"staff_name\": \"ORTON, OPHELIA\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-099\",\n" +
            "            \"team_name\": \"BCC SQUAD B\",\n" +
            "            \"staff_id\": 1000112,\n" +
            "            \"staff_name\": \"PRATT, PRESTON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-162\",\n" +
            "            \"team_name\": \"TEST BY QA2\",\n" +
            "            \"staff_id\": 1000113,\n" +
            "            \"staff_name\": \"ROWE, RODNEY\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-083\",\n" +
            "            \"team_name\": \"TOUR 3 - C SQUAD\",\n" +
            "            \"staff_id\": 1000114,\n" +
            "            \"staff_name\": \"SPENCER, SHANE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-163\",\n" +
            "            \"team_name\": \"TEST STAFF TEAM\",\n" +
            "            \"staff_id\": 1000115,\n" +
            "            \"staff_name\": \"TOWNSEND, TERRENCE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000116,\n" +
            "            \"staff_name\": \"VAIL, VERNON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-101\",\n" +
            "            \"team_name\": \"BCC SQUAD D (A)\",\n" +
            "            \"staff_id\": 1000117,\n" +
            "            \"staff_name\": \"WELLS, WARREN\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-162\",\n" +
            "            \"team_name\": \"TEST BY QA2\",\n" +
            "            \"staff_id\": 1000118,\n" +
            "            \"staff_name\": \"ASHBY, ABEL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000119,\n" +
            "            \"staff_name\": \"BRYCE, BYRON\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-BP-076\",\n" +
            "            \"team_name\": \"TOUR 1 - C SQUAD\",\n" +
            "            \"staff_id\": 1000120,\n" +
            "            \"staff_name\": \"CRANE JR, CYRIL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-SO-053\",\n" +
            "            \"team_name\": \"COURT SECURITY - CSO - A\",\n" +
            "            \"staff_id\": 1000121,\n" +
            "            \"staff_name\": \"DALTON, DWIGHT\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-100\",\n" +
            "            \"team_name\": \"BCC SQUAD C\",\n" +
            "            \"staff_id\": 1000122,\n" +
            "            \"staff_name\": \"EASTON, ELMER\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"\",\n" +
            "            \"team_name\": \"\",\n" +
            "            \"staff_id\": 1000123,\n" +
            "            \"staff_name\": \"FINLEY, FORREST\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"region_id\": 102000,\n" +
            "            \"region_name\": \"SAMPLE REGION AGENCY\",\n" +
            "            \"team_code\": \"102000-CO-098\",\n" +
            "            \"team_name\": \"BCC SQUAD A\",\n" +
            "            \"staff_id\": 1000124,\n" +
            "            \"staff_name\": \"GODWIN, GLENN\"\n" +
            "        }" +
            "    ]\n" +
            "}";


    /**
     * A single section object with key, title and contents, with no status envelope; it matches
     * the shape of each element inside leaveSummary's data array. Each contents row is one leave
     * request. date_from, date_to and day_of_week can be empty strings, and elapsed_time is an
     * empty string in those rows but a JSON number in the others, so a parser that binds it to a
     * number must accept "". detail_id repeats across rows, so it cannot serve as a unique key.
     * For example, a same-day row from 13:00 to 15:00 has elapsed_time 2, which is 15 minus 13.
     */
    public static String leaveHistory = "{\n" +
            "            \"key\": \"section_1\",\n" +
            "            \"title\": \"\",\n" +
            "            \"contents\": [\n" +
            "                {\n" +
            "                    \"date_from\": \"\",\n" +
            "                    \"date_to\": \"\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": \"\",\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1291\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"\",\n" +
            "                    \"date_to\": \"\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": \"\",\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1291\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"\",\n" +
            "                    \"date_to\": \"\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": \"\",\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1291\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"\",\n" +
            "                    \"date_to\": \"\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": \"\",\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1291\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"\",\n" +
            "                    \"date_to\": \"\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": \"\",\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1291\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"\",\n" +
            "                    \"date_to\": \"\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": \"\",\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1291\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 31,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1294\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 27,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1294\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 31,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1295\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 27,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1295\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 31,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1296\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 27,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1296\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"09:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 31,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1297\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-14\",\n" +
            "                    \"date_to\": \"2016-10-15\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"16:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 27,\n" +
            "                    \"posted_date\": \"2016-10-20\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"Mobile API Test\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1297\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-20\",\n" +
            "                    \"date_to\": \"2016-10-20\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"15:00\",\n" +
            "                    \"day_of_week\": \"Thursday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 2,\n" +
            "                    \"posted_date\": \"2016-10-21\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"API testing\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1299\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-20\",\n" +
            "                    \"date_to\": \"2016-10-21\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"15:00\",\n" +
            "                    \"day_of_week\": \"Thursday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 26,\n" +
            "                    \"posted_date\": \"2016-10-21\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"API testing\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1299\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-20\",\n" +
            "                    \"date_to\": \"2016-10-20\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"15:00\",\n" +
            "                    \"day_of_week\": \"Thursday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 2,\n" +
            "                    \"posted_date\": \"2016-10-21\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"API testing\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1302\n" +
            "                },\n" +
            "                {\n" +
            "                    \"date_from\": \"2016-10-21\",\n" +
            "                    \"date_to\": \"2016-10-21\",\n" +
            "                    \"time_from\": \"13:00\",\n" +
            "                    \"time_to\": \"15:00\",\n" +
            "                    \"day_of_week\": \"Friday\",\n" +
            "                    \"blackout_status\": \"\",\n" +
            "                    \"elapsed_time\": 2,\n" +
            "                    \"posted_date\": \"2016-10-21\",\n" +
            "                    \"attend_type\": \"PERSONAL LEAVE\",\n" +
            "                    \"reason\": \"API testing\",\n" +
            "                    \"approval_status\": \"FORWARD\",\n" +
            "                    \"detail_id\": 1302\n" +
            "                }\n" +
            "            ]\n" +
            "        }";

    /**
     * Leave balance summary for one attend_type, with no status envelope. The top-level counters
     * (current_year_earnings, last_year_carry, total_due) are JSON numbers. Its data array holds
     * section objects shaped like leaveHistory (key, title, contents), and the single section
     * lists twelve month rows from JANUARY to DECEMBER in calendar order. Each row has earned,
     * used and balance, all set to 0 here, so any display built from this text shows zero in every
     * column and total. Month names are upper-case strings, so matching them against locale month
     * names needs a case-insensitive compare.
     */
    public static String leaveSummary = "{\n" +
            "        \"attend_type\": \"PERSONAL DAY\",\n" +
            "        \"current_year_earnings\": 0,\n" +
            "        \"last_year_carry\": 0,\n" +
            "        \"total_due\": 0,\n" +
            "        \"data\": [\n" +
            "            {\n" +
            "                \"key\": \"section_1\",\n" +
            "                \"title\": \"\",\n" +
            "                \"contents\": [\n" +
            "                    {\n" +
            "                        \"month\": \"JANUARY\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"FEBRUARY\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"MARCH\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"APRIL\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"MAY\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"JUNE\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"JULY\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"AUGUST\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"SEPTEMBER\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"OCTOBER\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"NOVEMBER\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"month\": \"DECEMBER\",\n" +
            "                        \"earned\": 0,\n" +
            "                        \"used\": 0,\n" +
            "                        \"balance\": 0\n" +
            "                    }\n" +
            "                ]\n" +
            "            }\n" +
            "        ]\n" +
            "    }";

    /**
     * Leave-type choices in the status, message and data envelope, with four entries. Each entry
     * pairs a value with a display title, and value is a string of digits rather than a JSON
     * number, so comparing it with an int needs a conversion first. The list is not sorted by
     * value, so code that needs a stable order must sort it itself. To turn a title the user
     * picked back into the code a request needs, look up the entry with that title and send its
     * value.
     */
    public static String leaveType = "{\n" +
            "    \"status\": \"200\",\n" +
            "    \"message\": \"\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"value\": \"102\",\n" +
            "            \"title\": \"PERSONAL LEAVE\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"value\": \"104\",\n" +
            "            \"title\": \"VACATION\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"value\": \"204\",\n" +
            "            \"title\": \"COMP TIME\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"value\": \"101\",\n" +
            "            \"title\": \"SICK TIME\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Final string constant holding the token value used by test code; it is a plain literal with
     * no encoding or expiry handled here.
     */
    public final static String testingToken = "YOUR_TESTING_TOKEN";
    /**
     * Region identifier as a string. Every getStaffs entry carries the same digits in region_id,
     * but there region_id is a JSON number, so a match needs the number turned into a string, or
     * this string parsed, before comparing.
     */
    public final static String testingRegionId = "102000";
    /**
     * Team code as a string, in the same "region-letters-number" form as the team_code values in
     * getStaffs. Several getStaffs entries carry exactly this code, so filtering that list by it
     * returns more than one staff row.
     */
    public final static String testingTeamCode = "102000-CO-124";
    /**
     * Splitting this value on "," gives two tokens with no surrounding spaces, so no trimming is
     * needed. Adding a type with a space after the comma would put that space into the token
     * unless the reader trims it.
     */
    public final static String testingLeaveAssignToType = "GROUP,STAFF"; // multiple assign_to_types are separated by ","
    /**
     * Calendar days in the status envelope, each with a date in year/month/day form, a boolean
     * is_holiday, a holiday_name, a blackout_data array and an event_data array. Blackout rows
     * hold from_time, to_time and staff_category, and event rows hold calendar_type_id,
     * elapsed_time and other fields as strings, with staffs as a list of plain name strings. When
     * an event crosses into another day, duration marks the weekday in parentheses on that side of
     * the range. For example, "14:00 - 18:00" has elapsed_time "4", which is 18 minus 14. Extra
     * spaces inside the strings are JSON whitespace and do not change the parsed values.
     */
    public static String test = "{\n" +
            "\"status\": \"200\",\n" +
            "\"message\": \"\",\n" +
            "\"data\": [\n" +
            "    {\n" +
            "        \"date\": \"2017/05/31\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"1\",        \n" +
            "                \"calendar_type_name\": \"Leave\",    \n" +
            "                \"from_date\": \"2017/05/31\",\n" +
            "                \"to_date\": \"2017/05/31\",         \n" +
            "                \"from_time\": \"14:00\",        \n" +
            "                \"to_time\": \"18:00\",\n" +
            "                \"duration\": \"14:00 - 18:00\",      \n" +
            "                \"elapsed_time\": \"4\",  \n" +
            "                \"is_all_day\": false,             \n" +
            "                \"status\": \"Approve\",        \n" +
            "                \"type\": \"Vacation\",        \n" +
            "                \"title\": \"\",        \n" +
            "                \"team\": \"\",        \n" +
            "                \"staffs\": [                \n" +
            "                    \"Super User\"            \n" +
            "                ]  \n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"2\",        \n" +
            "                \"calendar_type_name\": \"Training\",    \n" +
            "                \"from_date\": \"2017/05/31\",                \n" +
            "                \"to_date\": \"2017/05/31\",           \n" +
            "                \"from_time\": \"00:00\",        \n" +
            "                \"to_time\": \"23:59\",\n" +
            "                \"duration\": \"00:00 - 23:59\",        \n" +
            "                \"elapsed_time\": \"8\",        \n" +
            "                \"is_all_day\": true,        \n" +
            "                \"status\": \"Postpone\",        \n" +
            "                \"type\": \"Spec\",        \n" +
            "                \"title\": \"test\",        \n" +
            "                \"team\": \"\",        \n" +
            "                \"staffs\": [                \n" +
            "                    \"Super User\"            \n" +
            "                ]    \n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"3\",        \n" +
            "                \"calendar_type_name\": \"Assignment\", \n" +
            "                \"from_date\": \"2017/05/31\",            \n" +
            "                \"to_date\": \"2017/06/01\",             \n" +
            "                \"from_time\": \"14:00\",        \n" +
            "                \"to_time\": \"18:00\",\n" +
            "                \"duration\": \"14:00 - 18:00(Thu)\",     \n" +
            "                \"elapsed_time\": \"4\",        \n" +
            "                \"is_all_day\": false,        \n" +
            "                \"status\": \"\",        \n" +
            "                \"type\": \"\",        \n" +
            "                \"title\": \"\",        \n" +
            "                \"team\": \"BCI STAFF - A\",        \n" +
            "                \"staffs\": [                \n" +
            "                    \"Super User\",                \n" +
            "                    \"Jane Roe\",                \n" +
            "                    \"Jack Doe\"            \n" +
            "                ]\n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",                \n" +
            "                \"calendar_type_id\": \"4\",                \n" +
            "                \"calendar_type_name\": \"Overtime\",                \n" +
            "                \"from_date\": \"2017/05/30\",                \n" +
            "                \"to_date\": \"2017/05/31\",\n" +
            "                \"from_time\": \"14:00\",                    \n" +
            "                \"to_time\": \"18:00\",\n" +
            "                \"duration\": \"14:00(Tue) - 18:00\",                \n" +
            "                \"elapsed_time\": \"4\",                \n" +
            "                \"is_all_day\": false,                \n" +
            "                \"status\": \"Approve\",                \n" +
            "                \"type\": \"OT\",                \n" +
            "                \"title\": \"\",                \n" +
            "                \"team\": \"\",                \n" +
            "                \"staffs\": [                       \n" +
            "                    \"Super User\"                    \n" +
            "                ]               \n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"5\",        \n" +
            "                \"calendar_type_name\": \"Work\",\n" +
            "                \"from_date\": \"2017/05/31\",                \n" +
            "                \"to_date\": \"2017/05/31\",              \n" +
            "                \"from_time\": \"08:00\",        \n" +
            "                \"to_time\": \"16:00\",\n" +
            "                \"duration\": \"08:00 - 16:00\",      \n" +
            "                \"elapsed_time\": \"8\",        \n" +
            "                \"is_all_day\": false,        \n" +
            "                \"status\": \"\",        \n" +
            "                \"type\": \"\",        \n" +
            "                \"title\": \"\",        \n" +
            "                \"team\": \"\",        \n" +
            "                \"staffs\": [    \n" +
            "                    \"Super User\",\n" +
            "                    \"Jane Roe\",\n" +
            "                    \"Jack Doe\"        \n" +
            "                ]  \n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/06/01\",        \n" +
            "        \"is_holiday\": false,        \n" +
            "        \"holiday_name\": \"\",        \n" +
            "        \"blackout_data\": [\n" +
            "            {\n" +
            "                \"from_time\": \"08:00\",\n" +
            "                \"to_time\": \"16:00\",\n" +
            "                \"staff_category\": \"Officer\"\n" +
            "            },\n" +
            "            {   \n" +
            "                \"from_time\": \"08:00\",\n" +
            "                \"to_time\": \"16:00\",\n" +
            "                \"staff_category\": \"Chief\"\n" +
            "            } \n" +
            "            ],        \n" +
            "        \"event_data\": [\n" +
            "            ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/06/02\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/06/03\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/06/04\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            ]\n" +
            "    }\n" +
            "    ]\n" +
            "}";
    /**
     * Same structure and field types as test, with the same five event rows and the same two
     * blackout rows, but with a different run of day dates. The event rows keep their own
     * from_date and to_date, which do not match the date of the day that holds them. Code that
     * places events by their from_date will therefore put them on other days than code that uses
     * the enclosing day's date.
     */
    public static String test1 = "{\n" +
            "\"status\": \"200\",\n" +
            "\"message\": \"\",\n" +
            "\"data\": [\n" +
            "    {\n" +
            "        \"date\": \"2017/04/30\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"1\",        \n" +
            "                \"calendar_type_name\": \"Leave\",    \n" +
            "                \"from_date\": \"2017/05/31\",\n" +
            "                \"to_date\": \"2017/05/31\",         \n" +
            "                \"from_time\": \"14:00\",        \n" +
            "                \"to_time\": \"18:00\",\n" +
            "                \"duration\": \"14:00 - 18:00\",      \n" +
            "                \"elapsed_time\": \"4\",  \n" +
            "                \"is_all_day\": false,             \n" +
            "                \"status\": \"Approve\",        \n" +
            "                \"type\": \"Vacation\",        \n" +
            "                \"title\": \"\",        \n" +
            "                \"team\": \"\",        \n" +
            "                \"staffs\": [                \n" +
            "                    \"Super User\"            \n" +
            "                ]  \n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"2\",        \n" +
            "                \"calendar_type_name\": \"Training\",    \n" +
            "                \"from_date\": \"2017/05/31\",                \n" +
            "                \"to_date\": \"2017/05/31\",           \n" +
            "                \"from_time\": \"00:00\",        \n" +
            "                \"to_time\": \"23:59\",\n" +
            "                \"duration\": \"00:00 - 23:59\",        \n" +
            "                \"elapsed_time\": \"8\",        \n" +
            "                \"is_all_day\": true,        \n" +
            "                \"status\": \"Postpone\",        \n" +
            "                \"type\": \"Spec\",        \n" +
            "                \"title\": \"test\",        \n" +
            "                \"team\": \"\",        \n" +
            "                \"staffs\": [                \n" +
            "                    \"Super User\"            \n" +
            "                ]    \n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"3\",        \n" +
            "                \"calendar_type_name\": \"Assignment\", \n" +
            "                \"from_date\": \"2017/05/31\",            \n" +
            "                \"to_date\": \"2017/06/01\",             \n" +
            "                \"from_time\": \"14:00\",        \n" +
            "                \"to_time\": \"18:00\",\n" +
            "                \"duration\": \"14:00 - 18:00(Thu)\",     \n" +
            "                \"elapsed_time\": \"4\",        \n" +
            "                \"is_all_day\": false,        \n" +
            "                \"status\": \"\",        \n" +
            "                \"type\": \"\",        \n" +
            "                \"title\": \"\",        \n" +
            "                \"team\": \"BCI STAFF - A\",        \n" +
            "                \"staffs\": [                \n" +
            "                    \"Super User\",                \n" +
            "                    \"Jane Roe\",                \n" +
            "                    \"Jack Doe\"            \n" +
            "                ]\n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",                \n" +
            "                \"calendar_type_id\": \"4\",                \n" +
            "                \"calendar_type_name\": \"Overtime\",                \n" +
            "                \"from_date\": \"2017/05/30\",                \n" +
            "                \"to_date\": \"2017/05/31\",\n" +
            "                \"from_time\": \"14:00\",                    \n" +
            "                \"to_time\": \"18:00\",\n" +
            "                \"duration\": \"14:00(Tue) - 18:00\",                \n" +
            "                \"elapsed_time\": \"4\",                \n" +
            "                \"is_all_day\": false,                \n" +
            "                \"status\": \"Approve\",                \n" +
            "                \"type\": \"OT\",                \n" +
            "                \"title\": \"\",                \n" +
            "                \"team\": \"\",                \n" +
            "                \"staffs\": [                       \n" +
            "                    \"Super User\"                    \n" +
            "                ]               \n" +
            "            },    \n" +
            "            {        \n" +
            "                \"calendar_event_id\": \"123456\",        \n" +
            "                \"calendar_type_id\": \"5\",        \n" +
            "                \"calendar_type_name\": \"Work\",\n" +
            "                \"from_date\": \"2017/05/31\",                \n" +
            "                \"to_date\": \"2017/05/31\",              \n" +
            "                \"from_time\": \"08:00\",        \n" +
            "                \"to_time\": \"16:00\",\n" +
            "                \"duration\": \"08:00 - 16:00\",      \n" +
            "                \"elapsed_time\": \"8\",        \n" +
            "                \"is_all_day\": false,        \n" +
            "                \"status\": \"\",        \n" +
            "                \"type\": \"\",        \n" +
            "                \"title\": \"\",        \n" +
            "                \"team\": \"\",        \n" +
            "                \"staffs\": [    \n" +
            "                    \"Super User\",\n" +
            "                    \"Jane Roe\",\n" +
            "                    \"Jack Doe\"        \n" +
            "                ]  \n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/05/01\",        \n" +
            "        \"is_holiday\": false,        \n" +
            "        \"holiday_name\": \"\",        \n" +
            "        \"blackout_data\": [\n" +
            "            {\n" +
            "                \"from_time\": \"08:00\",\n" +
            "                \"to_time\": \"16:00\",\n" +
            "                \"staff_category\": \"Officer\"\n" +
            "            },\n" +
            "            {   \n" +
            "                \"from_time\": \"08:00\",\n" +
            "                \"to_time\": \"16:00\",\n" +
            "                \"staff_category\": \"Chief\"\n" +
            "            } \n" +
            "            ],        \n" +
            "        \"event_data\": [\n" +
            "            ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/05/02\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/05/03\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"date\": \"2017/05/04\",\n" +
            "        \"is_holiday\": false,\n" +
            "        \"holiday_name\": \"\",\n" +
            "        \"blackout_data\": [\n" +
            "            ],\n" +
            "        \"event_data\":[\n" +
            "            ]\n" +
            "    }\n" +
            "    ]\n" +
            "}";

    /**
     * Calendar days in a second shape, and a parser shared with test and test1 must handle both.
     * message is "OK", date is a month/day/year string with a 12-hour time and AM/PM, is_holiday
     * is the string "false" rather than a boolean, and from_date and to_date use month/day/year.
     * elapsed_time is a JSON number, and each staffs entry is an object with staff_id and
     * staff_name instead of a plain string. Event rows have no calendar_event_id, is_all_day or
     * team keys. For example, "09:00 - 12:00" has elapsed_time 3, and "00:00 - 00:00" has
     * elapsed_time 0.
     */
    public static String test2 = "{\n" +
            "  \"status\": \"200\",\n" +
            "  \"message\": \"OK\",\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"date\": \"5/31/2017 12:00:00 AM\",\n" +
            "      \"is_holiday\": \"false\",\n" +
            "      \"holiday_name\": \"\",\n" +
            "      \"blackout_data\": [],\n" +
            "      \"event_data\": [\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"05/31/2017\",\n" +
            "          \"to_date\": \"05/31/2017\",\n" +
            "          \"from_time\": \"00:00\",\n" +
            "          \"to_time\": \"08:00\",\n" +
            "          \"duration\": \"00:00 - 08:00\",\n" +
            "          \"elapsed_time\": 8,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000294,\n" +
            "              \"staff_name\": \"UNWIN, URSULA\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"05/31/2017\",\n" +
            "          \"to_date\": \"05/31/2017\",\n" +
            "          \"from_time\": \"08:00\",\n" +
            "          \"to_time\": \"16:00\",\n" +
            "          \"duration\": \"08:00 - 16:00\",\n" +
            "          \"elapsed_time\": 8,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1,\n" +
            "              \"staff_name\": \"SUPER, USER\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000005,\n" +
            "              \"staff_name\": \"ADAMS, ALICE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000009,\n" +
            "              \"staff_name\": \"ELLIS, EDGAR\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000015,\n" +
            "              \"staff_name\": \"KEMP, KENNETH\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000078,\n" +
            "              \"staff_name\": \"DIXON, DUNCAN B\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000079,\n" +
            "              \"staff_name\": \"EMERY, EUGENE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000134,\n" +
            "              \"staff_name\": \"HOLLAND, HAZEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000169,\n" +
            "              \"staff_name\": \"O'HARA, IRA K\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000241,\n" +
            "              \"staff_name\": \"JEFFERS, JETHRO L\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000258,\n" +
            "              \"staff_name\": \"KENDALL, KAY S\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000268,\n" +
            "              \"staff_name\": \"LANGLEY, LIONEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000404,\n" +
            "              \"staff_name\": \"MAY, MIRIAM\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000485,\n" +
            "              \"staff_name\": \"NOLAN, NED\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000502,\n" +
            "              \"staff_name\": \"OGDEN, OTTO\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000525,\n" +
            "              \"staff_name\": \"PAYNE, PIERS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000541,\n" +
            "              \"staff_name\": \"ROLFE, REX\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000563,\n" +
            "              \"staff_name\": \"STERLING SR., SHELDON ROSS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000571,\n" +
            "              \"staff_name\": \"TIDWELL, TESSA V.\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"05/31/2017\",\n" +
            "          \"to_date\": \"05/31/2017\",\n" +
            "          \"from_time\": \"09:00\",\n" +
            "          \"to_time\": \"12:00\",\n" +
            "          \"duration\": \"09:00 - 12:00\",\n" +
            "          \"elapsed_time\": 3,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1,\n" +
            "              \"staff_name\": \"SUPER, USER\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"date\": \"6/1/2017 12:00:00 AM\",\n" +
            "      \"is_holiday\": \"false\",\n" +
            "      \"holiday_name\": \"\",\n" +
            "      \"blackout_data\": [],\n" +
            "      \"event_data\": [\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/01/2017\",\n" +
            "          \"to_date\": \"06/01/2017\",\n" +
            "          \"from_time\": \"00:00\",\n" +
            "          \"to_time\": \"08:00\",\n" +
            "          \"duration\": \"00:00 - 08:00\",\n" +
            "          \"elapsed_time\": 8,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000294,\n" +
            "              \"staff_name\": \"UNWIN, URSULA\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/01/2017\",\n" +
            "          \"to_date\": \"06/01/2017\",\n" +
            "          \"from_time\": \"08:00\",\n" +
            "          \"to_time\": \"16:00\",\n" +
            "          \"duration\": \"08:00 - 16:00\",\n" +
            "          \"elapsed_time\": 8,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000005,\n" +
            "              \"staff_name\": \"ADAMS, ALICE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000009,\n" +
            "              \"staff_name\": \"ELLIS, EDGAR\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000015,\n" +
            "              \"staff_name\": \"KEMP, KENNETH\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000078,\n" +
            "              \"staff_name\": \"DIXON, DUNCAN B\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000079,\n" +
            "              \"staff_name\": \"EMERY, EUGENE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000134,\n" +
            "              \"staff_name\": \"HOLLAND, HAZEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000169,\n" +
            "              \"staff_name\": \"O'HARA, IRA K\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000241,\n" +
            "              \"staff_name\": \"JEFFERS, JETHRO L\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000258,\n" +
            "              \"staff_name\": \"KENDALL, KAY S\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000268,\n" +
            "              \"staff_name\": \"LANGLEY, LIONEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000404,\n" +
            "              \"staff_name\": \"MAY, MIRIAM\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000485,\n" +
            "              \"staff_name\": \"NOLAN, NED\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000502,\n" +
            "              \"staff_name\": \"OGDEN, OTTO\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000525,\n" +
            "              \"staff_name\": \"PAYNE, PIERS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000541,\n" +
            "              \"staff_name\": \"ROLFE, REX\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000563,\n" +
            "              \"staff_name\": \"STERLING SR., SHELDON ROSS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000571,\n" +
            "              \"staff_name\": \"TIDWELL, TESSA V.\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/01/2017\",\n" +
            "          \"to_date\": \"06/01/2017\",\n" +
            "          \"from_time\": \"12:00\",\n" +
            "          \"to_time\": \"14:00\",\n" +
            "          \"duration\": \"12:00 - 14:00\",\n" +
            "          \"elapsed_time\": 2,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1,\n" +
            "              \"staff_name\": \"SUPER, USER\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"date\": \"6/2/2017 12:00:00 AM\",\n" +
            "      \"is_holiday\": \"false\",\n" +
            "      \"holiday_name\": \"\",\n" +
            "      \"blackout_data\": [],\n" +
            "      \"event_data\": [\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/02/2017\",\n" +
            "          \"to_date\": \"06/02/2017\",\n" +
            "          \"from_time\": \"00:00\",\n" +
            "          \"to_time\": \"08:00\",\n" +
            "          \"duration\": \"00:00 - 08:00\",\n" +
            "          \"elapsed_time\": 8,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000294,\n" +
            "              \"staff_name\": \"UNWIN, URSULA\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/02/2017\",\n" +
            "          \"to_date\": \"06/02/2017\",\n" +
            "          \"from_time\": \"08:00\",\n" +
            "          \"to_time\": \"16:00\",\n" +
            "          \"duration\": \"08:00 - 16:00\",\n" +
            "          \"elapsed_time\": 8,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000005,\n" +
            "              \"staff_name\": \"ADAMS, ALICE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000009,\n" +
            "              \"staff_name\": \"ELLIS, EDGAR\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000015,\n" +
            "              \"staff_name\": \"KEMP, KENNETH\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000078,\n" +
            "              \"staff_name\": \"DIXON, DUNCAN B\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000079,\n" +
            "              \"staff_name\": \"EMERY, EUGENE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000134,\n" +
            "              \"staff_name\": \"HOLLAND, HAZEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000169,\n" +
            "              \"staff_name\": \"O'HARA, IRA K\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000241,\n" +
            "              \"staff_name\": \"JEFFERS, JETHRO L\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000258,\n" +
            "              \"staff_name\": \"KENDALL, KAY S\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000268,\n" +
            "              \"staff_name\": \"LANGLEY, LIONEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000404,\n" +
            "              \"staff_name\": \"MAY, MIRIAM\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000485,\n" +
            "              \"staff_name\": \"NOLAN, NED\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000502,\n" +
            "              \"staff_name\": \"OGDEN, OTTO\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000525,\n" +
            "              \"staff_name\": \"PAYNE, PIERS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000541,\n" +
            "              \"staff_name\": \"ROLFE, REX\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000563,\n" +
            "              \"staff_name\": \"STERLING SR., SHELDON ROSS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000571,\n" +
            "              \"staff_name\": \"TIDWELL, TESSA V.\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/02/2017\",\n" +
            "          \"to_date\": \"06/02/2017\",\n" +
            "          \"from_time\": \"12:00\",\n" +
            "          \"to_time\": \"14:00\",\n" +
            "          \"duration\": \"12:00 - 14:00\",\n" +
            "          \"elapsed_time\": 2,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1,\n" +
            "              \"staff_name\": \"SUPER, USER\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"date\": \"6/3/2017 12:00:00 AM\",\n" +
            "      \"is_holiday\": \"false\",\n" +
            "      \"holiday_name\": \"\",\n" +
            "      \"blackout_data\": [],\n" +
            "      \"event_data\": [\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/03/2017\",\n" +
            "          \"to_date\": \"06/03/2017\",\n" +
            "          \"from_time\": \"00:00\",\n" +
            "          \"to_time\": \"00:00\",\n" +
            "          \"duration\": \"00:00 - 00:00\",\n" +
            "          \"elapsed_time\": 0,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000005,\n" +
            "              \"staff_name\": \"ADAMS, ALICE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000009,\n" +
            "              \"staff_name\": \"ELLIS, EDGAR\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000015,\n" +
            "              \"staff_name\": \"KEMP, KENNETH\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000078,\n" +
            "              \"staff_name\": \"DIXON, DUNCAN B\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000079,\n" +
            "              \"staff_name\": \"EMERY, EUGENE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000134,\n" +
            "              \"staff_name\": \"HOLLAND, HAZEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000169,\n" +
            "              \"staff_name\": \"O'HARA, IRA K\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000241,\n" +
            "              \"staff_name\": \"JEFFERS, JETHRO L\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000258,\n" +
            "              \"staff_name\": \"KENDALL, KAY S\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000268,\n" +
            "              \"staff_name\": \"LANGLEY, LIONEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000294,\n" +
            "              \"staff_name\": \"UNWIN, URSULA\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000404,\n" +
            "              \"staff_name\": \"MAY, MIRIAM\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000485,\n" +
            "              \"staff_name\": \"NOLAN, NED\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000502,\n" +
            "              \"staff_name\": \"OGDEN, OTTO\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000525,\n" +
            "              \"staff_name\": \"PAYNE, PIERS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000541,\n" +
            "              \"staff_name\": \"ROLFE, REX\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000563,\n" +
            "              \"staff_name\": \"STERLING SR., SHELDON ROSS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000571,\n" +
            "              \"staff_name\": \"TIDWELL, TESSA V.\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"date\": \"6/4/2017 12:00:00 AM\",\n" +
            "      \"is_holiday\": \"false\",\n" +
            "      \"holiday_name\": \"\",\n" +
            "      \"blackout_data\": [],\n" +
            "      \"event_data\": [\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/04/2017\",\n" +
            "          \"to_date\": \"06/04/2017\",\n" +
            "          \"from_time\": \"00:00\",\n" +
            "          \"to_time\": \"00:00\",\n" +
            "          \"duration\": \"00:00 - 00:00\",\n" +
            "          \"elapsed_time\": 0,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1000005,\n" +
            "              \"staff_name\": \"ADAMS, ALICE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000009,\n" +
            "              \"staff_name\": \"ELLIS, EDGAR\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000015,\n" +
            "              \"staff_name\": \"KEMP, KENNETH\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000078,\n" +
            "              \"staff_name\": \"DIXON, DUNCAN B\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000079,\n" +
            "              \"staff_name\": \"EMERY, EUGENE\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000134,\n" +
            "              \"staff_name\": \"HOLLAND, HAZEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000169,\n" +
            "              \"staff_name\": \"O'HARA, IRA K\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000241,\n" +
            "              \"staff_name\": \"JEFFERS, JETHRO L\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000258,\n" +
            "              \"staff_name\": \"KENDALL, KAY S\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000268,\n" +
            "              \"staff_name\": \"LANGLEY, LIONEL\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000294,\n" +
            "              \"staff_name\": \"UNWIN, URSULA\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000404,\n" +
            "              \"staff_name\": \"MAY, MIRIAM\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000485,\n" +
            "              \"staff_name\": \"NOLAN, NED\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000502,\n" +
            "              \"staff_name\": \"OGDEN, OTTO\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000525,\n" +
            "              \"staff_name\": \"PAYNE, PIERS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000541,\n" +
            "              \"staff_name\": \"ROLFE, REX\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000563,\n" +
            "              \"staff_name\": \"STERLING SR., SHELDON ROSS\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"staff_id\": 1000571,\n" +
            "              \"staff_name\": \"TIDWELL, TESSA V.\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/04/2017\",\n" +
            "          \"to_date\": \"06/04/2017\",\n" +
            "          \"from_time\": \"12:00\",\n" +
            "          \"to_time\": \"13:00\",\n" +
            "          \"duration\": \"12:00 - 13:00\",\n" +
            "          \"elapsed_time\": 1,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1,\n" +
            "              \"staff_name\": \"SUPER, USER\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"calendar_type_id\": \"3\",\n" +
            "          \"calendar_type_name\": \"Work\",\n" +
            "          \"from_date\": \"06/04/2017\",\n" +
            "          \"to_date\": \"06/04/2017\",\n" +
            "          \"from_time\": \"20:00\",\n" +
            "          \"to_time\": \"22:00\",\n" +
            "          \"duration\": \"20:00 - 22:00\",\n" +
            "          \"elapsed_time\": 2,\n" +
            "          \"status\": \"\",\n" +
            "          \"type\": \"\",\n" +
            "          \"title\": \"\",\n" +
            "          \"staffs\": [\n" +
            "            {\n" +
            "              \"staff_id\": 1,\n" +
            "              \"staff_name\": \"SUPER, USER\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  ]\n" +
            "}";

}
